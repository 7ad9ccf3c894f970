/*
 * Builds store and share addresses for a package and opens them with an ACTION_VIEW intent.
 */
package com.mimetra.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketUtil {
	public static String getAppLink(String packageName) {
		return "https://play.google.com/store/apps/details?id=" + packageName;
	}

	public static void openAppPage(Activity activity, String packageName) {
		// The market scheme opens the store app directly; startActivity throws
		// ActivityNotFoundException when no app can handle the address.
		open(activity, "market://details?id=" + packageName);
	}

	public static void shareOnTwitter(Activity activity, String text, String link) {
		// Text and link are joined by a space and encoded together as one query value.
		open(activity, "https://twitter.com/intent/tweet?text=" + Uri.encode(text + " " + link));
	}

	private static void open(Context context, String uri) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
