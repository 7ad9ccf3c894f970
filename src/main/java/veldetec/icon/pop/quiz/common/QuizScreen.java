package veldetec.icon.pop.quiz.common;

import android.view.View;

/**
 * The content of a quiz activity: builds its view, and draws it again when asked.
 */
public abstract class QuizScreen {
    public abstract View createView(BaseQuizActivity activity);

    public abstract void refresh();
}
