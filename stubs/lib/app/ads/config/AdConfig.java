package lib.app.ads.config;

import android.content.Context;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class AdConfig {
    public final String name;
    public final boolean enabled;
    public int weight;

    private AdConfig(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public static AdConfig create(Context context, String name, boolean enabled) {
        return new AdConfig(name, enabled);
    }

    public static AdConfig createDefault(Context context, String name) {
        return new AdConfig(name, true);
    }

    public AdConfig withWeight(int weight) {
        this.weight = weight;
        return this;
    }
}
