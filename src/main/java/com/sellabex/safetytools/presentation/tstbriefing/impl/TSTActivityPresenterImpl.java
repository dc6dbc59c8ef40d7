/*
 * Forwards toolbar menu selections straight back to the view and, on startup, switches the view to
 * the search step.
 */
package com.sellabex.safetytools.presentation.tstbriefing.impl;

import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingActivityPresenter;

public class TSTActivityPresenterImpl implements TSTBriefingActivityPresenter{

    private View view;

    public TSTActivityPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void onMenuItemSelected(int menuId) {
        this.view.onMenuItemSelected(menuId);
    }

    @Override
    public void startup() {
        this.view.changeToSearchView();
    }

    /**
     * Starts no subscriptions, so there is nothing to cancel on pause.
     */
    @Override
    public void stopSubscriptionsOnPause() {

    }
}
