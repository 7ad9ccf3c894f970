/*
 * Mutable record for one row of the words table: the answer, three hints with used flags,
 * difficulty, stage, enabled and guessed state, score, and the progress strings that
 * WordsDb.saveWord persists. Image names are resolved by subclasses.
 */
package quiz.engine.core.logo.game.model;

public abstract class Word {
    public int id;
    public String word;
    public String hint1;
    public boolean hint1Used;
    public String hint2;
    public boolean hint2Used;
    public String hint3;
    public boolean hint3Used;
    public String candLetters;
    public String letterStates;
    public String candLetterPositions;
    public String inputPositions;
    public boolean guessing;
    public int diffLevel;
    public int stage;
    public boolean enabled;
    public boolean guessed;
    public int score;

    protected String imageName;
    protected String altImageName;

    public abstract String getImageName();

    public abstract String getAltImageName();
}
