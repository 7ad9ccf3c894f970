/*
 * Thin wrappers over android.util.Log. DEBUG is a compile-time false that
 * BaseApplication.isTestMode returns.
 */
package com.mimetra.util;

import android.util.Log;

public class LogUtil {
	public static final boolean DEBUG = false;

	public static void info(String tag, String message) {
		Log.i(tag, message);
	}

	public static void debug(String tag, String message) {
		Log.d(tag, message);
	}
}
