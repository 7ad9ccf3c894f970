/*
 * Keeps one view in a static field so that other code can set it and fetch it later.
 */
package com.mimetra.facebook;

import android.view.View;

public class ShareViewHolder {
	private static View view;

	public static View getView() {
		return view;
	}

	public static void setView(View v) {
		view = v;
	}
}
