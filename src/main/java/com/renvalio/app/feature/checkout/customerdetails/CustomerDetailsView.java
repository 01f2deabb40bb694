/*
 * Contract for the customer-details checkout screen, extending GeneralErrorView. A caller pushes
 * field values, per-field error states, loading and button state, and navigation to the address
 * screens into it. Input flows back the other way, through four text-change Observables and a
 * UserDetails snapshot from getEditedUserDetails.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import android.text.SpannableString;

import com.renvalio.api.data.consumer.Address;
import com.renvalio.api.data.consumer.UserDetails;

import java.util.List;

import rx.Observable;

public interface CustomerDetailsView extends GeneralErrorView {

    void onUpdateUserDetailsSuccess();

    void onUpdateUserDetailsPartialSuccess();

    void setupTermsAndConditionsLink(SpannableString link);

    void setAddressError();

    void setEmailValidationError();

    void setPhoneNumberValidationError();

    void setNameValidationError();

    void setEmailIsEmptyError();

    void setNameIsEmptyError();

    void setPhoneChangeForbiddenError();

    void setPhoneNumberIsEmpty();

    void setEmailDuplicateError();

    void setPhoneDuplicateError();

    void setAddressIsEmptyError();

    /**
     * Each of the four fields (email, name, phone, address) has exactly one clear method, against
     * several error setters; email has three, phone four, name two, address two.
     */
    void clearEmailError();

    void clearNameError();

    void clearPhoneError();

    void clearAddressError();

    void continueDone();

    void setEmail(String email);

    void setName(String name);

    void setPhoneNumber(String phoneNumber);

    void setAddress(String address);

    void hideEmail();

    /**
     * The Boolean flag is passed unchanged to all three address-screen entry points.
     */
    void openAddressBook(List<Address> addresses, Boolean isCheckoutAddressUi);

    void openAddNewAddressView(Boolean isCheckoutAddressUi);

    void openAddressBookEdit(Address addressToEdit, Boolean isCheckoutAddressUi);

    /**
     * These streams emit CharSequence rather than String, so a subscriber needing text must call
     * toString on each item.
     */
    Observable<CharSequence> getNameTextChange();

    Observable<CharSequence> getPhoneTextChange();

    Observable<CharSequence> getEmailTextChange();

    Observable<CharSequence> getAddressTextChange();

    void showContent();

    void showContinueButtonStateIndeterminate(boolean indeterminate);

    void showContinueButton(boolean show);

    void showLoading();

    void hideLoading();

    void unableToProceedCheckout();

    void notifyUserToChangeName();

    void disablePhoneNumberInput();

    void hideAddressField();

    void userHaveToAcceptTerms(boolean b);

    void unsuccessfulRelogin();

    /**
     * Pull-side counterpart of setEmail, setName, setPhoneNumber and setAddress: returns whatever
     * the user has typed, as one UserDetails.
     */
    UserDetails getEditedUserDetails();
}
