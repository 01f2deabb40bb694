/*
 * Implements Validation by asking a validator about each input. The email and name validators take
 * no settings, while the phone and password validators are fixed to CountryCode.IE. The four
 * validators are made once per instance and reused for every call.
 */
package com.renvalio.app.util.validation;

import android.content.res.Resources;

import com.renvalio.account.accountinfo.validation.EmailValidator;
import com.renvalio.account.accountinfo.validation.NameValidator;
import com.renvalio.account.accountinfo.validation.PhoneNumberValidator;
import com.renvalio.account.changepassword.validation.PasswordValidator;
import com.renvalio.configuration.CountryCode;

/**
 * The IE build's checks, made by the account validators. A field left empty comes as null and is
 * not valid.
 */
public class DefaultValidation implements Validation {

    private final EmailValidator emailValidator = new EmailValidator();
    private final NameValidator nameValidator = new NameValidator();
    private final PhoneNumberValidator phoneNumberValidator = new PhoneNumberValidator(CountryCode.IE);
    private final PasswordValidator passwordValidator = new PasswordValidator(CountryCode.IE);

    @Override
    public boolean isEmailValid(String email) {
        // The null check runs first, so the validator is never called with null.
        return email != null && emailValidator.isEmailValid(email);
    }

    @Override
    public boolean isNameValid(String name) {
        return name != null && nameValidator.isValidName(name);
    }

    @Override
    public boolean isPhoneNumberValid(Resources resources, String phoneNumber) {
        return phoneNumber != null && phoneNumberValidator.isPhoneNumberValid(phoneNumber);
    }

    @Override
    public boolean isCreatedPasswordValid(Resources resources, String password) {
        // Unlike the other three checks, this one passes a null password on to the validator, so
        // the validator decides what happens with null.
        return passwordValidator.isPasswordValid(password);
    }
}
