/*
 * Presenter for an account-details form: it loads the signed-in user's details through Consumer,
 * shows them, tracks edits and sends back only the changed fields. Requests go out as consumer
 * calls, and answers come back as Otto bus events to answerRequestUser and answerUpdateUser, which
 * reach the presenter only between resume (register) and pause (unregister). Two AccountInfo
 * snapshots are the shared state: originalAccount holds the last values the server accepted, and
 * editedAccount holds the form's current values. Their difference drives the save button and the
 * update payload. viewState picks which parts of the view are shown; getState and restoreState
 * carry it and the snapshots across recreation so resume can reapply it.
 */
package com.renvalio.app.ui.account.presenters;

import android.content.res.Resources;
import android.os.Bundle;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.api.Consumer;
import com.renvalio.api.data.consumer.UserDetails;
import com.renvalio.api.data.consumer.UserDetailsUpdateResponse;
import com.renvalio.api.data.error.JEError;
import com.renvalio.api.events.consumer.RequestUserEvent;
import com.renvalio.api.events.consumer.UpdateUserEvent;
import com.renvalio.app.mvp.BasePresenter;
import com.renvalio.app.ui.account.views.AccountInfoView;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.logging.Logger;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

public class AccountInfoPresenter extends BasePresenter<AccountInfoView> {

    /**
     * Bundle keys written by getState and read back by restoreState, so each key must match in
     * both.
     */
    private static final String SAVED_STATE_IS_UPDATING =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_IS_UPDATING";
    private static final String SAVED_STATE_UPDATE_USER_REFRESH_TOKEN =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_UPDATE_USER_REFRESH_TOKEN";
    private static final String SAVED_STATE_HIDE_PHONE_NUMBER =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_HIDE_PHONE_NUMBER";
    private static final String SAVED_STATE_VIEW_STATE =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_VIEW_STATE";
    private static final String SAVED_STATE_ORIGINAL_ACCOUNT =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_ORIGINAL_ACCOUNT";
    private static final String SAVED_STATE_EDITED_ACCOUNT =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_EDITED_ACCOUNT";

    private static final String SCREEN_EVENT_NAME = "/account/info";

    /**
     * Only DISPLAYED, READING, UPDATING and NETWORK_ERROR have a case in setViewState; INITIAL and
     * SERVER_ERROR fall to the default, which leaves every part hidden and the form disabled.
     */
    private static final int VIEW_STATE_INITIAL = 0;
    private static final int VIEW_STATE_READING = 1;
    private static final int VIEW_STATE_DISPLAYED = 2;
    private static final int VIEW_STATE_UPDATING = 3;
    private static final int VIEW_STATE_NETWORK_ERROR = 4;
    private static final int VIEW_STATE_SERVER_ERROR = 5;

    /**
     * Set true when an update is sent and false when a read starts, so retryOperation repeats
     * whichever request was made last.
     */
    private boolean isUpdating;
    private boolean updateRefreshToken;
    /**
     * Kept so resume can hide the phone field again after setViewState redraws the view.
     */
    private boolean hidePhoneNumber;

    private int viewState = VIEW_STATE_INITIAL;

    /**
     * Null until the first successful read; hasUnsavedChanges returns false while it is null.
     */
    private AccountInfo originalAccount;
    /**
     * Starts as an empty instance so the edit methods can write to it before the details have
     * loaded.
     */
    private AccountInfo editedAccount = new AccountInfo();

    /**
     * Not stored in the Bundle, so a newly created presenter logs the screen event again.
     */
    private boolean hasLoggedScreen = false;

    private final Bus bus;
    private final Consumer consumer;
    private final AuthStateProvider authStateProvider;
    private final Validation validation;
    private final Resources resources;
    private final EventLogger eventLogger;

    public AccountInfoPresenter(Bus bus, Consumer consumer, AuthStateProvider authStateProvider,
                                Validation validation, Resources resources,
                                EventLogger eventLogger) {
        this.bus = bus;
        this.consumer = consumer;
        this.authStateProvider = authStateProvider;
        this.validation = validation;
        this.resources = resources;
        this.eventLogger = eventLogger;
    }

    /**
     * Only a zero-length string becomes null; null and any other string, including " ", are
     * returned unchanged.
     */
    private static String blankToNull(String s) {
        return s != null && s.length() == 0 ? null : s;
    }

    private void getUserDetailsNetworkError(String errorMessage) {
        Logger.e("Failed to get user details: " + errorMessage);
        setViewState(VIEW_STATE_NETWORK_ERROR);
    }

    /**
     * Unlike the network case, there is no error panel for this state, so everything stays hidden
     * and the view is told separately.
     */
    private void getUserDetailsServerError(String errorMessage) {
        Logger.e("Failed to get user details: " + errorMessage);
        setViewState(VIEW_STATE_SERVER_ERROR);
        getView().onGetUserDetailsServerError();
    }

    /**
     * setViewState runs before the snapshots are replaced, so the final disableSaveButton is what
     * leaves save off once both snapshots hold equal values. The two snapshots are separate
     * objects so that edits to editedAccount never change originalAccount.
     */
    private void showUserDetails(UserDetails userDetails) {
        setViewState(VIEW_STATE_DISPLAYED);
        getView().setName(userDetails.getName());
        getView().setEmail(userDetails.getEmail());
        getView().setPhoneNumber(userDetails.getPhoneNumber());
        getView().setWantsNewsletter(userDetails.isWantsNewsLetter());
        originalAccount = new AccountInfo(userDetails.getName(), userDetails.getEmail(),
                userDetails.getPhoneNumber(), userDetails.isWantsNewsLetter());
        editedAccount = new AccountInfo(userDetails.getName(), userDetails.getEmail(),
                userDetails.getPhoneNumber(), userDetails.isWantsNewsLetter());
        // hidePhoneNumber is only ever set to true here, so once hidden the field stays hidden for
        // this presenter.
        if (!userDetails.isCanChangePhoneNumber()) {
            hidePhoneNumber = true;
            getView().hidePhoneNumber();
        }
        getView().disableSaveButton();
    }

    /**
     * isUpdating stays true, so retryOperation resends the update; answerUpdateUser then returns
     * the form to DISPLAYED.
     */
    private void updateUserDetailsNetworkError(String errorMessage) {
        logUpdateFailure("network error");
        Logger.e("Failed to update user details: " + errorMessage);
        getView().onUpdateUserDetailsNetworkError();
    }

    private void updateUserDetailsServerError(String errorMessage) {
        logUpdateFailure("unknown error");
        Logger.e("Failed to update user details: " + errorMessage);
        getView().onUpdateUserDetailsServerError();
    }

    /**
     * Each field without an error is copied from editedAccount into originalAccount, so it stops
     * counting as unsaved; a failed field keeps its old original value and still differs. Example:
     * name saved and email rejected as a duplicate gives originalAccount.name =
     * editedAccount.name, the duplicate message on email, and hasUnsavedChanges still true.
     */
    private void handlePartialUpdateSuccess(UpdateUserEvent event) {
        // partially successful - update saved originalAccount to maintain user edits
        logUpdateFailure("partial success");
        UserDetailsUpdateResponse details = event.getResponse();
        JEError nameError = details.getErrorForName();
        JEError emailError = details.getErrorForEmail();
        JEError phoneError = details.getErrorForPhoneNumber();
        JEError newsletterError = details.getErrorForNewsletter();

        if (nameError != null) {
            if (nameError.isValidationError()) {
                getView().setNameValidationError();
            } else {
                getView().setNameNotSavedError();
            }
        } else {
            originalAccount.name = editedAccount.name;
        }
        if (emailError != null) {
            if (emailError.isValidationError()) {
                getView().setEmailValidationError();
            } else {
                // Among non-validation email errors, a duplicate is told apart from a generic
                // failure to save.
                if (emailError.isDuplicateError()) {
                    getView().setEmailDuplicateError();
                } else {
                    getView().setEmailNotSavedError();
                }
            }
        } else {
            originalAccount.email = editedAccount.email;
        }
        if (phoneError != null) {
            if (phoneError.isValidationError()) {
                getView().setPhoneNumberValidationError();
            } else if (phoneError.isDuplicateError()) {
                getView().setPhoneDuplicateError();
            } else if (phoneError.isChangeForbidden()) {
                getView().setPhoneChangeForbiddenError();
            } else {
                getView().setPhoneNotSavedError();
            }
        } else {
            originalAccount.phoneNumber = editedAccount.phoneNumber;
        }
        // Any newsletter error is shown as not saved, with no further distinction.
        if (newsletterError != null) {
            getView().setNewsletterNotSavedError();
        } else {
            originalAccount.wantsNewsletter = editedAccount.wantsNewsletter;
        }

        getView().onUpdateUserDetailsPartialSuccess();
    }

    private void handleUpdateSuccess() {
        // update the saved originalAccount to maintain user edits
        logAccountEvent("account form success", "success");
        getView().onUpdateUserDetailsSuccess();
        // A fresh copy instead of the same reference, so later edits to editedAccount show up as
        // differences again.
        originalAccount = new AccountInfo(editedAccount.name, editedAccount.email,
                editedAccount.phoneNumber, editedAccount.wantsNewsletter);
        getView().disableSaveButton();
    }

    private void logAccountEvent(String action, String extra) {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("screen", SCREEN_EVENT_NAME)
                .addData("eventAction", action)
                .addData("eventExtra", extra)
                .build());
    }

    private void logUpdateFailure(String reason) {
        logAccountEvent("account form fail", reason);
    }

    /**
     * Called after every edit; hasUnsavedChanges returns false outside DISPLAYED, so save stays
     * off while loading or updating.
     */
    private void refreshSaveButton() {
        if (hasUnsavedChanges()) {
            getView().enableSaveButton();
        } else {
            getView().disableSaveButton();
        }
    }

    private void sendUserDetailsUpdate() {
        // Set before the request so retryOperation resends an update if this attempt fails.
        isUpdating = true;

        String newName = editedAccount.name;
        String newEmail = editedAccount.email;
        String newPhoneNumber = editedAccount.phoneNumber;
        Boolean newWantsNewsletter = editedAccount.wantsNewsletter;

        // don't send unnecessary info
        if (newName != null && newName.equals(originalAccount.name)) {
            // Each field equal to its originalAccount value is passed as null. Example: with only
            // the email edited, the name, phone and newsletter arguments are all null.
            newName = null;
        }
        if (newEmail != null && newEmail.equals(originalAccount.email)) {
            newEmail = null;
        }
        if (newPhoneNumber != null && newPhoneNumber.equals(originalAccount.phoneNumber)) {
            newPhoneNumber = null;
        }
        if (newWantsNewsletter != null && newWantsNewsletter
                .equals(originalAccount.wantsNewsletter)) {
            newWantsNewsletter = null;
        }

        // The final argument is always null here.
        consumer.updateUserDetails(authStateProvider.peekAuthToken(), newName, newEmail,
                newPhoneNumber, newWantsNewsletter, null);
    }

    /**
     * Everything is first hidden and the form disabled, then the case turns on only the parts for
     * the new state. Example: UPDATING shows the form, still disabled, with the update progress,
     * and save stays off.
     */
    private void setViewState(int state) {
        this.viewState = state;

        getView().hideForm();
        getView().hideProgressRead();
        getView().hideNetworkError();
        getView().hideProgressUpdate();
        getView().disableForm();

        boolean enableSaveButton = false;

        switch (viewState) {
            case VIEW_STATE_DISPLAYED:
                enableSaveButton = true;
                getView().showForm();
                getView().enableForm();
                break;
            case VIEW_STATE_READING:
                getView().showProgressRead();
                break;
            case VIEW_STATE_UPDATING:
                getView().showForm();
                getView().showProgressUpdate();
                break;
            case VIEW_STATE_NETWORK_ERROR:
                getView().showNetworkError();
                break;
            default:
                break;
        }
        // hasUnsavedChanges reads the viewState assigned above, so save is enabled only in
        // DISPLAYED when the snapshots differ.
        if (enableSaveButton && hasUnsavedChanges()) {
            getView().enableSaveButton();
        } else {
            getView().disableSaveButton();
        }
    }

    private boolean isEmailValid(String newEmail) {
        return validation.isEmailValid(newEmail);
    }

    private boolean isNameValid(String newName) {
        return validation.isNameValid(newName);
    }

    private boolean isPhoneNumberValid(String newPhoneNumber) {
        return validation.isPhoneNumberValid(resources, newPhoneNumber);
    }

    @Subscribe
    public void answerRequestUser(RequestUserEvent event) {
        // Success is checked first, then network error; any other failure is treated as a server
        // error.
        if (event.getIsSuccess()) {
            showUserDetails(event.getUserDetails());
        } else if (event.getIsNetworkError()) {
            getUserDetailsNetworkError(event.getErrorMessage());
        } else {
            getUserDetailsServerError(event.getErrorMessage());
        }
    }

    @Subscribe
    public void answerUpdateUser(UpdateUserEvent event) {
        if (event.getIsSuccess()) {
            handleUpdateSuccess();
        } else if (event.getIsPartialSuccess()) {
            handlePartialUpdateSuccess(event);
        } else if (event.getIsNetworkError()) {
            updateUserDetailsNetworkError(event.getErrorMessage());
        } else {
            updateUserDetailsServerError(event.getErrorMessage());
        }
        // Runs after every outcome, re-enabling the form and recomputing the save button against
        // originalAccount as the handler above left it.
        setViewState(VIEW_STATE_DISPLAYED);
    }

    /**
     * The edit methods only store the value and refresh the save button; validation happens later,
     * in updateUserDetails.
     */
    public void editEmail(String email) {
        editedAccount.email = email;
        refreshSaveButton();
    }

    public void editName(String name) {
        editedAccount.name = name;
        refreshSaveButton();
    }

    public void editPhoneNumber(String phoneNumber) {
        editedAccount.phoneNumber = phoneNumber;
        refreshSaveButton();
    }

    public void editWatsNewsletter(boolean wantsNewsletter) {
        editedAccount.wantsNewsletter = wantsNewsletter;
        refreshSaveButton();
    }

    @Override
    public Bundle getState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SAVED_STATE_IS_UPDATING, isUpdating);
        bundle.putBoolean(SAVED_STATE_UPDATE_USER_REFRESH_TOKEN, updateRefreshToken);
        bundle.putBoolean(SAVED_STATE_HIDE_PHONE_NUMBER, hidePhoneNumber);
        bundle.putInt(SAVED_STATE_VIEW_STATE, viewState);
        // originalAccount may still be null here if no read has succeeded.
        bundle.putSerializable(SAVED_STATE_ORIGINAL_ACCOUNT, originalAccount);
        bundle.putSerializable(SAVED_STATE_EDITED_ACCOUNT, editedAccount);
        return bundle;
    }

    /**
     * Requests the user details; the answer arrives in answerRequestUser.
     */
    public void getUserDetails() {
        // Cleared so that a failed read is retried as a read.
        isUpdating = false;
        setViewState(VIEW_STATE_READING);
        consumer.getUserDetails(authStateProvider.peekAuthToken());
    }

    /**
     * Example: originalAccount.name null and editedAccount.name "" count as equal, because
     * AccountInfo.equals treats empty strings as null.
     */
    public boolean hasUnsavedChanges() {
        if (viewState != VIEW_STATE_DISPLAYED) {
            return false;
        }
        return originalAccount != null && !originalAccount.equals(editedAccount);
    }

    @Override
    public void pause() {
        super.pause();

        bus.unregister(this);
        // A reply posted while unregistered is not delivered, so the form is not left waiting.
        if (viewState == VIEW_STATE_UPDATING) {
            // Only UPDATING is changed here; READING and the error states are kept and reapplied
            // by resume.
            viewState = VIEW_STATE_DISPLAYED;
        }
    }

    @Override
    public void restoreState(Bundle state) {
        if (state != null) {
            // Missing keys fall back to the given defaults; a null bundle leaves every field
            // unchanged.
            isUpdating = state.getBoolean(SAVED_STATE_IS_UPDATING, false);
            updateRefreshToken = state.getBoolean(SAVED_STATE_UPDATE_USER_REFRESH_TOKEN, false);
            hidePhoneNumber = state.getBoolean(SAVED_STATE_HIDE_PHONE_NUMBER, false);
            viewState = state.getInt(SAVED_STATE_VIEW_STATE, VIEW_STATE_INITIAL);
            originalAccount = (AccountInfo)state.getSerializable(SAVED_STATE_ORIGINAL_ACCOUNT);
            editedAccount = (AccountInfo)state.getSerializable(SAVED_STATE_EDITED_ACCOUNT);
        }
    }

    @Override
    public void resume() {
        // Registered first so answers to the request that may start below are delivered.
        bus.register(this);

        if (!hasLoggedScreen) {
            eventLogger.logEvent(TrackingEvent.builder()
                    .setType("Screen")
                    .addData("screen", SCREEN_EVENT_NAME)
                    .build());
            hasLoggedScreen = true;
        }

        // resume to the current view state
        setViewState(viewState);
        if (hidePhoneNumber) {
            getView().hidePhoneNumber();
        }
        // Only INITIAL triggers a fetch; a restored DISPLAYED state reuses the saved snapshots
        // without contacting the server.
        if (viewState == VIEW_STATE_INITIAL) {
            getUserDetails();
        }
    }

    public void retryOperation() {
        if (isUpdating) {
            updateUserDetails();
        } else {
            getUserDetails();
        }
    }

    public void updateUserDetails() {
        // Fields are checked in the order name, email, phone; the first failure sets that one
        // error and returns without sending anything.
        if (!isNameValid(editedAccount.name)) {
            getView().setNameValidationError();
            return;
        }
        if (!isEmailValid(editedAccount.email)) {
            getView().setEmailValidationError();
            return;
        }
        if (!isPhoneNumberValid(editedAccount.phoneNumber)) {
            getView().setPhoneNumberValidationError();
            return;
        }
        // The state is set before sending so the form is disabled while the update is in flight.
        setViewState(VIEW_STATE_UPDATING);
        sendUserDetailsUpdate();
    }

    /**
     * Serializable so getState can put it in a Bundle. wantsNewsletter is a Boolean, so a
     * default-constructed instance holds null there.
     */
    public static class AccountInfo implements Serializable {

        private String name;
        private String email;
        private String phoneNumber;
        private Boolean wantsNewsletter;

        public AccountInfo() {
        }

        public AccountInfo(String name, String email, String phoneNumber,
                           Boolean wantsNewsletter) {
            this.name = name;
            this.email = email;
            this.phoneNumber = phoneNumber;
            this.wantsNewsletter = wantsNewsletter;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || AccountInfo.class != o.getClass()) {
                return false;
            }
            AccountInfo that = (AccountInfo)o;

            // Normalizes blank strings to null and writes the result back into the fields of both
            // instances, so "" and null compare as equal.
            name = blankToNull(name);
            email = blankToNull(email);
            phoneNumber = blankToNull(phoneNumber);

            that.name = blankToNull(that.name);
            that.email = blankToNull(that.email);
            that.phoneNumber = blankToNull(that.phoneNumber);

            if (name != null ? !name.equals(that.name) : that.name != null) {
                return false;
            }
            if (email != null ? !email.equals(that.email) : that.email != null) {
                return false;
            }
            if (phoneNumber != null ? !phoneNumber
                    .equals(that.phoneNumber) : that.phoneNumber != null) {
                return false;
            }
            // wantsNewsletter is compared null-safely: two nulls are equal, and null differs from
            // false.
            return !(wantsNewsletter != null ? !wantsNewsletter
                    .equals(that.wantsNewsletter) : that.wantsNewsletter != null);
        }

        @Override
        public int hashCode() {
            // Combines the four fields with the usual multiplier of 31, using 0 for a null field.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (email != null ? email.hashCode() : 0);
            result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
            result = 31 * result + (wantsNewsletter != null ? wantsNewsletter.hashCode() : 0);
            return result;
        }

    }

}
