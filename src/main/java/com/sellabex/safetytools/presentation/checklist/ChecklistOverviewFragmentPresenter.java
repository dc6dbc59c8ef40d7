package com.sellabex.safetytools.presentation.checklist;

import com.sellabex.safetytools.adapters.StringListAdapter;
import com.sellabex.safetytools.models.adapters.CheckList;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

import java.util.ArrayList;

public interface ChecklistOverviewFragmentPresenter extends
        BasePresenter, StringListAdapter.StringListAdapterCallback {

    /**
     * HTTP status the checklist request must return to count as loaded.
     */
    int LIST_LOADED = 200;

    /**
     * Loads the checklists of the organisation with this id.
     */
    void loadLists(int organisationId);

    ArrayList<CheckList> getChecklists();

    void setChecklists(ArrayList<CheckList> lists);

    /**
     * Puts back checklists that were kept earlier, for example after a configuration change,
     * without loading them again.
     */
    void restoreChecklists();

    interface View extends NetworkView {

        /**
         * Receives only the display names. The presenter keeps the full CheckList objects for
         * getChecklists.
         */
        void showLists(ArrayList<String> items);

        void changeToChecklist(CheckList list);

        /**
         * true shows the hint that there are no checklists, false hides it.
         */
        void displayNoChecklists(boolean isNoChecklistsHintVisible);

        void displayNoConnection();
    }
}
