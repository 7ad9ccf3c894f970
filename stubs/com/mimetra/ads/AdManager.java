package com.mimetra.ads;

import android.app.Activity;

import com.mimetra.ads.unit.AdUnit;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public AdUnit[] bannerUnits, interstitialUnits, videoUnits, nativeUnits, exitUnits;

    public static AdManager getInstance() {
        return instance;
    }

    public void setAdUnits(AdUnit[] banner, AdUnit[] interstitial, AdUnit[] video, AdUnit[] nativeAd, AdUnit[] exit) {
        bannerUnits = banner;
        interstitialUnits = interstitial;
        videoUnits = video;
        nativeUnits = nativeAd;
        exitUnits = exit;
    }

    /** Returns whether a banner was shown: never, here. */
    public boolean showBanner(Activity activity) {
        return false;
    }
}
