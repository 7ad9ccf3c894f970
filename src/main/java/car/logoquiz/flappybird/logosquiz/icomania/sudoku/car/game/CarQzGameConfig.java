/*
 * Supplies the quiz engine with image folders, layouts, view ids, drawables, sound paths, stage
 * values and the word database. getDatabase and getWordDatabase share one CarQzWordsDbHelper per
 * instance, while createWordsDb builds a new CarQzWordsDb on every call. loadWords fills the
 * static wordIds once, and getWordIds serves that array; it returns null until that first call.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import android.content.Context;

import quiz.engine.core.logo.game.config.GameConfig;
import quiz.engine.core.logo.game.db.WordsDb;
import quiz.engine.core.logo.game.db.backup.BackupDbHelper;

import java.util.ArrayList;

class CarQzGameConfig extends GameConfig {
    /**
     * Read as pairs: the to-show then the showed drawable for hint 1, then the same for hint 2.
     * The getter returns this array itself, not a copy.
     */
    private final int[] hintDrawables
            = new int[]{R.drawable.bt_hint_toshow_1, R.drawable.bt_hint_showed_1
                , R.drawable.bt_hint_toshow_2, R.drawable.bt_hint_showed_2};
    /**
     * Order is the normal, error, fill, then reveal box drawable.
     */
    private final int[] inputBoxDrawables = new int[] {R.drawable.input_box
            , R.drawable.input_box_error, R.drawable.input_box_fill, R.drawable.input_box_reveal};

    private BackupDbHelper dbHelper;

    /**
     * Static, so ids loaded through one instance are seen by every instance, including configs
     * created later.
     */
    private static String[] wordIds = null;

    /**
     * The list and quiz image folders both reuse this path.
     */
    @Override
    public String getImageFolder() {
        return "logo_imgs/";
    }

    @Override
    public String getListImageFolder() {
        return getImageFolder();
    }

    @Override
    protected int getStageLockIcon() {
        return R.drawable.ic_stage_lock;
    }

    @Override
    protected String[] getWordIds() {
        return wordIds;
    }

    /**
     * Prefixes an underscore, so level "3" becomes "_3".
     */
    @Override
    protected String formatLevelKey(String level) {
        return "_" + level;
    }

    /**
     * Index 0 is the locked background and index 1 the unlocked one; a new array is built on each
     * call.
     */
    @Override
    protected int[] getStageBackgrounds() {
        return new int[] {R.drawable.img_stage_bk_locked, R.drawable.img_stage_bk_unlocked};
    }

    /**
     * Asset paths under cq_sounds/; for example, the first is cq_sounds/cq_alert.mp3.
     */
    @Override
    public String[] getSoundFiles() {
        return new String[] {"cq_sounds/" + "cq_alert.mp3",
                "cq_sounds/" + "cq_error.ogg",
                "cq_sounds/" + "cq_correct.ogg",
                "cq_sounds/" + "cq_click_btn.ogg",
                "cq_sounds/" + "cq_type.ogg"};
    }

    @Override
    public WordsDb createWordsDb(Context context) {
        return new CarQzWordsDb(context);
    }

    @Override
    public BackupDbHelper getDatabase(Context context) {
        return getWordDatabase(context, BackupDbHelper.getDbVersion(context));
    }

    @Override
    public boolean isStageLockEnabled() {
        return true;
    }

    @Override
    public int getStageListLayout() {
        return R.layout.logocar_stage_list;
    }

    @Override
    public int getStageItemLayout() {
        return R.layout.wdg_stage_item;
    }

    /**
     * Returns -1 instead of a layout resource id.
     */
    @Override
    public int getOptionalLayout() {
        return -1;
    }

    @Override
    public int getUnlockStageDialogLayout() {
        return R.layout.dlg_unlock_stage;
    }

    @Override
    public int getStoreDialogLayout() {
        return R.layout.dlg_store;
    }

    @Override
    public int getQuizLayout() {
        return R.layout.logocar_two_quiz;
    }

    @Override
    public int getIconListLayout() {
        return R.layout.logocar_icon_list;
    }

    @Override
    public int getMainLayout() {
        return R.layout.logocar_two_main;
    }

    @Override
    public int getUnlockWordTextId() {
        return R.id.unlock_word_text;
    }

    @Override
    public int getCoinsTextId() {
        return R.id.coins_text;
    }

    @Override
    public int getIconListItemLayout() {
        return R.layout.car_icon_list_item;
    }

    @Override
    public int getOptionsDialogLayout() {
        return R.layout.dlg_option_carq;
    }

    @Override
    public int getFreeCoinsDialogLayout() {
        return R.layout.dlg_free_coins;
    }

    @Override
    public int getLetterBackground() {
        return R.drawable.letter_background;
    }

    @Override
    public int getHintDialogLayout() {
        return R.layout.dlg_show_1_hint;
    }

    @Override
    public String getQuizImageFolder() {
        return getImageFolder();
    }

    @Override
    public int[] getHintDrawables() {
        return hintDrawables;
    }

    @Override
    public int[] getInputBoxDrawables() {
        return inputBoxDrawables;
    }

    @Override
    public boolean isSoundEnabled() {
        return true;
    }

    @Override
    public boolean isCoinsEnabled() {
        return true;
    }

    @Override
    public boolean isHintLimited() {
        return false;
    }

    /**
     * Creates the helper on the first call only; later calls return it and ignore their context
     * and version arguments, so the version from getDatabase matters only the first time.
     */
    public BackupDbHelper getWordDatabase(Context context, int version) {
        if (dbHelper == null) {
            dbHelper = new CarQzWordsDbHelper(context, version);
        }

        return dbHelper;
    }

    /**
     * Fills twelve ids on the first call, so len must be at least 12 or the writes throw
     * ArrayIndexOutOfBoundsException; slots from 12 up stay null, and later calls change nothing
     * whatever len they pass.
     */
    @Override
    public void loadWords(int len, ArrayList<Object> words) {

        // the id list is filled once and shared by all instances
        if (wordIds == null) {
            wordIds = new String[len];
            wordIds[0] = "41";
            wordIds[1] = "4";
            wordIds[2] = "5";
            wordIds[3] = "119";

            wordIds[4] = "7";
            wordIds[5] = "35";
            wordIds[6] = "205";
            wordIds[7] = "148";

            wordIds[8] = "16";
            wordIds[9] = "39";
            wordIds[10] = "214";
            wordIds[11] = "133";
        }

    }

    /**
     * Twelve non-decreasing values starting at 0, built anew on each call.
     */
    @Override
    public int[] getStageRequirements() {
        return new int[] {0, 3, 7, 12, 18, 24, 32, 40, 52, 64, 80, 96};
    }
}
