/*
 * Contract for the phone lookup step: the presenter validates and queries a phone number, reports
 * whether a TST user exists or has expired, keeps the found user for the new briefing step and for
 * saved state, and drives the country selector.
 */
package com.sellabex.safetytools.presentation.tstbriefing;

import android.support.annotation.Nullable;

import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

public interface TSTBriefingSearchFragmentPresenter extends BasePresenter, CountryPickerFragment.CountryPickerCallback{

    interface View extends NetworkView{
        String getPhoneNumber();

        /**
         * Both arguments are null when the server returns the user without an expiration date.
         */
        void displayPhoneNumberExists(@Nullable String expirationDate, @Nullable String fullName);

        void displayPhoneNumberExistsButExpired(String expirationDate);

        void displayPhoneNumberDoesNotExist();

        void changeToNewTSTBriefingView(@Nullable TSTUserResponse tstUserResponse);

        void displayInvalidPhoneNumber();

        void enableTheCountrySelectorButton(boolean enabled);

        void displayCountrySelectorFragment();

        void displaySelectedCountryToUser(CountryFlag countryFlag);

        void displayStartCountry();
    }

    /**
     * Compared without regard to letter case against the user's status to choose the expired
     * message.
     */
    String STATE_EXPIRED_STATE = "expired";
    int CODE_PHONE_EXISTS = 200;
    int CODE_PHONE_DOES_NOT_EXIST = 404;
    /**
     * Passed to the view's generic error display for any lookup status other than 200 or 404.
     */
    int NETWORK_ERROR_STATE_INTERNAL_ERROR = 0;

    void queryPhoneNumber(String phoneNumber);

    void newBriefingClicked();

    void restoreTSTUserResponse(TSTUserResponse tstUserResponse);

    TSTUserResponse getTSTUserForOutState();

    void onCountrySelectorClicked();

    void init();
}
