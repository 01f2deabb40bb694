/*
 * Drives the account credit screen: it loads the balance and credit history, applies paycodes, and
 * switches an AccountCreditView between loading, form and error states. Requests go out through
 * Consumer with the token from AuthStateProvider. Replies come back as Otto bus events to the two
 * @Subscribe methods, which only reach this object between resume(), which registers it, and
 * pause(), which unregisters it. setViewState is where the form and progress widgets are reset and
 * shown. A viewState of 0 means nothing has been requested yet and makes resume() load history.
 * getState and restoreState carry the fields across recreation, except paycodeApplied.
 */
package com.renvalio.app.ui.account.presenters;

import android.os.Bundle;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.api.Consumer;
import com.renvalio.api.data.consumer.AccountCreditHistory;
import com.renvalio.api.events.consumer.AccountCreditHistoryEvent;
import com.renvalio.api.events.consumer.ApplyPaycodeEvent;
import com.renvalio.app.mvp.BasePresenter;
import com.renvalio.app.ui.account.views.AccountCreditView;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountCreditPresenter extends BasePresenter<AccountCreditView> {

    /**
     * Bundle keys for getState and restoreState; changing one loses any state saved under the old
     * key.
     */
    private static final String SAVED_STATE_VIEW_STATE =
            "com.renvalio.app.ui.account.AccountCreditPresenter.SAVED_STATE_VIEW_STATE";
    private static final String SAVED_STATE_HISTORY =
            "com.renvalio.app.ui.account.AccountCreditPresenter.SAVED_STATE_HISTORY";
    private static final String SAVED_STATE_BALANCE =
            "com.renvalio.app.ui.account.AccountCreditPresenter.SAVED_STATE_BALANCE";
    private static final String SAVED_STATE_PAYCODE =
            "com.renvalio.app.ui.account.AccountCreditPresenter.SAVED_STATE_PAYCODE";
    private static final String SAVED_STATE_APPLY_PAYCODE =
            "com.renvalio.app.ui.account.AccountCreditPresenter.SAVED_STATE_APPLY_PAYCODE";
    private static final String SAVED_STATE_APPLY_PAYCODE_REFRESH_TOKEN =
            "com.renvalio.app.ui.account.AccountCreditPresenter.SAVED_STATE_APPLY_PAYCODE_REFRESH_TOKEN";
    private static final String VIEW_TRACKED =
            "com.renvalio.app.ui.account.AccountCreditPresenter.VIEW_TRACKED";

    /**
     * Values for setViewState. The initial 0 is none of these and means nothing has been requested
     * yet; setViewState(0) leaves the form and progress hidden and the form disabled.
     */
    private static final int VIEW_STATE_LOADING      = 1;
    private static final int VIEW_STATE_LOADED       = 2;
    private static final int VIEW_STATE_APPLY_PAYCODE= 3;
    private static final int VIEW_STATE_REFRESH      = 4;

    private final Bus bus;
    private final Consumer consumer;
    private final AuthStateProvider authStateProvider;
    private final EventLogger eventLogger;

    /**
     * Saved and restored with the rest of the state under the refresh-token key.
     */
    private boolean refreshTokenRequested;

    private int viewState = 0;

    /**
     * Null until the first successful history reply or a restore; updateHistoryView treats null
     * like an empty list.
     */
    private ArrayList<AccountCreditHistory> history;
    /**
     * Raised locally by each applied paycode amount until the next successful history reply
     * overwrites it with the server's balance.
     */
    private float balance;

    private String paycode;
    /**
     * True from applyPaycode until the next updateHistoryView, which resume() also calls;
     * retryOperation uses it to choose what to repeat.
     */
    private boolean applyingPaycode;
    /**
     * Kept in the bundle so the screen-view event is logged once per saved state, not on every
     * resume.
     */
    private boolean viewTracked = false;

    /**
     * Set when a paycode succeeds and not written to the bundle. The next history reply clears it
     * and shows the paycode success message once.
     */
    private boolean paycodeApplied;

    /**
     * Only stores collaborators; bus registration waits for resume().
     */
    public AccountCreditPresenter(Bus bus,
                                  Consumer consumer,
                                  AuthStateProvider authStateProvider,
                                  EventLogger eventLogger)
    {
        this.bus = bus;
        this.consumer = consumer;
        this.authStateProvider = authStateProvider;
        this.eventLogger = eventLogger;
    }

    /**
     * Sends the current paycode field; the reply arrives later as an ApplyPaycodeEvent.
     */
    private void submitPaycode() {
        consumer.applyPaycode(authStateProvider.peekAuthToken(), paycode);
    }

    /**
     * Each report method logs a validation-error event with a fixed reason string, then tells the
     * view; a network error reuses the same showNetworkError that history failures use.
     */
    private void reportPaycodeInactive() {
        trackValidationError("inactive");
        getView().onPaycodeInactive();
    }

    private void reportPaycodeAlreadyUsed() {
        trackValidationError("already used");
        getView().onPaycodeAlreadyUsed();
    }

    private void reportPaycodeExpired() {
        trackValidationError("expired");
        getView().onPaycodeExpired();
    }

    private void reportPaycodeInvalid() {
        trackValidationError("invalid");
        getView().onPaycodeInvalid();
    }

    private void reportPaycodeNetworkError() {
        trackValidationError("network error");
        getView().showNetworkError();
    }

    private void reportPaycodeNotFound() {
        trackValidationError("not found");
        getView().onPaycodeNotFound();
    }

    private void reportPaycodeServerError() {
        trackValidationError("unknown error");
        getView().onPaycodeServerError();
    }

    /**
     * Sets paycodeApplied before requestHistory so that the refresh keeps the form visible.
     * Example: a balance of 5.0 and an amount of 10.0 shows 15.0 until the history reply supplies
     * the server value.
     */
    private void handlePaycodeApplied(ApplyPaycodeEvent event) {
        trackFormSuccess();
        paycodeApplied = true;
        balance += event.getAmount();
        getView().showBalance(balance);
        requestHistory();
    }

    private void reportHistoryNetworkError() {
        getView().showNetworkError();
    }

    private void reportHistoryServerError() {
        getView().onReadAccountCreditHistoryServerError();
    }

    /**
     * Builds a new list, so a null history from the event becomes an empty list and hides the
     * history section.
     */
    private void handleHistoryLoaded(AccountCreditHistoryEvent event) {
        history = new ArrayList<AccountCreditHistory>();
        if(event.getHistory() != null) {
            history.addAll(event.getHistory());
        }
        balance = event.getBalance();

        setViewState(VIEW_STATE_LOADED);
        getView().showBalance(balance);

        updateHistoryView();

    }

    /**
     * After an applied paycode the refresh state shows the form with progress; otherwise only
     * progress is shown.
     */
    private void requestHistory() {
        if (paycodeApplied) {
            setViewState(VIEW_STATE_REFRESH);
        } else {
            setViewState(VIEW_STATE_LOADING);
        }
        consumer.readCreditHistory(authStateProvider.peekAuthToken());
    }

    /**
     * Every form event is a "Simple" event tagged with the /account/credit screen.
     */
    private void trackFormEvent(String eventAction, String eventExtra) {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("screen", "/account/credit")
                .addData("eventAction", eventAction)
                .addData("eventExtra", eventExtra)
                .build());
    }

    private void trackValidationError(String reason) {
        trackFormEvent("apply account credit form validation error", reason);
    }

    private void trackFormSuccess() {
        trackFormEvent("apply account credit form success", "success");
    }

    /**
     * Clears applyingPaycode, so any redraw marks the paycode flow as finished.
     */
    private void updateHistoryView() {

        applyingPaycode = false;

        if(null != history && !history.isEmpty()) {
            getView().showHistory(history);
        } else {
            getView().hideHistory();
        }
    }

    /**
     * Hides the form, progress and network error and disables the form, then the switch shows only
     * what the chosen state needs. Example: LOADED ends with the form visible and enabled and no
     * progress.
     */
    private void setViewState(int viewState) {
        this.viewState = viewState;

        getView().hideForm();
        getView().hideProgress();
        getView().hideNetworkError();
        getView().disableForm();

        // REFRESH and APPLY_PAYCODE show the same widgets; they differ only in the value saved to
        // the bundle.
        switch (viewState) {
            case VIEW_STATE_REFRESH:
                getView().showForm();
                getView().showProgress();
                break;

            case VIEW_STATE_LOADING:
                getView().showProgress();
                break;

            case VIEW_STATE_APPLY_PAYCODE:
                getView().showForm();
                getView().showProgress();
                break;

            case VIEW_STATE_LOADED:
                getView().showForm();
                getView().enableForm();
                break;

        }
    }

    @Subscribe
    public void answerAccountCreditHistoryEvent(AccountCreditHistoryEvent event) {
        // Runs before the outcome is checked, so the success message shows once even when this
        // history reply is a failure.
        if (paycodeApplied) {
            paycodeApplied = false;
            getView().onPaycodeSuccess();
        }
        // The failure branches don't call setViewState, so the widgets stay as the last state left
        // them.
        if (event.getIsSuccess()) {
            handleHistoryLoaded(event);
        } else if (event.getIsNetworkError()) {
            reportHistoryNetworkError();
        } else {
            reportHistoryServerError();
        }
    }

    @Subscribe
    public void answerApplyPaycodeEvent(ApplyPaycodeEvent event) {

        // Returns to LOADED first so the form is usable whatever the outcome; on success,
        // requestHistory then moves it to REFRESH.
        setViewState(VIEW_STATE_LOADED);

        // The first matching flag wins; for example, an event both expired and inactive reports
        // expired. The network check comes after the specific reasons, and anything unmatched
        // counts as a server error.
        if (event.getIsSuccess()) {
            handlePaycodeApplied(event);
        } else if (event.isAlreadyUsed()) {
            reportPaycodeAlreadyUsed();
        } else if (event.isExpired()) {
            reportPaycodeExpired();
        } else if (event.isInactive()) {
            reportPaycodeInactive();
        } else if (event.isInvalid()) {
            reportPaycodeInvalid();
        } else if (event.isNotFound()) {
            reportPaycodeNotFound();
        } else if (event.getIsNetworkError()) {
            reportPaycodeNetworkError();
        } else {
            reportPaycodeServerError();
        }
    }

    /*
     * Public methods
     */

    public void applyPaycode(String code) {

        // Sets the state before sending, so the form shows with progress and disabled input while
        // the reply is pending.
        setViewState(VIEW_STATE_APPLY_PAYCODE);

        applyingPaycode = true;
        this.paycode = code;
        submitPaycode();
    }

    @Override
    public Bundle getState() {
        // Starts a fresh bundle each call; paycodeApplied is left out.
        Bundle bundle = new Bundle();

        bundle.putBoolean(SAVED_STATE_APPLY_PAYCODE_REFRESH_TOKEN, refreshTokenRequested);

        bundle.putInt(SAVED_STATE_VIEW_STATE, viewState);
        bundle.putSerializable(SAVED_STATE_HISTORY, history);
        bundle.putFloat(SAVED_STATE_BALANCE, balance);
        bundle.putString(SAVED_STATE_PAYCODE, paycode);
        bundle.putBoolean(SAVED_STATE_APPLY_PAYCODE, applyingPaycode);
        bundle.putBoolean(VIEW_TRACKED, viewTracked);

        return bundle;
    }

    @Override
    public void pause() {
        super.pause();

        // Otto delivers only to registered subscribers, so a reply posted while paused does not
        // reach this presenter.
        bus.unregister(this);
    }

    @Override
    public void restoreState(Bundle state) {
        // A null bundle keeps the current field values.
        if (null != state) {

            refreshTokenRequested = state.getBoolean(SAVED_STATE_APPLY_PAYCODE_REFRESH_TOKEN, false);

            viewState = state.getInt(SAVED_STATE_VIEW_STATE, 0);
            // Unchecked cast; a missing key gives null, which updateHistoryView handles as no
            // history.
            history = (ArrayList<AccountCreditHistory>) state.getSerializable(SAVED_STATE_HISTORY);
            balance = state.getFloat(SAVED_STATE_BALANCE);
            paycode = state.getString(SAVED_STATE_PAYCODE);
            applyingPaycode = state.getBoolean(SAVED_STATE_APPLY_PAYCODE);
            viewTracked = state.getBoolean(VIEW_TRACKED, false);
        }
    }

    @Override
    public void resume() {

        // Registers before any request below, so the history reply can reach the subscriber.
        bus.register(this);

        if (!viewTracked) {
            eventLogger.logEvent(TrackingEvent.builder()
                            .setType("Screen")
                            .addData("screen", "/account/credit")
                            .build());
            viewTracked = true;
        }

        // Reapplies the saved view state to the current view.
        setViewState(viewState);

        // nothing loaded yet
        if (viewState == 0) {
            requestHistory();
        }

        // Redraws history from memory and clears applyingPaycode.
        updateHistoryView();
    }

    /**
     * Resends the last paycode if one was in flight; otherwise reloads history.
     */
    public void retryOperation() {
        if (applyingPaycode) {
            applyPaycode(paycode);
        } else {
            requestHistory();
        }
    }
}
