/*
 * Counts app launches in private preferences: each init call increments the stored "launches"
 * value, which starts from zero.
 */
package veldetec.icon.pop.quiz.common.stats;

import android.app.Activity;
import android.content.SharedPreferences;

import com.mimetra.app.BaseApplication;

public class QuizStats {
	public static void init(Activity activity, BaseApplication app) {
		SharedPreferences prefs = app.getSharedPreferences("quiz_stats", Activity.MODE_PRIVATE);
		prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1).apply();
	}
}
