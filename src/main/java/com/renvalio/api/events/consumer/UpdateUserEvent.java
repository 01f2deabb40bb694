/*
 * Reports a user-details update: the UserDetailsUpdateResponse when the call got through, or a
 * RetrofitError with a null response. Whether the response lists errors decides between full and
 * partial success.
 */
package com.renvalio.api.events.consumer;

import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;
import com.renvalio.api.events.ApiResponseEvent;

import retrofit.RetrofitError;

/**
 * A reply that lists field errors is a partial success: the fields without an error were saved.
 */
public class UpdateUserEvent extends ApiResponseEvent {

    private final UserDetailsUpdateResponse response;

    public UpdateUserEvent(UserDetailsUpdateResponse response) {
        this.response = response;
    }

    public UpdateUserEvent(RetrofitError error) {
        super(error);
        this.response = null;
    }

    @Override
    public boolean getIsSuccess() {
        // Needs the base success plus either no body or a body without errors. A reply listing one
        // field error makes this return false.
        return super.getIsSuccess() && (response == null || !response.hasErrors());
    }

    public boolean getIsPartialSuccess() {
        // True only when the call succeeded and a non-null response reports errors, so this and
        // getIsSuccess are never both true.
        return super.getIsSuccess() && response != null && response.hasErrors();
    }

    public UserDetailsUpdateResponse getResponse() {
        return response;
    }
}
