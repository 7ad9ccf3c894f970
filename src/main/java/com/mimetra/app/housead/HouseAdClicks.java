/*
 * Keeps one flag per promoted app in SocialPrefs under "house_ad_" plus the package name, so only
 * the first click on an app pays coins.
 */
package com.mimetra.app.housead;

import android.content.Context;

import com.mimetra.app.BaseApplication;
import com.mimetra.promo.PromoApp;
import com.mimetra.util.SocialPrefs;

/**
 * Records clicks on promoted apps. The first click on an app pays 250 coins, or 400 with a bonus.
 */
public class HouseAdClicks {
	public static boolean isClicked(Context context, String packageName) {
		return SocialPrefs.getFlag(context, "house_ad_" + packageName);
	}

	public static void recordClick(Context context, String packageName, String name) {
		boolean bonus = false;
		// A package that is not among the promoted apps keeps bonus false and pays 250. When a
		// package is listed twice, its last entry decides.
		for (PromoApp app : ((BaseApplication) context.getApplicationContext()).getPromoApps()) {
			if (app.packageName.equals(packageName)) {
				bonus = app.bonus;
			}
		}
		SocialPrefs.setFlag(context, "house_ad_" + packageName, true, bonus ? 400 : 250);
	}
}
