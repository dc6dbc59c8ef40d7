/*
 * Fetches an operator's checklists from the NGFT API in the background, keeps the returned objects
 * in memory and gives the view only their names. loadLists starts the request and stores its
 * subscription so stopSubscriptionsOnPause can dispose it. Both the success and the error callback
 * clear the loading indicator before showing either the names or an error state.
 * restoreChecklists, getChecklists and setChecklists let a host save the cached list and show it
 * again without a new request, and onStringSelected maps a tapped position back to the full
 * CheckList by index.
 */
package com.sellabex.safetytools.presentation.checklist.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.adapters.CheckList;
import com.sellabex.safetytools.presentation.checklist.ChecklistOverviewFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ChecklistOverviewFragmentPresenterImpl implements ChecklistOverviewFragmentPresenter {

    private NGFTApi ngftApi;
    private View view;
    /**
     * Holds only the subscription from the most recent loadLists call.
     */
    private Disposable disposable;
    /**
     * Stays null until a successful response with a body arrives or setChecklists is called; while
     * null, restoreChecklists shows nothing.
     */
    private ArrayList<CheckList> checklists;

    public ChecklistOverviewFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    /**
     * Stops the running subscription on pause via disposable.dispose().
     */
    @Override
    public void stopSubscriptionsOnPause() {
        // Null before the first loadLists call, so the check avoids dispose on nothing.
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * Loads all checklists of the given operator from the NGFT API.
     */
    @Override
    public void loadLists(int operatorId) {
        view.displayLoadingIndicator(true);
        // The request runs on the scheduler from provideSubscribe, and both consumers run on the
        // one from provideObserver, which is where the view calls happen.
        disposable = ngftApi
                .loadChecklists(operatorId)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<List<CheckList>>>() {
                    @Override
                    public void accept(Response<List<CheckList>> listResponse) throws Exception {
                        view.displayLoadingIndicator(false);
                        // Any code other than LIST_LOADED goes to the else branch and is reported
                        // as INTERNAL_SERVER_ERROR plus the no-connection state, whatever the real
                        // code was.
                        if (listResponse.code() == LIST_LOADED) {
                            checklists = (ArrayList<CheckList>) listResponse.body();
                            if (checklists != null) {
                                // An empty list still reaches showLists, with an empty names list,
                                // after the no-checklists state is switched on.
                                view.displayNoChecklists(checklists.isEmpty());
                                ArrayList<String> names = new ArrayList<>();
                                // Names are added in checklist order, so entry i in the shown list
                                // is checklist i; onStringSelected depends on this.
                                for (CheckList checklist : checklists)
                                    names.add(checklist.getName());
                                view.showLists(names);
                            }
                            // code is 200 but the body is empty
                            else {
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                                view.displayNoConnection();
                            }
                        }
                        else {
                            view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                            view.displayNoConnection();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.displayLoadingIndicator(false);
                        // Thrown errors, such as a failed connection, get the connectivity message
                        // rather than a response-code error.
                        view.displayConnectivityError();
                        view.displayNoConnection();
                    }
                });
    }

    @Override
    public void restoreChecklists() {
        // Builds the names the same way as loadLists, but from the cached list and without calling
        // the API.
        if (checklists != null) {
            view.displayNoChecklists(checklists.isEmpty());
            ArrayList<String> names = new ArrayList<>();
            for (CheckList checklist : checklists)
                names.add(checklist.getName());
            view.showLists(names);
        }
    }

    @Override
    public void onStringSelected(String item, int position) {
        // position is used as an index into checklists, so it must match the position in the names
        // list from showLists and checklists must be loaded.
        view.changeToChecklist(checklists.get(position));
    }

    @Override
    public ArrayList<CheckList> getChecklists() {
        return checklists;
    }

    @Override
    public void setChecklists(ArrayList<CheckList> checklists) {
        this.checklists = checklists;
    }
}
