/*
 * Contract for the new safety report form: the presenter validates and sends the report, reacts to
 * the sending dialog, success dialog and country picker callbacks, and asks a network-aware view
 * to open pickers, the map and the dialogs.
 */
package com.sellabex.safetytools.presentation.safetyreporting;

import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.fragments.safetyreporting.SendingDialogFragment;
import com.sellabex.safetytools.fragments.safetyreporting.SuccessDialogFragment;
import com.sellabex.safetytools.models.safetyreport.SafetyReportCreateRequest;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

public interface SafetyReportNewReportFragmentPresenter extends BasePresenter, SendingDialogFragment.SendingDialogCallback,
    SuccessDialogFragment.SuccessDialogCallback, CountryPickerFragment.CountryPickerCallback {

    /**
     * Status the create-report request must return to count as a success.
     */
    int CODE_IS_CORRECT = 201;
    int CODE_IS_INCORRECT = 400;

    void sendData();
    boolean validateForm(SafetyReportCreateRequest safetyReportCreateRequest);

    void onCountrySelectorClicked();
    void onDateClicked();
    void onTimeClicked();
    void onLatClicked();
    void onLngClicked();

    interface View extends NetworkView {
        void showSendingDialog();
        void displayNotAllRequiredFieldsFilled();
        void showSuccessDialog();

        /**
         * Openers for the pickers and the map used to fill in the form.
         */
        void displayCountrySelectorFragment();
        void displayDatePickerFragment();
        void displayTimePickerFragment();
        void showMapFragment();

        void changeToHomeActivity();
        void setCountry(String country);
    }


}
