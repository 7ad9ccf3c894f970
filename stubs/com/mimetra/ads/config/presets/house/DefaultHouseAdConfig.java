package com.mimetra.ads.config.presets.house;

import android.content.Context;
import com.mimetra.ads.config.HouseAdConfig;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class DefaultHouseAdConfig extends HouseAdConfig {
	public static DefaultHouseAdConfig getInstance(Context context) {
		return new DefaultHouseAdConfig();
	}
}
