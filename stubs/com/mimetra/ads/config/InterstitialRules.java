package com.mimetra.ads.config;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public abstract class InterstitialRules {
	public String[] activityNames = new String[0];

	public void setActivityNames(String[] names) {
		activityNames = names;
	}
}
