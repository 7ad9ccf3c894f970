/*
 * Supplies the app-wide settings the base meta context asks for: a game config and app helper,
 * each built once, a single startup task, feature options read from stored prefs, and the ad
 * setup. The ad getters return the AdConfig fields that setupAdConfigs fills, so it has to run
 * first or they hand out nulls. Admob is the primary network; no service handler, extra network or
 * secondary network is provided.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import android.content.Context;

import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.support.CarQzAppHelper;
import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.support.CarQzDataSetup;
import com.mimetra.util.LogUtil;
import lib.app.ads.config.AdConfig;
import lib.app.ads.network.ExtraAdNetwork;
import lib.app.ads.network.PrimaryAdNetwork;
import lib.app.ads.network.SecondaryAdNetwork;
import lib.app.ads.network.providers.admob.AdmobProvider;
import lib.app.meta.AppHelper;
import lib.app.meta.AppPrefs;
import lib.app.meta.BaseAppMetaContext;
import lib.app.meta.options.model.FeatureOptions;
import lib.app.service.ServiceHandler;
import quiz.engine.core.logo.game.config.GameConfig;
import quiz.engine.core.logo.game.config.GameConfigProvider;
import quiz.engine.core.logo.game.config.QuizInitializer;
import quiz.engine.core.logo.game.config.QuizPreloader;

import java.util.ArrayList;

public class AppMetaContext extends BaseAppMetaContext implements GameConfigProvider {
    /**
     * Created on the first getGameConfig call and returned on every later one.
     */
    private CarQzGameConfig gameConfig;

    private AdConfig admobInterstitial1;

    private AdConfig admobInterstitial2;

    private AdConfig admobInterstitial3;

    private AdConfig admobRewardedVideo;

    private AdConfig admobBanner1;

    private AdConfig admobBanner2;

    private AdConfig admobBanner3;

    /**
     * fanBanner and fanInterstitial are set only when setupAdConfigs finds an available secondary
     * network; otherwise they stay null.
     */
    private AdConfig fanBanner;

    private AdConfig fanInterstitial;

    private CarQzAppHelper appHelper;

    /**
     * Reports support for every context without inspecting it.
     */
    @Override
    public boolean isSupported(final Context context) {
        return true;
    }

    @Override
    public void setupData(Context context) {
        CarQzDataSetup.setup(context);
    }

    @Override
    public GameConfig getGameConfig() {
        if (gameConfig == null) {
            gameConfig = new CarQzGameConfig();
        }
        return gameConfig;
    }

    @Override
    public ServiceHandler getServiceHandler(final Context context) {
        return null;
    }

    /**
     * One task that calls QuizPreloader.preload and then QuizInitializer.initialize with the same
     * context, in that order, on whichever thread runs it.
     */
    @Override
    public Runnable[] getStartupTasks(final Context context) {
        return new Runnable[] {
                new Runnable() {
                    @Override
                    public void run() {
                        QuizPreloader.preload(context);
                        QuizInitializer.initialize(context);
                    }
                }
        };
    }

    /**
     * Builds a fresh FeatureOptions each call, with mode 1 when the stored featureEnabled pref is
     * set and 0 otherwise.
     */
    @Override
    public FeatureOptions getFeatureOptions(Context context) {
        FeatureOptions ret = new FeatureOptions();
        if(AppPrefs.getInstance(context).featureEnabled) {
            ret.mode = 1;
        } else {
            ret.mode = 0;
        }

        return ret;
    }

    @Override
    public AppHelper getAppHelper() {
        if (appHelper == null) {
            appHelper = new CarQzAppHelper();
        }

        return appHelper;
    }

    /**
     * Gives each slot a weight: interstitials 25, 15 and 9, banners 23, 13 and 3, rewarded video
     * 9. The third create argument is true for slots 1 and 2 and false for slot 3 of each kind.
     */
    @Override
    protected void setupAdConfigs(Context context) {
        admobInterstitial1 = AdConfig.create(context, "admob_1", true).withWeight(25);
        admobInterstitial2 = AdConfig.create(context, "admob_2", true).withWeight(15);
        admobInterstitial3 = AdConfig.create(context, "admob_3", false).withWeight(9);
        admobRewardedVideo = AdConfig.createDefault(context, "admob_rwva_1").withWeight(9);
        admobBanner1 = AdConfig.create(context, "admob_bar_1", true).withWeight(23);
        admobBanner2 = AdConfig.create(context, "admob_bar_2",true).withWeight(13);
        admobBanner3 = AdConfig.create(context, "admob_bar_3", false).withWeight(3);

        // getSecondaryAdNetwork returns null here, so this check fails and the fan configs are not
        // created.
        if (getSecondaryAdNetwork() != null && getSecondaryAdNetwork().isAvailable(context))  {
            fanBanner = AdConfig.createDefault(context, "fan_bar_1").withWeight(3);
            fanInterstitial = AdConfig.createDefault(context, "fan_1").withWeight(21);
        }

        LogUtil.info("AppmetaContext,", "isUnityAdsSuitable(context) - " + isUnityAdsSuitable(context));
    }

    /**
     * Adds the three admob banners when a primary network exists, and fanBanner when the secondary
     * network is available; with neither, the array is empty.
     */
    @Override
    protected AdConfig[] getBannerAdConfigs(Context context) {
        ArrayList<AdConfig> configs = new ArrayList<>(3);

        if(getPrimaryAdNetwork() != null) {
            configs.add(admobBanner1);
            configs.add(admobBanner2);
            configs.add(admobBanner3);
        }

        if ((getSecondaryAdNetwork() != null) && getSecondaryAdNetwork().isAvailable(context))  {
            configs.add(fanBanner);
        }

        return configs.toArray(new AdConfig[configs.size()]);
    }

    /**
     * The three admob interstitials are added without a primary-network check, so the result
     * always has at least three entries.
     */
    @Override
    protected AdConfig[] getInterstitialAdConfigs(Context context) {
        ArrayList<AdConfig> configs = new ArrayList<>(5);

        configs.add(admobInterstitial1);
        configs.add(admobInterstitial2);
        configs.add(admobInterstitial3);

        if((getSecondaryAdNetwork() != null) && getSecondaryAdNetwork().isAvailable(context)) {
            configs.add(fanInterstitial);
        }

        return configs.toArray(new AdConfig[configs.size()]);
    }

    /**
     * Holds only the admob rewarded config, or nothing if there is no primary network.
     */
    @Override
    protected AdConfig[] getRewardedAdConfigs(Context context) {
        ArrayList<AdConfig> configs = new ArrayList<>(2);

        if(getPrimaryAdNetwork() != null) {
            configs.add(admobRewardedVideo);
        }

        return configs.toArray(new AdConfig[configs.size()]);
    }

    @Override
    public ExtraAdNetwork getExtraAdNetwork(Context context) {
        return null;
    }

    /**
     * Lists all nine fields whatever the network state, so the two fan entries are null whenever
     * setupAdConfigs skipped them.
     */
    @Override
    protected AdConfig[] getAllAdConfigs() {
        return new AdConfig[] {
                admobInterstitial1,
                admobInterstitial2,
                admobInterstitial3,
                admobRewardedVideo,
                admobBanner1,
                admobBanner2,
                admobBanner3,

                fanInterstitial,
                fanBanner
        };
    }

    @Override
    public SecondaryAdNetwork getSecondaryAdNetwork() {
        return null;
    }

    /**
     * Returns the admob singleton, so the primary-network checks in the banner and rewarded
     * getters pass.
     */
    @Override
    public PrimaryAdNetwork getPrimaryAdNetwork() {
        return AdmobProvider.getInstance();
    }

    @Override
    public void onInitialize(Context context) {
        super.onInitialize(context);
    }
}
