/*
 * Loads an organisation's assessments of type "POSTFLIGHT" from NGFTApi and shows them
 * newest-last-reversed. It keeps the reversed list so that a selected position maps to the same
 * assessment. The view can save and restore the list through getFratAssessments and
 * restoreAssessmentList. The subscription is held so it can be disposed on pause.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.presentation.frat.FratPostflightFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Response;

public class FratPostflightFragmentPresenterImpl implements FratPostflightFragmentPresenter {

    private View view;
    private NGFTApi ngftApi;
    private Disposable disposable;
    private ArrayList<FratAssessment> fratAssessments;

    public FratPostflightFragmentPresenterImpl(View view) {
        this.view = view;
        ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void loadAssessments(int id) {
        view.displayLoadingIndicator(true);

        // load the organisation's postflight assessments
        disposable = ngftApi.getAssessmentByOrganisation(id,"POSTFLIGHT")
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<List<FratAssessment>>>() {
                    @Override
                    public void accept(Response<List<FratAssessment>> listResponse) throws Exception {
                        // The indicator is hidden first in both callbacks.
                        view.displayLoadingIndicator(false);
                        if (listResponse.code() == HttpsURLConnection.HTTP_OK) {
                            // http = OK
                            fratAssessments = (ArrayList<FratAssessment>) listResponse.body();

                            // A null body would throw here; RxJava passes an exception thrown
                            // inside the success consumer on to the error consumer, so it ends as
                            // a connectivity error.
                            if (fratAssessments.isEmpty()) {
                                // With an empty body nothing is passed to displayAssessments, but
                                // the empty list is still stored.
                                view.displayEmptyFrats(true);
                            } else {
                                // The list is reversed in place, so the stored list matches the
                                // screen: [A, B, C] becomes [C, B, A], and position 0 selects C.
                                Collections.reverse(fratAssessments);
                                view.displayAssessments(fratAssessments);
                            }
                        } else {
                            view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.displayLoadingIndicator(false);
                        view.displayConnectivityError();
                    }
                });

    }

    @Override
    public void onAssessmentSelected(int position) {
        // The position indexes the reversed list that was stored during loading or restored.
        view.assessmentSelected(this.fratAssessments.get(position));
    }

    @Override
    public void restoreAssessmentList(ArrayList<FratAssessment> fratAssessments) {
        this.fratAssessments = fratAssessments;
    }

    @Override
    public void stopSubscriptionsOnPause() {
        // unsubscribe from api
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public ArrayList<FratAssessment> getFratAssessments() {
        return fratAssessments;
    }


}
