package com.mimetra.facebook;

import android.view.View;

/**
 * Keeps the view whose screen is to be shared as a photo, until the share dialog has taken it.
 */
public class ShareViewHolder {
    private static View view;

    public static View getView() {
        return view;
    }

    public static void setView(View v) {
        view = v;
    }
}
