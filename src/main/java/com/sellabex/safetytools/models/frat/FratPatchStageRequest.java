/*
 * Wraps an array of stage requests, kept by reference, so later changes to the caller's array show
 * through getStages.
 */
package com.sellabex.safetytools.models.frat;

public class FratPatchStageRequest {

    // Data
    private FratAssessmentStageRequest[] stages;

    // Constructor
    public FratPatchStageRequest(FratAssessmentStageRequest[] stages) {
        this.stages = stages;
    }

    public FratAssessmentStageRequest[] getStages() {
        return stages;
    }

    public void setStages(FratAssessmentStageRequest[] stages) {
        this.stages = stages;
    }
}
