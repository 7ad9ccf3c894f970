/*
 * Builds a quiz screen's view for its activity and redraws it on demand.
 */
package veldetec.icon.pop.quiz.common;

import android.view.View;

public abstract class QuizScreen {
	public abstract View createView(BaseQuizActivity activity);

	public abstract void refresh();
}
