package com.mimetra.ads.config.presets.interstitial;

import com.mimetra.ads.config.InterstitialRules;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class DefaultInterstitialRules extends InterstitialRules {
	public DefaultInterstitialRules(long minIntervalMillis, long firstDelayMillis) {
	}
}
