package com.renvalio.api.events.consumer;

import com.renvalio.api.data.consumer.ApplyPaycodeResponse;
import com.renvalio.api.events.ApiResponseEvent;

import retrofit.RetrofitError;

/**
 * The reason a paycode was refused comes as an error code in the error body: 40001 not found,
 * 40002 already used, 40003 inactive, 40004 expired. Any other client error means the paycode is
 * invalid.
 */
public class ApplyPaycodeEvent extends ApiResponseEvent {

    private final ApplyPaycodeResponse response;
    private final String errorBody;

    public ApplyPaycodeEvent(ApplyPaycodeResponse response) {
        this.response = response;
        this.errorBody = "";
    }

    public ApplyPaycodeEvent(RetrofitError error) {
        super(error);
        this.response = null;
        this.errorBody = getErrorBody();
    }

    public float getAmount() {
        return response != null ? response.getAmount() : 0;
    }

    public boolean isNotFound() {
        return errorBody.contains("40001");
    }

    public boolean isAlreadyUsed() {
        return errorBody.contains("40002");
    }

    public boolean isInactive() {
        return errorBody.contains("40003");
    }

    public boolean isExpired() {
        return errorBody.contains("40004");
    }

    public boolean isInvalid() {
        int status = getHttpStatus();
        return status >= 400 && status < 500
                && !isNotFound() && !isAlreadyUsed() && !isInactive() && !isExpired();
    }
}
