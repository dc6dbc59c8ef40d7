/*
 * Presenter for the app info screen: init asks the held view to display the app information.
 */
package com.sellabex.safetytools.presentation.menu.impl;

import com.sellabex.safetytools.presentation.menu.AppInfoFragmentPresenter;

public class AppInfoFragmentPresenterImpl implements AppInfoFragmentPresenter {

    private View view;

    public AppInfoFragmentPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.displayAppInfo();
    }

    /**
     * No subscriptions are held, so pausing has nothing to stop.
     */
    @Override
    public void stopSubscriptionsOnPause() {

    }
}
