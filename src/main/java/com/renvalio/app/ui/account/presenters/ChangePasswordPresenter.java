/*
 * Presenter for a change-password form: it checks the entries locally, sends the change through
 * Consumer and reports the PasswordChangeEvent answer to the view and to analytics. There are two
 * view states: DISPLAYED, with the form enabled, and UPDATING, with the form disabled and a
 * progress indicator shown. The bus is registered in resume and unregistered in pause, and pause
 * always returns the state to DISPLAYED. getState and restoreState carry the view state and a flag
 * across recreation.
 */
package com.renvalio.app.ui.account.presenters;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.api.Consumer;
import com.renvalio.api.events.consumer.PasswordChangeEvent;
import com.renvalio.app.mvp.BasePresenter;
import com.renvalio.app.ui.account.views.ChangePasswordView;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    /**
     * Bundle keys shared by getState and restoreState.
     */
    private static final String SAVED_STATE_CHANGE_PASSWORD_ON_REFRESH_TOKEN =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_CHANGE_PASSWORD_ON_REFRESH_TOKEN";
    private static final String SAVED_STATE_VIEW_STATE =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_VIEW_STATE";
    private static final String SAVED_STATE_OLD_PASSWORD =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_OLD_PASSWORD";
    private static final String SAVED_STATE_NEW_PASSWORD =
            "com.renvalio.app.ui.account.AccountInfoPresenter.SAVED_STATE_NEW_PASSWORD";

    private static final String SCREEN_EVENT_NAME = "/account/change_password";

    private static final int VIEW_STATE_DISPLAYED = 0;
    private static final int VIEW_STATE_UPDATING = 1;

    /**
     * Only saved and restored in this class.
     */
    private boolean changePasswordOnRefresh;

    private int viewState = VIEW_STATE_DISPLAYED;

    private String oldPassword;
    private String newPassword;

    private boolean hasLoggedScreen = false;

    private final Bus bus;
    private final Consumer consumer;
    private final AuthStateProvider authStateProvider;
    private final Validation validation;
    private final Resources resources;
    private final EventLogger eventLogger;

    public ChangePasswordPresenter(Bus bus, Consumer consumer, AuthStateProvider authStateProvider,
            Validation validation, Resources resources, EventLogger eventLogger) {
        this.bus = bus;
        this.consumer = consumer;
        this.authStateProvider = authStateProvider;
        this.validation = validation;
        this.resources = resources;
        this.eventLogger = eventLogger;
    }

    /**
     * The auth token is read at send time, not when the presenter is built.
     */
    private void sendPasswordChange(String oldPassword, String newPassword) {
        consumer.changePassword(authStateProvider.peekAuthToken(), oldPassword, newPassword);
    }

    private void logPasswordEvent(String action, String extra) {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("screen", SCREEN_EVENT_NAME)
                .addData("eventAction", action)
                .addData("eventExtra", extra)
                .build());
    }

    /**
     * Progress is hidden and the form disabled first, then the case enables the form or shows
     * progress, so exactly one of the two is active.
     */
    private void setViewState(int state) {
        this.viewState = state;

        getView().hideProgress();
        getView().disableForm();

        switch (viewState) {
            case VIEW_STATE_DISPLAYED:
                getView().enableForm();
                break;
            case VIEW_STATE_UPDATING:
                getView().showProgress();
                break;
            default:
                break;
        }
    }

    private boolean isNewPasswordValid(String newPassword) {
        return validation.isCreatedPasswordValid(resources, newPassword);
    }

    @Subscribe
    public void answerPasswordChange(PasswordChangeEvent event) {
        // Every branch logs exactly one event; an incorrect password is checked before a network
        // error, and any other failure counts as an unknown error.
        if (event.getIsSuccess()) {
            logPasswordEvent("change password form success", "success");
            getView().onPasswordChangeSuccess();
        } else if (event.isIncorrectPassword()) {
            logPasswordEvent("change password form fail", "wrong password");
            getView().onPasswordChangeIncorrectPassword();
        } else if (event.getIsNetworkError()) {
            logPasswordEvent("change password form fail", "network error");
            getView().onPasswordChangeNetworkError(event.getErrorMessage());
        } else {
            logPasswordEvent("change password form fail", "unknown error");
            getView().onPasswordChangeServerError(event.getErrorMessage());
        }
        // Runs after every outcome, so the form is enabled again even after a failure.
        setViewState(VIEW_STATE_DISPLAYED);
    }

    public void changePassword(String currentPassword, String newPassword,
            String confirmedNewPassword) {
        // Old errors are cleared first so that only the error from this attempt is shown.
        getView().clearFormErrors();
        // The current password is only checked for being non-empty; the strength rules apply to
        // the new one alone.
        if (TextUtils.isEmpty(currentPassword)) {
            getView().setOldPasswordValidationError();
            return;
        }
        if (!isNewPasswordValid(newPassword)) {
            getView().setNewPasswordValidationError();
            return;
        }
        // The confirmation is checked with the same rule before the match test. Example: a
        // too-weak confirmation gives the confirmation error, not the mismatch error.
        if (!isNewPasswordValid(confirmedNewPassword)) {
            getView().setNewPasswordConfirmValidationError();
            return;
        }
        if (!newPassword.equals(confirmedNewPassword)) {
            getView().setUnmatchedPasswordsError();
            return;
        }
        // The state is set before sending so the form is disabled while the request is in flight.
        setViewState(VIEW_STATE_UPDATING);
        oldPassword = currentPassword;
        this.newPassword = newPassword;
        sendPasswordChange(currentPassword, newPassword);
    }

    @Override
    public Bundle getState() {
        Bundle bundle = new Bundle();
        // Only the flag and the view state are written here.
        bundle.putBoolean(SAVED_STATE_CHANGE_PASSWORD_ON_REFRESH_TOKEN, changePasswordOnRefresh);
        bundle.putInt(SAVED_STATE_VIEW_STATE, viewState);
        return bundle;
    }

    @Override
    public void pause() {
        super.pause();

        bus.unregister(this);
        // A reply posted while unregistered is not delivered, so the form is not left waiting.
        viewState = VIEW_STATE_DISPLAYED;
    }

    @Override
    public void restoreState(Bundle state) {
        if (state != null) {
            changePasswordOnRefresh =
                    state.getBoolean(SAVED_STATE_CHANGE_PASSWORD_ON_REFRESH_TOKEN, false);
            // Missing keys give their defaults; a null bundle leaves every field unchanged.
            viewState = state.getInt(SAVED_STATE_VIEW_STATE, VIEW_STATE_DISPLAYED);
            oldPassword = state.getString(SAVED_STATE_OLD_PASSWORD);
            newPassword = state.getString(SAVED_STATE_NEW_PASSWORD);
        }
    }

    @Override
    public void resume() {
        // Registered before the redraw so an answer can be delivered while the form is shown.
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
    }

}
