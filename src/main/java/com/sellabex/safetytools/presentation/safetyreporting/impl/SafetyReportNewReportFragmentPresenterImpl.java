/*
 * Drives the new safety report form: it opens pickers and the map on request, validates the filled
 * request, and uploads it through NGFTApi with RxJava. The steps run in order: validateForm stores
 * a complete request and shows the sending dialog, accepting calls sendData, and a 201 reply shows
 * the success dialog, whose completion leads to the home activity. stopSubscriptionsOnPause
 * disposes a pending upload so its result no longer reaches the view.
 */
package com.sellabex.safetytools.presentation.safetyreporting.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.models.safetyreport.SafetyReportCreateRequest;
import com.sellabex.safetytools.models.safetyreport.SafetyReportResponse;
import com.sellabex.safetytools.presentation.safetyreporting.SafetyReportNewReportFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class SafetyReportNewReportFragmentPresenterImpl implements SafetyReportNewReportFragmentPresenter {

    private View view;
    private NGFTApi ngftApi;
    private Disposable safetyReportCreate;
    /**
     * Set only by a successful validateForm; sendData uploads whatever is stored here.
     */
    private SafetyReportCreateRequest safetyReportCreateRequest;

    public SafetyReportNewReportFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if (safetyReportCreate != null) {
            safetyReportCreate.dispose();
        }
    }

    @Override
    public void sendData() {
        view.displayLoadingIndicator(true);
        // Work runs on the RxJavaHelper subscribe scheduler, and results arrive on its observer
        // scheduler before the view is touched.
        safetyReportCreate = ngftApi.createSafetyReporting(safetyReportCreateRequest)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<SafetyReportResponse>>() {
                    @Override
                    public void accept(Response<SafetyReportResponse> safetyReportResponseResponse) throws Exception {
                        view.displayLoadingIndicator(false);
                        // Only 201 counts as created; any other status, e.g. 400, shows a generic
                        // response error with code 0.
                        if (safetyReportResponseResponse.code() != CODE_IS_CORRECT) {
                            view.displayUnspecificResponseCodeError(0);
                        } else {
                          view.showSuccessDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request stream are reported as a connectivity problem.
                        view.displayLoadingIndicator(false);
                        view.displayConnectivityError();
                    }
                });
    }

    @Override
    public void onCountrySelectorClicked() {
        view.displayCountrySelectorFragment();
    }

    @Override
    public void onDateClicked() {
        view.displayDatePickerFragment();
    }

    @Override
    public void onTimeClicked() {
        view.displayTimePickerFragment();
    }

    @Override
    public void onLatClicked() {
        view.showMapFragment();
    }

    /**
     * Latitude and longitude share the same map picker.
     */
    @Override
    public void onLngClicked() {
        view.showMapFragment();
    }

    @Override
    public boolean validateForm(SafetyReportCreateRequest safetyReportCreateRequest) {
        // An incomplete request is rejected without being stored, and no sending dialog appears.
        if(!safetyReportCreateRequest.isFullyFilled()) {
            view.displayNotAllRequiredFieldsFilled();
            return false;
        } else {
            this.safetyReportCreateRequest = safetyReportCreateRequest;
            view.showSendingDialog();
            return true;
        }
    }

    @Override
    public void onAccept() {
        sendData();
    }

    @Override
    public void onDone() {
        view.changeToHomeActivity();
    }

    @Override
    public void onCountrySelected(CountryFlag countryFlag) {
        // Only the country name goes to the view; the rest of the flag entry is not used.
        String countryName = countryFlag.getName();
        view.setCountry(countryName);
    }

    @Override
    public void onDismiss() {

    }
}
