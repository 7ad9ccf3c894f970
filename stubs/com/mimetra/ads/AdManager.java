package com.mimetra.ads;

import android.app.Activity;

import com.mimetra.ads.unit.AdUnit;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class AdManager {
	private static final AdManager instance = new AdManager();

	/** Banner, interstitial, video, native and exit units. */
	public AdUnit[][] adUnits;

	public static AdManager getInstance() {
		return instance;
	}

	public void setAdUnits(AdUnit[]... adUnits) {
		this.adUnits = adUnits;
	}

	/** Returns whether a banner was shown: never, here. */
	public boolean showBanner(Activity activity) {
		return false;
	}
}
