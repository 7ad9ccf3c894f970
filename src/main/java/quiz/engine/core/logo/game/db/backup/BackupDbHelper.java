/*
 * Opens words.db with the version the subclass passes in. getDbVersion offers the app's
 * versionCode for that purpose. onCreate builds the words table from subclass SQL and fills it
 * from the asset, giving every row fresh progress. onUpgrade keeps progress by copying it to
 * backup_words, rebuilding words through onCreate, and letting the subclass copy the progress back
 * before the backup table is dropped.
 */
package quiz.engine.core.logo.game.db.backup;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The words database. It is created from the words list in the asset words.txt, one line a word:
 * id|ANSWER|hint1|hint2|hint3|diff_level|stage. A new version loads the list again and keeps the
 * player's progress through the backup table.
 */
public abstract class BackupDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "words.db";
    public static final String WORDS_FILE = "words.txt";

    private final Context context;

    public BackupDbHelper(Context context, int version) {
        super(context, DB_NAME, null, version);
        this.context = context;
    }

    protected abstract String getCreateBackupTableSql();

    protected abstract String getBackupInsertSql();

    protected abstract String getCreateWordsTableSql();

    protected abstract void restoreBackup(SQLiteDatabase db);

    /**
     * Returns the installed package's versionCode; a failed lookup of the app's own package is
     * rethrown unchecked, so callers need no checked exception.
     */
    public static int getDbVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Accepts null, so subclasses can close a cursor in finally even when the query never returned
     * one.
     */
    protected static void closeCursor(Cursor c) {
        if (c != null) {
            c.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(getCreateWordsTableSql());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(WORDS_FILE), "UTF-8"))) {
            String line;
            while ((line = in.readLine()) != null) {
                // The pipe is escaped because split takes a regex; for example "1|AUDI|a|b|c|2|1"
                // gives seven fields, while a line with fewer fields makes the f[6] access throw.
                String[] f = line.split("\\|");
                // New rows start enabled, not guessed or being guessed, with score 0, no skip and
                // no hints used.
                db.execSQL("insert into words (_id, use_word, hint1, hint2, hint3, diff_level, stage, enable, guess"
                        + ", guessing, score, skip, hint1_use, hint2_use, hint3_use) values (?, ?, ?, ?, ?, ?, ?, 1, 0, 0, 0, 0, 0, 0, 0)",
                        new Object[] {f[0], f[1], f[2], f[3], f[4], f[5], f[6]});
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes unchecked, which aborts creation of the
            // database.
            throw new IllegalStateException(WORDS_FILE + " can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The order matters: progress must be copied into the backup table before words is
        // dropped, onCreate then reloads the list, and the backup is dropped only after
        // restoreBackup has read it.
        db.execSQL(getCreateBackupTableSql());
        db.execSQL(getBackupInsertSql());
        db.execSQL("drop table words");
        onCreate(db);
        restoreBackup(db);
        db.execSQL("drop table backup_words");
    }
}
