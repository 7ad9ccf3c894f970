package com.mimetra.ads.offer.listener;

/** Stand-in for the ad layer, which is not rebuilt here: it keeps what the app hands it and shows no ad. */
public interface SurveyListener {
    void onSurveyClosed();

    void onSurveyCompleted(boolean completed, int amount);

    void onSurveyUnavailable();

    void onSurveyAvailable(boolean completed, int amount);

    void onSurveyRequestFinished();
}
