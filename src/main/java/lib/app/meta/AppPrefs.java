/*
 * Reads the feature_enabled flag from the app_prefs file, false when absent. Each getInstance call
 * builds a new object with a fresh read, so an object already returned does not see later changes.
 */
package lib.app.meta;

import android.content.Context;

public class AppPrefs {
    public boolean featureEnabled;

    public static AppPrefs getInstance(Context context) {
        AppPrefs prefs = new AppPrefs();
        prefs.featureEnabled = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .getBoolean("feature_enabled", false);
        return prefs;
    }
}
