package com.mimetra.ads.config.presets.banner;

import com.mimetra.ads.config.BannerConfig;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public class DefaultBannerConfig extends BannerConfig {
    private static DefaultBannerConfig instance;

    public static DefaultBannerConfig getInstance() {
        if (instance == null) {
            instance = new DefaultBannerConfig();
        }
        return instance;
    }
}
