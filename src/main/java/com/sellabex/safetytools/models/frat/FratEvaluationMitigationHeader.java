/*
 * Holds two score and risk pairs plus a show-all flag. The values are only stored and returned;
 * nothing here computes or checks them.
 */
package com.sellabex.safetytools.models.frat;

public class FratEvaluationMitigationHeader {
    private int firstScore;
    private int secondScore;
    private int firstRisk;
    private int secondRisk;
    /**
     * Defaults to false with the no-argument constructor, like the four ints default to 0.
     */
    private boolean showAll;

    public FratEvaluationMitigationHeader(int firstScore, int secondScore, int firstRisk, int secondRisk, boolean showAll) {
        this.firstScore = firstScore;
        this.secondScore = secondScore;
        this.firstRisk = firstRisk;
        this.secondRisk = secondRisk;
        this.showAll = showAll;
    }

    /**
     * Leaves every score and risk at 0 and showAll false until the setters run.
     */
    public FratEvaluationMitigationHeader() {
    }

    public int getFirstScore() {
        return firstScore;
    }

    public void setFirstScore(int firstScore) {
        this.firstScore = firstScore;
    }

    public int getSecondScore() {
        return secondScore;
    }

    public void setSecondScore(int secondScore) {
        this.secondScore = secondScore;
    }

    public int getFirstRisk() {
        return firstRisk;
    }

    public void setFirstRisk(int firstRisk) {
        this.firstRisk = firstRisk;
    }

    public int getSecondRisk() {
        return secondRisk;
    }

    public void setSecondRisk(int secondRisk) {
        this.secondRisk = secondRisk;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
