/*
 * Keeps the account details presenter apart from Android views: the presenter only calls these
 * methods, so a fragment or a test double can implement them. The show/hide and enable/disable
 * methods come in pairs, where each call undoes the other.
 */
package com.renvalio.app.ui.account.views;

/**
 * The account details form as AccountInfoPresenter drives it: a show/hide pair per part, one
 * setter per field, one error per field and outcome.
 */
public interface AccountInfoView {

    void showForm();
    void hideForm();

    void enableForm();
    void disableForm();

    void enableSaveButton();
    void disableSaveButton();

    void showProgressRead();
    void hideProgressRead();

    void showProgressUpdate();
    void hideProgressUpdate();

    void showNetworkError();
    void hideNetworkError();

    void hidePhoneNumber();

    void setName(String name);
    void setEmail(String email);
    void setPhoneNumber(String phoneNumber);
    void setWantsNewsletter(boolean wantsOffers);

    void setNameValidationError();
    void setNameNotSavedError();

    void setEmailValidationError();
    void setEmailDuplicateError();
    void setEmailNotSavedError();

    void setPhoneNumberValidationError();
    void setPhoneDuplicateError();
    void setPhoneNotSavedError();
    void setPhoneChangeForbiddenError();

    void setNewsletterNotSavedError();

    void onGetUserDetailsServerError();

    /**
     * Partial success sits beside full success, so an implementation must also handle a save where
     * only some fields were stored; the per-field NotSaved setters give a way to mark the others.
     */
    void onUpdateUserDetailsSuccess();
    void onUpdateUserDetailsPartialSuccess();
    void onUpdateUserDetailsNetworkError();
    void onUpdateUserDetailsServerError();
}
