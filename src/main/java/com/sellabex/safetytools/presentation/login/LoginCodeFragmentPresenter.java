/*
 * Contract for the code-entry step of login. verifyCode sends a phone number and code, and the
 * view saves the token and name, reports failures, or moves on to home.
 */
package com.sellabex.safetytools.presentation.login;

import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

public interface LoginCodeFragmentPresenter extends BasePresenter {

    /**
     * These values are HTTP status codes that the presenter compares with the server's response
     * code.
     */
    int USER_CODE_IS_CORRECT = 200;
    int CODE_IS_CORRECT = 302;
    int CODE_IS_INCORRECT = 401;
    int NETWORK_ERROR_STATE_INTERNAL_ERROR = 0;
    int NETWORK_ERROR_STATE_INTERNAL_BODY_NULL_ERROR = 0;

    interface View extends NetworkView {
        void displayTokenSaveFailed();

        boolean saveTokenToDevice(String token);

        void switchToHomeActivity();

        void displayWrongAuthCode();

        void saveUserName(String firstName, String lastName);
    }

    void verifyCode(String phoneNumber, String code);

}
