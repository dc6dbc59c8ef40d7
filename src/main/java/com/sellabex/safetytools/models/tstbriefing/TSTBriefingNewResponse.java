package com.sellabex.safetytools.models.tstbriefing;

/**
 * Empty response model for the "Create new TST briefing" request.
 */
public class TSTBriefingNewResponse {
}
