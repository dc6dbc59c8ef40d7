package com.sellabex.safetytools.models.login;

/**
 * Empty response model for the user registration request; the token comes in a header.
 */
public class UserRegistrationResponse {
}
