/*
 * Shared constants for flight stages, assessment steps and severities; the class is final and its
 * constructor private, so it only holds constants.
 */
package com.sellabex.safetytools.models.frat;

public final class FratStatics {

    // Stage names
    public static final String PREFLIGHT_NAME = "PREFLIGHT";
    public static final String INFLIGHT_NAME = "INFLIGHT";
    public static final String POSTFLIGHT_NAME = "POSTFLIGHT";

    // Stages
    public static final int PREFLIGHT = 0;
    public static final int INFLIGHT = 1;
    public static final int POSTFLIGHT = 2;

    // Steps
    public static final int STEP_EVALUATION = 0;
    public static final int STEP_EVALUATION_MITIGATION = 1;

    // Severities
    public static final int SEVERITY_OK = 0;
    public static final int SEVERITY_LIGHT = 1;
    public static final int SEVERITY_SEVERE = 2;

    // Prevent instantiation
    private FratStatics(){}

}
