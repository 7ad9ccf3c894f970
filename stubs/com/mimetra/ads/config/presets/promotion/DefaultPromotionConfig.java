package com.mimetra.ads.config.presets.promotion;

import com.mimetra.ads.config.PromotionConfig;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public class DefaultPromotionConfig extends PromotionConfig {
    private static DefaultPromotionConfig instance;

    public static DefaultPromotionConfig getInstance() {
        if (instance == null) {
            instance = new DefaultPromotionConfig();
        }
        return instance;
    }
}
