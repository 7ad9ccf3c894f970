/*
 * Boolean reward flags in the "social_prefs" file. setFlag pays coins through CoinRewards only
 * when a flag goes from unset to true, so setting true again pays nothing.
 */
package com.mimetra.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimetra.app.reward.CoinRewards;

/**
 * Reward flags kept in preferences. Setting a flag for the first time pays its coins.
 */
public class SocialPrefs {
	private static final String PREFS = "social_prefs";

	public static boolean isRated(Context context) {
		return getFlag(context, "rated");
	}

	public static void setRated(Context context, boolean rated) {
		// Rating pays 160 coins once; the gplus_added flag pays 100.
		setFlag(context, "rated", rated, 160);
	}

	public static boolean isGplusAdded(Context context) {
		return getFlag(context, "gplus_added");
	}

	public static void setGplusAdded(Context context, boolean added) {
		setFlag(context, "gplus_added", added, 100);
	}

	public static boolean getFlag(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
	}

	public static void setFlag(Context context, String key, boolean value, int coins) {
		// Coins are added before the flag is written. Setting false clears the flag without taking
		// coins back, so a later true pays again.
		if (value && !getFlag(context, key)) {
			new CoinRewards(context).addCoins(coins);
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		prefs.edit().putBoolean(key, value).apply();
	}
}
