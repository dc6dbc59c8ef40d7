/*
 * Long text fragment presenter that initialises its view as soon as it is built and, when done is
 * clicked, returns to the new report fragment.
 */
package com.sellabex.safetytools.presentation.safetyreporting.impl;

import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportLongTextFragmentPresenter;

public class SafetyReportLongTextFragmentPresenterImpl implements SafetyReportLongTextFragmentPresenter{

    private View view;

    public SafetyReportLongTextFragmentPresenterImpl(View view) {
        this.view = view;
        view.init();
    }

    @Override
    public void onDoneClicked() {
        if (view != null) {
            view.changeToNewReportFragment();
        }
    }
}
