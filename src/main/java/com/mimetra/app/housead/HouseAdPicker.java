/*
 * Chooses a promoted app to show as a house ad, taking them in the order getPromoApps returns
 * them.
 */
package com.mimetra.app.housead;

import com.mimetra.app.BaseApplication;
import com.mimetra.app.housead.model.HouseAd;
import com.mimetra.promo.PromoApp;

public class HouseAdPicker {
	/**
	 * Picks the first of the app's promoted apps for a placement, skipping apps already clicked
	 * when skipClicked is set and apps without a bonus when bonusOnly is set; null when none fits.
	 */
	public static HouseAd pickAd(BaseApplication app, String placement, boolean skipClicked, boolean bonusOnly,
			HouseAd.InstallFilter filter) {
		for (PromoApp promo : app.getPromoApps()) {
			// With both flags off, the first promoted app is picked. With bonusOnly on, an app
			// without a bonus is passed over even if it was never clicked.
			if (!(skipClicked && HouseAdClicks.isClicked(app, promo.packageName)) && (promo.bonus || !bonusOnly)) {
				return new HouseAd(promo);
			}
		}
		return null;
	}
}
