/*
 * Base activity for quiz screens. onCreate optionally hides the title, creates the coin rewards,
 * sets the view of the QuizScreen a subclass supplies, calls onLayoutReady, then shows a banner.
 * Subclasses steer it through the overridable hooks, and refreshAfterResult redraws the coins and
 * the screen.
 */
package veldetec.icon.pop.quiz.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.mimetra.ads.AdManager;
import com.mimetra.ads.offer.VideoAdProvider;
import com.mimetra.app.BaseApplication;
import com.mimetra.app.reward.CoinRewards;

import quiz.engine.core.logo.game.config.GameConfig;

public abstract class BaseQuizActivity extends Activity {
	protected CoinRewards coinRewards;
	private QuizScreen quizScreen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView, since a window feature cannot be
		// requested after content is set.
		if (shouldHideTitle()) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		super.onCreate(savedInstanceState);
		coinRewards = new CoinRewards(this);
		quizScreen = createQuizScreen();
		// Without a QuizScreen no content view is set here, but onLayoutReady still runs.
		if (quizScreen != null) {
			setContentView(quizScreen.createView(this));
		}
		onLayoutReady();
		if (shouldShowBanner()) {
			AdManager.getInstance().showBanner(this);
		}
	}

	protected QuizScreen createQuizScreen() {
		return null;
	}

	protected QuizScreen getAdapterView() {
		return quizScreen;
	}

	protected void onLayoutReady() {
	}

	protected boolean shouldHideTitle() {
		return true;
	}

	protected boolean shouldShowBanner() {
		return true;
	}

	protected boolean isBackEnabled() {
		return true;
	}

	@Override
	public void onBackPressed() {
		// When isBackEnabled returns false, the back press is swallowed.
		if (isBackEnabled()) {
			super.onBackPressed();
		}
	}

	protected VideoAdProvider getVideoAdProvider() {
		return ((BaseApplication) getApplication()).getVideoAdProvider();
	}

	protected void refreshAfterResult() {
		GameConfig.getInstance().showCoins(getWindow().getDecorView());
		if (getAdapterView() != null) {
			getAdapterView().refresh();
		}
	}
}
