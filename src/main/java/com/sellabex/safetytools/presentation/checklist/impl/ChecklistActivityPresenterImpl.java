package com.sellabex.safetytools.presentation.checklist.impl;

import com.sellabex.safetytools.presentation.checklist.ChecklistActivityPresenter;

/**
 * Presenter for the checklist activity; it holds no subscriptions, so pausing needs no cleanup.
 */
public class ChecklistActivityPresenterImpl implements ChecklistActivityPresenter {

    private View view;

    public ChecklistActivityPresenterImpl(View view) {
        this.view = view;
    }

    /**
     * Handles the startup by switching to the checklist overview.
     */
    @Override
    public void handleStartUp () {
        // The overview is always the first screen shown on startup.
        view.changeToChecklistOverviewView();
    }

    /**
     * No subscriptions here, therefore stopSubscriptionsOnPause does not do anything.
     */
    @Override
    public void stopSubscriptionsOnPause() {}
}
