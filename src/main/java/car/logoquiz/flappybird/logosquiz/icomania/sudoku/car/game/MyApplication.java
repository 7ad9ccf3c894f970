/*
 * Configures the application on top of the shared base application: app info, ad configs, ad units
 * grouped per format, the reward setting, the promo app list and the startup work. initAdUnits
 * fills the seven unit fields, and the get...AdUnits methods then group those fields into arrays,
 * so it has to run before any of them or the arrays hold nulls. App info and interstitial rules
 * are created on first request and cached in fields; the other ad configs come from preset
 * instances or are null.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import android.app.Activity;

import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.config.GameAppInfo;
import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.config.GameSetup;

import com.mimetra.ads.AdEventListener;
import com.mimetra.ads.config.BannerConfig;
import com.mimetra.ads.config.ExitAdConfig;
import com.mimetra.ads.config.HouseAdConfig;
import com.mimetra.ads.config.InterstitialRules;
import com.mimetra.ads.config.OfferWallConfig;
import com.mimetra.ads.config.PromotionConfig;
import com.mimetra.ads.config.RewardedVideoConfig;
import com.mimetra.ads.config.nativead.NativeAdConfig;
import com.mimetra.ads.config.presets.banner.DefaultBannerConfig;
import com.mimetra.ads.config.presets.exit.DefaultExitAdConfig;
import com.mimetra.ads.config.presets.house.DefaultHouseAdConfig;
import com.mimetra.ads.config.presets.interstitial.DefaultInterstitialRules;
import com.mimetra.ads.config.presets.promotion.DefaultPromotionConfig;
import com.mimetra.ads.unit.AdUnit;
import com.mimetra.app.BaseApplication;
import com.mimetra.app.reward.model.RewardSetting;
import com.mimetra.facebook.FacebookHelper;
import com.mimetra.info.AppInfo;
import com.mimetra.promo.PromoApp;
import com.mimetra.reminder.ReminderScheduler;

import veldetec.icon.pop.quiz.common.promo.PromoAppStore;
import veldetec.icon.pop.quiz.common.util.ClickTracker;
import veldetec.icon.pop.quiz.common.stats.QuizStats;

import java.util.ArrayList;

public class MyApplication extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public AppInfo getAppInfo() {
		// Created on the first call and cached, so every later call returns the same GameAppInfo.
		if (appInfo == null) {
			appInfo = new GameAppInfo();
		}
		return appInfo;
	}

	@Override
	public AdEventListener getAdEventListener() {
		return null;
	}

	@Override
	public RewardedVideoConfig getRewardedVideoConfig() {
		return null;
	}
	
	@Override
	public BannerConfig getBannerConfig() {
		return DefaultBannerConfig.getInstance();
	}
	
	@Override
	public NativeAdConfig getNativeAdConfig() {
		return null;
	}
	
	@Override
	public InterstitialRules getInterstitialRules() {
		if (interstitialRules == null) {
			interstitialRules = new DefaultInterstitialRules(0L, 0L);
			// The three dialog activities are listed by fully qualified name as plain strings, so
			// renaming or moving those classes will not update this list; the rules object itself
			// is built once and cached.
			interstitialRules.setActivityNames(new String[] { 
					"veldetec.icon.pop.quiz.common.view.FreeCoinsActivityDialog",
					"veldetec.icon.pop.quiz.common.view.StoreWordActivityDialog",
					"veldetec.icon.pop.quiz.common.view.OldFreeCoinsDialog"
			});
		}
		return interstitialRules;
	}
	
	@Override
	public ExitAdConfig getExitAdConfig() {
		return DefaultExitAdConfig.getInstance(this);
	}
	
	@Override
	public HouseAdConfig getHouseAdConfig() {
		return DefaultHouseAdConfig.getInstance(this);
	}
	
	@Override
	public PromotionConfig getPromotionConfig() {
		return DefaultPromotionConfig.getInstance();
	}
	
	@Override
	public OfferWallConfig getOfferWallConfig() {
		return null;
	}
	
	@Override
	public void setupGame() {
		GameSetup.setup(this);
	}
	
	@Override
	public long getIntervalMillis() {
		// The value is in milliseconds: 100000 ms is 100 seconds.
		return 100000L;
	}
	
	@Override
	public Runnable[] getStartupTasks(final Activity activity) {
		// Returns a single task. It uses the activity for the stats and Facebook helper lookups,
		// while the click tracker, reminder scheduler and Facebook initialisation get the
		// application context, which outlives the activity.
		return new Runnable[] {
				new Runnable() {
					@Override
					public void run() {
						QuizStats.init(activity, MyApplication.this);
						ClickTracker.reset(MyApplication.this.getApplicationContext());
						ReminderScheduler.schedule(MyApplication.this.getApplicationContext());
						FacebookHelper.getInstance(activity).initialize(MyApplication.this.getApplicationContext());
					}
					
				}
				
		};
	}
	
	@Override
	public ArrayList<PromoApp> getPromoApps() {
		return PromoAppStore.getInstance(this).getApps();
	}
	
	@Override
	protected void initAdUnits() {
		// Priorities run from 10 down to 2 and no two units share a value. The grouping methods
		// below pick units by field, so a field not assigned here ends up as null in their arrays.
		admobHigh1 = AdUnit.create(this, "admob_1").withPriority(10);
		admobHigh2 = AdUnit.create(this, "admob_2").withPriority(9);
		appodealMid = AdUnit.create(this, "appodeal_1").withPriority(8);
		if (isTestMode()) {
		}
		admobMid1 = AdUnit.create(this, "admob_3").withPriority(5);
		admobMid2 = AdUnit.create(this, "admob_4").withPriority(4);
		admobLow1 = AdUnit.create(this, "admob_5").withPriority(3);
		admobLow2 = AdUnit.create(this, "admob_6").withPriority(2);
	}
	
	@Override
	protected AdUnit[] getBannerAdUnits() {
		// Banner and native ads both use the two top units (priorities 10 and 9), so the same two
		// objects are shared between those formats.
		ArrayList<AdUnit> list = new ArrayList<AdUnit>(2);
		list.add(admobHigh1);
		list.add(admobHigh2);
		return list.toArray(new AdUnit[list.size()]);
	}
	
	@Override
	protected AdUnit[] getInterstitialAdUnits() {
		// Interstitials use the priority 8 unit followed by the four lower ones (5, 4, 3, 2). The
		// capacity of 7 is only an initial size, and the array ends up with five entries.
		ArrayList<AdUnit> list = new ArrayList<AdUnit>(7);
		list.add(appodealMid);
		if (isTestMode()) {
		}
		list.add(admobMid1);
		list.add(admobMid2);
		list.add(admobLow1);
		list.add(admobLow2);
		return list.toArray(new AdUnit[list.size()]);
	}
	
	@Override
	protected AdUnit[] getVideoAdUnits() {
		// With no video units, the result is an empty array, not null.
		ArrayList<AdUnit> list = new ArrayList<AdUnit>(0);
		return list.toArray(new AdUnit[list.size()]);
	}
	
	@Override
	protected AdUnit[] getNativeAdUnits() {
		ArrayList<AdUnit> list = new ArrayList<AdUnit>(2);
		list.add(admobHigh1);
		list.add(admobHigh2);
		return list.toArray(new AdUnit[list.size()]);
	}
	
	@Override
	protected AdUnit[] getExitAdUnits() {
		ArrayList<AdUnit> list = new ArrayList<AdUnit>(2);
		// Exit ads reuse two of the interstitial units, priorities 8 and 2.
		list.add(appodealMid);
		list.add(admobLow2);
		return list.toArray(new AdUnit[list.size()]);
	}
	
	@Override
	public RewardSetting getRewardSetting() {
		// A new RewardSetting is built on each call, with only its type set to coin rewards.
		RewardSetting r = new RewardSetting();
		r.type = RewardSetting.RewardType.Award_Coins;
		return r;
	}
	
	AdUnit admobHigh1, admobHigh2, admobMid1, admobMid2, admobLow1, admobLow2, appodealMid;
	
	GameAppInfo appInfo;
	InterstitialRules interstitialRules;
}
