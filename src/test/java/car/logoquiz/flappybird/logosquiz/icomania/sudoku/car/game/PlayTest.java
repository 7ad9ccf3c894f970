package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import quiz.engine.core.logo.game.model.Word;
import quiz.engine.core.logo.game.sound.GameSounds;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private static ViewGroup stages(Activity stagesScreen) {
        return (ViewGroup) stagesScreen.findViewById(R.id.stage_list);
    }

    /** Opens the quiz on the n-th logo of stage 1, from the game's start. */
    private static Activity quiz(int n) {
        Activity logos = open(Screens.open(Screens.start(), R.id.btn_play), 0);
        ((ViewGroup) logos.findViewById(R.id.icon_list)).getChildAt(n).performClick();
        return Screens.next(logos);
    }

    private static Activity open(Activity stagesScreen, int stage) {
        stages(stagesScreen).getChildAt(stage).performClick();
        return Screens.next(stagesScreen);
    }

    private static int resId(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static boolean played(Activity a, String sound) {
        SoundPool pool = ReflectionHelpers.getStaticField(GameSounds.class, "pool");
        return shadowOf(pool).wasPathPlayed(new File(a.getCacheDir(), sound).getPath());
    }

    @Test
    public void playShowsTwelveStagesWithTheFirstOpenAndTheOthersLocked() {
        Activity stagesScreen = Screens.open(Screens.start(), R.id.btn_play);
        ViewGroup list = stages(stagesScreen);
        assertEquals(12, list.getChildCount());
        for (int i = 0; i < 12; i++) {
            View item = list.getChildAt(i);
            assertEquals(i == 0 ? R.drawable.img_stage_bk_unlocked : R.drawable.img_stage_bk_locked, resId(item));
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, item.findViewById(R.id.stage_lock).getVisibility());
            assertNotNull(((ImageView) item.findViewById(R.id.stage_icon)).getDrawable());
        }
        assertEquals(R.drawable.ic_stage_lock, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.stage_lock)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLockedStageTellsHowManyLogosAreMissingAndAnOpenOneOpensItsLogos() {
        Activity stagesScreen = Screens.open(Screens.start(), R.id.btn_play);
        stages(stagesScreen).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Guess 3 more logos to open this stage.", Screens.text(dialog.getWindow().getDecorView(), R.id.unlock_word_text));
        assertNull(shadowOf(stagesScreen).getNextStartedActivity());

        Activity logos = open(stagesScreen, 0);
        assertTrue(logos instanceof CarQzLogosAct);
        assertEquals(1, logos.getIntent().getIntExtra(ActivityRegistry.EXTRA_STAGE, 0));
    }

    @Test
    public void logosShowTheStageWordsAndOpenTheQuizOnOne() {
        Activity quiz = quiz(0);
        Screens.type(quiz, "BMW");
        quiz.finish();
        Activity logos = open(Screens.open(Screens.start(), R.id.btn_play), 0);
        ViewGroup icons = (ViewGroup) logos.findViewById(R.id.icon_list);
        assertEquals(4, icons.getChildCount());
        Bitmap guessed = ((BitmapDrawable) ((ImageView) icons.getChildAt(0)).getDrawable()).getBitmap();
        assertTrue(guessed.sameAs(BitmapUtil.loadBitmap(logos, "logo_imgs/_1_c.png")));
        Bitmap other = ((BitmapDrawable) ((ImageView) icons.getChildAt(1)).getDrawable()).getBitmap();
        assertFalse(other.sameAs(BitmapUtil.loadBitmap(logos, "logo_imgs/_1_c.png")));

        icons.getChildAt(1).performClick();
        Activity next = Screens.next(logos);
        assertTrue(next instanceof WordQuizActivity);
        assertEquals(new CarQzWordsDb(logos).getStageWords(1).get(1).id, next.getIntent().getIntExtra(ActivityRegistry.EXTRA_WORD_ID, 0));
    }

    private static String boxes(Activity quiz, boolean drawables) {
        ViewGroup boxes = (ViewGroup) quiz.findViewById(R.id.input_boxes);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            View box = boxes.getChildAt(i);
            sb.append(drawables ? resId(box) + "," : ((TextView) box).getText());
        }
        return sb.toString();
    }

    private static String letters(Activity quiz) {
        ViewGroup letters = (ViewGroup) quiz.findViewById(R.id.letter_buttons);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < letters.getChildCount(); i++) {
            TextView b = (TextView) letters.getChildAt(i);
            sb.append(b.getVisibility() == View.VISIBLE ? b.getText() : "_");
        }
        return sb.toString();
    }

    @Test
    public void aRightAnswerIsGuessedPaysTenCoinsAndIsRevealed() {
        Activity quiz = quiz(0);
        Screens.type(quiz, "BMW");
        assertEquals("10", Screens.text(quiz, R.id.coins_text));
        Word word = new CarQzWordsDb(quiz).getWord(1);
        assertTrue(word.guessed);
        assertEquals(10, word.score);
        assertTrue(played(quiz, "cq_correct.ogg"));
        int reveal = R.drawable.input_box_reveal;
        assertEquals(reveal + "," + reveal + "," + reveal + ",", boxes(quiz, true));

        Activity again = quiz(0);
        assertEquals("BMW", boxes(again, false));
        assertEquals(reveal + "," + reveal + "," + reveal + ",", boxes(again, true));
        assertEquals("______________", letters(again));
    }

    @Test
    public void aWrongAnswerShowsErrorBoxesAndATappedBoxGivesItsLetterBack() {
        Activity quiz = quiz(0);
        String letters = letters(quiz);
        Screens.type(quiz, "WMB");
        int error = R.drawable.input_box_error;
        assertEquals(error + "," + error + "," + error + ",", boxes(quiz, true));
        assertTrue(played(quiz, "cq_error.ogg"));
        assertEquals("0", Screens.text(quiz, R.id.coins_text));
        assertFalse(new CarQzWordsDb(quiz).getWord(1).guessed);

        ((ViewGroup) quiz.findViewById(R.id.input_boxes)).getChildAt(2).performClick();
        assertEquals("WM", boxes(quiz, false));
        int fill = R.drawable.input_box_fill;
        assertEquals(fill + "," + fill + "," + R.drawable.input_box + ",", boxes(quiz, true));
        quiz.finish();

        Activity again = quiz(0);
        assertEquals("WM", boxes(again, false));
        assertEquals(letters.replaceFirst("W", "_").replaceFirst("M", "_"), letters(again));
    }

    @Test
    public void aHintCostsTwentyCoinsTheFirstTimeAndNothingWithTooFewCoins() {
        Activity quiz = quiz(0);
        quiz.findViewById(R.id.btn_hint1).performClick();
        assertEquals("Not enough coins for this hint.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(R.drawable.bt_hint_toshow_1, resId(quiz.findViewById(R.id.btn_hint1)));

        new CoinRewards(quiz).addCoins(25);
        quiz.findViewById(R.id.btn_hint1).performClick();
        assertEquals("From Germany", Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.hint_text));
        assertEquals("5", Screens.text(quiz, R.id.coins_text));
        assertEquals(R.drawable.bt_hint_showed_1, resId(quiz.findViewById(R.id.btn_hint1)));
        assertEquals(R.drawable.bt_hint_toshow_2, resId(quiz.findViewById(R.id.btn_hint2)));

        Activity again = quiz(0);
        assertEquals(R.drawable.bt_hint_showed_1, resId(again.findViewById(R.id.btn_hint1)));
        again.findViewById(R.id.btn_hint1).performClick();
        assertEquals("From Germany", Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.hint_text));
        assertEquals(5, new CoinRewards(quiz).getCoins());
    }

    @Test
    public void threeGuessedWordsOpenStageTwo() {
        String[] answers = {"BMW", "FORD", "FERRARI"};
        for (int i = 0; i < 3; i++) {
            Screens.type(quiz(i), answers[i]);
        }
        View stage2 = stages(Screens.open(Screens.start(), R.id.btn_play)).getChildAt(1);
        assertEquals(R.drawable.img_stage_bk_unlocked, resId(stage2));
        assertEquals(View.GONE, stage2.findViewById(R.id.stage_lock).getVisibility());
    }
}
