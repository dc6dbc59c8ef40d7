/*
 * Loads the organisation list through NGFTApi with RxJava, shows it in the view, and remembers
 * which organisation the user picks. The organisations field is filled by loadOperators or set
 * from saved state by restoreOperatorList, and getSelectedOrganisation falls back to its first
 * entry when nothing was picked. stopSubscriptionsOnPause disposes the pending request so its
 * callbacks no longer reach the view.
 */
package com.sellabex.safetytools.presentation.operator.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.organisation.Organisation;
import com.sellabex.safetytools.presentation.operator.OrganisationFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class OrganisationFragmentPresenterImpl implements OrganisationFragmentPresenter {

    private View view;
    private ArrayList<Organisation> organisations;
    private NGFTApi ngftApi;
    private Disposable disposable;
    /**
     * Stays null until the adapter reports a choice.
     */
    private Organisation selectedOrganisation;

    public OrganisationFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void loadOperators() {
        view.displayLoadingIndicator(true);
        // The request runs on the RxJavaHelper subscribe scheduler, and results are delivered on
        // its observer scheduler, where the view is updated.
        disposable = ngftApi.loadOrganisationList()
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<List<Organisation>>>() {
                    @Override
                    public void accept(Response<List<Organisation>> listResponse) throws Exception {
                        view.displayLoadingIndicator(false);
                        // Any status other than 200, e.g. 404, is shown as an internal server
                        // error, and the stored list is left unchanged.
                        if (listResponse.code() != LIST_LOADED) {
                            view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                        } else {
                            organisations = (ArrayList<Organisation>) listResponse.body();
                            view.displayOperators(organisations);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request stream is reported as a connectivity problem
                        // after the spinner is hidden.
                        view.displayLoadingIndicator(false);
                        view.displayConnectivityError();
                    }
                });

    }

    @Override
    public void restoreOperatorList(ArrayList<Organisation> organisations) {
        this.organisations = organisations;
    }

    @Override
    public ArrayList<Organisation> getOrganisations() {
        return this.organisations;
    }

    @Override
    public void saveOrganisationClicked() {
        // Saving only closes the picker; the choice stays available through
        // getSelectedOrganisation.
        view.dismissFragment();
    }

    @Override
    public Organisation getSelectedOrganisation() {
        // With no pick yet, the first organisation is the default, so the list must already be
        // loaded or restored and must not be empty.
        if (selectedOrganisation == null) {
            return organisations.get(0);
        } else {
            return selectedOrganisation;
        }
    }

    @Override
    public void onOrganisationSelected(Organisation organisation) {
        this.selectedOrganisation = organisation;
    }
}
