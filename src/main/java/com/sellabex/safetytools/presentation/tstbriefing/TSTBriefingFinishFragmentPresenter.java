/*
 * Contract for the final briefing screen, whose one action sends the user back home.
 */
package com.sellabex.safetytools.presentation.tstbriefing;

import com.sellabex.safetytools.presentation.base.BasePresenter;

public interface TSTBriefingFinishFragmentPresenter extends BasePresenter{

    interface View{
        void changeToHome();
    }

    void onGoBackToHomeClicked();
}
