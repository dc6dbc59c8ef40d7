package com.sellabex.safetytools.presentation.login;

import com.sellabex.safetytools.models.login.UserRegistrationRequest;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

public interface LoginRegisterFragmentPresenter extends BasePresenter {

    // this status code gets returned from the server when the user was registered successfully
    int USER_REGISTRATION_CORRECT = 201;
    // this status code gets returned from the server when the users phone number does already exist
    int PHONE_NUMBER_ALREADY_EXISTS = 400;

    interface View extends NetworkView {
        /**
         * Called after a 201 registration response to go on to code entry.
         */
        void switchToCodeView();

        /**
         * Called for a 400 response, meaning the phone number is already registered.
         */
        void displayUserAlreadyExists();

        void displayNotAllRequiredFieldsFilled();

        void switchToHomeActivity();

        void saveTokenToDevice(String token);
        void saveName(UserRegistrationRequest request);
    }

    void registerUser(UserRegistrationRequest request);

}
