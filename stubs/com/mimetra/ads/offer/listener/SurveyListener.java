package com.mimetra.ads.offer.listener;

/** Stand-in for the ad layer (not rebuilt): keeps what it is handed, shows no ad. */
public interface SurveyListener {
	void onSurveyClosed();

	void onSurveyCompleted(boolean completed, int amount);

	void onSurveyUnavailable();

	void onSurveyAvailable(boolean completed, int amount);

	void onSurveyRequestFinished();
}
