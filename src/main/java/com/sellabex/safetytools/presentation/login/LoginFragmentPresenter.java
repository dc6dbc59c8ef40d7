/*
 * Contract for the phone-number login screen. It covers reading the phone number, choosing a
 * country through the picker callback, and switching to registration or to the code view.
 */
package com.sellabex.safetytools.presentation.login;

import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

public interface LoginFragmentPresenter extends BasePresenter, CountryPickerFragment.CountryPickerCallback {

    /**
     * HTTP status codes are compared with the login response: 401 is named as the user existing,
     * and 404 as the user not existing.
     */
    int USER_EXISTS = 401;

    int USER_DOES_NOT_EXIST_CODE = 404;

    int ERROR_STATE_INTERNAL = 0;

    interface View extends NetworkView {

        void switchToRegisterView();

        void switchToCodeView(String phoneNumber);

        /**
         * The phone number comes back as an array of strings rather than a single value.
         */
        String[] getPhoneNumber();

        void displaySelectedCountryToUser(CountryFlag country);

        void displayInvalidPhoneNumber();

        void displayCountrySelectorFragment();

        void enableTheCountrySelectorButton(boolean enable);

        void displayStartCountry();
    }

    /**
     * init is expected to run before the other calls, so the view can show its starting country.
     */
    void init();

    void tryLogin();

    void onCountrySelectorClicked();
}
