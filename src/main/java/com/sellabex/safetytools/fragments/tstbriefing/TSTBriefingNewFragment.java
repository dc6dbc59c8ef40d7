/*
 * Drives the form for creating or editing a briefing user. The fields hold name, company, function
 * and email, plus a phone number split into a dial-code picker and a local part. On save, the
 * fragment builds a TSTUserCreateRequest and hands it to its presenter. The presenter answers
 * through the View methods below to prefill the form, mark fields, show errors or move to the list
 * screen. The user and the dial code travel between screens and across recreation under the keys
 * "data" and "data_SECOND", in arguments, saved state and the outgoing bundle alike. The presenter
 * is created in onCreateView, so no click handler or callback may run before the first view
 * exists.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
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
import com.sellabex.safetytools.models.tstbriefing.TSTUserCreateRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingNewFragmentPresenter;
import com.sellabex.safetytools.presentation.tstbriefing.impl.TSTBriefingNewFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomEditText;

import java.util.Locale;

public class TSTBriefingNewFragment extends NetworkFragment implements TSTBriefingNewFragmentPresenter.View{

    /**
     * Created once per fragment instance in onCreateView and reused when the view is rebuilt. It
     * stays null until the first view is made.
     */
    private TSTBriefingNewFragmentPresenter presenter;

    public static final String TAG = TSTBriefingNewFragment.class.getName();

    @BindView(R.id.tst_briefing_new_et_first_name)
    CustomEditText tst_briefing_new_et_first_name;
    @BindView(R.id.tst_briefing_new_et_last_name)
    CustomEditText tst_briefing_new_et_last_name;
    @BindView(R.id.tst_briefing_new_et_company)
    CustomEditText tst_briefing_new_et_company;
    @BindView(R.id.tst_briefing_new_et_function)
    CustomEditText tst_briefing_new_et_function;
    @BindView(R.id.tst_briefing_new_et_email)
    CustomEditText tst_briefing_new_et_email;
    @BindView(R.id.tst_briefing_new_et_phone_number)
    CustomEditText tst_briefing_new_et_phone_number;
    @BindView(R.id.tst_briefing_new_bt_save)
    CustomButton tst_briefing_new_bt_save;
    @BindView(R.id.tst_briefing_new_et_country_picker)
    CustomEditText tst_briefing_new_et_country_picker;
    @Override
    public int getLayout() {
        return R.layout.fragment_tst_briefing_new;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class builds the view from getLayout before the presenter is touched, so the
        // presenter's first callbacks find the bound fields.
        View view = super.onCreateView(inflater,container, savedInstanceState);
        if(presenter == null){
            presenter = new TSTBriefingNewFragmentPresenterImpl(this);
        }

        // Saved state wins over arguments. init runs only on a fresh start, so a restore does not
        // reset the presenter. On a fresh start the arguments are applied after init.
        if(savedInstanceState != null){
            // A missing "data" entry comes back as null and is passed on as is.
            // onSaveInstanceState skips storing a null user.
            presenter.setTSTUser((TSTUserResponse) savedInstanceState.getParcelable("data"), savedInstanceState.getString("data_SECOND"));
        }else{
            presenter.init();
            if(getArguments() != null){
                presenter.setTSTUser((TSTUserResponse) getArguments().getParcelable("data"), getArguments().getString("data_SECOND"));
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // A null user is skipped rather than stored, so the restore path can receive a null
        // parcelable. A fragment restored on the back stack has no presenter until its view is made.
        if(presenter != null && presenter.getTSTUser() != null){
            savedInstanceState.putParcelable("data", presenter.getTSTUser());
        }
        // The field is null once the bindings are cleared, so the dial code is saved only while
        // the view exists.
        if(tst_briefing_new_et_country_picker != null){
            savedInstanceState.putString("data_SECOND",  tst_briefing_new_et_country_picker.getText().toString());
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void displayUserExists() {
        // getView is null after the view is destroyed, so a late presenter callback shows nothing
        // instead of failing.
        final View view = getView();
        if(view != null){
            Snackbar snackbar = Snackbar
                    .make(view, R.string.txt_briefing_new_error_already_exists, Snackbar.LENGTH_LONG);
            View sbView = snackbar.getView();
            // snackbar_text is the support library's id for the message view inside a Snackbar.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    @OnClick(R.id.tst_briefing_new_bt_save)
    public void onSaveClicked(View view){
        // The keyboard is hidden first so the snackbar or field errors that validation may trigger
        // are not covered.
        hideKeyboard();
        presenter.validateForm(buildTSTCreateRequest());
    }

    @OnEditorAction(R.id.tst_briefing_new_et_phone_number)
    public boolean phoneNumberEntered(TextView view, int actionId, KeyEvent event){
        // On the done action the form is validated and false is returned, so the default editor
        // handling still runs. Any other action is reported as consumed.
        if(actionId == EditorInfo.IME_ACTION_DONE){
            presenter.validateForm(buildTSTCreateRequest());
            return false;
        }
        return true;
    }

    /**
     * The full number is the picker text followed by the local part, with one leading zero
     * dropped. For example, "+49" and "01701234" give "+491701234", the same as "1701234". An
     * empty local part gives the dial code alone.
     */
    private String getPhoneNumber(){
        final String dialCode = tst_briefing_new_et_country_picker.getText().toString();
        if(tst_briefing_new_et_phone_number.getText().toString().startsWith("0")){
            return dialCode + tst_briefing_new_et_phone_number.getText().toString().substring(1);
        }else{
            return dialCode + tst_briefing_new_et_phone_number.getText().toString();
        }
    }

    @OnClick(R.id.tst_briefing_new_et_country_picker)
    public void onCountryPickerClicked(View view){
        presenter.onCountryPickerClicked();
    }

    /**
     * The phone number comes first, then first name, last name, company, function and email. This
     * order must match the request constructor's parameters.
     */
    private TSTUserCreateRequest buildTSTCreateRequest(){
        return new TSTUserCreateRequest(getPhoneNumber(),
                tst_briefing_new_et_first_name.getText().toString(),
                tst_briefing_new_et_last_name.getText().toString(),
                tst_briefing_new_et_company.getText().toString(),
                tst_briefing_new_et_function.getText().toString(),
                tst_briefing_new_et_email.getText().toString());
    }

    /**
     * Fills the form from an existing user; dialCode goes into the country picker.
     */
    @Override
    public void displayAlreadyFilledForm(TSTUserResponse tstUserResponse, String dialCode) {
        tst_briefing_new_et_first_name.setText(tstUserResponse.getFirstName());
        tst_briefing_new_et_last_name.setText(tstUserResponse.getLastName());
        tst_briefing_new_et_company.setText(tstUserResponse.getCompany());
        tst_briefing_new_et_function.setText(tstUserResponse.getFunction());
        tst_briefing_new_et_email.setText(tstUserResponse.getEmail());
        // The stored number is shown whole first and is only replaced below when a dial code is
        // known.
        tst_briefing_new_et_phone_number.setText(tstUserResponse.getPhoneNumber());
        // With a null or empty dial code, the phone field keeps the full stored number. Otherwise,
        // replace removes every occurrence of the code: "+491701234" with "+49" becomes "1701234".
        if(dialCode != null && !dialCode.isEmpty()){
            tst_briefing_new_et_country_picker.setText(dialCode);
            String phoneNumberNoCountrySign = tstUserResponse.getPhoneNumber().replace(dialCode, "");
            tst_briefing_new_et_phone_number.setText(phoneNumberNoCountrySign);
        }
    }

    @Override
    public void displayNotAllRequiredFieldsFilled() {
        // Every required field is asked to show its own error, so all empty fields are marked at
        // once. The email uses a format check instead of the emptiness check.
        tst_briefing_new_et_first_name.displayErrorIfEmpty();
        tst_briefing_new_et_last_name.displayErrorIfEmpty();
        tst_briefing_new_et_company.displayErrorIfEmpty();
        tst_briefing_new_et_function.displayErrorIfEmpty();
        tst_briefing_new_et_email.displayErrorIfWrongFormat(0);
        tst_briefing_new_et_phone_number.displayErrorIfEmpty();
    }

    @Override
    public void switchToListView(TSTUserResponse tstUserResponse) {
        changeFragment(TSTBriefingListFragment.class, true, TSTBriefingListFragment.TAG, buildBundle(tstUserResponse));
    }

    private Bundle buildBundle(TSTUserResponse tstUserResponse){
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", tstUserResponse);
        // The current picker text goes along so the list screen receives the dial code with the
        // user.
        bundle.putString("data_SECOND", tst_briefing_new_et_country_picker.getText().toString());
        return bundle;
    }

    @Override
    public void displayCountryPickerFragment() {
        final CountryPickerFragment fragment = new CountryPickerFragment();
        fragment.setShowDialCode(true);
        // The presenter receives the picked country and is expected to answer through
        // displaySelectedCountryToUser.
        fragment.setCallback(presenter);
        fragment.show(getFragmentManager(), CountryPickerFragment.TAG);
    }
    @Override
    public void enableTheCountrySelectorButton(boolean enabled){
        tst_briefing_new_et_country_picker.setEnabled(enabled);
    }

    @Override
    public void displaySelectedCountryToUser(CountryFlag countryFlag) {
        tst_briefing_new_et_country_picker.setText(countryFlag.getDial_code());
    }

    @Override
    public void displayStartCountry() {
        final Locale locale = Locale.getDefault();
        // The dial code comes from the device locale's region through libphonenumber; for example,
        // region "DE" gives 49, shown as "+49".
        final String countryDialCode = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(locale.getCountry());
        tst_briefing_new_et_country_picker.setText(countryDialCode);
    }
}
