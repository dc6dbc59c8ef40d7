package com.sellabex.safetytools.models.login;

/**
 * Login body: the phone number alone asks for a code, phone number plus auth_code verifies it.
 * Gson leaves out a null auth_code.
 */
public class LoginRequest {

    private String phone_number;
    private String auth_code;

    public LoginRequest(String phone_number) {
        this.phone_number = phone_number;
    }

    /**
     * Set only for the second step, once the user has entered the code.
     */
    public void setAuthCode(String auth_code) {
        this.auth_code = auth_code;
    }
}
