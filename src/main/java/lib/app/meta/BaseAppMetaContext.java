/*
 * Base for the per-app context that owns ad setup, data setup, start-up tasks and feature options.
 * It is kept in one static instance, which GameSetup sets at start. onInitialize fixes the order
 * of setup: ad configs are prepared, then the banner, interstitial and rewarded configs go to the
 * primary ad network if there is one, and only then does setupData run.
 */
package lib.app.meta;

import android.content.Context;

import lib.app.ads.config.AdConfig;
import lib.app.ads.network.ExtraAdNetwork;
import lib.app.ads.network.PrimaryAdNetwork;
import lib.app.ads.network.SecondaryAdNetwork;
import lib.app.meta.options.model.FeatureOptions;
import lib.app.service.ServiceHandler;

public abstract class BaseAppMetaContext {
    private static BaseAppMetaContext instance;

    public static BaseAppMetaContext getInstance() {
        // Null until setInstance is called.
        return instance;
    }

    public static void setInstance(BaseAppMetaContext metaContext) {
        instance = metaContext;
    }

    public abstract boolean isSupported(Context context);

    public abstract void setupData(Context context);

    public abstract ServiceHandler getServiceHandler(Context context);

    public abstract Runnable[] getStartupTasks(Context context);

    public abstract FeatureOptions getFeatureOptions(Context context);

    public abstract AppHelper getAppHelper();

    protected abstract void setupAdConfigs(Context context);

    protected abstract AdConfig[] getBannerAdConfigs(Context context);

    protected abstract AdConfig[] getInterstitialAdConfigs(Context context);

    protected abstract AdConfig[] getRewardedAdConfigs(Context context);

    protected abstract AdConfig[] getAllAdConfigs();

    public abstract ExtraAdNetwork getExtraAdNetwork(Context context);

    public abstract SecondaryAdNetwork getSecondaryAdNetwork();

    public abstract PrimaryAdNetwork getPrimaryAdNetwork();

    public boolean isUnityAdsSuitable(Context context) {
        // Suitable exactly when an extra ad network exists for this context.
        return getExtraAdNetwork(context) != null;
    }

    public void onInitialize(Context context) {
        // setupAdConfigs runs before the config getters are called, so they can return what it
        // prepared.
        setupAdConfigs(context);
        PrimaryAdNetwork primary = getPrimaryAdNetwork();
        // A null primary network skips the config hand-off, but data setup still runs.
        if (primary != null) {
            primary.setAdConfigs(getBannerAdConfigs(context), getInterstitialAdConfigs(context),
                    getRewardedAdConfigs(context));
        }
        setupData(context);
    }
}
