/*
 * Collects a country dial code and a local phone number, then starts login. The presenter is
 * created once, and init runs only on a fresh start, not after a restore. Clicks on the country
 * field and the Next button, and Done on the keyboard, go to the presenter. It calls back to show
 * the start country, open the picker dialog with itself as callback, show an invalid-number error,
 * or move on to the code or register screen. The full number, built by getPhoneNumber and
 * buildBundle, is passed under "data".
 */
package com.sellabex.safetytools.fragments.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.presentation.login.LoginFragmentPresenter;
import com.sellabex.safetytools.presentation.login.impl.LoginFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomEditText;

import java.util.Locale;

public class LoginFragment extends NetworkFragment implements LoginFragmentPresenter.View {

    public static final String TAG = LoginFragment.class.getName();

    @BindView(R.id.login_et_phoneNumber)
    CustomEditText login_et_phoneNumber;

    @BindView(R.id.login_et_country_picker)
    CustomEditText login_et_country_picker;

    @BindView(R.id.login_bt_next)
    AppCompatButton login_bt_next;

    @BindView(R.id.login_cl_base)
    ConstraintLayout login_cl_base;

    private LoginFragmentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);

        if(presenter == null) {
            presenter = new LoginFragmentPresenterImpl(this);
        }
        if(savedInstanceState == null) {
            presenter.init();
        }
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_login;
    }

    @OnClick(R.id.login_et_country_picker)
    public void onCountrySelectorClicked(View view) {
        presenter.onCountrySelectorClicked();
    }


    @OnClick(R.id.login_bt_next)
    public void onLoginClicked(View view) {
        presenter.tryLogin();
    }

    @OnEditorAction(R.id.login_et_phoneNumber)
    public boolean phoneNumberEntered(TextView view, int id, KeyEvent event) {
        // Done starts a login attempt and returns false so the editor's default handling still
        // runs. Other actions return true.
        if(id == EditorInfo.IME_ACTION_DONE){
            presenter.tryLogin();
            return false;
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopSubscriptionsOnPause();
    }

    @Override
    public void displayInvalidPhoneNumber() {
        login_et_phoneNumber.setError(getString(R.string.login_err_wrong_phone_number));
    }

    @Override
    public void displayStartCountry() {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Locale defaultLocale = Locale.getDefault();
        // The dial code comes from the device locale's region. For example, a default locale with
        // country "GB" gives country code 44 and the text "+44".
        String countryISO = defaultLocale.getCountry();

        String dialCode = "+" + phoneUtil.getCountryCodeForRegion(countryISO);

        login_et_country_picker.setText(dialCode);
    }

    @Override
    public void displaySelectedCountryToUser(CountryFlag countryFlag) {
        login_et_country_picker.setText(countryFlag.getDial_code());
    }

    @Override
    public void switchToCodeView(String phoneNumber) {
        changeFragment(LoginCodeFragment.class, true, LoginCodeFragment.TAG, buildBundle());
    }

    @Override
    public void switchToRegisterView() {
        changeFragment(LoginRegisterFragment.class, true, LoginCodeFragment.TAG, buildBundle());
    }


    @Override
    public void displayCountrySelectorFragment() {
        CountryPickerFragment picker = new CountryPickerFragment();
        picker.setShowDialCode(true);
        // The presenter is the picker's callback, so the chosen country reaches the presenter
        // rather than this fragment.
        picker.setCallback(presenter);
        picker.show(getFragmentManager(), CountryPickerFragment.TAG);
    }

    @Override
    public void enableTheCountrySelectorButton(boolean enabled) {
        login_et_country_picker.setEnabled(enabled);
    }

    @Override
    public String[] getPhoneNumber() {
        // A leading 0 is dropped. With "+44" selected and "07700900123" typed, the result is
        // {"+44", "7700900123"}.
        if(login_et_phoneNumber.getText().toString().startsWith("0")){
            return new String[] {
                    login_et_country_picker.getText().toString(),
                    login_et_phoneNumber.getText().toString().substring(1)
            };
        }else{
            // Otherwise every occurrence of the dial code in the typed text is removed, so
            // "+447700900123" with "+44" selected also gives "7700900123". A number with neither
            // prefix is kept as typed.
            String number = login_et_phoneNumber.getText().toString().replace(login_et_country_picker.getText().toString(), "");
            return new String[] {
                    login_et_country_picker.getText().toString(),
                    number
            };
        }
    }


    /**
     * Joins the dial code and number with no separator, giving "+447700900123" in both examples
     * above. The result is stored under "data" for the next fragment.
     */
    private Bundle buildBundle(){
        String[] countryCodeAndNumber = getPhoneNumber();
        Bundle bundle = new Bundle();
        bundle.putString("data", countryCodeAndNumber[0] + countryCodeAndNumber[1]);

        return bundle;
    }
}
