/*
 * Helpers that move the tests from screen to screen. Each screen is built by Robolectric from the
 * intent its predecessor started, so extras pass along as they do on a device. Start runs the
 * splash and follows it, and open clicks a view and follows the result. The text and dialog
 * helpers read views by id. saveProgress writes a known progress row for word 41, and type clicks
 * the quiz's letter buttons.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import quiz.engine.core.logo.game.model.Word;

import java.util.concurrent.TimeUnit;

/** Moves through the game's screens as a player does. */
final class Screens {
    /** Starts the game from its launcher and returns the main screen. */
    static Activity start() {
        // setup() takes the splash through create, start and resume.
        Activity splash = Robolectric.buildActivity(CarQzSplashScreen.class).setup().get();
        // Runs main-looper tasks due within 800 ms. The splash must have started its next screen
        // by then, or next gets no intent.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        return next(splash);
    }

    /** Clicks a view of a screen and opens the screen that the click started. */
    static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return next(from);
    }

    static Activity next(Activity from) {
        // Pops the most recent started intent. If nothing was started it is null, and the next
        // line throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Builds the class named by the intent and passes that same intent, so the new screen
            // reads the extras that were sent.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a bad class name into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    static String text(Activity a, int id) {
        // Searches from the decor view, so views outside the content area are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Takes a root view so the same lookup works on a dialog's window (see dialog()).
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Saves progress on word 41 (TOYOTA) in every progress column. */
    static void saveProgress(Context context) {
        CarQzWordsDb db = new CarQzWordsDb(context);
        Word w = db.getWord(41);
        // Every progress column gets a non-default value, so a column that is not saved or not
        // upgraded shows up as a mismatch. hint1Used and hint3Used are left as loaded.
        w.guessed = w.guessing = w.hint2Used = true;
        w.score = 10;
        w.candLetters = "TOYOTAXQ";
        w.letterStates = "s";
        w.candLetterPositions = "p";
        w.inputPositions = "0,1";
        db.saveWord(w);
    }

    static View dialog() {
        // Throws a NullPointerException if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks, on the quiz screen, a visible letter button for each letter of the word. */
    static void type(Activity quiz, String word) {
        ViewGroup letters = quiz.findViewById(R.id.letter_buttons);
        for (char c : word.toCharArray()) {
            // Only the first character of each button's text is compared.
            for (int i = 0; i < letters.getChildCount(); i++) {
                TextView b = (TextView) letters.getChildAt(i);
                if (b.getVisibility() == View.VISIBLE && b.getText().charAt(0) == c) {
                    // A clicked button no longer counts as visible (PlayTest shows it as "_"), so
                    // a repeated letter goes to the next matching button. A character with no
                    // visible button is skipped without any error.
                    b.performClick();
                    break;
                }
            }
        }
    }
}
