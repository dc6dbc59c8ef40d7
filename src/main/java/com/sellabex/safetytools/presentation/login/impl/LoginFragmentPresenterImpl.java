/*
 * Checks the phone number the user entered, sends it to the server and then moves to the code
 * screen for a known number or to registration for an unknown one. It also toggles the country
 * selector button, which is disabled while the selector fragment is open and enabled again when it
 * is dismissed. The single login subscription is kept so that stopSubscriptionsOnPause can dispose
 * it.
 */
package com.sellabex.safetytools.presentation.login.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.models.login.LoginRequest;
import com.sellabex.safetytools.presentation.login.LoginFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.regex.Pattern;

import retrofit2.Response;

public class LoginFragmentPresenterImpl implements LoginFragmentPresenter {

    private View view;
    private Disposable loginDisposable;
    private NGFTApi ngftApi;

    public LoginFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if(loginDisposable != null) {
            loginDisposable.dispose();
        }
    }

    @Override
    public void onCountrySelectorClicked() {
        view.enableTheCountrySelectorButton(false);
        view.displayCountrySelectorFragment();
    }

    @Override
    public void tryLogin() {
        // The view returns the country code at index 0 and the number at index 1; the two are
        // joined both for validation and for the code view.
        final String[] phoneParts = view.getPhoneNumber();

        final LoginRequest loginRequest = buildLoginRequest(phoneParts[0], phoneParts[1]);
        if(loginRequest == null) {
            view.displayInvalidPhoneNumber();
            return;
        }

        // The indicator is shown only after validation passes, so a rejected number needs no
        // matching hide.
        view.displayLoadingIndicator(true);
        loginDisposable = ngftApi.login(loginRequest)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (response.code()) {
                            case USER_EXISTS:
                                // The joined number is handed to the code view, so the next step
                                // knows which number the code belongs to.
                                view.switchToCodeView(phoneParts[0] + phoneParts[1]);
                                break;
                            case USER_DOES_NOT_EXIST_CODE:
                                view.switchToRegisterView();
                                break;
                            default:
                                view.displayUnspecificResponseCodeError(ERROR_STATE_INTERNAL);
                                break;
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.displayLoadingIndicator(false);
                        view.displayConnectivityError();
                    }
                });

    }

    @Override
    public void init() {
        view.displayStartCountry();
    }

    @Override
    public void onCountrySelected(CountryFlag countryFlag) {
        view.displaySelectedCountryToUser(countryFlag);
    }

    @Override
    public void onDismiss() {
        view.enableTheCountrySelectorButton(true);
    }

    private LoginRequest buildLoginRequest(String countryCode, String number) {
        // Allows an optional "+digits" prefix, then an optional "(digits)" part, then at least
        // three characters of digits, hyphens, spaces or dots that begin and end with a digit;
        // "+41 (0)79 123 45 67" matches, while "12" or anything containing letters fails.
        String regex = "(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])";
        Pattern pattern = Pattern.compile(regex);
        // matches() requires the whole joined string to fit the pattern; on a failed check the
        // method returns null, which tryLogin reports as an invalid number.
        if(!pattern.matcher(countryCode + number).matches()) {
            return null;
        }
        return new LoginRequest(countryCode + number);
    }
}
