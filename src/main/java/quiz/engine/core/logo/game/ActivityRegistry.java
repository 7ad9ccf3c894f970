/*
 * Maps the engine's screens to app-specific activity classes through one static instance, which
 * GameSetup sets at start. The constants are the intent keys for a stage and a word id.
 */
package quiz.engine.core.logo.game;

public abstract class ActivityRegistry {
    public static final String EXTRA_STAGE = "stage";
    public static final String EXTRA_WORD_ID = "word_id";

    private static ActivityRegistry instance;

    public static ActivityRegistry getInstance() {
        // Null until setInstance is called.
        return instance;
    }

    public static void setInstance(ActivityRegistry registry) {
        instance = registry;
    }

    public abstract Class getLogosActivityClass();

    public abstract Class getMainActivityClass();

    public abstract Class getStagesActivityClass();

    public abstract Class getQuizActivityClass();
}
