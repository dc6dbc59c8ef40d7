/*
 * Sends a registration request built by the view and, when the server accepts it, stores the
 * user's name and the returned token, builds the API client with that token and opens the home
 * activity. A request that fails its own validity check is rejected before any network call is
 * made. The one subscription is kept so that stopSubscriptionsOnPause can dispose it.
 */
package com.sellabex.safetytools.presentation.login.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.login.UserRegistrationRequest;
import com.sellabex.safetytools.models.login.UserRegistrationResponse;
import com.sellabex.safetytools.presentation.login.LoginRegisterFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class LoginRegisterFragmentPresenterImpl implements LoginRegisterFragmentPresenter {

    private View view;
    private NGFTApi ngftApi;
    /**
     * Holds the pending registration call; it is null before the first valid request, and the
     * check in stopSubscriptionsOnPause allows for that.
     */
    private Disposable disposable;

    public LoginRegisterFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if(disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void registerUser(final UserRegistrationRequest userRegistrationRequest) {
        view.displayLoadingIndicator(true);

        // An invalid request returns before any call; the loading indicator shown above is
        // turned off again.
        if(!userRegistrationRequest.isValid()) {
            view.displayLoadingIndicator(false);
            view.displayNotAllRequiredFieldsFilled();
            return;
        }

        disposable = ngftApi.registerUser(userRegistrationRequest)
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(new Consumer<Response<UserRegistrationResponse>>() {
                    @Override
                    public void accept(Response<UserRegistrationResponse> response) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (response.code()) {
                            // Each branch runs after the indicator has already been hidden above,
                            // so the branches differ only in the message or the navigation they
                            // trigger.
                            case PHONE_NUMBER_ALREADY_EXISTS:
                                view.displayUserAlreadyExists();
                                break;
                            case USER_REGISTRATION_CORRECT:
                                // The name is saved from the request the user filled in, not from
                                // the response body, which is never read.
                                view.saveName(userRegistrationRequest);
                                String token = response.headers().get(NGFTApi.TOKEN_HEADER);
                                view.saveTokenToDevice(token);
                                // The client is built with the token before navigating, so the
                                // home activity starts with the token already applied.
                                NGFTApi.Client.build(token);
                                view.switchToHomeActivity();
                                break;
                            default:
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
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
}
