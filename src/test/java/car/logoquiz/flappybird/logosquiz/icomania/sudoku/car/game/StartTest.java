/*
 * Starts the game from its launcher and dumps the main screen's view tree to standard output, one
 * line per view. It then asserts that the main screen is the expected activity with 0 coins, that
 * the word table holds 117 words, and that the stage icon path for index 11, the twelfth of
 * PlayTest's 12 stages, resolves.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quiz.engine.core.logo.game.config.GameConfig;

/** Starts the game from its launcher and prints what the main screen shows (see the README). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashEndsOnTheMainScreenWithTheCoinsAndTheWordsLoaded() {
        Activity main = Screens.start();
        // The printed tree is for reading only and no assertion depends on it.
        System.out.println(main.getClass().getSimpleName());
        print(main.findViewById(android.R.id.content), "  ");
        assertTrue(main instanceof CarQzMainActivity);
        assertEquals("0", Screens.text(main, R.id.coins_text));
        assertEquals(117, new CarQzWordsDb(main).getWords().size());
        assertEquals("logo_imgs/_133.png", GameConfig.getInstance().getStageIconPath(11));
    }

    private static void print(View view, String indent) {
        // Generated ids have no resource entry, and getResourceEntryName throws
        // Resources.NotFoundException for them.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        // Recurses depth-first and adds two spaces of indent per level.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), "  " + indent);
        }
    }
}
