package com.mimetra.ads.offer;

import com.mimetra.ads.offer.listener.SurveyListener;

/**
 * Stand-in for the survey network, which is not rebuilt here: it reports one survey available, and
 * showing it reports the survey completed.
 */
public class SurveyProvider {
	private SurveyListener listener;
	private boolean completedOne;

	public void setSurveyListener(SurveyListener listener) {
		this.listener = listener;
		if (listener == null) return;
		listener.onSurveyAvailable(completedOne, 1);
		listener.onSurveyRequestFinished();
	}

	public void showSurvey() {
		completedOne = true;
		listener.onSurveyCompleted(true, 1);
		listener.onSurveyClosed();
	}
}
