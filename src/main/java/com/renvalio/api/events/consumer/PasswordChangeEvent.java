package com.renvalio.api.events.consumer;

import com.renvalio.api.events.ApiResponseEvent;

import java.net.HttpURLConnection;

import retrofit.RetrofitError;

public class PasswordChangeEvent extends ApiResponseEvent {

    public PasswordChangeEvent() {
    }

    public PasswordChangeEvent(RetrofitError error) {
        super(error);
    }

    /**
     * The server answers 400 Bad Request when the current password is wrong.
     */
    public boolean isIncorrectPassword() {
        return getHttpStatus() == HttpURLConnection.HTTP_BAD_REQUEST;
    }
}
