/*
 * A lazily built singleton: the first getInstance reads the whole asset, and later calls return
 * the same object.
 */
package veldetec.icon.pop.quiz.common.promo;

import android.content.Context;

import com.mimetra.promo.PromoApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The promoted apps, read from the asset promo_apps.txt: one line an app, name|package|bonus (1 or 0).
 */
public class PromoAppStore {
	private static PromoAppStore instance;
	private final ArrayList<PromoApp> apps = new ArrayList<>();

	private PromoAppStore(Context context) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("promo_apps.txt"), "UTF-8"))) {
			String line;
			while ((line = in.readLine()) != null) {
				// A line with fewer than three fields makes the fields[2] access throw.
				String[] fields = line.split("\\|");
				PromoApp app = new PromoApp();
				app.name = fields[0];
				app.packageName = fields[1];
				// Only exactly "1" marks a bonus app; any other value means none.
				app.bonus = "1".equals(fields[2]);
				apps.add(app);
			}
		} catch (IOException e) {
			throw new IllegalStateException("promo_apps.txt can't be read", e);
		}
	}

	public static PromoAppStore getInstance(Context context) {
		if (instance == null) {
			// Built with the application context, so the singleton keeps no activity alive.
			instance = new PromoAppStore(context.getApplicationContext());
		}
		return instance;
	}

	public ArrayList<PromoApp> getApps() {
		// Returns the stored list itself, so changes by callers are seen by everyone.
		return apps;
	}
}
