/*
 * Sets the contract between the FRAT screen and its presenter. The presenter loads a FRAT by id
 * and exposes the response. The view sets up the tabbed pager, reports the current assessment and
 * stage, and switches between the question, new, in-flight and post-flight fragments.
 */
package com.sellabex.safetytools.presentation.frat;

import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratChecklist;
import com.sellabex.safetytools.models.frat.FratResponse;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;
import com.sellabex.safetytools.presentation.base.ToolbarPresenter;

public interface FRATActivityPresenter extends BasePresenter, ToolbarPresenter {

    interface View extends NetworkView {

        void initViewPager();

        void setTabIconColor();

        FratAssessment getFratAssessment();

        int getCurrentStage();

        void displayQuestionFragment();

        void displayFratNotFound();

        void setCurrentChecklist(FratChecklist fratChecklist);

        void goBackToNewFratFragment();

        void goBackToInflightFragment();

        void goBackToPostFlightFragment();

        void loadFrat(int id);

    }

    /**
     * Standard HTTP status codes for a found FRAT and a missing one.
     */
    int FRAT_FOUND = 200;
    int FRAT_NOT_FOUND = 404;

    /**
     * Pager tab positions; each stage value below equals the index of the tab with the same name,
     * for example FRAT_INFLIGHT 1 and FRAT_TAB_INDEX_INFLIGHT 1.
     */
    int FRAT_TAB_INDEX_NEW = 0;
    int FRAT_TAB_INDEX_INFLIGHT = 1;
    int FRAT_TAB_INDEX_POSTFLIGHT = 2;
    int FRAT_TAB_INDEX_ARCHIVE = 3;

    int FRAT_PREFLIGHT = 0;
    int FRAT_INFLIGHT = 1;
    int FRAT_POSTFLIGHT = 2;
    int FRAT_ARCHIVED = 3;

    FratResponse getFratResponse();

    void loadFrat (int id);

    void init();

}
