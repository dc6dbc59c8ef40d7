/*
 * Validates a typed phone number locally, then asks the API whether a TST user with that number
 * exists and tells the view which case applies: found, expired, unknown or error. The user from a
 * successful lookup is kept so the new briefing step can open with it and so it survives saving
 * and restoring state; every other outcome except an empty 200 body clears it. The lookup's
 * disposable is cancelled on pause, and the country selector button stays disabled while the
 * selector is open.
 */
package com.sellabex.safetytools.presentation.tstbriefing.impl;

import android.util.Log;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingSearchFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Response;

public class TSTBriefingSearchFragmentPresenterImpl implements TSTBriefingSearchFragmentPresenter {

    private View view;
    private Disposable disposable;
    /**
     * Last lookup result; null after an invalid number, a 404, an unexpected code, a failed
     * request or a 200 without a body.
     */
    private TSTUserResponse tstUserResponse;

    public TSTBriefingSearchFragmentPresenterImpl(View view) {
        this.view = view;

    }

    @Override
    public void stopSubscriptionsOnPause() {
        if(disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void init(){
        view.displayStartCountry();
    }

    /**
     * An invalid format is rejected locally and no request is sent. The previous user is cleared in
     * that case.
     */
    @Override
    public void queryPhoneNumber(String phoneNumber) {

        //If the phoneNumber cannot be matched with this regular expression it's not allowed.
        Pattern pattern = Pattern.compile("(\\+[0-9]+[\\- .]*)?" + "(\\([0-9]+\\)[\\- .]*)?" + "([0-9][0-9\\- .]+[0-9])");

        // matches() needs the whole string to fit: an optional plus sign with digits, an optional
        // bracketed group of digits, then at least three characters that start and end with a
        // digit and hold only digits, dashes, spaces or dots. So "+1 (555) 123-4567" passes, while
        // "12" and "12a" are rejected.
        if(!pattern.matcher(phoneNumber).matches()){
            tstUserResponse = null;
            view.displayInvalidPhoneNumber();
            return;
        }

        view.displayLoadingIndicator(true);
        NGFTApi ngftApi = NGFTApi.Client.getInstance();
        disposable = ngftApi.checkTSTPhoneNumber(phoneNumber).
                subscribeOn(RxJavaHelper.provideSubscribe()).
                observeOn(RxJavaHelper.provideObserver()).
                subscribe(new Consumer<Response<TSTUserResponse>>() {
                    @Override
                    public void accept(Response<TSTUserResponse> tstUserResponseResponse) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch(tstUserResponseResponse.code()){
                            case CODE_PHONE_EXISTS:
                                // Dates appear as a two-digit day, a two-digit month and a
                                // four-digit year separated by dots, formatted with the device's
                                // default locale.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

                                tstUserResponse = tstUserResponseResponse.body();
                                // A 200 with no body leaves the stored user null and only logs, so
                                // the view gets nothing beyond the hidden indicator.
                                if(tstUserResponse != null){
                                    Date expirationDate = tstUserResponse.getExpirationDate();
                                    String firstName = tstUserResponse.getFirstName();
                                    String lastName = tstUserResponse.getLastName();

                                    // The expired message needs both the expired status, in any
                                    // letter case, and a date; an expired user without a date
                                    // falls through to the last branch and is shown as existing
                                    // with no date and no name.
                                    if(STATE_EXPIRED_STATE.equalsIgnoreCase(tstUserResponse.getStatus()) && expirationDate != null){
                                        view.displayPhoneNumberExistsButExpired(simpleDateFormat.format(expirationDate));
                                    }else if(expirationDate != null){

                                        view.displayPhoneNumberExists(simpleDateFormat.format(expirationDate), firstName + " " + lastName);
                                    }else{
                                        view.displayPhoneNumberExists(null, null);
                                    }
                                }else{
                                    Log.e("ERROR", "The TSTUserResponse body was empty");
                                }
                                break;
                            case CODE_PHONE_DOES_NOT_EXIST:
                                tstUserResponse = null;
                                view.displayPhoneNumberDoesNotExist();
                                break;
                            default:
                                tstUserResponse = null;
                                // Any status besides 200 and 404, such as 500, clears the user and
                                // shows the generic error with code 0.
                                view.displayUnspecificResponseCodeError(NETWORK_ERROR_STATE_INTERNAL_ERROR);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.displayLoadingIndicator(false);
                        view.displayConnectivityError();
                        // A failed request also clears the user, so a following newBriefingClicked
                        // passes null.
                        tstUserResponse = null;
                    }
                });
    }

    @Override
    public void newBriefingClicked() {
        // Passes null when the last lookup found no user, which the view accepts because its
        // argument is nullable.
        view.changeToNewTSTBriefingView(tstUserResponse);
    }

    @Override
    public void restoreTSTUserResponse(TSTUserResponse tstUserResponse) {
        this.tstUserResponse = tstUserResponse;
    }

    @Override
    public TSTUserResponse getTSTUserForOutState() {
        return this.tstUserResponse;
    }

    @Override
    public void onCountrySelectorClicked() {
        // Enabled again only when the selector reports onDismiss.
        view.enableTheCountrySelectorButton(false);
        view.displayCountrySelectorFragment();
    }

    @Override
    public void onCountrySelected(CountryFlag clickedCountry) {
        view.displaySelectedCountryToUser(clickedCountry);
    }

    @Override
    public void onDismiss() {
        view.enableTheCountrySelectorButton(true);
    }
}
