/*
 * Sets the contract for the archived assessments screen. The presenter loads assessments by id and
 * keeps them so a recreated view can be filled again through restoreAssessmentList. It also takes
 * list taps as the adapter callback.
 */
package com.sellabex.safetytools.presentation.frat;

import com.sellabex.safetytools.adapters.frat.AssessmentListAdapter;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

import java.util.ArrayList;
import java.util.List;

public interface FratArchiveFragmentPresenter extends BasePresenter, AssessmentListAdapter.AssessmentListAdapterCallback {


    interface View extends NetworkView {

        void displayEmptyFrats(boolean b);

        void displayAssessments(List<FratAssessment> assessments);

    }

    /**
     * HTTP 200, the status of a successful assessments response.
     */
    int ASSESSMENTS_FOUND = 200;

    void loadAssessments(int id);

    void restoreAssessmentList(ArrayList<FratAssessment> assessments);

    ArrayList<FratAssessment> getFratAssessments();
}
