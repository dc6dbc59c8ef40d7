/*
 * Loads the organisation's assessments for the INFLIGHT stage and shows them in the reverse of the
 * server's order, or shows an empty state. The list is kept so that a position tapped in the view
 * can be mapped back to an assessment, and so the view can save and restore it. The request's
 * disposable is kept for stopSubscriptionsOnPause.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.presentation.frat.FratInflightFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class FratInflightFragmentPresenterImpl implements FratInflightFragmentPresenter {

    private View view;
    private NGFTApi ngftApi;
    private Disposable disposable;
    /**
     * Null until a load succeeds or a list is restored; positions passed to onAssessmentSelected
     * index into this list.
     */
    private ArrayList<FratAssessment> fratAssessments;

    public FratInflightFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if(disposable!=null){
            disposable.dispose();
        }
    }

    @Override
    public void loadAssessments(int organisationId) {
        view.displayLoadingIndicator(true);
        // The organisation id and the stage string INFLIGHT are both sent with the request.
        disposable = ngftApi.getAssessmentByOrganisation(organisationId, "INFLIGHT")
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<List<FratAssessment>>>() {
                    @Override
                    public void accept(Response<List<FratAssessment>> listResponse) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (listResponse.code()){
                            case ASSESSMENTS_FOUND:
                                fratAssessments = (ArrayList<FratAssessment>) listResponse.body();
                                // An empty list is still stored, so a later getFratAssessments
                                // returns it rather than null.
                                if(fratAssessments.isEmpty()){
                                    view.displayEmptyFrats(true);
                                } else {
                                    // Reversed in place before display, so the stored list and the
                                    // shown list share one order and positions match; for example,
                                    // server [A, B] is shown and stored as [B, A].
                                    Collections.reverse(fratAssessments);
                                    view.displayAssessments(fratAssessments);
                                }
                                break;
                            // Any other code shows the generic error and leaves fratAssessments as
                            // it was.
                            default: view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.displayConnectivityError();
                        view.displayLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void onAssessmentSelected(int position) {
        view.assessmentSelected(fratAssessments.get(position));
    }

    @Override
    public ArrayList<FratAssessment> getFratAssessments() {
        return fratAssessments;
    }

    @Override
    public void restoreAssessmentList(ArrayList<FratAssessment> fratAssessments) {
        this.fratAssessments = fratAssessments;
    }
}
