/*
 * Loads the configured sound files into GameSounds at startup, but only when the game
 * configuration has sound enabled.
 */
package quiz.engine.core.logo.game.config;

import android.content.Context;

import quiz.engine.core.logo.game.sound.GameSounds;

public class QuizInitializer {
    public static void initialize(Context context) {
        GameConfig config = GameConfig.getInstance();
        if (config.isSoundEnabled()) {
            GameSounds.load(context, config.getSoundFiles());
        }
    }
}
