/*
 * Reply saying whether the user accepted the latest terms; an absent key leaves it false.
 */
package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

public class TermsResponse {

    @SerializedName("HasAcceptedLatest")
    private boolean hasAcceptedLatest;

    public boolean hasAcceptedLatest() {
        return hasAcceptedLatest;
    }
}
