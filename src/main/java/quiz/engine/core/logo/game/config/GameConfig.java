/*
 * Abstract description of a game: subclasses supply layouts, drawables, asset folders, stage data
 * and the words database, and a few concrete helpers combine them. getInstance asks the registered
 * provider on every call instead of caching, so the provider decides whether instances are shared.
 * It throws NullPointerException if setProvider was never called. GameSetup registers the game's
 * meta context as the provider at application start.
 */
package quiz.engine.core.logo.game.config;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mimetra.app.reward.CoinRewards;

import quiz.engine.core.logo.game.db.WordsDb;
import quiz.engine.core.logo.game.db.backup.BackupDbHelper;

import java.util.ArrayList;

/**
 * A game's layouts, images, sounds, stages and words database. The current one comes from the
 * registered provider.
 */
public abstract class GameConfig {
    private static GameConfigProvider provider;

    public static void setProvider(GameConfigProvider configProvider) {
        provider = configProvider;
    }

    public static GameConfig getInstance() {
        return provider.getGameConfig();
    }

    public abstract String getImageFolder();

    public abstract String getListImageFolder();

    protected abstract int getStageLockIcon();

    protected abstract String[] getWordIds();

    protected abstract String formatLevelKey(String level);

    /** The locked background, then the open one. */
    protected abstract int[] getStageBackgrounds();

    public abstract String[] getSoundFiles();

    public abstract WordsDb createWordsDb(Context context);

    public abstract BackupDbHelper getDatabase(Context context);

    public abstract boolean isStageLockEnabled();

    public abstract int getStageListLayout();

    public abstract int getStageItemLayout();

    public abstract int getOptionalLayout();

    public abstract int getUnlockStageDialogLayout();

    public abstract int getStoreDialogLayout();

    public abstract int getQuizLayout();

    public abstract int getIconListLayout();

    public abstract int getMainLayout();

    public abstract int getUnlockWordTextId();

    /**
     * The id of the text view that showCoins looks for under a root view.
     */
    public abstract int getCoinsTextId();

    public abstract int getIconListItemLayout();

    public abstract int getOptionsDialogLayout();

    public abstract int getFreeCoinsDialogLayout();

    public abstract int getLetterBackground();

    public abstract int getHintDialogLayout();

    public abstract String getQuizImageFolder();

    /**
     * Four entries, read by GameQuizScreen: hint 1 unused and used, then hint 2 unused and used.
     */
    public abstract int[] getHintDrawables();

    /**
     * Four entries, read by GameQuizScreen.refresh: empty, wrong, filled and guessed.
     */
    public abstract int[] getInputBoxDrawables();

    public abstract boolean isSoundEnabled();

    public abstract boolean isCoinsEnabled();

    public abstract boolean isHintLimited();

    public abstract void loadWords(int len, ArrayList<Object> words);

    /** The number of guessed words each stage needs to open. */
    public abstract int[] getStageRequirements();

    /** A stage is locked while fewer words are guessed than it needs, if locking is on. */
    public boolean isStageLocked(int stage, int guessedWords) {
        // The stage must index into getStageRequirements. With requirements {0, 10, 25}, stage 1
        // is locked at 9 guessed words and opens at 10; with lock disabled this is false for every
        // stage.
        return isStageLockEnabled() && guessedWords < getStageRequirements()[stage];
    }

    /** The asset path of a stage's icon: the image of its word. */
    public String getStageIconPath(int stage) {
        // Stage i uses word id i, passed through formatLevelKey and placed under the list image
        // folder with .png appended.
        return getListImageFolder() + formatLevelKey(getWordIds()[stage]) + ".png";
    }

    public int getStageBackground(boolean locked) {
        // Index 0 is the locked background and 1 the open one.
        return getStageBackgrounds()[locked ? 0 : 1];
    }

    public int getLockIcon() {
        return getStageLockIcon();
    }

    /** Shows the player's coins in the coins text under root, if it has one. */
    public void showCoins(View root) {
        // A root without this id yields null, and then nothing is shown.
        TextView coins = root.findViewById(getCoinsTextId());
        if (coins != null) {
            // The balance text is set even when coins are disabled and the view is hidden.
            coins.setVisibility(isCoinsEnabled() ? View.VISIBLE : View.GONE);
            coins.setText(String.valueOf(new CoinRewards(root.getContext()).getCoins()));
        }
    }
}
