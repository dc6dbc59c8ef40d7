/*
 * Contract for the checklist step: the presenter loads checklist sections into the view and, on
 * next, builds the briefing request for the signing step, while list and user are exposed and
 * restored for saved state.
 */
package com.sellabex.safetytools.presentation.tstbriefing;

import com.sellabex.safetytools.models.adapters.Section;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

import java.util.ArrayList;

public interface TSTBriefingListFragmentPresenter extends BasePresenter{

    interface View extends NetworkView{

        void displayList(ArrayList<Section> list);

        void changeToSigningView(TSTBriefingNewRequest tstBriefingNewRequest);

        void displayListNotFilledError();
    }

    /**
     * Only this HTTP status counts as a successful fetch; any other code is reported as an
     * internal server error.
     */
    int CODE_LIST_FETCHED = 200;

    void loadList();

    void onNextClicked();

    ArrayList<Section> getList();

    TSTUserResponse getTSTUserResponse();

    void restoreList(ArrayList<Section> list);

    void restoreTSTUser(TSTUserResponse tstUserResponse);
}
