package com.sellabex.safetytools.models.tstbriefing;

import android.util.Patterns;

/**
 * Request body for creating or updating a TST staff member (third party).
 */
public class TSTUserCreateRequest {

    private String phone_number;
    private String first_name;
    private String last_name;
    private String company;
    private String function;
    private String email;

    public TSTUserCreateRequest(String phone_number, String first_name, String last_name, String company, String function, String email) {
        this.phone_number = phone_number;
        this.first_name = first_name;
        this.last_name = last_name;
        this.company = company;
        this.function = function;
        this.email = email;
    }

    /**
     * True only when every field is non-empty and the email has a valid format.
     */
    public boolean isFullyFilled() {
        // Every field must be non-null here, since isEmpty is called on each. The email is only
        // checked against the pattern, so an empty email fails that match.
        return !(phone_number.isEmpty() || first_name.isEmpty() || last_name.isEmpty() || company.isEmpty() || function.isEmpty()
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }
}
