/*
 * Decides whether checkout may continue for the current user. When the auth state reports a
 * logged-in user, it signals a fresh token at once; otherwise it asks the account dispatcher to
 * authenticate and turns the outcome into Callback calls. A cancelled login only logs a tracking
 * event tagged with the screen name, while failure and success reach the callback. setCallback has
 * to be called before checkIfUserTokenExpiring or any authentication result, because the callback
 * field starts out null.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.renvalio.analytics.EventLogger;
import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

public class AccountCredentialChecker {

    private final Dispatcher.Account accountDispatcher;
    private final FragmentActivity activity;
    private final AuthStateProvider authStateProvider;
    private final Bus bus;
    private final EventLogger eventLogger;
    private final String screenName;

    /**
     * Receiver for the outcome of each check; it stays null until setCallback runs, and both the
     * check and the authentication results dereference it.
     */
    private Callback callback;
    /**
     * Translates the dispatcher's authentication outcomes: success counts as a fresh token and
     * failure as an unsuccessful login.
     */
    private final Dispatcher.Account.AuthenticationCallback authenticationCallback = new Dispatcher.Account.AuthenticationCallback() {
        @Override
        public void authenticationCancelled() {
            // Only logs a tracking event here; the callback is not told, so the caller receives no
            // result for a cancelled login.
            eventLogger.logEvent(TrackingEvent.builder()
                    .setType("Simple")
                    .addData("screen", screenName)
                    .addData("eventAction", "login or sign up cancelled")
                    .addData("eventExtra", "login or sign up declined during checkout")
                    .build()
            );
        }

        @Override
        public void authenticationFailed() {
            callback.loginUnsuccessful();
        }

        @Override
        public void authenticationSuccessful() {
            callback.tokenIsFresh();
        }
    };

    public AccountCredentialChecker(Resources resources, AuthStateProvider authStateProvider, Bus bus,
                                    Activity activity, String screenName, EventLogger eventLogger, Dispatcher.Account accountDispatcher) {
        this.authStateProvider = authStateProvider;
        this.bus = bus;
        // The activity must be a FragmentActivity, otherwise this cast throws a ClassCastException
        // during construction.
        this.activity = (FragmentActivity) activity;
        this.screenName = screenName;
        this.eventLogger = eventLogger;
        this.accountDispatcher = accountDispatcher;
    }

    /**
     * Only the logged-in flag is checked; nothing about token age is examined. A logged-out user
     * goes straight to the dispatcher's authentication flow.
     */
    public void checkIfUserTokenExpiring() {
        if (authStateProvider.isUserLoggedIn()) {
            callback.tokenIsFresh();
        } else {
            accountDispatcher.authenticate(activity, authenticationCallback);
        }
    }

    public void registerEventbus() {
        bus.register(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void unregisterEventbus() {
        bus.unregister(this);
    }

    public interface Callback {
        void checkInProgress();

        void tokenIsFresh();

        void tokenRefreshUnsuccessful();

        void loginUnsuccessful();
    }
}
