package com.mimetra.ads.config.presets.promotion;

import com.mimetra.ads.config.PromotionConfig;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class DefaultPromotionConfig extends PromotionConfig {
	public static DefaultPromotionConfig getInstance() {
		return new DefaultPromotionConfig();
	}
}
