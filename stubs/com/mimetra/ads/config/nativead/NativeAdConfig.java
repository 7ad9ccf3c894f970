package com.mimetra.ads.config.nativead;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public abstract class NativeAdConfig {
}
