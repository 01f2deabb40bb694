/*
 * A restaurant logo, holding the URL of its standard resolution image as sent.
 */
package com.renvalio.api.data.restaurant;

import com.google.gson.annotations.SerializedName;

public class Logo {

    @SerializedName("StandardResolutionURL")
    private String standardResolutionURL;

    public String getStandardResolutionURL() {
        return standardResolutionURL;
    }
}
