/*
 * Reads the second Facebook page address from string resources.
 */
package com.mimetra.config;

import android.content.Context;

public class LinkConfig {
	public static String getFbPage2Url(Context context) {
		return context.getString(R.string.like_facebook_url_2);
	}
}
