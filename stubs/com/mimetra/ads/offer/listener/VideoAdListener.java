package com.mimetra.ads.offer.listener;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public interface VideoAdListener {
	void onVideoCompleted(String videoType, boolean skipped);

	void onHide();
}
