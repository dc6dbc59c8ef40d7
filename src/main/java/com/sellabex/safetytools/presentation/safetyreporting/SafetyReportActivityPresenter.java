/*
 * Safety report activity contract: toolbar handling plus a startup hook whose view can switch to
 * the new report screen.
 */
package com.sellabex.safetytools.presentation.safetyreporting;

import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.ToolbarPresenter;

public interface SafetyReportActivityPresenter extends BasePresenter, ToolbarPresenter {

    interface View {

        void changeToNewReportView();

    }

    /**
     * change to the screen to show on startup
     */
    void handleStartUp();


}
