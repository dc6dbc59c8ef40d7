package com.sellabex.safetytools.models.login;

/**
 * Request body for registering a new app user.
 */
public class UserRegistrationRequest {

    private String last_name;
    private String phone_number;
    private String first_name;
    private String[] organisations;
    private String email;

    /**
     * The arguments run last name, phone, then first name, so the two name strings are easy to
     * swap.
     */
    public UserRegistrationRequest(String last_name, String phone_number, String first_name, String[] organisations, String email) {
        this.last_name = last_name;
        this.phone_number = phone_number;
        this.first_name = first_name;
        this.organisations = organisations;
        this.email = email;
    }

    /**
     * First and last name are required; the email may stay empty.
     */
    public boolean isValid() {
        // Expects both names to be non-null. Organisations and phone number are not checked.
        return !first_name.isEmpty() && !last_name.isEmpty();
    }

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }
}
