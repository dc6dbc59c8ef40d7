package com.sellabex.safetytools.models.safetyreport;

/**
 * Empty response model for the "Create safety report" request; only the status code is used.
 */
public class SafetyReportResponse {
}
