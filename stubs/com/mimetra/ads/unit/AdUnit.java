package com.mimetra.ads.unit;

import android.content.Context;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class AdUnit {
	public final String name;
	public int priority;

	private AdUnit(String name) {
		this.name = name;
	}

	public static AdUnit create(Context context, String name) {
		return new AdUnit(name);
	}

	public AdUnit withPriority(int priority) {
		this.priority = priority;
		return this;
	}
}
