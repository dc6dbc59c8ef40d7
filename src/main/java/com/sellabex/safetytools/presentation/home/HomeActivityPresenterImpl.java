package com.sellabex.safetytools.presentation.home;

import com.sellabex.safetytools.models.organisation.Organisation;

public class HomeActivityPresenterImpl implements HomeActivityPresenter {

    private View view;

    private Organisation organisation;

    public HomeActivityPresenterImpl(View view) {
        this.view = view;
    }

    /**
     * Positions outside 0 to 3 are ignored and nothing changes.
     */
    @Override
    public void onItemSelected(int position) {
        // display new view based on position
        switch (position) {
            case 0:
                view.changeToTSTBriefingActivity();
                break;
            case 1:
                view.changeToFRATActivity();
                break;
            case 2:
                view.changeToChecklistActivity();
                break;
            case 3:
                view.changeToSafetyReportActivity();
                break;

        }
    }

    @Override
    public void startup() {
        view.setupListener();
        view.displayOrganisation();
    }

    /**
     * Holds no subscriptions, so there is nothing to stop.
     */
    @Override
    public void stopSubscriptionsOnPause() {

    }

    @Override
    public void onOrganisationClicked() {
        view.switchToOrganisationView();
    }

    @Override
    public void restoreOrganisation(Organisation organisation) {
        this.organisation = organisation;
    }

    @Override
    public void onMenuItemSelected(int position) {
        view.onMenuItemSelected(position);
    }

    @Override
    public void organisationSavedUpdateView() {
        view.displayOrganisation();
    }
}
