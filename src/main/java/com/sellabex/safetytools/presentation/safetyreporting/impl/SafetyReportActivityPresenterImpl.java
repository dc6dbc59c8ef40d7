/*
 * Safety report activity presenter whose startup always moves the view to the new report screen;
 * menu selections and pausing need no handling here.
 */
package com.sellabex.safetytools.presentation.safetyreporting.impl;

import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportActivityPresenter;

public class SafetyReportActivityPresenterImpl implements SafetyReportActivityPresenter{

    private View view;

    public SafetyReportActivityPresenterImpl(View view) {
        this.view = view;
    }

    /**
     * Menu item ids are ignored on this screen.
     */
    @Override
    public void onMenuItemSelected(int id) {

    }

    @Override
    public void handleStartUp() {
        //always change to NewReportScreen, don't check for anything.
        view.changeToNewReportView();

    }

    @Override
    public void stopSubscriptionsOnPause() {

    }

}
