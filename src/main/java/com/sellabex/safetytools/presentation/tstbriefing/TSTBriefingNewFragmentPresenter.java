package com.sellabex.safetytools.presentation.tstbriefing;

import android.support.annotation.Nullable;

import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.models.tstbriefing.TSTUserCreateRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

/**
 * Presenter for the form that creates a new TST user or updates one found by the search.
 */
public interface TSTBriefingNewFragmentPresenter extends BasePresenter, CountryPickerFragment.CountryPickerCallback{

    interface View extends NetworkView{

        /**
         * Will notify the user that either of the required fields is empty, preventing the form submission.
         */
        void displayNotAllRequiredFieldsFilled();

        /**
         * Will notify the user that a TSTUser with these characteristics already exists in the DB.
         */
        void displayUserExists();

        /**
         * Will switch the current position of the user to the list view.
         */
        void switchToListView(TSTUserResponse tstUserResponse);

        void displayAlreadyFilledForm(TSTUserResponse tstUserResponse, String dialCode);

        void enableTheCountrySelectorButton(boolean enabled);

        void displayCountryPickerFragment();

        void displaySelectedCountryToUser(CountryFlag countryFlag);

        void displayStartCountry();
    }



    /**
     * HTTP status codes the create and update calls are checked against; a create can return 400
     * when the user already exists.
     */
    int CODE_TST_USER_CREATED = 201;
    int CODE_TST_USER_UPDATED = 200;
    int CODE_TST_USER_BRIEFING_ALREADY_EXISTS = 400;

    boolean validateForm(TSTUserCreateRequest tstUserCreateRequest);

    void createTSTUserOnServer(TSTUserCreateRequest tstUserCreateRequest);

    void updateTSTUserOnServer(int userId, TSTUserCreateRequest tstUserCreateRequest);

    TSTUserResponse getTSTUser();

    void onCountryPickerClicked();

    /**
     * A null user leaves the form empty and keeps any earlier user, so a later submit still
     * creates rather than updates.
     */
    void setTSTUser(@Nullable TSTUserResponse tstUserResponse, String dialCode);

    void init();
}
