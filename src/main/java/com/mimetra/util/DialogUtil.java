/*
 * createDialog resolves the message string, createTextDialog builds the dialog, and showMessage
 * builds one and shows it.
 */
package com.mimetra.util;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Message dialogs with an OK button. An icon id of -1 means no icon.
 */
public class DialogUtil {
	public static void showMessage(Activity activity, int messageId, int titleId, int iconId) {
		createDialog(activity, messageId, titleId, iconId).show();
	}

	public static AlertDialog createDialog(Activity activity, int messageId, int titleId, int iconId) {
		return createTextDialog(activity, activity.getString(messageId), titleId, iconId);
	}

	public static AlertDialog createTextDialog(Activity activity, String message, int titleId, int iconId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(titleId).setMessage(message)
				.setPositiveButton(android.R.string.ok, null);
		// Only -1 skips the icon; any other value, 0 included, is passed to setIcon.
		if (iconId != -1) {
			builder.setIcon(iconId);
		}
		return builder.create();
	}
}
