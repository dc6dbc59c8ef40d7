/*
 * Checks a new-assessment request and, when it is complete, posts it to the API, then has the view
 * save the created assessment and move to the next step. Time and date clicks go straight to the
 * view's pickers. The create request runs on RxJavaHelper's schedulers, and its disposable is kept
 * for stopSubscriptionsOnPause.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratCreateAssessmentRequest;
import com.sellabex.safetytools.presentation.frat.FratCreateNewFratFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class FratCreateNewFratFragmentPresenterImpl implements FratCreateNewFratFragmentPresenter {

    private View view;
    private NGFTApi ngftApi;
    private Disposable disposable;

    public FratCreateNewFratFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void init() {
        view.init();
    }

    @Override
    public void onTimeClicked(boolean hideCurrentTime) {
        view.displayTimePickerFragment(hideCurrentTime);
    }

    @Override
    public void onDateClicked() {
        view.displayDatePickerFragment();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Nothing is sent unless isFullyFilled returns true; otherwise only the missing-fields message
     * appears, and the loading indicator is never shown.
     */
    @Override
    public void validateForm(FratCreateAssessmentRequest assessmentRequest) {
        if (assessmentRequest.isFullyFilled()) {
            createAssessment(assessmentRequest);
        } else {
            view.displayNotAllRequiredFieldsFilled();
        }
    }

    /**
     * Called only from validateForm, so any request reaching here has passed isFullyFilled.
     */
    private void createAssessment(FratCreateAssessmentRequest assessmentRequest) {
        view.displayLoadingIndicator(true);
        disposable = ngftApi.createNewAssessment(assessmentRequest)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<FratAssessment>>() {
                    @Override
                    public void accept(Response<FratAssessment> response) throws Exception {
                        // Success here is 201, not 200. Every answer hides the loading indicator.
                        view.displayLoadingIndicator(false);
                        switch (response.code()) {
                            case ASSESSMENT_CREATED:
                                // The created assessment is saved in the view before
                                // continueToNextStep is called.
                                view.saveAssessment(response.body());
                                view.continueToNextStep();
                                break;
                            case ASSESSMENT_NOT_CREATED:
                                // ASSESSMENT_NOT_CREATED gets its own message; every other code
                                // falls to the generic error.
                                view.displaySomethingNotCorrectError();
                                break;
                            default:
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only transport failures arrive here; HTTP error codes come back as a
                        // Response to the first consumer.
                        view.displayConnectivityError();
                        view.displayLoadingIndicator(false);
                    }
                });
    }

    @Override
    public void restoreFratId(int fratId) {
        view.saveFratId(fratId);
    }
}
