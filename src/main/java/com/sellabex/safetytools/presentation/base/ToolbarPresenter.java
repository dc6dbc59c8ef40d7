package com.sellabex.safetytools.presentation.base;

/**
 * Common methods to any toolbar action.
 */
public interface ToolbarPresenter {

    /**
     * ID of the Options menu item in the toolbar.
     * Used on {@link ToolbarView#onMenuItemSelected(int)}
     */
    int MENU_ITEM_OPTIONS = 0;

    /**
     * id is compared against the MENU_ITEM_OPTIONS constant.
     */
    void onMenuItemSelected(int id);
}
