package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;
import com.renvalio.api.data.error.JEError;

import java.util.List;

/**
 * Reply to a user details update. Errors lists the fields that were not saved; the others were.
 */
public class UserDetailsUpdateResponse {

    @SerializedName("ShouldRefreshToken")
    private boolean shouldRefreshToken;
    @SerializedName("Message")
    private String message;
    @SerializedName("Errors")
    private List<JEError> errors;

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public JEError getErrorForName() {
        return getErrorFor("Name");
    }

    public JEError getErrorForEmail() {
        return getErrorFor("Email");
    }

    public JEError getErrorForPhoneNumber() {
        return getErrorFor("PhoneNumber");
    }

    public JEError getErrorForNewsletter() {
        return getErrorFor("WantsNewsletter");
    }

    /**
     * The first error whose property matches exactly, or null.
     */
    private JEError getErrorFor(String property) {
        if (errors == null) {
            return null;
        }
        for (JEError error : errors) {
            if (property.equals(error.getProperty())) {
                return error;
            }
        }
        return null;
    }
}
