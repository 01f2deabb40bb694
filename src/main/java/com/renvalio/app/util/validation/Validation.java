/*
 * Declares the account-form checks for email, name, phone number and a new password; only the
 * phone and password checks also receive Resources.
 */
package com.renvalio.app.util.validation;

import android.content.res.Resources;

/**
 * Field checks of the account forms.
 */
public interface Validation {

    boolean isEmailValid(String email);

    boolean isNameValid(String name);

    boolean isPhoneNumberValid(Resources resources, String phoneNumber);

    boolean isCreatedPasswordValid(Resources resources, String password);
}
