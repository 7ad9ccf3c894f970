/*
 * Reads every word from the configured words database and hands them to the configuration's
 * loadWords, together with the number of stages.
 */
package quiz.engine.core.logo.game.config;

import android.content.Context;

import java.util.ArrayList;

public class QuizPreloader {
    public static void preload(Context context) {
        GameConfig config = GameConfig.getInstance();
        ArrayList<Object> words = new ArrayList<Object>(config.createWordsDb(context).getWords());
        // The stage count is the length of the stage requirements array, so each requirement entry
        // counts as one stage.
        config.loadWords(config.getStageRequirements().length, words);
    }
}
