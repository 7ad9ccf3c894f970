package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.state.QuizState;
import quiz.engine.core.logo.game.config.GameConfig;
import quiz.engine.core.logo.game.model.Word;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readWordReadsBackEveryProgressColumnThatWasSaved() {
        CarQzWordsDb db = new CarQzWordsDb(context);
        Word w = db.getWord(41);
        w.guessed = true;
        w.guessing = true;
        w.score = 7;
        w.hint1Used = true;
        w.hint3Used = true;
        w.candLetters = "TOYOTAXQ";
        w.letterStates = "states";
        w.candLetterPositions = "positions";
        w.inputPositions = "0,1,-1";
        db.saveWord(w);
        Word r = db.getWord(41);
        assertEquals("TOYOTA|From Japan|Model: Corolla|Makes the Prius hybrid|1|1|true",
                r.word + "|" + r.hint1 + "|" + r.hint2 + "|" + r.hint3 + "|" + r.diffLevel + "|" + r.stage + "|" + r.enabled);
        assertEquals("true true 7 true false true TOYOTAXQ states positions 0,1,-1",
                r.guessed + " " + r.guessing + " " + r.score + " " + r.hint1Used + " " + r.hint2Used + " " + r.hint3Used
                        + " " + r.candLetters + " " + r.letterStates + " " + r.candLetterPositions + " " + r.inputPositions);
        assertEquals("_41", r.getImageName());
        assertEquals("_41_c", r.getAltImageName());
    }

    @Test
    public void aStageIsLockedUntilItsRequirementIsGuessed() {
        GameConfig config = GameConfig.getInstance();
        assertFalse(config.isStageLocked(0, 0));
        assertTrue(config.isStageLocked(2, 6));
        assertFalse(config.isStageLocked(2, 7));
    }

    @Test
    public void onlyTheAnswerInItsOrderIsRightAndALetterFillsOneBoxAtATime() {
        QuizState state = new QuizState();
        state.load(new CarQzWordsDb(context).getWord(1), new Random(1));
        assertEquals(QuizState.LETTER_COUNT, state.letters.length());
        int b = state.letters.indexOf('B');
        int m = state.letters.indexOf('M');
        int w = state.letters.indexOf('W');
        assertEquals(0, state.type(w));
        assertEquals(-1, state.type(w));
        assertEquals(1, state.type(m));
        assertEquals(2, state.type(b));
        assertTrue(state.isFull());
        assertFalse(state.isRight());
        state.remove(0);
        state.remove(2);
        assertEquals(0, state.type(b));
        assertEquals(2, state.type(w));
        assertTrue(state.isRight());
        int other = 0;
        while (state.isUsed(other)) {
            other++;
        }
        assertEquals(-1, state.type(other));
    }
}
