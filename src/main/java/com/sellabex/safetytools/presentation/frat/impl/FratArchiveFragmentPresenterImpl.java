/*
 * Fetches the archived FRAT assessments and gives them to the view in the reverse of the server's
 * order, or shows an empty state. The request runs on RxJavaHelper's schedulers, and its
 * disposable is kept so stopSubscriptionsOnPause can cancel it. The list is also kept in
 * fratAssessments, which restoreAssessmentList and getFratAssessments let the view put back and
 * read.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.presentation.frat.FratArchiveFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class FratArchiveFragmentPresenterImpl implements FratArchiveFragmentPresenter {

    FratArchiveFragmentPresenter.View view;
    private NGFTApi ngftApi;
    private Disposable disposable;
    /**
     * Last list received, already reversed; set by a successful load or by restoreAssessmentList.
     */
    private ArrayList<FratAssessment> fratAssessments;


    public FratArchiveFragmentPresenterImpl(FratArchiveFragmentPresenter.View view) {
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
    public void loadAssessments(int organisationId) {
        view.displayLoadingIndicator(true);
        disposable = ngftApi.getArchivedAssessments()
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<List<FratAssessment>>>() {
                    @Override
                    public void accept(Response<List<FratAssessment>> listResponse) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (listResponse.code()) {
                            case ASSESSMENTS_FOUND:
                                // The cast requires the body list to be an ArrayList at runtime.
                                fratAssessments = (ArrayList<FratAssessment>) listResponse.body();
                                if (fratAssessments.isEmpty()) {
                                    // An empty list is still stored in fratAssessments, but
                                    // displayAssessments is not called.
                                    view.displayEmptyFrats(true);
                                } else {
                                    // Reverses the received list in place, so the stored field and
                                    // the view get the same order; for example, [A, B, C] from the
                                    // server becomes [C, B, A].
                                    Collections.reverse(fratAssessments);
                                    view.displayAssessments(fratAssessments);
                                }
                                break;
                            default:
                                // Any other code shows the generic error and leaves the previous
                                // list in the field.
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only transport failures arrive here; the loading indicator is hidden
                        // after the error is shown.
                        view.displayConnectivityError();
                        view.displayLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void onAssessmentSelected(int position) {

    }

    /**
     * Replaces the stored list without calling the view and without reversing it again.
     */
    @Override
    public void restoreAssessmentList(ArrayList<FratAssessment> fratAssessments) {
        this.fratAssessments = fratAssessments;
    }

    @Override
    public ArrayList<FratAssessment> getFratAssessments() {
        return fratAssessments;
    }
}
