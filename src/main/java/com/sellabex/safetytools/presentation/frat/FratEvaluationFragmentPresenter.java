/*
 * Sets the contract for the FRAT evaluation step. The presenter exposes severity and score figures
 * and the checklist result for the current assessment, and sends either a fly or a cancel
 * decision, after which the view can go back.
 */
package com.sellabex.safetytools.presentation.frat;

import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratSection;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

import java.util.List;

public interface FratEvaluationFragmentPresenter extends BasePresenter {

    interface View extends NetworkView {

        void initAdapter();

        void goBack();

    }

    /**
     * Both outcomes expect HTTP 200, so the two constants share one value.
     */
    int FLY_SUCCESS = 200;
    int CANCEL_SUCCESS = 200;

    int getHighestSevere ();

    int getHighestMitigationSevere ();

    int getFinalScore();

    int getEvaluationScore();

    FratAssessment getAssessment();

    /**
     * The flags choose whether selected answers and mitigation measures are kept in the result.
     */
    List<FratSection> getChecklistResult(boolean includeAnswers, boolean includeMitigations);

    void init();

    void fly();

    void cancel();

}
