package com.sellabex.safetytools.models.adapters;

/**
 * One country of the raw country_codes list: name, dial code (e.g. "+41") and ISO code naming its
 * flag asset.
 */
public class CountryFlag {

    /**
     * Filled only from the parsed list, so field names must match its keys.
     */
    private String name;
    private String dial_code;
    private String code;

    public String getName() {
        return name;
    }

    public String getDial_code() {
        return dial_code;
    }

    public String getCode() {
        return code;
    }
}
