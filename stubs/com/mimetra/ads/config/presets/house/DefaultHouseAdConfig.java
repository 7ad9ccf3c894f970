package com.mimetra.ads.config.presets.house;

import android.content.Context;
import com.mimetra.ads.config.HouseAdConfig;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public class DefaultHouseAdConfig extends HouseAdConfig {
    private static DefaultHouseAdConfig instance;

    public static DefaultHouseAdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultHouseAdConfig();
        }
        return instance;
    }
}
