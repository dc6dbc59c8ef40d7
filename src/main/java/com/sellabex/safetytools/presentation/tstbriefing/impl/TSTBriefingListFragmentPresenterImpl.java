/*
 * Loads the TST checklist from the API on the background scheduler from RxJavaHelper and hands the
 * sections of the first checklist to the view, with results observed on the scheduler RxJavaHelper
 * provides. A list already restored from saved state is shown directly, with no request. The user
 * found in an earlier step is held so that, on next, its id and checklist id become the briefing
 * request passed to the signing step. The pending fetch is kept as a disposable so that pausing
 * cancels it.
 */
package com.sellabex.safetytools.presentation.tstbriefing.impl;

import com.sellabex.safetytools.helpers.NGFTApi;
import com.sellabex.safetytools.helpers.RxJavaHelper;
import com.sellabex.safetytools.models.adapters.CheckList;
import com.sellabex.safetytools.models.adapters.Section;
import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;
import com.sellabex.safetytools.models.tstbriefing.TSTUserResponse;
import com.sellabex.safetytools.presentation.tstbriefing.TSTBriefingListFragmentPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TSTBriefingListFragmentPresenterImpl implements TSTBriefingListFragmentPresenter{

    private View view;
    private Disposable disposable;
    private NGFTApi ngftApi;
    /**
     * Set only through restoreList; while it is null, loadList fetches from the server.
     */
    private ArrayList<Section> list;
    private TSTUserResponse tstUserResponse;

    public TSTBriefingListFragmentPresenterImpl(View view) {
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
    public void loadList() {
        // A restored list skips the network call and the loading indicator entirely.
        if(this.list == null) {
            view.displayLoadingIndicator(true);
            disposable = ngftApi.loadTSTList().
                    subscribeOn(RxJavaHelper.provideSubscribe()).
                    observeOn(RxJavaHelper.provideObserver()).
                    subscribe(new Consumer<Response<List<CheckList>>>() {
                        @Override
                        public void accept(Response<List<CheckList>> response) throws Exception {
                            view.displayLoadingIndicator(false);
                            if(response.code() == CODE_LIST_FETCHED){
                                List<CheckList> list = response.body();
                                // Every link of the chain is checked, so a missing body, an empty
                                // checklist array, a body without sections or an empty section
                                // list all end in the not-filled error; only the first checklist
                                // is ever used.
                                if(list != null && list.size() > 0 && list.get(0).getBody() != null && list.get(0).getBody().getSections() != null && list.get(0).getBody().getSections().size() > 0){
                                    view.displayList(list.get(0).getBody().getSections());
                                }else{
                                    view.displayListNotFilledError();
                                }
                            }else{
                                // Any status other than 200, including other 2xx codes, is
                                // reported as an internal server error.
                                view.displayUnspecificResponseCodeError(View.INTERNAL_SERVER_ERROR);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Transport failures arrive here; the indicator is hidden first so it
                            // does not stay visible behind the connectivity error.
                            view.displayLoadingIndicator(false);
                            view.displayConnectivityError();
                        }
                    });
        }else{
            view.displayList(this.list);
        }
    }

    @Override
    public void onNextClicked() {
        // Requires restoreTSTUser to have been called with a user; the request is built from that
        // user's id and checklist id.
        view.changeToSigningView(buildNewRequestFromUserResponse(tstUserResponse));
    }

    @Override
    public ArrayList<Section> getList() {
        return this.list;
    }

    @Override
    public TSTUserResponse getTSTUserResponse() {
        return this.tstUserResponse;
    }

    @Override
    public void restoreList(ArrayList<Section> list) {
        this.list = list;
    }

    @Override
    public void restoreTSTUser(TSTUserResponse tstUserResponse) {
        this.tstUserResponse = tstUserResponse;
    }

    private TSTBriefingNewRequest buildNewRequestFromUserResponse(TSTUserResponse userResponse){
        return new TSTBriefingNewRequest(userResponse.getId(), userResponse.getChecklistId());
    }
}
