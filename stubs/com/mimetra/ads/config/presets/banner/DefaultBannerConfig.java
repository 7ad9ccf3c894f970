package com.mimetra.ads.config.presets.banner;

import com.mimetra.ads.config.BannerConfig;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class DefaultBannerConfig extends BannerConfig {
	public static DefaultBannerConfig getInstance() {
		return new DefaultBannerConfig();
	}
}
