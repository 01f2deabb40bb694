package com.renvalio.utilities.validation;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides a way to handle form validation by grouping {@link FieldValidator}s in a convenient way and
 * providing easy methods to validate a single view or the whole form at once
 */
public class FormValidator {

    private List<FieldValidator> validators;

    public FormValidator() {
        validators = new ArrayList<>();
    }


    /**
     * Add a field to the validation
     * @param view a view with Email, Password, NI or TextView format
     * @param <T>
     * @return the validator for this field
     */
    public <T extends TextView> FieldValidator<T> addField(T view) {
        // The validator type is chosen from the view type. Adding the same view twice gives it two
        // validators.
        FieldValidator validator = FieldValidatorFactory.getFieldValidator(view);
        validators.add(validator);
        return validator;
    }

    /**
     * remove the validation of a field
     * @param view the view to remove
     * @param <T>
     * @return true if the field was successfully removed
     */
    public <T extends TextView> boolean removeField(T view) {
        int toRemove = -1;

        for (int i = 0; i < validators.size(); i++) {
            // Matches with equals and removes only the first validator found for the view.
            if (view.equals(validators.get(i).getView())) {
                toRemove = i;
                break;
            }
        }

        if (toRemove != -1) {
            validators.remove(toRemove);
            return true;
        } else {
            return false;
        }
    }

    public void reset() {
        validators.clear();
    }

    /**
     * validates the fields of a form all at once.
     * @return true if and only if all validations succeeded
     */
    public boolean validate() {
        boolean validationSucceeded = true;

        // Does not stop at the first failure, so every validator's validate runs.
        for (FieldValidator validator : validators) {
            if (validator != null && !validator.validate()) {
                validationSucceeded = false;
            }
        }

        return validationSucceeded;
    }

    /**
     * validates a single field
     * @param view the field to validate
     * @param <T>
     * @return true if and only if the field was validated correctly
     */
    public <T extends TextView> boolean validateField(T view) {
        boolean validated = false;
        for (FieldValidator validator : validators) {
            // Compares by identity, unlike removeField. If several validators share the view the
            // last result wins, and a view that was never added gives false.
            if (validator.getView() == view) {
                validated = validator.validate();
            }
        }

        return validated;
    }
}
