/*
 * Contract between the organisation picker fragment and its presenter: the presenter loads or
 * restores a list of organisations, tracks the one chosen through the adapter callback, and drives
 * a network-aware view.
 */
package com.sellabex.safetytools.presentation.operator;

import com.sellabex.safetytools.adapters.OrganisationAdapter;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

import java.util.ArrayList;

public interface OrganisationFragmentPresenter extends BasePresenter, OrganisationAdapter.OrganisationAdapterCallback {

    /**
     * HTTP status the organisation list request must return to count as loaded.
     */
    int LIST_LOADED = 200;

    void loadOperators();
    void restoreOperatorList(ArrayList<Organisation> organisations);
    ArrayList<Organisation> getOrganisations();

    void saveOrganisationClicked();

    Organisation getSelectedOrganisation();

    interface View extends NetworkView {

        void displayOperators(ArrayList<Organisation> organisations);
        void dismissFragment();

    }

}
