package com.mimetra.ads.config.presets.exit;

import android.content.Context;
import com.mimetra.ads.config.ExitAdConfig;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public class DefaultExitAdConfig extends ExitAdConfig {
    private static DefaultExitAdConfig instance;

    public static DefaultExitAdConfig getInstance(Context context) {
        if (instance == null) {
            instance = new DefaultExitAdConfig();
        }
        return instance;
    }
}
