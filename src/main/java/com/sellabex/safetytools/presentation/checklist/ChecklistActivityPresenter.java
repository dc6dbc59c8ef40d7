/*
 * Activity presenter contract: a start-up handler, plus a view that switches to the checklist
 * overview.
 */
package com.sellabex.safetytools.presentation.checklist;

import com.sellabex.safetytools.presentation.base.BasePresenter;

public interface ChecklistActivityPresenter extends BasePresenter {

    void handleStartUp();

    interface View {

        void changeToChecklistOverviewView();

    }
}
