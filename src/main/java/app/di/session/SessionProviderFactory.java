/*
 * Dagger factory for Session. It captures providers for a SessionStore, a SessionConfig and a
 * SmartLockView. Each get() draws one value from each provider and constructs a new Session
 * through newInstance. create() is equivalent to calling the public constructor.
 */
package app.di.session;

import app.credentials.SmartLockView;

import config.SessionConfig;

import dagger.internal.Factory;

import login.SessionStore;

public final class SessionProviderFactory implements Factory<Session> {
    public SessionProviderFactory(javax.inject.Provider<SessionStore> sessionProvider, javax.inject.Provider<SessionConfig> configProvider, javax.inject.Provider<SmartLockView> loggerProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }

    public static SessionProviderFactory create(javax.inject.Provider<SessionStore> sessionProvider, javax.inject.Provider<SessionConfig> configProvider, javax.inject.Provider<SmartLockView> loggerProvider) {
        return new SessionProviderFactory(sessionProvider, configProvider, loggerProvider);
    }

    public static Session newInstance(SessionStore sessionStore, SessionConfig config, SmartLockView logger) {
        return new Session(sessionStore, config, logger);
    }

    @Override // javax.inject.Provider
    public Session get() {
        // The order matches the Session constructor: store, then config, then the SmartLockView
        // supplied by the provider named loggerProvider.
        return newInstance(sessionProvider.get(), configProvider.get(), loggerProvider.get());
    }

    private final javax.inject.Provider<SessionStore> sessionProvider;

    private final javax.inject.Provider<SessionConfig> configProvider;

    private final javax.inject.Provider<SmartLockView> loggerProvider;
}
