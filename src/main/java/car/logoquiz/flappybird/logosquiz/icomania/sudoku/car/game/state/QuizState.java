/*
 * Holds the guessing state of one word: the button letters and which button fills each answer box.
 * load either builds the letters from the answer plus random filler or restores those saved in the
 * Word. type and remove change the boxes, and save writes them back into the Word as a comma list.
 * load must run before any other call.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.state;

import quiz.engine.core.logo.game.model.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

/**
 * The word being played, the letters of its buttons and which button's letter sits in each answer box.
 */
public class QuizState {
	/**
	 * The target number of buttons; an answer of 14 or more letters keeps all of them and gets no
	 * filler.
	 */
	public static final int LETTER_COUNT = 14;

	public Word word;
	public String letters;
	/** For each answer box, the index of the button whose letter sits in it, or -1. */
	public int[] boxes;

	public void load(Word w, Random random) {
		word = w;
		boxes = new int[w.word.length()];
		Arrays.fill(boxes, -1);
		// With no stored letters, the pool is the answer's letters padded with random capitals A
		// to Z and then shuffled; a 5-letter word gets 9 filler letters.
		if (w.candLetters == null) {
			ArrayList<Character> chars = new ArrayList<>();
			for (char c : w.word.toCharArray()) {
				chars.add(c);
			}
			while (chars.size() < LETTER_COUNT) {
				chars.add((char) ('A' + random.nextInt(26)));
			}
			Collections.shuffle(chars, random);
			StringBuilder sb = new StringBuilder();
			for (char c : chars) {
				sb.append(c);
			}
			letters = sb.toString();
		} else {
			letters = w.candLetters;
			// Positions are restored only while the word is mid-guess; the stored list needs at
			// least one entry per box.
			if (w.guessing && w.inputPositions != null) {
				String[] positions = w.inputPositions.split(",");
				for (int i = 0; i < boxes.length; i++) {
					boxes[i] = Integer.parseInt(positions[i]);
				}
			}
		}
	}

	public boolean isUsed(int letter) {
		for (int b : boxes) {
			if (b == letter) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Puts the letter in the first empty box and returns that box. Returns -1 when the letter
	 * already sits in a box or every box is filled.
	 */
	public int type(int letter) {
		if (isUsed(letter)) {
			return -1;
		}
		for (int i = 0; i < boxes.length; i++) {
			if (boxes[i] == -1) {
				boxes[i] = letter;
				return i;
			}
		}
		return -1;
	}

	public void remove(int box) {
		boxes[box] = -1;
	}

	public char getLetter(int box) {
		return boxes[box] == -1 ? ' ' : letters.charAt(boxes[box]);
	}

	public boolean isFull() {
		// Full when no box holds -1.
		return !isUsed(-1);
	}

	public boolean isRight() {
		for (int i = 0; i < boxes.length; i++) {
			if (getLetter(i) != word.word.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * typed is true if any box is filled, so clearing every box marks the word as no longer being
	 * guessed; boxes {3,-1,7} save as "3,-1,7".
	 */
	public void save() {
		StringBuilder positions = new StringBuilder();
		boolean typed = false;
		for (int i = 0; i < boxes.length; i++) {
			positions.append(i == 0 ? "" : ",").append(boxes[i]);
			typed |= boxes[i] != -1;
		}
		word.candLetters = letters;
		word.inputPositions = positions.toString();
		word.guessing = typed;
	}
}
