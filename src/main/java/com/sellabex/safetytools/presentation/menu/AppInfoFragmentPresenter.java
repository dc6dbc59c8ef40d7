/*
 * Declares a presenter with an init step and a view that displays app information.
 */
package com.sellabex.safetytools.presentation.menu;

import com.sellabex.safetytools.presentation.base.BasePresenter;

public interface AppInfoFragmentPresenter extends BasePresenter {

    void init();

    interface View {
        void displayAppInfo();
    }
}
