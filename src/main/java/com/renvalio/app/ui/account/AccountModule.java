/*
 * Supplies the three account presenters for injection, each built by a plain constructor call from
 * dependencies the component provides. None of the provider methods carries a scope annotation, so
 * every request for a presenter yields a new instance.
 */
package com.renvalio.app.ui.account;

import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.ui.account.presenters.AccountCreditPresenter;
import com.renvalio.app.ui.account.presenters.AccountInfoPresenter;
import com.renvalio.app.ui.account.presenters.ChangePasswordPresenter;
import com.renvalio.app.util.validation.Validation;
import com.renvalio.network.AuthStateProvider;
import com.squareup.otto.Bus;

import dagger.Provides;

@dagger.Module
public class AccountModule {

    @Provides
    AccountCreditPresenter provideAccountCreditPresenter(Bus bus, Consumer consumer, AuthStateProvider authStateProvider, EventLogger logger) {
        return new AccountCreditPresenter(bus, consumer, authStateProvider, logger);
    }

    /**
     * Takes the same six dependencies, in the same order, as the change-password presenter below;
     * the credit presenter above needs no Validation or Resources.
     */
    @Provides
    AccountInfoPresenter provideAccountInfoPresenter(Bus bus, Consumer consumer, AuthStateProvider authStateProvider,
                                                    Validation validation, Resources resources, EventLogger eventLogger) {
        return new AccountInfoPresenter(bus, consumer, authStateProvider, validation, resources, eventLogger);
    }

    @Provides
    ChangePasswordPresenter provideChangePasswordPresenter(Bus bus, Consumer consumer, AuthStateProvider authStateProvider, Validation validation, Resources resources, EventLogger eventLogger) {
        return new ChangePasswordPresenter(bus, consumer, authStateProvider, validation, resources, eventLogger);
    }
}
