/*
 * Verifies a login code with the server and, on success, stores the returned token, builds the
 * shared API client with it and fetches the user's name before moving to the home activity.
 * verifyCode starts the first request and calls loadName for the second only after the token is
 * saved, so the two requests run strictly one after the other. Both subscriptions are kept in
 * fields so that stopSubscriptionsOnPause can dispose them, after which their callbacks no longer
 * reach the view. Each callback turns the loading indicator off before it reports to the view.
 */
package com.sellabex.safetytools.presentation.login.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.login.LoginRequest;
import com.sellabex.safetytools.models.login.UserInfoResponse;
import com.sellabex.safetytools.presentation.login.LoginCodeFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class LoginCodeFragmentPresenterImpl implements LoginCodeFragmentPresenter {

    private View view;
    /**
     * Replaced in verifyCode once a token has been saved, so that loadName calls the client
     * obtained after the token was applied.
     */
    private NGFTApi ngftApi;
    /**
     * Kept so that stopSubscriptionsOnPause can dispose the pending code check; it is null until
     * the first code of at least four characters is sent.
     */
    private Disposable loginDisposable;
    /**
     * Set only by loadName; it stays null if no login ever succeeds, and the null check in
     * stopSubscriptionsOnPause allows for that.
     */
    private Disposable userInfoDisposable;

    public LoginCodeFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if(loginDisposable != null) {
            loginDisposable.dispose();
        }
        if(userInfoDisposable != null) {
            userInfoDisposable.dispose();
        }
    }

    @Override
    public void verifyCode(final String phoneNumber, String authCode) {
        view.displayLoadingIndicator(true);

        // Codes shorter than 4 characters never reach the server; the loading indicator shown
        // above is hidden again.
        if(authCode.length() < 4) {
            view.displayLoadingIndicator(false);
            view.displayWrongAuthCode();
            return;
        }

        LoginRequest loginRequest = buildLoginCodeRequest(phoneNumber, authCode);
        // The response body is never read; the outcome comes from the status code and, on success,
        // from the token and location headers.
        loginDisposable = ngftApi.verifyCode(loginRequest)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (response.code()) {
                            case CODE_IS_CORRECT:
                                String token = response.headers().get(NGFTApi.TOKEN_HEADER);
                                String userIdUrl = response.headers().get(NGFTApi.LOCATION);
                                // A success response without a token is reported as an internal
                                // error, because there is nothing to save or to build the client
                                // with.
                                if(token == null || token.isEmpty()) {
                                    view.displayUnspecificResponseCodeError(NETWORK_ERROR_STATE_INTERNAL_ERROR);
                                    return;
                                }
                                // The client is rebuilt only when the view manages to store the
                                // token; a failed save ends the flow before the name is loaded.
                                if(view.saveTokenToDevice(token)) {
                                    NGFTApi.Client.build(token);
                                    // The field is fetched again after build, so that loadName
                                    // uses whatever instance getInstance returns once the token
                                    // has been applied.
                                    ngftApi = NGFTApi.Client.getInstance();
                                    loadName(userIdUrl);
                                } else {
                                    view.displayTokenSaveFailed();
                                }
                                break;
                            case CODE_IS_INCORRECT:
                                view.displayWrongAuthCode();
                                break;
                            default:
                                view.displayUnspecificResponseCodeError(NETWORK_ERROR_STATE_INTERNAL_ERROR);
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

    private void loadName(String userIdUrl) {
        // Turned on again because the verifyCode callback switched it off just before calling this
        // method.
        view.displayLoadingIndicator(true);
        String prefix = "/appusers/";
        // Takes the text after "/appusers/" up to, but not including, the last character; for
        // example ".../appusers/42/" gives "42", which Integer.valueOf then parses.
        String userId = userIdUrl.substring(userIdUrl.indexOf(prefix) + prefix.length(), userIdUrl.length() - 1);
        userInfoDisposable = ngftApi.loadUserInfos(Integer.valueOf(userId))
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<UserInfoResponse>>() {
                    @Override
                    public void accept(Response<UserInfoResponse> response) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (response.code()) {
                            // On success the first and last name from the body are stored before
                            // the view leaves the login flow.
                            case USER_CODE_IS_CORRECT:
                                String firstName = response.body().getFirstName();
                                String lastName = response.body().getLastName();
                                view.saveUserName(firstName, lastName);
                                view.switchToHomeActivity();
                                break;
                            case CODE_IS_INCORRECT:
                                view.displayWrongAuthCode();
                                break;
                            default:
                                view.displayUnspecificResponseCodeError(NETWORK_ERROR_STATE_INTERNAL_ERROR);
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

    /**
     * The constructor takes only the phone number, so the code is set on the request separately.
     */
    private LoginRequest buildLoginCodeRequest(String phoneNumber, String authCode) {
        LoginRequest loginRequest = new LoginRequest(phoneNumber);
        loginRequest.setAuthCode(authCode);
        return loginRequest;
    }

}
