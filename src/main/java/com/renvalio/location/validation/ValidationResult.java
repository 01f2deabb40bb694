package com.renvalio.location.validation;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Outcome of validating what was typed in the location box. location is the part the search uses
 * (or the part to highlight when invalid); inputExtra is any text typed beside a valid postcode,
 * which the results screen uses as a name filter. validationMessageResource is 0 when valid.
 */
public class ValidationResult {

    private final boolean valid;
    private final boolean partiallyValid;
    private final String location;
    @StringRes
    private final int validationMessageResource;
    @Nullable
    private final String inputExtra;

    public ValidationResult(boolean valid,
                            boolean partiallyValid,
                            String location,
                            @StringRes int validationMessageResource,
                            @Nullable String inputExtra) {
        this.valid = valid;
        this.partiallyValid = partiallyValid;
        this.location = location;
        this.validationMessageResource = validationMessageResource;
        this.inputExtra = inputExtra;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isPartiallyValid() {
        return partiallyValid;
    }

    /**
     * Blank input counts as empty.
     */
    public boolean isEmpty() {
        return location == null || location.trim().isEmpty();
    }

    public String getLocation() {
        return location;
    }

    @StringRes
    public int getValidationMessageResource() {
        return validationMessageResource;
    }

    @Nullable
    public String getInputExtra() {
        return inputExtra;
    }
}
