/*
 * Base for the app's Application. At start it lets the subclass build its ad units, hands them to
 * AdManager in the order banner, interstitial, video, native, exit, and then calls setupGame.
 * Subclasses supply app info, ad and reward configs, promoted apps and start-up tasks. Other code
 * reaches these by casting the application context to this type, as HouseAdClicks and CoinRewards
 * do. The video ad and survey providers are created on first request and reused after that.
 */
package com.mimetra.app;

import android.app.Activity;
import android.app.Application;

import com.mimetra.ads.AdEventListener;
import com.mimetra.ads.AdManager;
import com.mimetra.ads.config.BannerConfig;
import com.mimetra.ads.config.ExitAdConfig;
import com.mimetra.ads.config.HouseAdConfig;
import com.mimetra.ads.config.InterstitialRules;
import com.mimetra.ads.config.OfferWallConfig;
import com.mimetra.ads.config.PromotionConfig;
import com.mimetra.ads.config.RewardedVideoConfig;
import com.mimetra.ads.config.nativead.NativeAdConfig;
import com.mimetra.ads.offer.SurveyProvider;
import com.mimetra.ads.offer.VideoAdProvider;
import com.mimetra.ads.unit.AdUnit;
import com.mimetra.app.reward.model.RewardSetting;
import com.mimetra.info.AppInfo;
import com.mimetra.promo.PromoApp;
import com.mimetra.util.LogUtil;

import java.util.ArrayList;

public abstract class BaseApplication extends Application {
	private VideoAdProvider videoAdProvider;
	private SurveyProvider surveyProvider;

	@Override
	public void onCreate() {
		super.onCreate();
		// initAdUnits runs before the five getters are called, so they can return units it
		// prepared.
		initAdUnits();
		AdManager.getInstance().setAdUnits(getBannerAdUnits(), getInterstitialAdUnits(), getVideoAdUnits(),
				getNativeAdUnits(), getExitAdUnits());
		// setupGame runs last, after the ad units are registered with AdManager.
		setupGame();
	}

	public abstract AppInfo getAppInfo();

	public abstract AdEventListener getAdEventListener();

	public abstract RewardedVideoConfig getRewardedVideoConfig();

	public abstract BannerConfig getBannerConfig();

	public abstract NativeAdConfig getNativeAdConfig();

	public abstract InterstitialRules getInterstitialRules();

	public abstract ExitAdConfig getExitAdConfig();

	public abstract HouseAdConfig getHouseAdConfig();

	public abstract PromotionConfig getPromotionConfig();

	public abstract OfferWallConfig getOfferWallConfig();

	public abstract void setupGame();

	public abstract long getIntervalMillis();

	/**
	 * BaseSplashScreen calls this from its onCreate with itself as the activity and runs each task
	 * in order on the main thread; it must not return null.
	 */
	public abstract Runnable[] getStartupTasks(Activity activity);

	public abstract ArrayList<PromoApp> getPromoApps();

	public abstract RewardSetting getRewardSetting();

	protected abstract void initAdUnits();

	protected abstract AdUnit[] getBannerAdUnits();

	protected abstract AdUnit[] getInterstitialAdUnits();

	protected abstract AdUnit[] getVideoAdUnits();

	protected abstract AdUnit[] getNativeAdUnits();

	protected abstract AdUnit[] getExitAdUnits();

	public boolean isTestMode() {
		// Follows LogUtil.DEBUG, which is false, so this returns false unless a subclass overrides
		// it.
		return LogUtil.DEBUG;
	}

	public VideoAdProvider getVideoAdProvider() {
		// Created on the first call; later calls return the same instance.
		if (videoAdProvider == null) {
			videoAdProvider = new VideoAdProvider();
		}
		return videoAdProvider;
	}

	public SurveyProvider getSurveyProvider() {
		if (surveyProvider == null) {
			surveyProvider = new SurveyProvider();
		}
		return surveyProvider;
	}
}
