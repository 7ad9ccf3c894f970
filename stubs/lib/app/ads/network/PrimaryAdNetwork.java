package lib.app.ads.network;

import lib.app.ads.config.AdConfig;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public interface PrimaryAdNetwork {
    void setAdConfigs(AdConfig[] banners, AdConfig[] interstitials, AdConfig[] rewarded);
}
