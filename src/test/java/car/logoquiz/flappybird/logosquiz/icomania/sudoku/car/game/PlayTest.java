/*
 * Drives the game through Robolectric the way a player does, and checks what each screen shows and
 * what is saved. The helpers chain screens together: Screens.start, then Play, then a stage, then
 * a logo, which lands on the quiz screen. The tests then type letters, tap boxes and buy hints,
 * and check views, toasts, dialogs, played sounds, coins and rows in CarQzWordsDb. Several tests
 * finish by calling quiz(0) again, which rebuilds the quiz from the start of the game. A string
 * from show() that still matches proves the state was saved, not just held by the old activity.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.mimetra.app.reward.CoinRewards;
import com.mimetra.graphics.BitmapUtil;
import quiz.engine.core.logo.game.ActivityRegistry;
import quiz.engine.core.logo.game.sound.GameSounds;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private static ViewGroup list(Activity a, int id) {
        // A wrong id makes findViewById return null; the cast still succeeds, so the failure only
        // shows as a NullPointerException at the caller's getChildAt.
        return (ViewGroup) a.findViewById(id);
    }

    private static Activity open(Activity a, int listId, int item) {
        // Screens.next reads the intent this click started. If the click starts nothing, the
        // intent is null and next throws a NullPointerException.
        list(a, listId).getChildAt(item).performClick();
        return Screens.next(a);
    }

    private static Activity stages() {
        return Screens.open(Screens.start(), R.id.btn_play);
    }

    /** Opens the quiz on the n-th logo of stage 1, from the game's start. */
    private static Activity quiz(int n) {
        // n is a child index counting from 0. logosShowTheStageWordsTheGuessedOneWithItsOtherImage
        // asserts that icon 1 carries word id 2, so quiz(n) opens word n + 1.
        return open(open(stages(), R.id.stage_list, 0), R.id.icon_list, n);
    }

    private static int res(View view) {
        // Asks Robolectric's drawable shadow which resource id the background was inflated from,
        // so tests can compare backgrounds by R.drawable id.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static boolean played(Activity a, String sound) {
        // Reads the private static pool by reflection, so renaming that field in GameSounds breaks
        // every sound check.
        SoundPool pool = ReflectionHelpers.getStaticField(GameSounds.class, "pool");
        // The path must match the one the sound was loaded from, here a file of that name in the
        // app's cache dir.
        return shadowOf(pool).wasPathPlayed(new File(a.getCacheDir(), sound).getPath());
    }

    /** The boxes' letters, then their drawables; "_" for an unused letter button. */
    private static String show(Activity quiz) {
        // The result has three parts separated by spaces: box texts run together, one entry name
        // per box, then the letter row. A fresh 3-box quiz gives "" + " input_box" three times + "
        // " + the letters, so the letter row starts at index 31.
        StringBuilder sb = new StringBuilder();
        ViewGroup boxes = list(quiz, R.id.input_boxes);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            sb.append(((TextView) boxes.getChildAt(i)).getText());
        }
        for (int i = 0; i < boxes.getChildCount(); i++) {
            sb.append(' ').append(quiz.getResources().getResourceEntryName(res(boxes.getChildAt(i))));
        }
        ViewGroup letters = list(quiz, R.id.letter_buttons);
        sb.append(' ');
        for (int i = 0; i < letters.getChildCount(); i++) {
            TextView b = (TextView) letters.getChildAt(i);
            // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as a used letter and
            // prints "_".
            sb.append(b.getVisibility() == View.VISIBLE ? b.getText() : "_");
        }
        return sb.toString();
    }

    @Test
    public void playShowsTwelveStagesWithTheFirstOpenAndTheOthersLocked() {
        ViewGroup stages = list(stages(), R.id.stage_list);
        assertEquals(12, stages.getChildCount());
        for (int i = 0; i < 12; i++) {
            View item = stages.getChildAt(i);
            // Only child 0 may use the unlocked background; each of the other 11 must use the
            // locked one and show its lock icon.
            assertEquals(i == 0 ? R.drawable.img_stage_bk_unlocked : R.drawable.img_stage_bk_locked, res(item));
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, item.findViewById(R.id.stage_lock).getVisibility());
            assertNotNull(((ImageView) item.findViewById(R.id.stage_icon)).getDrawable());
        }
        ImageView lock = (ImageView) stages.getChildAt(1).findViewById(R.id.stage_lock);
        assertEquals(R.drawable.ic_stage_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLockedStageTellsHowManyLogosAreMissingAndAnOpenOneOpensItsLogos() {
        Activity stages = stages();
        list(stages, R.id.stage_list).getChildAt(1).performClick();
        // Nothing has been guessed yet, so the dialog must ask for 3.
        // threeGuessedWordsOpenStageTwo confirms that three guesses open stage 2.
        assertEquals("Guess 3 more logos to open this stage.", Screens.text(Screens.dialog(), R.id.unlock_word_text));
        // getNextStartedActivity also removes the intent it returns. The later open call therefore
        // sees only the intent started by the stage-0 click.
        assertNull(shadowOf(stages).getNextStartedActivity());
        Activity logos = open(stages, R.id.stage_list, 0);
        assertTrue(logos instanceof CarQzLogosAct);
        // Child 0 carries stage 1, so stage numbers in the extra count from 1.
        assertEquals(1, logos.getIntent().getIntExtra(ActivityRegistry.EXTRA_STAGE, 0));
    }

    @Test
    public void logosShowTheStageWordsTheGuessedOneWithItsOtherImage() {
        // Solves word 1 first, so icon 0 should switch to its guessed image.
        Screens.type(quiz(0), "BMW");
        Activity logos = open(stages(), R.id.stage_list, 0);
        ViewGroup icons = list(logos, R.id.icon_list);
        assertEquals(4, icons.getChildCount());
        // The same _c form that getAltImageName gives ("_41_c" for word 41). Icon 0 must show this
        // bitmap and unguessed icon 1 must not.
        Bitmap guessed = BitmapUtil.loadBitmap(logos, "logo_imgs/_1_c.png");
        assertTrue(guessed.sameAs(((BitmapDrawable) ((ImageView) icons.getChildAt(0)).getDrawable()).getBitmap()));
        assertFalse(guessed.sameAs(((BitmapDrawable) ((ImageView) icons.getChildAt(1)).getDrawable()).getBitmap()));
        Activity quiz = open(logos, R.id.icon_list, 1);
        assertTrue(quiz instanceof WordQuizActivity);
        assertEquals(2, quiz.getIntent().getIntExtra(ActivityRegistry.EXTRA_WORD_ID, 0));
    }

    @Test
    public void aRightAnswerIsGuessedPaysTenCoinsAndOpensRevealed() {
        Activity quiz = quiz(0);
        Screens.type(quiz, "BMW");
        // Coins start at 0 (StartTest), so "10" is exactly one reward.
        assertEquals("10", Screens.text(quiz, R.id.coins_text));
        assertEquals(10, new CarQzWordsDb(quiz).getWord(1).score);
        assertTrue(played(quiz, "cq_correct.ogg"));
        // Three revealed boxes, and all 14 letter buttons hidden once the word is solved.
        String revealed = "BMW input_box_reveal input_box_reveal input_box_reveal ______________";
        assertEquals(revealed, show(quiz));
        assertEquals(revealed, show(quiz(0)));
    }

    @Test
    public void aWrongAnswerShowsErrorBoxesAndHalfTypedInputComesBack() {
        Activity quiz = quiz(0);
        // Takes the letter row of the untouched quiz, using the index-31 offset worked out in
        // show.
        String letters = show(quiz).substring(31);
        Screens.type(quiz, "WMB");
        assertTrue(show(quiz).startsWith("WMB input_box_error input_box_error input_box_error"));
        assertTrue(played(quiz, "cq_error.ogg"));
        assertEquals("0", Screens.text(quiz, R.id.coins_text));
        // Tapping box 2 takes back its B. Boxes 0 and 1 keep W and M with the fill background, and
        // box 2 returns to plain input_box.
        list(quiz, R.id.input_boxes).getChildAt(2).performClick();
        // Screens.type clicks the first visible match, so the first W and first M of the original
        // row are the used ones. B reappears in its original slot.
        String typed = "WM input_box_fill input_box_fill input_box " + letters.replaceFirst("W", "_").replaceFirst("M", "_");
        assertEquals(typed, show(quiz));
        assertEquals(typed, show(quiz(0)));
    }

    @Test
    public void aHintCostsTwentyCoinsTheFirstTimeAndNothingWithTooFewCoins() {
        Activity quiz = quiz(0);
        View hint = quiz.findViewById(R.id.btn_hint1);
        // With 0 coins the hint is refused: a toast, no dialog, and the button keeps its to-show
        // drawable.
        hint.performClick();
        assertEquals("Not enough coins for this hint.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(R.drawable.bt_hint_toshow_1, res(hint));
        // 25 coins minus the 20-coin hint leaves the "5" asserted below.
        new CoinRewards(quiz).addCoins(25);
        hint.performClick();
        assertEquals("Germany", Screens.text(Screens.dialog(), R.id.hint_text));
        assertEquals("5", Screens.text(quiz, R.id.coins_text));
        // Buying hint 1 changes the hint 2 button's drawable to bt_hint_toshow_2.
        assertEquals(R.drawable.bt_hint_toshow_2, res(quiz.findViewById(R.id.btn_hint2)));
        // A rebuilt quiz must show hint 1 as already shown, and opening it again must leave the
        // balance at 5.
        hint = quiz(0).findViewById(R.id.btn_hint1);
        assertEquals(R.drawable.bt_hint_showed_1, res(hint));
        hint.performClick();
        assertEquals("Germany", Screens.text(Screens.dialog(), R.id.hint_text));
        assertEquals(5, new CoinRewards(quiz).getCoins());
    }

    @Test
    public void threeGuessedWordsOpenStageTwo() {
        String[] answers = {"BMW", "FORD", "FERRARI"};
        for (int i = 0; i < 3; i++) {
            // Each quiz(i) is a new walk from the splash, so every answer goes through the full
            // screen chain.
            Screens.type(quiz(i), answers[i]);
        }
        View stage2 = list(stages(), R.id.stage_list).getChildAt(1);
        assertEquals(R.drawable.img_stage_bk_unlocked, res(stage2));
        assertEquals(View.GONE, stage2.findViewById(R.id.stage_lock).getVisibility());
    }
}
