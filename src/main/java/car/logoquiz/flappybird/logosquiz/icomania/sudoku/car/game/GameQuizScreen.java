/*
 * Builds and drives the screen for guessing one word. createView loads the word into the
 * activity's shared QuizState and saves it back. It then builds one box per answer letter, one
 * button per candidate letter and two hint buttons, wiring them to removeLetter, typeLetter and
 * showHint. Every change goes through onInput or showHint, which persist the Word through WordsDb
 * and then call refresh. refresh is the one place that redraws boxes, button visibility, hint
 * backgrounds and coins, and it reads QuizState.boxes as the only record of what is typed.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.state.QuizState;
import com.mimetra.app.reward.CoinRewards;
import com.mimetra.graphics.BitmapUtil;
import quiz.engine.core.logo.game.ActivityRegistry;
import quiz.engine.core.logo.game.config.GameConfig;
import quiz.engine.core.logo.game.db.WordsDb;
import quiz.engine.core.logo.game.model.Word;
import quiz.engine.core.logo.game.sound.GameSounds;
import veldetec.icon.pop.quiz.common.BaseQuizActivity;
import veldetec.icon.pop.quiz.common.QuizScreen;

import java.util.Random;

/**
 * The quiz on one word: its logo, an input box per answer letter, the letter buttons and two hints.
 * A right answer pays WORD_COINS; the first showing of a hint costs HINT_COINS.
 */
public class GameQuizScreen extends QuizScreen {
	static final int WORD_COINS = 10;
	static final int HINT_COINS = 20;

	private WordQuizActivity activity;
	private QuizState state;
	private GameConfig config;
	private WordsDb wordsDb;
	private CoinRewards coins;
	private View root;
	private ViewGroup boxes;
	private ViewGroup letters;

	@Override
	public View createView(BaseQuizActivity quizActivity) {
		// The cast requires the host to be a WordQuizActivity; its quizState object is shared, so
		// this screen writes into the same state the activity holds.
		activity = (WordQuizActivity) quizActivity;
		state = activity.quizState;
		config = GameConfig.getInstance();
		wordsDb = config.createWordsDb(activity);
		coins = new CoinRewards(activity);
		// The word id comes from the launching intent, or 0 when it is absent. load reuses stored
		// candidate letters and, for a word mid-guess, its box positions, so a reopened word looks
		// as it was left.
		state.load(wordsDb.getWord(activity.getIntent().getIntExtra(ActivityRegistry.EXTRA_WORD_ID, 0)), new Random());
		// Saving at once puts freshly drawn letters into the Word and saveWord persists them, so
		// the next load reuses those letters instead of drawing new random ones.
		state.save();
		wordsDb.saveWord(state.word);

		root = activity.getLayoutInflater().inflate(config.getQuizLayout(), null);
		((ImageView) root.findViewById(R.id.quiz_image)).setImageBitmap(
				BitmapUtil.loadBitmap(activity, config.getQuizImageFolder() + state.word.getImageName() + ".png"));
		// 28 dp in pixels: at a density of 2.0 each box is 56 px, and letter buttons get 3/2 of
		// that, 84 px.
		int size = (int) (28 * activity.getResources().getDisplayMetrics().density);
		boxes = root.findViewById(R.id.input_boxes);
		for (int i = 0; i < state.boxes.length; i++) {
			// Copied into a final local so each listener keeps its own box index.
			final int box = i;
			TextView view = new TextView(activity);
			view.setGravity(Gravity.CENTER);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeLetter(box);
				}
			});
			// Boxes are added in answer order, so child i of boxes is box i, which refresh relies
			// on.
			boxes.addView(view, new ViewGroup.LayoutParams(size, size));
		}
		letters = root.findViewById(R.id.letter_buttons);
		for (int i = 0; i < state.letters.length(); i++) {
			final int letter = i;
			Button button = new Button(activity);
			// Both minimum widths are cleared so the button can shrink to the square size given
			// when it is added.
			button.setMinWidth(0);
			button.setMinimumWidth(0);
			button.setBackgroundResource(config.getLetterBackground());
			button.setText(String.valueOf(state.letters.charAt(i)));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					typeLetter(letter);
				}
			});
			// Buttons are added in letter order, so child i matches index i of state.letters, the
			// index isUsed checks.
			letters.addView(button, new ViewGroup.LayoutParams(size * 3 / 2, size * 3 / 2));
		}
		// n picks the button id and is passed on unchanged as the hint number.
		for (int n = 1; n <= 2; n++) {
			final int hint = n;
			root.findViewById(n == 1 ? R.id.btn_hint1 : R.id.btn_hint2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showHint(hint);
				}
			});
		}
		refresh();
		return root;
	}

	/** Draws the boxes (revealed once guessed, error when full and wrong), the unused letters, the hints and the coins. */
	@Override
	public void refresh() {
		Word word = state.word;
		// Drawable order is 0 empty, 1 wrong, 2 filled, 3 guessed; when the answer is wrong, every
		// box shows index 1 whether or not it is filled.
		int[] boxDrawables = config.getInputBoxDrawables();
		// An answer counts as wrong only once every box holds a letter, so a partly filled answer
		// shows no error.
		boolean wrong = state.isFull() && !state.isRight();
		for (int i = 0; i < state.boxes.length; i++) {
			TextView box = (TextView) boxes.getChildAt(i);
			if (word.guessed) {
				box.setText(String.valueOf(word.word.charAt(i)));
				box.setBackgroundResource(boxDrawables[3]);
			} else {
				// trim turns the blank returned for an empty box into empty text.
				box.setText(String.valueOf(state.getLetter(i)).trim());
				box.setBackgroundResource(boxDrawables[wrong ? 1 : (state.boxes[i] == -1 ? 0 : 2)]);
			}
		}
		for (int i = 0; i < letters.getChildCount(); i++) {
			// Used letters become INVISIBLE rather than GONE, so the remaining buttons keep their
			// places; a guessed word hides them all.
			letters.getChildAt(i).setVisibility(word.guessed || state.isUsed(i) ? View.INVISIBLE : View.VISIBLE);
		}
		int[] hintDrawables = config.getHintDrawables();
		// Hint drawables come in pairs: 0 and 1 for hint 1 unused and used, 2 and 3 for hint 2.
		root.findViewById(R.id.btn_hint1).setBackgroundResource(hintDrawables[word.hint1Used ? 1 : 0]);
		root.findViewById(R.id.btn_hint2).setBackgroundResource(hintDrawables[word.hint2Used ? 3 : 2]);
		config.showCoins(root);
	}

	/**
	 * Ignored once the word is guessed. type returns -1 when the letter already sits in a box or
	 * no box is empty, and then no sound plays and nothing is saved.
	 */
	private void typeLetter(int letter) {
		if (!state.word.guessed && state.type(letter) != -1) {
			GameSounds.play(GameSounds.TYPE);
			onInput();
		}
	}

	/**
	 * Tapping an empty box, or any box of a guessed word, does nothing; otherwise the letter's
	 * button reappears on the next refresh.
	 */
	private void removeLetter(int box) {
		if (!state.word.guessed && state.boxes[box] != -1) {
			state.remove(box);
			onInput();
		}
	}

	/** Saves the input; a full answer is either guessed, paying its coins, or wrong. */
	private void onInput() {
		Word word = state.word;
		// save runs before the check so the Word's positions and guessing flag match the boxes; a
		// right answer then forces guessing to false.
		state.save();
		if (state.isFull()) {
			if (state.isRight()) {
				word.guessed = true;
				word.guessing = false;
				word.score = WORD_COINS;
				coins.addCoins(WORD_COINS);
				GameSounds.play(GameSounds.CORRECT);
			} else {
				GameSounds.play(GameSounds.ERROR);
			}
		}
		// Saved in both branches, so partial input survives leaving the screen.
		wordsDb.saveWord(word);
		refresh();
	}

	/** Shows a hint; its first showing costs HINT_COINS, and with too few coins nothing is shown or spent. */
	private void showHint(int n) {
		Word word = state.word;
		// Only an unused hint is charged; opening one already bought skips straight to the dialog.
		if (!(n == 1 ? word.hint1Used : word.hint2Used)) {
			// spendCoins takes nothing when the balance is short: with 19 coins and a cost of 20,
			// the hint stays unused and no dialog opens.
			if (!coins.spendCoins(HINT_COINS)) {
				GameSounds.play(GameSounds.ALERT);
				Toast.makeText(activity, R.string.not_enough_coins, Toast.LENGTH_SHORT).show();
				return;
			}
			if (n == 1) {
				word.hint1Used = true;
			} else {
				word.hint2Used = true;
			}
			// The used flag is persisted before the dialog opens, so the hint is not charged
			// again.
			wordsDb.saveWord(word);
			refresh();
		}
		// Reached both for a hint just bought and for one bought earlier.
		GameSounds.play(GameSounds.CLICK);
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(config.getHintDialogLayout());
		((TextView) dialog.findViewById(R.id.hint_text)).setText(n == 1 ? word.hint1 : word.hint2);
		dialog.show();
	}
}
