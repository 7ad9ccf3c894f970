package lib.app.ads.network;

import lib.app.ads.config.AdConfig;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public interface PrimaryAdNetwork {
    void setAdConfigs(AdConfig[] banners, AdConfig[] interstitials, AdConfig[] rewarded);
}
