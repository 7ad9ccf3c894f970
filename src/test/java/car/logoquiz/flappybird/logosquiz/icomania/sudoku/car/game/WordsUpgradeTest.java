/*
 * Checks the word database upgrade. A version-1 database gets saved progress, and hint1 of word 41
 * is changed to mark the content. Upgrading to version 2 and then 3 must keep all 117 words and
 * every progress column of word 41, while the content is reloaded (hint1 back to "Japan"). A
 * second test upgrades a version-1 table with no rows at all and expects the full word list back,
 * with none of it guessed.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quiz.engine.core.logo.game.config.GameConfig;

@RunWith(RobolectricTestRunner.class)
public class WordsUpgradeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SQLiteDatabase upgrade(int version) {
        // getWritableDatabase opens the file at the requested version, which runs the helper's
        // upgrade when that version is above the stored one.
        return new CarQzGameConfig().getWordDatabase(context, version).getWritableDatabase();
    }

    @Test
    public void everyProgressColumnSurvivesTwoUpgradesAndTheWordsAreLoadedAgain() {
        Screens.saveProgress(context);
        SQLiteDatabase v1 = GameConfig.getInstance().getDatabase(context).getWritableDatabase();
        // Changes a content column, so the "Japan" expected after the upgrade shows that the words
        // were reloaded and not just copied over.
        v1.execSQL("update words set hint1='old' where _id=41");
        // Closed so that each upgrade reopens the file through its own helper.
        v1.close();
        // Version 2 upgrades from 1, then version 3 upgrades from 2, so a column lost at either
        // step fails the assertion.
        for (int version = 2; version <= 3; version++) {
            SQLiteDatabase up = upgrade(version);
            assertEquals(117, DatabaseUtils.queryNumEntries(up, "words"));
            Cursor c = up.rawQuery("select guess, guessing, score, cand_lett, lett_states, cand_lett_pos, input_pos"
                    + ", hint1_use, hint2_use, hint3_use, hint1 from words where _id=41", null);
            c.moveToFirst();
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.append(c.getString(i)).append(' ');
            }
            c.close();
            // Boolean progress is stored as 1 or 0. hint1_use and hint3_use are 0 because
            // saveProgress set only hint2Used.
            assertEquals("1 1 10 TOYOTAXQ s p 0,1 0 1 0 Japan ", row.toString());
            up.close();
        }
    }

    @Test
    public void anEmptyBackupLeavesTheWordsAsLoaded() {
        SQLiteDatabase v1 = GameConfig.getInstance().getDatabase(context).getWritableDatabase();
        // Empties the table, leaving no progress to carry over.
        v1.execSQL("delete from words");
        v1.close();
        SQLiteDatabase up = upgrade(2);
        assertEquals(117, DatabaseUtils.queryNumEntries(up, "words"));
        // Every row is reloaded and none is marked guessed.
        assertEquals(0, DatabaseUtils.queryNumEntries(up, "words", "guess=1"));
    }
}
