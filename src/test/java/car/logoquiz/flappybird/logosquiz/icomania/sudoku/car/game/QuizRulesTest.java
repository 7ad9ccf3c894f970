/*
 * Checks two rules below the UI. First, a CarQzWordsDb row keeps every progress field through
 * saveWord and getWord. Second, QuizState places typed letters into boxes and judges the answer.
 * QuizState gets its word from getWord(1), and the seeded Random keeps its letter order the same
 * on every run.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.state.QuizState;
import quiz.engine.core.logo.game.model.Word;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readWordReadsBackEveryProgressColumnThatWasSaved() {
        Screens.saveProgress(context);
        Word r = new CarQzWordsDb(context).getWord(41);
        // Fixed content columns of word 41, which saveProgress leaves as loaded.
        assertEquals("TOYOTA|Japan|Corolla|Makes the Prius hybrid|1|1|true",
                r.word + "|" + r.hint1 + "|" + r.hint2 + "|" + r.hint3 + "|" + r.diffLevel + "|" + r.stage + "|" + r.enabled);
        // Only hint2Used was set, so hint1Used and hint3Used must read back false.
        assertEquals("true true 10 false true false TOYOTAXQ s p 0,1",
                r.guessed + " " + r.guessing + " " + r.score + " " + r.hint1Used + " " + r.hint2Used + " " + r.hint3Used
                        + " " + r.candLetters + " " + r.letterStates + " " + r.candLetterPositions + " " + r.inputPositions);
        assertEquals("_41", r.getImageName());
        assertEquals("_41_c", r.getAltImageName());
    }

    @Test
    public void onlyTheAnswerInItsOrderIsRightAndALetterFillsOneBoxAtATime() {
        QuizState state = new QuizState();
        state.load(new CarQzWordsDb(context).getWord(1), new Random(1));
        // indexOf returns the first matching slot, so the test holds whatever order the seed gives
        // the letters.
        int b = state.letters.indexOf('B');
        int m = state.letters.indexOf('M');
        int w = state.letters.indexOf('W');
        // type returns the box it filled. Using the same letter index a second time returns -1.
        assertEquals(0, state.type(w));
        assertEquals(-1, state.type(w));
        assertEquals(1, state.type(m));
        assertEquals(2, state.type(b));
        // All three boxes are full with W, M, B, which is not the answer's order, so isRight is
        // false.
        assertTrue(state.isFull());
        assertFalse(state.isRight());
        state.remove(0);
        state.remove(2);
        // With boxes 0 and 2 emptied, B goes to box 0, the lowest empty box. The W freed from box
        // 0 can then be typed into box 2.
        assertEquals(0, state.type(b));
        assertEquals(2, state.type(w));
        assertTrue(state.isRight());
    }
}
