/*
 * Sets the contract for the list of post-flight assessments. The presenter loads assessments by id
 * and hands them out through getFratAssessments for saving. restoreAssessmentList fills a
 * recreated view again, and list taps arrive as the adapter callback, leading to the view's
 * assessmentSelected.
 */
package com.sellabex.safetytools.presentation.frat;

import com.sellabex.safetytools.adapters.frat.AssessmentListAdapter;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

import java.util.ArrayList;
import java.util.List;

public interface FratPostflightFragmentPresenter extends BasePresenter,
        AssessmentListAdapter.AssessmentListAdapterCallback {

    interface View extends NetworkView {

        void displayEmptyFrats(boolean b);

        void displayAssessments(List<FratAssessment> assessments);

        void assessmentSelected(FratAssessment assessment);
    }

    /**
     * HTTP 200 for a successful assessments load.
     */
    int ASSESSMENTS_FOUND = 200;

    void loadAssessments(int id);

    ArrayList<FratAssessment> getFratAssessments();

    void restoreAssessmentList(ArrayList<FratAssessment> assessments);

}
