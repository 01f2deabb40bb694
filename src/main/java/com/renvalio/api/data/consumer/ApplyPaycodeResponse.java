package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;
import com.renvalio.api.data.error.ErrorResponse;

import java.util.List;

/**
 * Reply to a paycode: the amount credited, or the errors that say why nothing was.
 */
public class ApplyPaycodeResponse {

    @SerializedName("Amount")
    private float amount;
    @SerializedName("Message")
    private String message;
    @SerializedName("Errors")
    private List<ErrorResponse> errors;

    public float getAmount() {
        return amount;
    }

    public List<ErrorResponse> getErrors() {
        return errors;
    }
}
