package quiz.engine.core.logo.game.config;

import android.content.Context;

import java.util.ArrayList;

public class QuizPreloader {
    /** Reads the words and hands them to the config, with the number of stages. */
    public static void preload(Context context) {
        GameConfig config = GameConfig.getInstance();
        ArrayList<Object> words = new ArrayList<Object>(config.createWordsDb(context).getWords());
        config.loadWords(config.getStageRequirements().length, words);
    }
}
