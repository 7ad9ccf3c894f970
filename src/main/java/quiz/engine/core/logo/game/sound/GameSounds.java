/*
 * Holds one static SoundPool and the ids it assigned to each file. load must run before play can
 * make any sound. The public constants are indexes into soundIds, so they only line up when the
 * configured file list keeps that order.
 */
package quiz.engine.core.logo.game.sound;

import android.content.Context;
import android.media.SoundPool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Plays the game's sounds, in the order of GameConfig.getSoundFiles(). They are copied from the
 * assets into the cache folder, since the sound pool loads files.
 */
public class GameSounds {
    public static final int ALERT = 0;
    public static final int ERROR = 1;
    public static final int CORRECT = 2;
    public static final int CLICK = 3;
    public static final int TYPE = 4;

    private static SoundPool pool;
    private static int[] soundIds;

    public static void load(Context context, String[] files) {
        // At most two streams play at once; calling load again replaces both the pool and the id
        // table.
        pool = new SoundPool.Builder().setMaxStreams(2).build();
        soundIds = new int[files.length];
        for (int i = 0; i < files.length; i++) {
            // Only the asset's last path segment names the cache copy, so two assets with the same
            // file name share one cache file.
            File file = new File(context.getCacheDir(), new File(files[i]).getName());
            try (InputStream in = context.getAssets().open(files[i])) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                soundIds[i] = pool.load(file.getPath(), 1);
            } catch (IOException e) {
                throw new IllegalStateException("Sound " + files[i] + " can't be read", e);
            }
        }
    }

    /**
     * Does nothing before load; an index beyond the loaded files throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void play(int sound) {
        if (pool != null) {
            // Plays at full volume on both channels with priority 1, no loop and normal rate.
            pool.play(soundIds[sound], 1, 1, 1, 0, 1);
        }
    }
}
