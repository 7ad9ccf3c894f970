package com.mimetra.ads.offer.listener;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public interface VideoAdListener {
    void onVideoCompleted(String videoType, boolean skipped);

    void onHide();
}
