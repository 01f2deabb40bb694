package com.renvalio.utilities.validation;

import android.widget.TextView;

/**
 * Makes the validator for a form field.
 */
final class FieldValidatorFactory {

    private FieldValidatorFactory() {
    }

    static <T extends TextView> FieldValidator<T> getFieldValidator(T view) {
        return new FieldValidator<>(view);
    }
}
