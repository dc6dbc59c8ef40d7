/*
 * Routes startup to the home activity when the view reports an existing login, or else to the
 * login fragment; it starts no requests, so pausing has nothing to dispose.
 */
package com.sellabex.safetytools.presentation.login.impl;

import com.sellabex.safetytools.presentation.login.LoginActivityPresenter;

public class LoginActivityPresenterImpl implements LoginActivityPresenter {

    private View view;

    public LoginActivityPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void stopSubscriptionsOnPause() {
    }

    @Override
    public void handleStartUp() {
        if(view.checkIfAlreadyLoggedIn()) {
            view.changeToHomeActivity();
        } else {
            view.changeToLoginFragment();
        }
    }
}
