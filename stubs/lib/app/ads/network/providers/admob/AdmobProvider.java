package lib.app.ads.network.providers.admob;

import lib.app.ads.config.AdConfig;
import lib.app.ads.network.PrimaryAdNetwork;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public class AdmobProvider implements PrimaryAdNetwork {
    private static final AdmobProvider instance = new AdmobProvider();

    public AdConfig[] banners, interstitials, rewarded;

    public static AdmobProvider getInstance() {
        return instance;
    }

    @Override
    public void setAdConfigs(AdConfig[] banners, AdConfig[] interstitials, AdConfig[] rewarded) {
        this.banners = banners;
        this.interstitials = interstitials;
        this.rewarded = rewarded;
    }
}
