package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quiz.engine.core.logo.game.config.GameConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashEndsOnTheMainScreenWithTheCoinsAndTheWordsLoaded() {
        Activity main = Screens.start();
        assertTrue(main instanceof CarQzMainActivity);
        assertEquals("0", Screens.text(main, R.id.coins_text));
        assertEquals(117, new CarQzWordsDb(main).getWords().size());
        assertEquals("logo_imgs/_133.png", GameConfig.getInstance().getStageIconPath(11));
    }
}
