/*
 * Wraps a PromoApp as a house ad by copying its name, package name and bonus flag.
 */
package com.mimetra.app.housead.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mimetra.promo.PromoApp;

public class HouseAd extends PromoApp {
	public enum InstallFilter {
		Dont_Care
	}

	public HouseAd(PromoApp app) {
		name = app.name;
		packageName = app.packageName;
		bonus = app.bonus;
	}

	public boolean hasBonusReward() {
		return bonus;
	}

	/**
	 * Every house ad shows the platform's default app icon.
	 */
	public Drawable getIcon(Context context) {
		return context.getDrawable(android.R.drawable.sym_def_app_icon);
	}
}
