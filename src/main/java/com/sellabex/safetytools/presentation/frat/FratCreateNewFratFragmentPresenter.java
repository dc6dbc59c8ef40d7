/*
 * Sets the contract for the form that creates a new FRAT assessment. The presenter validates a
 * create request, opens the date and time pickers on click and restores a saved FRAT id. The view
 * reports missing or wrong fields, stores the new id and moves on to the next step.
 */
package com.sellabex.safetytools.presentation.frat;

import com.sellabex.safetytools.models.frat.FratAssessment;
import com.sellabex.safetytools.models.frat.FratCreateAssessmentRequest;
import com.sellabex.safetytools.presentation.base.BasePresenter;
import com.sellabex.safetytools.presentation.base.NetworkView;

public interface FratCreateNewFratFragmentPresenter extends BasePresenter {

    interface View extends NetworkView {

        void displayNotAllRequiredFieldsFilled();

        void displaySomethingNotCorrectError();

        void init();

        void saveFratId(int id);

        @Override
        void displayLoadingIndicator(boolean toggle);

        void displayDatePickerFragment();

        /**
         * The flag is set for the EET field, a duration, so the picker hides the current time.
         */
        void displayTimePickerFragment(boolean hideCurrentTime);

        void saveAssessment(FratAssessment assessment);

        void continueToNextStep();

    }

    /**
     * HTTP 201 Created and 400 Bad Request, the two expected outcomes of the create call.
     */
    int ASSESSMENT_CREATED = 201;
    int ASSESSMENT_NOT_CREATED = 400;

    /**
     * Puts back an id that the view saved earlier through saveFratId.
     */
    void restoreFratId(int id);

    void validateForm (FratCreateAssessmentRequest assessment);

    void onDateClicked();

    void onTimeClicked(boolean hideCurrentTime);

    void init();

}
