package com.sellabex.safetytools.models.login;

/**
 * The name of a registered app user.
 */
public class UserInfoResponse {

    /**
     * Filled only by JSON parsing, so the names must match the response keys.
     */
    private String first_name;
    private String last_name;

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }
}
