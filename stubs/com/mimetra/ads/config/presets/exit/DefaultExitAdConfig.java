package com.mimetra.ads.config.presets.exit;

import android.content.Context;
import com.mimetra.ads.config.ExitAdConfig;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class DefaultExitAdConfig extends ExitAdConfig {
	public static DefaultExitAdConfig getInstance(Context context) {
		return new DefaultExitAdConfig();
	}
}
