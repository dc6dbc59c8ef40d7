/*
 * Long text fragment contract: a done click and navigation back to the report.
 */
package com.sellabex.safetytools.presentation.safetyreporting;

public interface SafetyReportLongTextFragmentPresenter {

    interface View {
        void goBackToSafetyReporting();
        void changeToNewReportFragment();

        void init();


    }

    void onDoneClicked();


}
