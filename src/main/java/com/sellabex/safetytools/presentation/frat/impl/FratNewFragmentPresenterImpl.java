/*
 * Loads a list of FratResponse objects from NGFTApi on the RxJavaHelper schedulers and shows only
 * their names in the view. The full objects are kept so that a list position chosen by the user
 * maps back to its FratResponse. restoreFratList and getFratResponses let the view save that list
 * and put it back without reloading. The latest request is held in disposable so that
 * stopSubscriptionsOnPause can cancel it.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.frat.FratResponse;
import com.sellabex.safetytools.presentation.frat.FratNewFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Response;

public class FratNewFragmentPresenterImpl implements FratNewFragmentPresenter {

    private View view;
    private NGFTApi ngftApi;
    private Disposable disposable;
    private ArrayList<FratResponse> fratResponses;
    private FratResponse selectedFratResponse;

    public FratNewFragmentPresenterImpl(View view) {
        this.view = view;
        ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void loadFrats(int id) {
        view.displayLoadingIndicator(true);

        // Each call replaces the stored subscription, so only the latest request can be disposed
        // on pause.
        disposable = ngftApi.loadFrats(id)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<List<FratResponse>>>() {
                    @Override
                    public void accept(Response<List<FratResponse>> listResponse) throws Exception {
                        // Both callbacks hide the loading indicator before doing anything else, so
                        // it is cleared whatever the outcome.
                        view.displayLoadingIndicator(false);
                        // if 200
                        if (listResponse.code() == HttpsURLConnection.HTTP_OK) {
                            fratResponses = (ArrayList<FratResponse>) listResponse.body();
                            if (fratResponses != null) {
                                // An empty list still reaches displayFrats with no names,
                                // after the empty state is shown.
                                view.displayEmptyFrats(fratResponses.isEmpty());
                                // The names are added in the order of fratResponses, so a position
                                // in the displayed list is the same index in fratResponses.
                                ArrayList<String> fratNames = new ArrayList<>();
                                for (FratResponse fratResponse : fratResponses) {
                                    fratNames.add(fratResponse.getName());
                                }
                                view.displayFrats(fratNames);
                            } else {
                                // A 200 response with a null body is reported the same way as a
                                // non-200 status.
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                            }
                        } else {
                            view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.displayLoadingIndicator(false);
                        // Any error reaching this consumer is shown as a connectivity error,
                        // whatever its cause.
                        view.displayConnectivityError();
                    }
                });

    }

    @Override
    public void restoreFratList(ArrayList<FratResponse> fratResponses) {
        this.fratResponses = fratResponses;
    }

    @Override
    public ArrayList<FratResponse> getFratResponses() {
        return fratResponses;
    }

    @Override
    public void onStringSelected(String item, int position) {
        // The list must already be loaded or restored, and the position must lie within it, or get
        // throws.
        selectedFratResponse = this.fratResponses.get(position);
        view.fratSelected(this.selectedFratResponse);
    }

}
