/*
 * Checks the work done at app start. It covers the meta context's shared game config, its feature
 * mode and its ad unit lists. It also runs the meta context's first startup task, which loads the
 * stage icons and the sounds. Finally it checks the launch side effects: a launch counter, a click
 * counter reset, Facebook setup, and a reminder alarm about a day ahead whose notification reopens
 * the splash.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.mimetra.facebook.FacebookHelper;
import com.mimetra.reminder.ReminderScheduler;
import lib.app.ads.config.AdConfig;
import lib.app.ads.network.providers.admob.AdmobProvider;
import lib.app.meta.BaseAppMetaContext;
import quiz.engine.core.logo.game.config.GameConfig;
import quiz.engine.core.logo.game.sound.GameSounds;

@RunWith(RobolectricTestRunner.class)
public class StartupTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String names(AdConfig[] configs) {
        // Appends a space after every name, which is why the expected strings end in a space.
        StringBuilder sb = new StringBuilder();
        for (AdConfig c : configs) {
            sb.append(c.name).append(' ');
        }
        return sb.toString();
    }

    @Test
    public void theMetaContextSharesOneConfigReadsTheFeatureModeAndHandsOnItsAdConfigs() {
        AppMetaContext meta = (AppMetaContext) BaseAppMetaContext.getInstance();
        assertSame(meta.getGameConfig(), GameConfig.getInstance());
        // With no "feature_enabled" preference the mode is 0. commit() writes synchronously, so
        // the next read sees 1.
        assertEquals(0, meta.getFeatureOptions(context).mode);
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("feature_enabled", true).commit();
        assertEquals(1, meta.getFeatureOptions(context).mode);
        AdmobProvider ads = AdmobProvider.getInstance();
        // Names are asserted in order, so the provider's unit order is part of what is checked.
        assertEquals("admob_bar_1 admob_bar_2 admob_bar_3 ", names(ads.banners));
        assertEquals("admob_1 admob_2 admob_3 ", names(ads.interstitials));
        assertEquals("admob_rwva_1 ", names(ads.rewarded));
    }

    @Test
    public void theMetaContextsTaskLoadsTheStageIconsThenTheSounds() {
        // Clears the static icon list and sound pool, so the asserts below can only pass if this
        // task rebuilds them rather than reusing what an earlier load left.
        ReflectionHelpers.setStaticField(CarQzGameConfig.class, "wordIds", null);
        ReflectionHelpers.setStaticField(GameSounds.class, "pool", null);
        // Runs the first task directly on the test thread.
        BaseAppMetaContext.getInstance().getStartupTasks(context)[0].run();
        assertEquals("logo_imgs/_41.png", GameConfig.getInstance().getStageIconPath(0));
        assertNotNull(ReflectionHelpers.getStaticField(GameSounds.class, "pool"));
    }

    @Test
    public void theApplicationsTasksCountTheLaunchResetClicksAndScheduleTheReminder() {
        // Drops the cached FacebookHelper, so isInitialized reflects this launch only.
        ReflectionHelpers.setStaticField(FacebookHelper.class, "instance", null);
        // Presets 3 clicks so that the reset to 0 can be seen.
        context.getSharedPreferences("click_tracker", Context.MODE_PRIVATE).edit().putInt("clicks", 3).commit();
        Screens.start();
        assertEquals(1, context.getSharedPreferences("quiz_stats", Context.MODE_PRIVATE).getInt("launches", 0));
        assertEquals(0, context.getSharedPreferences("click_tracker", Context.MODE_PRIVATE).getInt("clicks", 0));
        assertTrue(FacebookHelper.getInstance(context).isInitialized());

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Measured against the wall clock after the alarm was set. The one-minute tolerance
        // absorbs the time between the two readings.
        long ahead = shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(Math.abs(ahead - AlarmManager.INTERVAL_DAY) < 60000);
        // Calls the receiver directly, as the alarm would, and takes the first notification it
        // posts.
        new ReminderScheduler().onReceive(context, new Intent());
        Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(CarQzSplashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
