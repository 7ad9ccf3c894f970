/*
 * Holds the SQL for the words table and for a backup_words table of per-word progress, and copies
 * that progress back into words. getBackupInsertSql copies rows by position, so its select list
 * must match the column order of getCreateBackupTableSql. restoreBackup writes each backup row
 * onto the words row with the same id.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import quiz.engine.core.logo.game.db.backup.BackupDbHelper;

class CarQzWordsDbHelper extends BackupDbHelper {

    CarQzWordsDbHelper(Context context, int version) {
        super(context, version);
    }

    /**
     * word_id is the primary key, so there is one backup row per word; skip is not backed up.
     */
    @Override
    protected String getCreateBackupTableSql() {
        return "CREATE TABLE IF NOT EXISTS backup_words (word_id INTEGER PRIMARY KEY, guess INTEGER, guessing INTEGER"
                + ", score INTEGER, cand_lett TEXT, lett_states TEXT, cand_lett_pos TEXT, input_pos TEXT, hint1_use INTEGER"
                + ", hint2_use INTEGER, hint3_use INTEGER"
                + ");";
    }

    /**
     * The insert has no column list, so the eleven selected values fill the backup columns in
     * table order: guess, guessing, score and so on.
     */
    @Override
    protected String getBackupInsertSql() {
        return "insert into backup_words select _id, guess, guessing, score, cand_lett, lett_states, cand_lett_pos, input_pos"
                + ",hint1_use, hint2_use, hint3_use from words";
    }

    /**
     * word_1 and skip exist here, but readWord does not read them.
     */
    @Override
    protected String getCreateWordsTableSql() {
        return "CREATE TABLE IF NOT EXISTS words(_id INTEGER PRIMARY KEY, use_word TEXT, word_1 TEXT, hint1 TEXT"
                + ", hint1_use INTEGER, hint2 TEXT, hint2_use INTEGER, hint3 TEXT, hint3_use INTEGER"
                + ", diff_level INTEGER, enable INTEGER, stage INTEGER, guess INTEGER, guessing integer, score INTEGER"
                + ",skip integer, cand_lett TEXT, lett_states TEXT, cand_lett_pos TEXT,  input_pos TEXT);";
    }

    // copies the saved progress from backup_words back into words
    @Override
    protected void restoreBackup(SQLiteDatabase db) {
        Cursor c = null;

        try {
            // This select order differs from the table order; for example, guessing is read at
            // index 7, not index 2.
            c = db.rawQuery("select word_id, guess, score, cand_lett, lett_states, cand_lett_pos, input_pos, guessing"
                    + ", hint1_use, hint2_use, hint3_use from backup_words", null);

            if (c.getCount() > 0) {
                c.moveToFirst();

                // Walks every backup row. A word_id with no matching words row updates nothing.
                while (c.isAfterLast() == false) {

                    int wordId = c.getInt(0);
                    int guess = c.getInt(1);
                    int score = c.getInt(2);
                    String candLett = c.getString(3);
                    String lettStates = c.getString(4);
                    String candLettPos = c.getString(5);
                    String inputPos = c.getString(6);
                    int guessing = c.getInt(7);
                    int hint1Use = c.getInt(8);
                    int hint2Use = c.getInt(9);
                    int hint3Use = c.getInt(10);

                    // Bind values follow the placeholders, with wordId last for the where clause;
                    // if either side is reordered, values land in the wrong columns.
                    db.execSQL("update words set guess=?, guessing=?, score=?, cand_lett=?, lett_states=?, cand_lett_pos=?, input_pos=?"
                            + " , hint1_use=?, hint2_use=? , hint3_use=? where _id=?",
                            new Object[]{guess, guessing, score, candLett, lettStates, candLettPos, inputPos, hint1Use, hint2Use, hint3Use, wordId});

                    c.moveToNext();
                }
            }
        } finally {
            // Runs even when a query or update throws.
            closeCursor(c);
        }
    }
}
