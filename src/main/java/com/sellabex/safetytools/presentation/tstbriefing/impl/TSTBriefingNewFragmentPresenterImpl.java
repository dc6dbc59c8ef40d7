/*
 * Drives the TST user form: it checks that the form is complete, then creates a new user or
 * updates the known one on the server, and moves the view to the checklist step with the returned
 * user. The known user comes either from setTSTUser, when an earlier search found one, or from a
 * successful create, so a later submit becomes an update of the same id. Create and update
 * requests are held as separate disposables, and pausing cancels both. It also disables the
 * country selector button while the picker is open and enables it again when the picker is
 * dismissed.
 */
package com.sellabex.safetytools.presentation.tstbriefing.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.adapters.CountryFlag;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTUserCreateRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingNewFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

public class TSTBriefingNewFragmentPresenterImpl implements TSTBriefingNewFragmentPresenter {

    private View view;
    private Disposable userCreate;
    private Disposable userUpdate;
    /**
     * Null until setTSTUser receives a user or a create returns 201; whether it is set decides
     * between update and create.
     */
    private TSTUserResponse tstUserResponse;
    private NGFTApi ngftApi;

    public TSTBriefingNewFragmentPresenterImpl(View view) {
        this.view = view;
        this.ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        if(userCreate != null) {
            userCreate.dispose();
        }
        if(userUpdate != null){
            userUpdate.dispose();
        }
    }

    @Override
    public boolean validateForm(TSTUserCreateRequest tstUserCreateRequest) {
        if(tstUserCreateRequest.isFullyFilled()){
            if(tstUserResponse != null){
                updateTSTUserOnServer(tstUserResponse.getId(), tstUserCreateRequest);
            }else{
                createTSTUserOnServer(tstUserCreateRequest);
            }
            // True means a request was started, not that it succeeded; the outcome reaches the
            // view later through the callbacks.
            return true;
        }else{
            // An incomplete form sends nothing and leaves the stored user untouched.
            view.displayNotAllRequiredFieldsFilled();
            return false;
        }
    }

    @Override
    public void createTSTUserOnServer(TSTUserCreateRequest tstUserCreateRequest) {
        view.displayLoadingIndicator(true);
        userCreate = ngftApi.createTSTUser(tstUserCreateRequest).
                subscribeOn(RxJavaHelper.provideSubscribe()).
                observeOn(RxJavaHelper.provideObserver()).
                subscribe(new Consumer<Response<TSTUserResponse>>() {
                    @Override
                    public void accept(Response<TSTUserResponse> response) throws Exception {
                        view.displayLoadingIndicator(false);
                        switch (response.code()) {
                            case CODE_TST_USER_CREATED:
                                // Storing the created user makes any later validateForm call
                                // update this id rather than create again.
                                tstUserResponse = response.body();
                                view.switchToListView(response.body());
                                break;
                            // A 400 on create is shown as the user already existing; on update the
                            // same code falls into the generic error.
                            case CODE_TST_USER_BRIEFING_ALREADY_EXISTS:
                                view.displayUserExists();
                                break;
                            default:
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport failures hide the indicator and show a connectivity error; the
                        // stored user is kept.
                        view.displayLoadingIndicator(false);
                        view.displayConnectivityError();
                    }
                });
    }

    @Override
    public void updateTSTUserOnServer(int id, TSTUserCreateRequest tstUserCreateRequest) {
        view.displayLoadingIndicator(true);
        userUpdate = ngftApi.updateTSTUser(id, tstUserCreateRequest).
                subscribeOn(RxJavaHelper.provideSubscribe()).
                observeOn(RxJavaHelper.provideObserver()).
                subscribe(new Consumer<Response<TSTUserResponse>>() {
                    @Override
                    public void accept(Response<TSTUserResponse> response) throws Exception {
                        view.displayLoadingIndicator(false);
                        // Only 200 counts as success; the stored user is not replaced by the
                        // returned body, so the id used for the next update stays the same.
                        if (response.code() == CODE_TST_USER_UPDATED) {
                            view.switchToListView(response.body());
                        } else {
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

    @Override
    public TSTUserResponse getTSTUser() {
        return this.tstUserResponse;
    }

    @Override
    public void onCountryPickerClicked() {
        // The button stays disabled while the picker is shown and is enabled again only by
        // onDismiss.
        view.enableTheCountrySelectorButton(false);
        view.displayCountryPickerFragment();
    }

    @Override
    public void setTSTUser(TSTUserResponse tstUserResponse, String dialCode) {
        // A null user is ignored, so any user already held is kept and the form is not refilled.
        if(tstUserResponse != null){
            this.tstUserResponse = tstUserResponse;
            view.displayAlreadyFilledForm(this.tstUserResponse, dialCode);
        }
    }

    private TSTBriefingNewRequest buildNewRequestFromUserResponse(TSTUserResponse userResponse){
        return new TSTBriefingNewRequest(userResponse.getId(), userResponse.getChecklistId());
    }

    @Override
    public void onCountrySelected(CountryFlag clickedCountry) {
        view.displaySelectedCountryToUser(clickedCountry);
    }

    @Override
    public void onDismiss() {
        view.enableTheCountrySelectorButton(true);
    }

    @Override
    public void init(){
        view.displayStartCountry();
    }
}
