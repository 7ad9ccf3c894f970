package com.mimetra.util;

/** Stand-in for the analytics service, which is not rebuilt here: it logs each event. */
public class EventTracker {
	public enum Event {
		HsAdInFreeCoinsClick, HsAdInFreeCoinsShow
	}

	public static void track(Event event, String label) {
		LogUtil.info("EventTracker", event + " " + label);
	}
}
