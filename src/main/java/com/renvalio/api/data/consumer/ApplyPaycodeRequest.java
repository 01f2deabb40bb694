/*
 * Request body for applying a paycode; Gson writes the code under the Paycode key.
 */
package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

public class ApplyPaycodeRequest {

    @SerializedName("Paycode")
    private final String paycode;

    public ApplyPaycodeRequest(String paycode) {
        this.paycode = paycode;
    }
}
