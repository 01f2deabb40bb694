/*
 * A tag on a product, carrying only its API value text.
 */
package com.renvalio.api.data.menu;

import com.google.gson.annotations.SerializedName;

public class ProductTag {

    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }
}
