package com.renvalio.api.data.error;

import com.google.gson.annotations.SerializedName;

/**
 * The error body of an API reply: its numeric error code and message.
 */
public class ErrorResponse {

    @SerializedName("Code")
    private int code;
    @SerializedName("Message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
