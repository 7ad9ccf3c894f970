package com.mimetra.ads.config;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public abstract class InterstitialRules {
    public String[] activityNames = new String[0];

    public void setActivityNames(String[] names) {
        activityNames = names;
    }
}
