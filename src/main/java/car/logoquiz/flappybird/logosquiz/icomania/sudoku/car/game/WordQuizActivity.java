/*
 * Quiz activity that plugs a GameQuizScreen into the shared quiz activity and gives each creation
 * a fresh QuizState; the lifecycle overrides only pass through to the base class.
 */
package car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game;

import android.content.Intent;
import android.os.Bundle;

import car.logoquiz.flappybird.logosquiz.icomania.sudoku.car.game.state.QuizState;

import veldetec.icon.pop.quiz.common.BaseQuizActivity;
import veldetec.icon.pop.quiz.common.QuizScreen;

public class WordQuizActivity extends BaseQuizActivity {

	@Override
	protected QuizScreen createQuizScreen() {
		return new GameQuizScreen();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the state already exists when the base class setup
		// runs.
		quizState = new QuizState();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);		
	}
	
	QuizState quizState;
}
