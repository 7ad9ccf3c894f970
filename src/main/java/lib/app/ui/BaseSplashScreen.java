/*
 * Splash activity base. On creation it runs the application's start-up tasks, then the meta
 * context's, and schedules onSplashFinished after getSplashDuration milliseconds.
 */
package lib.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mimetra.app.BaseApplication;

import lib.app.meta.BaseAppMetaContext;

/**
 * Runs the start-up tasks of the application and of the game, then, after the splash duration,
 * calls onSplashFinished().
 */
public abstract class BaseSplashScreen extends Activity {
    protected abstract long getSplashDuration();

    protected abstract void onSplashFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both task lists run one after another on the main thread, so a slow task holds up the
        // screen, and the splash timer starts only after the last task finishes.
        run(((BaseApplication) getApplication()).getStartupTasks(this));
        run(BaseAppMetaContext.getInstance().getStartupTasks(this));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashFinished();
            }
        }, getSplashDuration());
    }

    private static void run(Runnable[] tasks) {
        // Neither source may return null; an empty array runs nothing.
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
