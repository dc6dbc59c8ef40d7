/*
 * Turns home-screen events into view calls. A selected menu position picks one of four activities,
 * startup wires the listener and shows the organisation, and a saved organisation triggers a
 * redisplay.
 */
package com.sellabex.safetytools.presentation.home;

import com.sellabex.safetytools.models.organisation.Organisation;

public class HomeActivityPresenterImpl implements HomeActivityPresenter {

    private View view;

    private Organisation organisation;

    public HomeActivityPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(int position) {
        // display new view based on position
        switch (position) {
            case TST_BRIEFING:
                view.changeToTSTBriefingActivity();
                break;
            case FRAT:
                view.changeToFRATActivity();
                break;
            case CHECKLIST:
                view.changeToChecklistActivity();
                break;
            case SAFETY_REPORT:
                view.changeToSafetyReportActivity();
                break;

        }
    }

    @Override
    public void startup() {
        // The listener is set up before the organisation is displayed.
        view.setupListener();
        view.displayOrganisation();
    }

    /**
     * This presenter holds no subscriptions, so there is nothing to dispose.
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
        // The toolbar menu position is passed to the view unchanged.
        view.onMenuItemSelected(position);
    }

    @Override
    public void organisationSavedUpdateView() {
        // Saving an organisation reuses the same display call as startup.
        view.displayOrganisation();
    }
}
