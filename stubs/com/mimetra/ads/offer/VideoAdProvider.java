package com.mimetra.ads.offer;

import com.mimetra.ads.offer.listener.VideoAdListener;

/**
 * Stand-in for the rewarded-video network, which is not rebuilt here: a video is always ready, and
 * showing it reports a view to its end (or skipped, when skip is set), then hides.
 */
public class VideoAdProvider {
	public boolean skip;
	private VideoAdListener listener;

	public boolean isInitialized() {
		return true;
	}

	public boolean isEnabled() {
		return true;
	}

	public boolean isVideoReady() {
		return true;
	}

	public void setVideoListener(VideoAdListener listener) {
		this.listener = listener;
	}

	public void showVideo() {
		listener.onVideoCompleted("rewarded", skip);
		listener.onHide();
	}
}
