/*
 * Loads words from the words table into CarQzWord objects and clears saved progress.
 * getSelectWordsSql fixes the column order that readWord reads by index, so the two must change
 * together. CarQzWord derives its image names from the row id.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mimetra.util.LogUtil;
import quiz.engine.core.logo.game.db.WordsDb;
import quiz.engine.core.logo.game.model.Word;

class CarQzWordsDb extends WordsDb {

    CarQzWordsDb(Context context) {
        super(context);
    }

    @Override
    protected String getSelectWordsSql() {
        return "select _id, use_word, hint1, hint1_use, hint2, hint2_use, hint3, hint3_use, cand_lett, lett_states"
        + ", cand_lett_pos, input_pos, guessing, diff_level, stage, enable, guess, score from words";
    }

    // column order follows getSelectWordsSql()
    @Override
    protected Word readWord(Cursor c) {
        // A flag is true only when its stored int is exactly 1. The word is upper-cased after all
        // fields are read, and a null word stays null.
        Word ret = new CarQzWord();
        ret.id = c.getInt(0);
        ret.word = c.getString(1);

        ret.hint1Used = (c.getInt(3) == 1);
        ret.hint1 = c.getString(2);
        ret.hint2Used = (c.getInt(5) == 1);
        ret.hint2 = c.getString(4);
        ret.hint3Used = (c.getInt(7) == 1);
        ret.hint3 = c.getString(6);
        ret.candLetters = c.getString(8);
        ret.letterStates = c.getString(9);
        ret.candLetterPositions = c.getString(10);
        ret.inputPositions = c.getString(11);
        ret.guessing = c.getInt(12) == 1;

        ret.diffLevel = c.getInt(13);
        ret.stage = c.getInt(14);
        ret.enabled = c.getInt(15) == 1;

        ret.guessed = c.getInt(16) == 1;
        ret.score = c.getInt(17);
        if (ret.word != null) {
            ret.word = ret.word.toUpperCase();
        }
        return ret;
    }

    /**
     * Image names are built from id on first request and then cached, so for id 7 they are "_7"
     * and "_7_c"; changing id later does not change them.
     */
    public static class CarQzWord extends Word {
        @Override
        public String getImageName() {
            if (imageName == null) {
                imageName = "_" + id;
            }
            return imageName;
        }

        @Override
        public String getAltImageName() {
            if (altImageName == null) {
                altImageName = "_" + id + "_c";
            }

            return altImageName;
        }

        /**
         * Private, so within this code only readWord in the enclosing class creates these.
         */
        private CarQzWord() {}
    }

    /**
     * For every row, sets guess, guessing, skip and the three hint flags to 0 and nulls the four
     * letter-state columns. Score, stage, enable and diff_level keep their values.
     */
    @Override
    public void resetProgress(SQLiteDatabase db) {

        String sql = "update words set guess=0, guessing=0, skip=0, hint1_use=0, hint2_use=0, hint3_use=0, cand_lett=NULL, cand_lett_pos=NULL, lett_states=NULL, input_pos=NULL";
        if (LogUtil.DEBUG) {
            LogUtil.debug("WordsDbLogoQzCar2", "update sql=" + sql);
        }
        db.execSQL(sql);
    }
}
