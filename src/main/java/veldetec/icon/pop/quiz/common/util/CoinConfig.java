/*
 * Fixed answers for the free-coins screen: the layout comes from GameConfig, and the second page
 * option is always enabled.
 */
package veldetec.icon.pop.quiz.common.util;

import android.content.Context;

import quiz.engine.core.logo.game.config.GameConfig;

public class CoinConfig {
	public static int getFreeCoinsLayout(Context context) {
		return GameConfig.getInstance().getFreeCoinsDialogLayout();
	}

	public static boolean isFbPage2Enabled(Context context) {
		return true;
	}
}
