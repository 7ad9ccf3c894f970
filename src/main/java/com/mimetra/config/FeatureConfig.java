/*
 * Fixed feature switches: rating, surveys and video ads are on, and the flagged state is off.
 */
package com.mimetra.config;

import android.content.Context;

public class FeatureConfig {
	public static boolean isRateEnabled() {
		return true;
	}

	public static boolean isSurveyEnabled(Context context) {
		return true;
	}

	public static boolean isVideoAdEnabled(Context context) {
		return true;
	}

	/** A flagged build hides the flag-checked rows; this one is not flagged. */
	public static boolean isFlagged() {
		return false;
	}
}
