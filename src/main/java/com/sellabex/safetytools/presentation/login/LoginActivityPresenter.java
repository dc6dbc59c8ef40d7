/*
 * Contract for the login entry screen, where handleStartUp uses the view's logged-in check to pick
 * the home or login screen.
 */
package com.sellabex.safetytools.presentation.login;

import com.sellabex.safetytools.presentation.base.BasePresenter;

public interface LoginActivityPresenter extends BasePresenter {

    interface View {
        void changeToHomeActivity();

        void changeToLoginFragment();

        boolean checkIfAlreadyLoggedIn();
    }

    void handleStartUp();

}
