package com.sellabex.safetytools.presentation.base;

/**
 * Common methods to any toolbar view, which requires action on menu selection.
 */
public interface ToolbarView {

    void onMenuItemSelected(int id);

    /**
     * Switches the toolbar to the look used on the signature screen.
     */
    void changeToolbarToSignatureStyle();
}
