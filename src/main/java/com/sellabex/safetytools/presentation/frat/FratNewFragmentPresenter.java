/*
 * Sets the contract for the list of FRATs on the new tab. The view shows only names, while the
 * presenter keeps the full FratResponse objects so that a tapped name, through the string list
 * adapter callback, becomes fratSelected.
 */
package com.sellabex.safetytools.presentation.frat;

import com.sellabex.safetytools.adapters.StringListAdapter;
import com.sellabex.safetytools.models.frat.FratResponse;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

import java.util.ArrayList;

public interface FratNewFragmentPresenter extends BasePresenter, StringListAdapter.StringListAdapterCallback {

    interface View extends NetworkView {

        void displayFrats(ArrayList<String> names);

        void displayEmptyFrats(boolean b);

        void fratSelected(FratResponse fratResponse);

    }

    /**
     * HTTP 200 for a successful FRAT list load.
     */
    int LIST_LOADED = 200;

    void loadFrats(int id);

    ArrayList<FratResponse> getFratResponses();

    void restoreFratList(ArrayList<FratResponse> fratResponses);

}
