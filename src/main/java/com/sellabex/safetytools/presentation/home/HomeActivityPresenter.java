/*
 * Defines the home screen contract. It fixes the menu positions for the four tools, the navigation
 * and display calls the view must provide, and the presenter calls it receives. It also brings in
 * the toolbar and organisation callbacks.
 */
package com.sellabex.safetytools.presentation.home;

import com.sellabex.safetytools.fragments.organisation.OrganisationFragment;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.ToolbarPresenter;
import com.sellabex.safetytools.presentation.base.ToolbarView;

public interface HomeActivityPresenter extends BasePresenter, ToolbarPresenter, OrganisationFragment.OrganisationCallback {

    /**
     * These positions 0 to 3 are the cases onItemSelected switches on, so the order of the menu
     * items must match them.
     */
    int TST_BRIEFING = 0;
    int FRAT = 1;
    int CHECKLIST = 2;
    int SAFETY_REPORT = 3;

    /**
     * The view carries out navigation, and the presenter only decides which method to call.
     */
    interface View extends ToolbarView {
        void changeToTSTBriefingActivity();

        void changeToFRATActivity();

        void changeToChecklistActivity();

        void changeToSafetyReportActivity();

        void switchToOrganisationView();

        void displayOrganisation();

        void setupListener();
    }

    void onItemSelected(int position);

    void startup();

    void onOrganisationClicked();

    void restoreOrganisation(Organisation organisation);

}
