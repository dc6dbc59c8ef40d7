/*
 * Checks a briefing request and posts it to the server for the signature screen, turning each
 * outcome into a call on the View. sendTSTBriefingToServer checks the signature first and shows a
 * loading indicator. It then subscribes to the API call, and both callbacks hide the indicator
 * before they report. The Disposable is kept so stopSubscriptionsOnPause can cancel a pending
 * call. The request field is written and read only through restoreTSTBriefingRequestToPresenter
 * and getTSTBriefingNewRequest.
 */
package com.sellabex.safetytools.presentation.tstbriefing.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewResponse;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingSignatureFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.Response;

/*
 * Description: Presenter implementation for the TSTBriefing Signature Fragment
 * */

public class TSTBriefingSignatureFragmentPresenterImpl implements TSTBriefingSignatureFragmentPresenter {

    private View view;
    private NGFTApi ngftApi;
    /**
     * Holds only the subscription from the latest send, because each send overwrites it;
     * stopSubscriptionsOnPause cancels that one alone.
     */
    private Disposable disposable;
    private TSTBriefingNewRequest request;

    public TSTBriefingSignatureFragmentPresenterImpl(View view) {
        this.view = view;
        ngftApi = NGFTApi.Client.getInstance();
    }

    @Override
    public void stopSubscriptionsOnPause() {
        // Null before the first send, hence the check; disposing drops a pending response, so
        // neither callback touches the view after pause.
        if(disposable != null){disposable.dispose();}
    }

    @Override
    public void sendTSTBriefingToServer(TSTBriefingNewRequest request) {

        // request must be non-null; without a signature nothing is sent and no loading indicator
        // is shown.
        if(!request.hasSignature()){
            view.displaySignatureNeeded();
            return;
        }

        view.displayLoadingIndicator(true);

        disposable = ngftApi.createBriefingLog(request)// Sends the request body to server using the API
                .subscribeOn(RxJavaHelper.provideSubscribe())
                .observeOn(RxJavaHelper.provideObserver())
                .subscribe(
                        // On success, get response and handle status code
                        new Consumer<Response<TSTBriefingNewResponse>>() {
                            @Override
                            public void accept(Response<TSTBriefingNewResponse> response) throws Exception {
                                view.displayLoadingIndicator(false);
                                // response.code() is the HTTP status. Any status other than the
                                // three constants, whether successful or not, falls to the default
                                // case and reports INTERNAL_SERVER_ERROR.
                                switch (response.code()){
                                    case CODE_SIGNATURE_WRONG:
                                        view.displaySignatureWrong();
                                        break;
                                    case CODE_TST_USER_NOT_FOUND:
                                        view.displayTSTUserNotFound();
                                        break;
                                    case CODE_BRIEFING_WAS_CREATED:
                                        view.changeToTSTBriefingSuccessView();
                                        break;
                                    default:
                                        view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                                        break;
                                }
                            }
                        },
                        // On error, hide the loading indicator and show a connectivity error
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Reached when the call itself fails rather than returning a
                                // status, so every such failure is shown as a connectivity error
                                // whatever its cause.
                                view.displayLoadingIndicator(false);
                                view.displayConnectivityError();
                            }
                        }
                );

    }

    @Override
    public void restoreTSTBriefingRequestToPresenter(TSTBriefingNewRequest request) {
        // Stores the reference as given, so a null is accepted and later returned.
        this.request = request;
    }

    @Override
    public TSTBriefingNewRequest getTSTBriefingNewRequest() {
        return request;
    }

}
