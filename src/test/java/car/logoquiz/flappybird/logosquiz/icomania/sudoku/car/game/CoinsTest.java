/*
 * Robolectric tests of coins and progress through the real screens: the main menu buttons, the
 * store and options dialogs, and the free-coins activity started from the store. freeCoins drives
 * the path from main through the store to the free-coins screen, and reopen rebuilds that screen
 * to check state kept across openings. coins reads the stored balance, and pay checks a row's
 * label, the page it opens and the exact balance gain.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.mimetra.app.BaseApplication;
import com.mimetra.app.reward.CoinRewards;
import quiz.engine.core.logo.game.model.Word;
import veldetec.icon.pop.quiz.common.util.RewardState;
import veldetec.icon.pop.quiz.common.view.OldFreeCoinsDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    /**
     * The store has to be opened first because the free-coins button lives in its dialog; the
     * returned activity is treated as the free-coins screen.
     */
    private static Activity freeCoins(Activity main) {
        main.findViewById(R.id.btn_store).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_free_coins).performClick();
        return Screens.next(main);
    }

    private static Activity reopen() {
        // setup runs create, start and resume, so the rows reflect rewards already stored.
        return Robolectric.buildActivity(OldFreeCoinsDialog.class).setup().get();
    }

    private static int coins(Activity a) {
        // A new CoinRewards each time reads the stored balance, not a value cached in an activity.
        return new CoinRewards(a).getCoins();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Clicks a row showing "+coins": it opens the page and pays the coins. */
    private static void pay(Activity dialog, int row, String page, int coins) {
        // Gain is checked as a difference, for example 30 before plus 160 gives 190.
        int before = coins(dialog);
        assertEquals("+" + coins, Screens.text(dialog.findViewById(row), R.id.free_award_coins_number));
        dialog.findViewById(row).performClick();
        // Also consumes the started intent, so later checks of the next started activity see only
        // newer starts.
        assertTrue(shadowOf(dialog).getNextStartedActivity().getDataString().startsWith(page));
        assertEquals(before + coins, coins(dialog));
    }

    @Test
    public void resetProgressAsksFirstThenClearsEveryGuessHintAndInput() {
        Activity main = Screens.start();
        CarQzWordsDb db = new CarQzWordsDb(main);
        Word w = db.getWord(1);
        // The chained assignment sets all three flags to true.
        w.guessed = w.hint1Used = w.guessing = true;
        w.inputPositions = "0,-1,-1";
        db.saveWord(w);
        main.findViewById(R.id.btn_options).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.btn_reset_progress).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets the queued click handlers run before the database is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(db.getWord(1).guessed);

        // The options dialog is still open after cancel, so the same button is used again.
        options.findViewById(R.id.btn_reset_progress).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Word r = db.getWord(1);
        assertFalse(r.guessed || r.hint1Used || r.guessing);
        assertNull(r.inputPositions);
        assertEquals(0, db.countGuessed());
    }

    @Test
    public void theStoreShowsTheCoinsAndTheCoinsStayUpToDate() {
        ActivityController<CarQzMainActivity> main = Robolectric.buildActivity(CarQzMainActivity.class).setup();
        // The coins are added before the store opens, so the dialog must show 30.
        new CoinRewards(main.get()).addCoins(30);
        main.get().findViewById(R.id.btn_store).performClick();
        assertEquals("30", Screens.text(Screens.dialog(), R.id.coins_text));
        Activity dialog = freeCoins(main.get());
        assertTrue(dialog instanceof OldFreeCoinsDialog);
        pay(dialog, R.id.layout_rate_coins, "market://details?id=" + dialog.getPackageName(), 160);
        // The pause and resume cycle runs onResume, whose showCoins must now show 30 + 160 = 190.
        main.pause().resume();
        assertEquals("190", Screens.text(main.get(), R.id.coins_text));
    }

    @Test
    public void eachSocialAndInstallRowOpensItsPageAndPaysOnce() {
        // Walks the reward rows through three openings: the first pays for each social row and the
        // first install, the second offers the next app, and the third hides finished rows and
        // shows the follow-up rows.
        Activity dialog = freeCoins(Screens.start());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_googleplus_coins).getVisibility());
        // The second page and share rows stay hidden until after the first page and follow rows
        // have paid.
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_fb_2_coins).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_twitter_share_coins).getVisibility());
        pay(dialog, R.id.layout_fb_coins, "https://www.facebook.com/", 100);
        pay(dialog, R.id.layout_twitter_coins, "https://twitter.com/", 100);
        pay(dialog, R.id.layout_googleplus_coins, "market://details?id=" + dialog.getPackageName(), 100);
        pay(dialog, R.id.layout_subscribe_youtube_coins, "https://www.youtube.com/", 100);
        assertEquals("Road Signs Quiz", Screens.text(dialog.findViewById(R.id.layout_download_game_coins), R.id.free_award_name_text));
        pay(dialog, R.id.layout_download_game_coins, "market://details?id=com.example.roadsigns.quiz", 250);

        // Reopening offers the next app, which pays 400 instead of 250.
        dialog = reopen();
        assertEquals("Flags Quiz Pro", Screens.text(dialog.findViewById(R.id.layout_download_game_coins), R.id.free_award_name_text));
        pay(dialog, R.id.layout_download_game_coins, "market://details?id=com.example.flags.quiz", 400);

        dialog = reopen();
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_download_game_coins).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_fb_coins).getVisibility());
        pay(dialog, R.id.layout_fb_2_coins, "https://m.facebook.com/", 100);
        pay(dialog, R.id.layout_twitter_share_coins, "https://twitter.com/intent/tweet?text=", 100);

        // An already paid row stays shown but is not clickable and is struck through.
        dialog = reopen();
        View youtube = dialog.findViewById(R.id.layout_subscribe_youtube_coins);
        assertFalse(youtube.isClickable());
        assertEquals(View.VISIBLE, youtube.findViewById(R.id.disabled_line).getVisibility());
        youtube.performClick();
        // Setting an already set flag pays nothing, so the total stays 4 × 100 + 250 + 400 + 2 ×
        // 100 = 1250.
        RewardState.setTwitterShared(dialog, true);
        assertEquals(1250, coins(dialog));
        // Every earlier start was consumed by pay, so this checks that the disabled row started
        // nothing.
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }

    @Test
    public void aWatchedVideoPaysTenCoinsAndASkippedOneNothing() {
        Activity dialog = freeCoins(Screens.start());
        dialog.findViewById(R.id.layout_watch_video_coins).performClick();
        assertEquals(10, coins(dialog));
        assertEquals("\nYou have been awarded 10 coins for watching the video.\n", message());
        ((BaseApplication) dialog.getApplication()).getVideoAdProvider().skip = true;
        dialog.findViewById(R.id.layout_watch_video_coins).performClick();
        assertEquals(10, coins(dialog));
        assertEquals(dialog.getString(R.string.video_complete_no_award), message());
    }

    @Test
    public void aSurveyPaysFiftyThenThirty() {
        Activity dialog = freeCoins(Screens.start());
        dialog.findViewById(R.id.layout_survey_coins).performClick();
        assertEquals(50, coins(dialog));
        assertEquals("You have been awarded 50 coins for the survey.", message());
        dialog = reopen();
        assertEquals("+30", Screens.text(dialog.findViewById(R.id.layout_survey_coins), R.id.free_award_coins_number));
        dialog.findViewById(R.id.layout_survey_coins).performClick();
        assertEquals(80, coins(dialog));
    }

    @Test
    public void closeReturnsFirstUser() {
        Activity dialog = freeCoins(Screens.start());
        dialog.findViewById(R.id.btn_close).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(dialog).getResultCode());
    }
}
