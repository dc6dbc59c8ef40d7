/*
 * Loads one FRAT by id from the API and sends the view to the checklist for the stage the view is
 * currently on. loadFrat starts a request that runs on RxJavaHelper's subscribe scheduler and
 * reports back on its observer scheduler. A response with the found code is stored in
 * fratResponse. decide then hands the view the preflight, inflight or postflight checklist, or
 * sends it back to that stage's fragment when that checklist is null. The disposable field holds
 * the latest request so stopSubscriptionsOnPause can cancel it.
 */
package com.sellabex.safetytools.presentation.frat.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.frat.FratResponse;
import com.sellabex.safetytools.presentation.frat.FRATActivityPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class FRATActivityPresenterImpl implements FRATActivityPresenter {

    private NGFTApi ngftApi;
    private View view;
    private Disposable disposable;
    /**
     * Body of the last response that had the found code; it stays null until loadFrat succeeds, so
     * getFratResponse returns null before then.
     */
    private FratResponse fratResponse;

    /**
     * Hands both steps to the view in this order and makes no request.
     */
    @Override
    public void init() {
        view.setTabIconColor();
        view.initViewPager();
    }

    /**
     * The API client comes from NGFTApi.Client.getInstance() rather than from the caller.
     */
    public FRATActivityPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }


    @Override
    public void loadFrat(int fratId) {
        // Shown before subscribing; both consumers turn it off again, the error path included.
        view.displayLoadingIndicator(true);
        disposable = ngftApi.getFrat(fratId)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<FratResponse>>() {
                    @Override
                    public void accept(Response<FratResponse> fratResponseResponse) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (fratResponseResponse.code()) {
                            case FRAT_FOUND:
                                // Stored before decide is called, because decide reads this field
                                // and not the local response.
                                fratResponse = fratResponseResponse.body();
                                decide();
                                break;
                            case FRAT_NOT_FOUND:
                                view.displayFratNotFound();
                                break;
                            default:
                                // Any code other than found or not found shows the generic error
                                // with the INTERNAL_SERVER_ERROR constant, whatever the actual
                                // code was.
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                                break;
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

    /**
     * Disposing drops pending callbacks so the view is not called after pause; the field is null
     * before the first load, hence the check.
     */
    @Override
    public void stopSubscriptionsOnPause() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Picks the checklist by the view's current stage. For example, stage FRAT_INFLIGHT with a
     * non-null inflight checklist hands that checklist to the view and shows the question
     * fragment, while a null one returns to the inflight fragment. A stage that matches none of
     * the three cases does nothing.
     */
    private void decide() {
        switch (view.getCurrentStage()) {
            case FRAT_PREFLIGHT:
                if (fratResponse.getPreflightChecklist() != null) {
                    view.setCurrentChecklist(fratResponse.getPreflightChecklist());
                    view.displayQuestionFragment();
                } else {
                    view.goBackToNewFratFragment();
                }
                break;

            case FRAT_INFLIGHT:
                if (fratResponse.getInflightChecklist() != null) {
                    view.setCurrentChecklist(fratResponse.getInflightChecklist());
                    view.displayQuestionFragment();
                } else {
                    view.goBackToInflightFragment();
                }
                break;

            case FRAT_POSTFLIGHT:
                if (fratResponse.getPostflightChecklist() != null) {
                    view.setCurrentChecklist(fratResponse.getPostflightChecklist());
                    view.displayQuestionFragment();
                } else {
                    view.goBackToPostFlightFragment();
                }
                break;
        }
    }

    @Override
    public void onMenuItemSelected(int menuItemId) {

    }

    @Override
    public FratResponse getFratResponse() {
        return fratResponse;
    }
}
