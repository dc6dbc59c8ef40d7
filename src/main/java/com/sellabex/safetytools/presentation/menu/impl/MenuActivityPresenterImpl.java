/*
 * Menu activity presenter that hands every action back to its view: startup switches to the app
 * info fragment, and selected menu ids pass straight through unchanged.
 */
package com.sellabex.safetytools.presentation.menu.impl;

import com.sellabex.safetytools.presentation.menu.MenuActivityPresenter;

public class MenuActivityPresenterImpl implements MenuActivityPresenter{

    private View view;

    public MenuActivityPresenterImpl(View view) {
        this.view = view;
    }

    @Override
    public void stopSubscriptionsOnPause() {

    }

    @Override
    public void onMenuItemSelected(int id) {
        view.onMenuItemSelected(id);
    }

    @Override
    public void startup() {
        view.changeToAppInfoFragment();
    }
}
