package com.mimetra.ads;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public interface AdEventListener {
}
