/*
 * Request body that pairs a stage label with an array of results; with Gson the array is sent as a
 * JSON array, just as a list would be.
 */
package com.sellabex.safetytools.models.frat;

public class FratAssessmentStageRequest {
    private String stage;
    private FratResult[] results;

    public FratAssessmentStageRequest() {
    }

    public FratAssessmentStageRequest(String stage, FratResult[] results) {
        this.stage = stage;
        this.results = results;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public FratResult[] getResults() {
        return results;
    }

    public void setResults(FratResult[] results) {
        this.results = results;
    }
}
