/*
 * Drives the search screen for a briefing user by phone number. The number is built from a
 * dial-code picker and a local part and handed to the presenter. The presenter answers through the
 * View methods, which set the explanation text to say whether the user exists, has a signature or
 * has expired. Network errors and the loading indicator are passed to a NetworkViewImpl built on
 * the current view. The new-briefing button opens TSTBriefingNewFragment; when a user is known, it
 * passes "data" (the user) and "data_SECOND" (the dial code), the keys that screen reads.
 */
package com.sellabex.safetytools.fragments.tstbriefing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.sellabex.safetytools.R;
import com.sellabex.safetytools.fragments.base.NetworkFragment;
import com.sellabex.safetytools.fragments.country.CountryPickerFragment;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.base.NetworkView;
import com.sellabex.safetytools.presentation.base.impl.NetworkViewImpl;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingSearchFragmentPresenter;
import com.sellabex.safetytools.presentation.tstbriefing.impl.TSTBriefingSearchFragmentPresenterImpl;
import com.sellabex.safetytools.views.CustomButton;
import com.sellabex.safetytools.views.CustomEditText;
import com.sellabex.safetytools.views.CustomTextView;

import java.util.Locale;

public class TSTBriefingSearchFragment extends NetworkFragment implements TSTBriefingSearchFragmentPresenter.View {

    /**
     * Rebuilt in each onCreateView, since it wraps the view that is current at that time.
     */
    private NetworkView networkView;

    @BindView(R.id.tst_briefing_search_txt_explain)
    CustomTextView tst_briefing_search_txt_explain;
    @BindView(R.id.tst_briefing_search_et_phone_number)
    CustomEditText tst_briefing_search_et_phone_number;
    @BindView(R.id.tst_briefing_search_bt_new_briefing)
    CustomButton tst_briefing_search_bt_new_briefing;
    @BindView(R.id.tst_briefing_search_ib_search)
    AppCompatImageButton tst_briefing_search_ib_search;
    @BindView(R.id.tst_briefing_search_base)
    ConstraintLayout tst_briefing_search_base;
    @BindView(R.id.tst_briefing_et_country_picker)
    CustomEditText tst_briefing_et_country_picker;

    public static final String TAG = TSTBriefingSearchFragment.class.getName();


    /** PRESENTER **/
    private TSTBriefingSearchFragmentPresenter tstBriefingSearchFragmentPresenter;


    @Override
    public int getLayout() {
        return R.layout.fragment_tst_briefing_search;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter is created once per fragment instance and kept when only the view is
        // rebuilt.
        if(tstBriefingSearchFragmentPresenter == null){
            tstBriefingSearchFragmentPresenter = new TSTBriefingSearchFragmentPresenterImpl(this);
        }
        // The network view is made for each new view, so messages show on the one on screen.
        networkView = new NetworkViewImpl(view, null);
        if(savedInstanceState != null){
            Log.d("RestoreState", "Restore the TSTUserResponse");
            // getParcelable returns null when onSaveInstanceState stored no user, and the
            // presenter receives that null.
            final TSTUserResponse tstUserResponse = savedInstanceState.getParcelable("data");
            tstBriefingSearchFragmentPresenter.restoreTSTUserResponse(tstUserResponse);
        }
        // init runs only on a fresh start, so a restore does not reset what the presenter just
        // received.
        if(savedInstanceState == null) tstBriefingSearchFragmentPresenter.init();

        return view;
    }

    @Override
    public void displayUnspecificResponseCodeError(int code) {
        networkView.displayUnspecificResponseCodeError(code);
    }

    @Override
    public void displayConnectivityError() {
        networkView.displayConnectivityError();
    }

    @Override
    public void displayLoadingIndicator(boolean show) {
        networkView.displayLoadingIndicator(show);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null user is stored, matching the null-tolerant restore above. A fragment
        // restored on the back stack has no presenter until its view is made.
        final TSTUserResponse tstUserResponse = tstBriefingSearchFragmentPresenter == null ? null : tstBriefingSearchFragmentPresenter.getTSTUserForOutState();
        if(tstUserResponse != null){
            outState.putParcelable("data", tstUserResponse);
        }
        // The field is null once the bindings are cleared, so the dial code is written only while
        // a view exists.
        if(tst_briefing_et_country_picker != null){
            outState.putString("data_SECOND",  tst_briefing_et_country_picker.getText().toString());
        }
        super.onSaveInstanceState(outState);
    }
    @OnClick(R.id.tst_briefing_search_ib_search)
    public void onSearchClicked(View view){
        // The keyboard is hidden before the query so the result text is visible.
        hideKeyboard();
        queryPhoneNumber();
    }

    @OnClick(R.id.tst_briefing_search_bt_new_briefing)
    public void onNewClicked(View view){
        hideKeyboard();
        tstBriefingSearchFragmentPresenter.newBriefingClicked();
    }

    @OnEditorAction(R.id.tst_briefing_search_et_phone_number)
    public boolean phoneNumberEntered(int action){
        if(action == EditorInfo.IME_ACTION_DONE){
            queryPhoneNumber();
            return false;
        }
        return true;
    }

    private void queryPhoneNumber(){
        tstBriefingSearchFragmentPresenter.queryPhoneNumber(getPhoneNumber());
    }

    @Override
    public void changeToNewTSTBriefingView(TSTUserResponse tstUserResponse) {
        // Without a user, the form opens with no arguments and starts empty. With a user, the
        // bundle lets the form prefill the fields and the dial code.
        if(tstUserResponse == null){
            changeFragment(TSTBriefingNewFragment.class, true, TSTBriefingNewFragment.TAG);
        }else{
            changeFragment(TSTBriefingNewFragment.class, true, TSTBriefingNewFragment.TAG, buildBundle(tstUserResponse));
        }
    }

    @Override
    public void displayPhoneNumberDoesNotExist() {
        tst_briefing_search_txt_explain.setText(getString(R.string.tst_briefing_txt_user_does_not_exist));
    }

    @Override
    public void displayPhoneNumberExists(String expirationDate, String userName) {
        // A null date selects the message for a user without a signature, and the user name is not
        // shown.
        if(expirationDate == null){
            tst_briefing_search_txt_explain.setText(getString(R.string.tst_briefing_txt_user_exists_no_signature));
        }else{
            // Only the message is a format string; the user name is put before it as it is.
            tst_briefing_search_txt_explain.setText(userName + "\n" + String.format(getString(R.string.tst_briefing_txt_user_exists), expirationDate));
        }
    }

    @Override
    public void displayPhoneNumberExistsButExpired(String formattedDate) {
        // The expired message is a format string that receives the date text the presenter already
        // formatted.
        tst_briefing_search_txt_explain.setText(String.format(getString(R.string.tst_briefing_txt_user_exists_but_expired), formattedDate));
    }

    private Bundle buildBundle(TSTUserResponse tstUserResponse){
        final Bundle bundle = new Bundle();
        bundle.putParcelable("data", tstUserResponse);
        // The picker text travels with the user so the form can split the stored number into dial
        // code and local part.
        bundle.putString("data_SECOND",  tst_briefing_et_country_picker.getText().toString());
        return bundle;
    }

    @Override
    public void displayCountrySelectorFragment() {
        final CountryPickerFragment fragment = new CountryPickerFragment();
        fragment.setShowDialCode(true);
        // The presenter is the picker's callback and is expected to answer through
        // displaySelectedCountryToUser.
        fragment.setCallback(tstBriefingSearchFragmentPresenter);
        fragment.show(getFragmentManager(), CountryPickerFragment.TAG);
    }

    @OnClick(R.id.tst_briefing_et_country_picker)
    public void onCountrySelectorClicked(View view){
        tstBriefingSearchFragmentPresenter.onCountrySelectorClicked();
    }

    @Override
    public void enableTheCountrySelectorButton(boolean enabled){
        tst_briefing_et_country_picker.setEnabled(enabled);
    }

    @Override
    public String getPhoneNumber(){
        final String dialCode = tst_briefing_et_country_picker.getText().toString();
        if(tst_briefing_search_et_phone_number.getText().toString().startsWith("0")){
            return dialCode + tst_briefing_search_et_phone_number.getText().toString().substring(1);
        }else{
            return dialCode + tst_briefing_search_et_phone_number.getText().toString();
        }
    }

    @Override
    public void displaySelectedCountryToUser(CountryFlag countryFlag) {
        tst_briefing_et_country_picker.setText(countryFlag.getDial_code());
    }

    @Override
    public void displayStartCountry() {
        final Locale locale = Locale.getDefault();
        // The starting dial code comes from the device locale's region through libphonenumber; for
        // example, "NL" gives "+31".
        final String countryDialCode = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(locale.getCountry());
        tst_briefing_et_country_picker.setText(countryDialCode);
    }

    @Override
    public void displayInvalidPhoneNumber() {
        // This reuses the login screen's wrong-phone-number message.
        tst_briefing_search_txt_explain.setText(getString(R.string.login_err_wrong_phone_number));
    }
}
