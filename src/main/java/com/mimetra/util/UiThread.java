/*
 * A shared Handler bound to the main looper, for posting work to the UI thread.
 */
package com.mimetra.util;

import android.os.Handler;
import android.os.Looper;

public class UiThread {
	public static final Handler handler = new Handler(Looper.getMainLooper());
}
