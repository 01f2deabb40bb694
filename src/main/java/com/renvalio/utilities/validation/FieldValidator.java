package com.renvalio.utilities.validation;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates one field of a form against its rules, in the order they were added.
 *
 * @param <T> the field's view
 */
public class FieldValidator<T extends TextView> {

    /**
     * One condition the field must meet, and what to show when it does not.
     */
    public interface ValidationRule<T> {

        boolean isSatisfied(T view);

        void onError(T view);
    }

    private final T view;
    private final List<ValidationRule<? super T>> rules = new ArrayList<>();

    FieldValidator(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }

    public FieldValidator<T> addValidationRule(ValidationRule<? super T> rule) {
        rules.add(rule);
        return this;
    }

    /**
     * Stops at the first rule that fails and shows that rule's error only.
     *
     * @return true if every rule is met
     */
    public boolean validate() {
        for (ValidationRule<? super T> rule : rules) {
            if (!rule.isSatisfied(view)) {
                rule.onError(view);
                return false;
            }
        }
        return true;
    }
}
