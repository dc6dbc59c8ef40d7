package com.sellabex.safetytools.presentation.tstbriefing;

import com.sellabex.safetytools.models.tstbriefing.TSTBriefingNewRequest;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

/**
 * Presenter for the screen where the briefing is signed and sent.
 */
public interface TSTBriefingSignatureFragmentPresenter extends BasePresenter{

    interface View extends NetworkView{

        /**
         * Displays a message telling the user that the signature is missing.
         */
        void displaySignatureNeeded();

        /**
         * Changes to a View that notifies the user that the TST has been created on the database.
         */
        void changeToTSTBriefingSuccessView();

        /**
         * Displays a message telling the user that the signature is wrong
         */
        void displaySignatureWrong();

        /**
         * Displays a message telling the user that the TST User wasn't found in the database.
         */
        void displayTSTUserNotFound();

    }

    /**
     * 201 means the briefing was stored, 400 a rejected signature, and 404 an unknown TST user.
     */
    int CODE_BRIEFING_WAS_CREATED = 201;
    int CODE_SIGNATURE_WRONG = 400;
    int CODE_TST_USER_NOT_FOUND = 404;

    /**
     * Will send the TST Briefing report to the server.
     * @param newRequest the briefing request to be sent
     */
    void sendTSTBriefingToServer(TSTBriefingNewRequest newRequest);

    void restoreTSTBriefingRequestToPresenter(TSTBriefingNewRequest tstBriefingNewRequest);

    TSTBriefingNewRequest getTSTBriefingNewRequest();
}
