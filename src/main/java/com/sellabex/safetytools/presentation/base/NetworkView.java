package com.sellabex.safetytools.presentation.base;

/**
 * Common methods to all views, that make network calls to a server.
 */
public interface NetworkView {

    /**
     * HTTP status code that gets its own message in displayUnspecificResponseCodeError.
     */
    int INTERNAL_SERVER_ERROR = 500;

    void displayUnspecificResponseCodeError(int code);

    void displayConnectivityError();

    void displayLoadingIndicator(boolean isLoading);

}
