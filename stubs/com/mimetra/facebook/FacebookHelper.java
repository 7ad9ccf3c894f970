package com.mimetra.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.FacebookException;
import com.facebook.share.Sharer;

/**
 * Stand-in for the Facebook sign-in and share service, which is not rebuilt here: no network.
 * Logging in succeeds at once; a share reports its start, then success when logged in, else an error.
 */
public class FacebookHelper {
	private static FacebookHelper instance;
	private boolean initialized;
	private boolean loggedIn;

	public static FacebookHelper getInstance(Context context) {
		if (instance == null) {
			instance = new FacebookHelper();
		}
		return instance;
	}

	public void initialize(Context context) {
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public String[] getPermissions() {
		return new String[] {"publish_actions"};
	}

	public void logIn(Activity activity, String[] permissions, Runnable onLoggedIn) {
		loggedIn = true;
		if (onLoggedIn != null) {
			onLoggedIn.run();
		}
	}

	public void shareLink(Activity activity, String url, Uri image, String message, ShareCallback callback, String from) {
		share(callback);
	}

	public void sharePhoto(Activity activity, String url, Bitmap photo, String message, ShareCallback callback, String from) {
		share(callback);
	}

	private void share(ShareCallback callback) {
		callback.onStart();
		if (loggedIn) {
			callback.onSuccess(new Sharer.Result("post"));
		} else {
			callback.onError(new FacebookException("Not logged in"));
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
