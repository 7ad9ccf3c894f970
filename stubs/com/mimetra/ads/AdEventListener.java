package com.mimetra.ads;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public interface AdEventListener {
}
