/*
 * Forwards checklist screen events to the view. init has the view load its text and then show the
 * checklist, and continueClicked asks it to save the answers to the assessment. No requests are
 * made, so there is nothing to cancel on pause.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.presentation.frat.FratChecklistFragmentPresenter;

public class FratChecklistFragmentPresenterImpl implements FratChecklistFragmentPresenter {

    FratChecklistFragmentPresenter.View view;

    public FratChecklistFragmentPresenterImpl(FratChecklistFragmentPresenter.View view) {
        this.view = view;
    }

    @Override
    public void continueClicked() {
        view.saveAnswersToAssessment();
    }

    @Override
    public void stopSubscriptionsOnPause() {
    }

    @Override
    public void init() {
        view.loadText();
        view.displayChecklist();
    }
}
