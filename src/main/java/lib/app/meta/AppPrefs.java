package lib.app.meta;

import android.content.Context;

/**
 * The app's settings, read from preferences.
 */
public class AppPrefs {
    public boolean featureEnabled;

    public static AppPrefs getInstance(Context context) {
        AppPrefs prefs = new AppPrefs();
        prefs.featureEnabled = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                .getBoolean("feature_enabled", false);
        return prefs;
    }
}
