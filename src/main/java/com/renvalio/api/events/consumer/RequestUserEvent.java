/*
 * Carries the outcome of a user-details request: the UserDetails on success, or the RetrofitError
 * handed to ApiResponseEvent, in which case the details stay null.
 */
package com.renvalio.api.events.consumer;

import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.events.ApiResponseEvent;

import retrofit.RetrofitError;

public class RequestUserEvent extends ApiResponseEvent {

    private final UserDetails userDetails;

    public RequestUserEvent(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public RequestUserEvent(RetrofitError error) {
        super(error);
        this.userDetails = null;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }
}
