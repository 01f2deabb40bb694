package com.renvalio.app.ui.account.views;

/**
 * The change-password form as ChangePasswordPresenter drives it: the form, its progress, one
 * error per check and one callback per outcome.
 */
public interface ChangePasswordView {

    void enableForm();
    void disableForm();

    void showProgress();
    void hideProgress();

    void clearFormErrors();

    void setOldPasswordValidationError();
    void setNewPasswordValidationError();
    void setNewPasswordConfirmValidationError();
    void setUnmatchedPasswordsError();

    void onPasswordChangeSuccess();
    void onPasswordChangeIncorrectPassword();
    void onPasswordChangeNetworkError(String email);
    void onPasswordChangeServerError(String errorMessage);
    void onPasswordChangeTokenError();
}
