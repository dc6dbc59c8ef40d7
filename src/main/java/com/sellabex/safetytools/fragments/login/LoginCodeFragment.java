/*
 * Takes the code sent for a phone number and, on success, saves the session and opens the home
 * screen. The phone number comes from arguments on first creation and from saved state afterwards,
 * both under "data". A button tap or the keyboard's Done action sends it, with the entered code,
 * to the presenter. The presenter then calls back to save the token and user name, show a
 * wrong-code error, or switch activity.
 */
package com.sellabex.safetytools.fragments.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.HomeActivity;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.presentation.login.LoginCodeFragmentPresenter;
import com.sellabex.safetytools.presentation.login.impl.LoginCodeFragmentPresenterImpl;

public class LoginCodeFragment extends NetworkFragment implements LoginCodeFragmentPresenter.View {

    public static final String TAG = LoginCodeFragment.class.getName();

    @BindView(R.id.code_bt_login)
    AppCompatButton code_bt_login;

    @BindView(R.id.code_et_pin)
    AppCompatEditText code_et_pin;

    private LoginCodeFragmentPresenter presenter;

    private String phoneNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // getArguments must be non-null on first creation, or this line throws
        // NullPointerException.
        if(savedInstanceState == null) {
            phoneNumber = getArguments().getString("data");
        }else{
            phoneNumber = savedInstanceState.getString("data");
        }

        // The presenter and the button's listener are set up together, once per fragment instance.
        // The listener reads the pin field at the moment of the tap.
        if(presenter == null) {
            presenter = new LoginCodeFragmentPresenterImpl(this);
            code_bt_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.verifyCode(phoneNumber, code_et_pin.getText().toString());
                }
            });
        }

        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_login_code;
    }

    @OnEditorAction(R.id.code_et_pin)
    public boolean codeEnter(TextView pinView, int id, KeyEvent event) {
        // Returning false on Done lets the editor's default handling of the action run. Any other
        // action is reported as handled by returning true.
        if(id == EditorInfo.IME_ACTION_DONE){
            presenter.verifyCode(phoneNumber, code_et_pin.getText().toString());
            return false;
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("data", phoneNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public void displayWrongAuthCode() {
        code_et_pin.setError(getString(R.string.code_err_wrong_code));
    }

    @Override
    public void switchToHomeActivity() {
        Intent i = new Intent(getContext(), HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the current task, so pressing back from
        // HomeActivity does not return to the login screens.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void displayTokenSaveFailed() {
    }

    @Override
    public boolean saveTokenToDevice(String token) {
        // The token is stored under "SERVER_TOKEN_KEY". The method returns true unconditionally,
        // so the presenter sees success whatever the write did.
        PreferenceHelper.setSharedPreferenceString(getActivity(), "SERVER_TOKEN_KEY", token);
        return true;
    }

    @Override
    public void saveUserName(String name, String surname) {
        PreferenceHelper.setSharedPreferenceString(getActivity(), "USER_NAME", name);
        PreferenceHelper.setSharedPreferenceString(getActivity(), "USER_SURNAME", surname);
    }


}
