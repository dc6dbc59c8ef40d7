/*
 * Presenter for the final screen; it only relays the home button to the view's home navigation and
 * holds no subscriptions.
 */
package com.sellabex.safetytools.presentation.tstbriefing.impl;

import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingFinishFragmentPresenter;

public class TSTBriefingFinishFragmentPresenterImpl implements TSTBriefingFinishFragmentPresenter {

    private View view;

    public TSTBriefingFinishFragmentPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void onGoBackToHomeClicked() {
        view.changeToHome();
    }

    @Override
    public void stopSubscriptionsOnPause() {

    }
}
