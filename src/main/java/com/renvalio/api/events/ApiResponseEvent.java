package com.renvalio.api.events;

import retrofit.RetrofitError;

/**
 * Base of the events the legacy clients post on the bus when a call ends: it ended well, failed
 * on the network, or the server answered with an error.
 */
public abstract class ApiResponseEvent {

    private final boolean isSuccess;
    private final RetrofitError error;

    protected ApiResponseEvent() {
        this.isSuccess = true;
        this.error = null;
    }

    protected ApiResponseEvent(RetrofitError error) {
        this.isSuccess = false;
        this.error = error;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public boolean getIsNetworkError() {
        return error != null && error.getKind() == RetrofitError.Kind.NETWORK;
    }

    public String getErrorMessage() {
        return error != null ? error.getMessage() : null;
    }

    /**
     * The HTTP status of a server error; 0 when there was no HTTP answer.
     */
    protected int getHttpStatus() {
        return error != null && error.getResponse() != null ? error.getResponse().getStatus() : 0;
    }

    /**
     * The error body as text, or an empty text when there is none.
     */
    protected String getErrorBody() {
        if (error == null || error.getResponse() == null || error.getResponse().getBody() == null) {
            return "";
        }
        try (java.io.InputStream in = error.getResponse().getBody().in()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException exception) {
            return "";
        }
    }
}
