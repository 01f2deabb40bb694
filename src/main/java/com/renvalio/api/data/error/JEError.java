package com.renvalio.api.data.error;

import com.google.gson.annotations.SerializedName;

import java.net.HttpURLConnection;

/**
 * One field error of an API reply. Each check compares only the HTTP status it carries.
 */
public class JEError {

    @SerializedName("Property")
    private String property;
    @SerializedName("Status")
    private int status;
    @SerializedName("Message")
    private String message;

    public String getProperty() {
        return property;
    }

    public boolean isValidationError() {
        return status == HttpURLConnection.HTTP_BAD_REQUEST;
    }

    public boolean isChangeForbidden() {
        return status == HttpURLConnection.HTTP_FORBIDDEN;
    }

    public boolean isDuplicateError() {
        return status == HttpURLConnection.HTTP_CONFLICT;
    }
}
