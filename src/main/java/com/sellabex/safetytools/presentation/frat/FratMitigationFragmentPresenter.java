/*
 * Sets the contract for the FRAT mitigation step. After init the presenter supplies the checklist
 * result for the view's adapter and records the chosen measures through mitigate, and the view
 * then moves on to the evaluation.
 */
package com.sellabex.safetytools.presentation.frat;

import com.sellabex.safetytools.models.frat.FratMitigationMeasure;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.presentation.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface FratMitigationFragmentPresenter extends BasePresenter {

    interface View {

        void setupAdapter();

        void goToEvaluation();
    }

    void init();

    List<FratSection> getChecklistResult();

    void mitigate(ArrayList<FratMitigationMeasure> measureSelections);

}
