package com.renvalio.api.data.error;

import com.google.gson.annotations.SerializedName;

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
        return status == 400;
    }

    public boolean isChangeForbidden() {
        return status == 403;
    }

    public boolean isDuplicateError() {
        return status == 409;
    }
}
