/*
 * Contract for the TST briefing host screen: startup moves the view to the search step, and
 * toolbar handling comes from the shared base interfaces.
 */
package com.sellabex.safetytools.presentation.tstbriefing;

import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.ToolbarPresenter;
import com.sellabex.safetytools.presentation.base.ToolbarView;

public interface TSTBriefingActivityPresenter extends BasePresenter, ToolbarPresenter{



    interface View extends ToolbarView{
        void changeToSearchView();
    }



    void startup();
}
