/*
 * Keeps the player's coin balance as one integer in the "coins" preferences file. Adding, spending
 * and awarding all read the current value and write back the sum.
 */
package com.mimetra.app.reward;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimetra.app.BaseApplication;
import com.mimetra.app.reward.model.RewardSetting;
import com.mimetra.util.MarketUtil;

public class CoinRewards {
	public static final int VIDEO_COINS = 10;

	private final Context context;

	public CoinRewards(Context context) {
		// Holds the application context, which awardVideoCoins casts to BaseApplication; an
		// activity passed in is not kept.
		this.context = context.getApplicationContext();
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("coins", Context.MODE_PRIVATE);
	}

	public int getCoins() {
		return prefs().getInt("coins", 0);
	}

	public void addCoins(int coins) {
		// apply writes to disk asynchronously, but the in-memory preferences update at once, so a
		// getCoins right after sees the new balance.
		prefs().edit().putInt("coins", getCoins() + coins).apply();
	}

	/**
	 * Refuses and changes nothing when the balance is below the cost; an equal balance is allowed
	 * and leaves 0.
	 */
	public boolean spendCoins(int coins) {
		if (getCoins() < coins) {
			return false;
		}
		addCoins(-coins);
		return true;
	}

	public void awardVideoCoins() {
		// Pays VIDEO_COINS only when the reward type is Award_Coins; the default None pays
		// nothing.
		if (((BaseApplication) context).getRewardSetting().type == RewardSetting.RewardType.Award_Coins) {
			addCoins(VIDEO_COINS);
		}
	}

	public String getShareLink() {
		return MarketUtil.getAppLink(context.getPackageName());
	}
}
