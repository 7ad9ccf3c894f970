/*
 * Data access for the words table, reopened through GameConfig's database helper on every call.
 * Subclasses supply the base select statement and the mapping from a cursor row to a Word. Every
 * read goes through readWords, so getWords, getStageWords and getWord differ only in the where
 * clause they append. saveWord writes a Word's progress columns back by id, and the no-argument
 * resetProgress hands the writable database to the subclass's reset.
 */
package quiz.engine.core.logo.game.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import quiz.engine.core.logo.game.config.GameConfig;
import quiz.engine.core.logo.game.model.Word;

import java.util.ArrayList;

public abstract class WordsDb {
    protected final Context context;

    public WordsDb(Context context) {
        this.context = context;
    }

    /**
     * The returned SQL must accept a where clause and then " order by _id" directly after it,
     * because readWords appends both as plain text.
     */
    protected abstract String getSelectWordsSql();

    protected abstract Word readWord(Cursor c);

    public abstract void resetProgress(SQLiteDatabase db);

    private SQLiteDatabase getDb() {
        return GameConfig.getInstance().getDatabase(context).getWritableDatabase();
    }

    /**
     * An empty where clause reads the whole table, and rows always come back in _id order, so list
     * order and getWord's single match are stable.
     */
    private ArrayList<Word> readWords(String where, String... args) {
        ArrayList<Word> words = new ArrayList<>();
        Cursor c = getDb().rawQuery(getSelectWordsSql() + where + " order by _id", args);
        try {
            while (c.moveToNext()) {
                words.add(readWord(c));
            }
        } finally {
            // The cursor is closed in finally, so an exception thrown by readWord still releases
            // it.
            c.close();
        }
        return words;
    }

    public ArrayList<Word> getWords() {
        return readWords("");
    }

    public ArrayList<Word> getStageWords(int stage) {
        return readWords(" where stage=?", String.valueOf(stage));
    }

    public Word getWord(int id) {
        ArrayList<Word> words = readWords(" where _id=?", String.valueOf(id));
        // Returns null when no row has that id.
        return words.isEmpty() ? null : words.get(0);
    }

    public int countGuessed() {
        // Counts guessed rows across all stages, which is why StagesActivity can compare this
        // total with each stage's requirement.
        return (int) DatabaseUtils.longForQuery(getDb(), "select count(*) from words where guess=1", null);
    }

    public void saveWord(Word w) {
        // Booleans are stored as 1 or 0, and the id is bound last to match the final placeholder
        // in the where clause.
        getDb().execSQL("update words set guess=?, guessing=?, score=?, hint1_use=?, hint2_use=?, hint3_use=?"
                + ", cand_lett=?, lett_states=?, cand_lett_pos=?, input_pos=? where _id=?",
                new Object[] {w.guessed ? 1 : 0, w.guessing ? 1 : 0, w.score, w.hint1Used ? 1 : 0,
                        w.hint2Used ? 1 : 0, w.hint3Used ? 1 : 0, w.candLetters, w.letterStates,
                        w.candLetterPositions, w.inputPositions, w.id});
    }

    public void resetProgress() {
        resetProgress(getDb());
    }
}
