/*
 * Entry screen: onCreate first configures the shared API client with the backend URL and any
 * stored server token, then, on a fresh start only, lets the presenter choose between going home
 * and showing the login fragment. Being logged in means only that a server token is stored in
 * shared preferences.
 */
package com.sellabex.safetytools.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.login.LoginFragment;
import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.presentation.login.LoginActivityPresenter;
import com.sellabex.safetytools.presentation.login.impl.LoginActivityPresenterImpl;

/**
 * Launcher: builds the API client, then goes home with a stored token or shows the login flow.
 */
public class LoginActivity extends AppCompatActivity implements LoginActivityPresenter.View {

    private LoginActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Built before the presenter exists, so anything the presenter sends uses this URL and
        // token; with no stored token, null is passed.
        NGFTApi.Client.build(getString(R.string.backend_url),
                PreferenceHelper.getSharedPreferenceString(this, PreferenceHelper.SERVER_TOKEN_KEY, null));

        presenter = new LoginActivityPresenterImpl(this);
        // The fragment manager restores the shown fragment after recreation.
        if (savedInstanceState == null) {
            // Only runs on a fresh start.
            presenter.handleStartUp();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public void changeToHomeActivity() {
        Intent i = new Intent(this, HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes this activity and anything under it, so back
        // from home leaves the app; finish ends this activity as well.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void changeToLoginFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LoginFragment(), LoginFragment.TAG)
                .commit();
    }

    @Override
    public boolean checkIfAlreadyLoggedIn() {
        return PreferenceHelper.getSharedPreferenceString(this, PreferenceHelper.SERVER_TOKEN_KEY, null) != null;
    }
}
