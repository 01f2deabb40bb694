/*
 * Builds AccountCreditTracker objects for Dagger's object graph. create wraps a Provider of
 * EventLogger, and each get call pulls a logger from that provider and passes it to newInstance,
 * which calls the tracker's constructor.
 */
package com.renvalio.account.tracking;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCreditTracker_Factory implements Factory<AccountCreditTracker> {
    private final Provider<EventLogger> loggerProvider;

    public AccountCreditTracker_Factory(Provider<EventLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public AccountCreditTracker get() {
        return newInstance(loggerProvider.get());
    }

    public static AccountCreditTracker_Factory create(Provider<EventLogger> loggerProvider) {
        return new AccountCreditTracker_Factory(loggerProvider);
    }

    public static AccountCreditTracker newInstance(EventLogger logger) {
        return new AccountCreditTracker(logger);
    }
}
