/*
 * Menu activity presenter contract: a startup step added to the base and toolbar contracts, with a
 * toolbar view that can switch to app info.
 */
package com.sellabex.safetytools.presentation.menu;

import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.ToolbarPresenter;
import com.sellabex.safetytools.presentation.base.ToolbarView;

public interface MenuActivityPresenter extends BasePresenter, ToolbarPresenter {

    void startup();

    interface View extends ToolbarView {
        void changeToAppInfoFragment();
    }
}
