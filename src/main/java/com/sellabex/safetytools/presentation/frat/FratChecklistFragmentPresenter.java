/*
 * Pairs the FRAT checklist view, which shows questions and saves answers into the assessment, with
 * a presenter driven by init and continueClicked.
 */
package com.sellabex.safetytools.presentation.frat;

import com.sellabex.safetytools.presentation.base.BasePresenter;

public interface FratChecklistFragmentPresenter extends BasePresenter {

    interface View {

        void loadText();

        void displayChecklist();

        void saveAnswersToAssessment();

    }

    void continueClicked();

    void init();

}
