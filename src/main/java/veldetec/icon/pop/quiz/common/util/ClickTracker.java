/*
 * Keeps a running click count in private preferences. trackClick adds one to the count, and reset
 * clears the whole preferences file, not only the count.
 */
package veldetec.icon.pop.quiz.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ClickTracker {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("click_tracker", Context.MODE_PRIVATE);
	}

	public static void trackClick(Context context) {
		prefs(context).edit().putInt("clicks", prefs(context).getInt("clicks", 0) + 1).apply();
	}

	public static void reset(Context context) {
		prefs(context).edit().clear().apply();
	}
}
