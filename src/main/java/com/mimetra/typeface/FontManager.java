/*
 * Sets the sans-serif typeface on a view tree, walking groups recursively; getInstance creates one
 * shared instance on first use.
 */
package com.mimetra.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontManager {
	private static FontManager instance;

	public static FontManager getInstance(Context context) {
		if (instance == null) {
			instance = new FontManager();
		}
		return instance;
	}

	/**
	 * Any TextView subclass, buttons and edit fields included, gets the typeface. A TextView's own
	 * children are not visited, and other leaf views are left alone.
	 */
	public void applyFont(View view) {
		if (view instanceof TextView) {
			((TextView) view).setTypeface(Typeface.SANS_SERIF);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				applyFont(group.getChildAt(i));
			}
		}
	}
}
