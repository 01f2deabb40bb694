package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;

/**
 * The offer that applies to a whole category, by its API value.
 */
public class SpecialOffer {

    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }
}
