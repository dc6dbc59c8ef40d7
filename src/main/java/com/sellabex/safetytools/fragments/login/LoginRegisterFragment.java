/*
 * Collects an email address, first name and surname for a phone number passed in from an earlier
 * step, and hands them to a presenter as a registration request when Next is pressed. The
 * presenter answers through the View callbacks: flagging empty fields, showing a user-exists
 * message, moving to the code step or the home activity, and storing the token and name in shared
 * preferences. The phone number is held only in this fragment and is carried across recreation in
 * the saved state under the "data" key. The presenter is created in onCreateView, so onPause
 * depends on onCreateView having run first.
 */
package com.sellabex.safetytools.fragments.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sellabex.safetytools.R;
import com.sellabex.safetytools.activities.LoginActivity;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.helpers.PreferenceHelper;
import com.sellabex.safetytools.models.login.UserRegistrationRequest;
import com.sellabex.safetytools.presentation.login.LoginRegisterFragmentPresenter;
import com.sellabex.safetytools.presentation.login.impl.LoginRegisterFragmentPresenterImpl;

public class LoginRegisterFragment extends NetworkFragment implements LoginRegisterFragmentPresenter.View {

    public static final String TAG = LoginRegisterFragment.class.getName();

    @BindView(R.id.register_et_email)
    AppCompatEditText register_et_email;
    @BindView(R.id.register_et_name)
    AppCompatEditText register_et_name;
    @BindView(R.id.register_et_surname)
    AppCompatEditText register_et_surname;
    @BindView(R.id.register_bt_next)
    AppCompatButton register_bt_next;

    private LoginRegisterFragmentPresenter presenter;

    /**
     * The user never types this value; it comes from the arguments or the saved state and goes
     * into every request unchanged.
     */
    private String phoneNumber;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // On a first start the number comes from the arguments; after recreation it comes from the
        // bundle written by onSaveInstanceState, so both places must use the key "data".
        if(savedInstanceState == null) {
            this.phoneNumber = getArguments().getString("data");
        } else {
            this.phoneNumber = savedInstanceState.getString("data");
        }

        // The presenter is created only on the first call for this fragment instance; each new
        // view's register button gets the click listener.
        if(presenter == null) {
            presenter = new LoginRegisterFragmentPresenterImpl(this);
        }
        // The button field must already be bound when super.onCreateView returns, because it is
        // used here straight away.
        register_bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built at click time, so it holds whatever the fields contain at
                // that moment.
                presenter.registerUser(buildRequest());
            }
        });

        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putString("data", this.phoneNumber);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Depends on the presenter that onCreateView created.
        presenter.stopSubscriptionsOnPause();
    }

    /**
     * The arguments are positional: surname text, phone number, name text, an empty string array,
     * then email text. Reordering them changes which request field each value lands in.
     */
    private UserRegistrationRequest buildRequest() {
        return new UserRegistrationRequest(
                register_et_surname.getText().toString(),
                phoneNumber,
                register_et_name.getText().toString(),
                new String[] {},
                register_et_email.getText().toString());
    }

    @Override
    public void displayNotAllRequiredFieldsFilled() {
        // Only the name and surname fields are marked; email is not checked here. With the name
        // empty and the surname "Smith", only the name field shows the error.
        if (register_et_name.getText().toString().isEmpty())
            register_et_name.setError(getString(R.string.field_required));
        if (register_et_surname.getText().toString().isEmpty())
            register_et_surname.setError(getString(R.string.field_required));
    }

    @Override
    public void displayUserAlreadyExists() {
        // The Snackbar uses the Next button as the view from which it finds a parent layout to
        // appear in.
        Snackbar.make(register_bt_next, R.string.register_err_user_already_exists, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void switchToCodeView() {
        changeFragment(LoginCodeFragment.class, true, LoginCodeFragment.TAG);
    }

    /**
     * The cast requires the host activity to be a LoginActivity; any other host raises a
     * ClassCastException.
     */
    @Override
    public void switchToHomeActivity() {
        ((LoginActivity)getActivity()).changeToHomeActivity();
    }

    @Override
    public void saveTokenToDevice(final String token) {
        // The token is stored under "SERVER_TOKEN_KEY", so any code that reads it back must use
        // the same key.
        PreferenceHelper.setSharedPreferenceString(
                getActivity(),
                "SERVER_TOKEN_KEY",
                token);
    }

    @Override
    public void saveName(final UserRegistrationRequest request) {
        // The first and last name come from the request the presenter passes in, not from the
        // current field text.
        PreferenceHelper.setSharedPreferenceString(
                getContext(),
                "USER_NAME",
                request.getFirstName());
        PreferenceHelper.setSharedPreferenceString(
                getContext(),
                "USER_SURNAME",
                request.getLastName());
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_login_register;
    }
}
