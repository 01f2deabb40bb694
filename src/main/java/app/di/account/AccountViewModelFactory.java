/*
 * Dagger factory that assembles an AccountViewModel from three providers captured at construction:
 * an EventLogger, an AccountStore and an AccountRepository. newInstance is the plain constructor
 * call. get() feeds it values drawn from the three providers, returning a new view model on each
 * call.
 */
package app.di.account;

import app.routing.EventLogger;

import dagger.internal.Factory;

public final class AccountViewModelFactory implements Factory<AccountViewModel> {
    public AccountViewModelFactory(javax.inject.Provider<EventLogger> serviceProvider, javax.inject.Provider<AccountStore> storeProvider, javax.inject.Provider<AccountRepository> mapperProvider) {
        this.serviceProvider = serviceProvider;
        this.storeProvider = storeProvider;
        this.mapperProvider = mapperProvider;
    }

    public static AccountViewModelFactory create(javax.inject.Provider<EventLogger> serviceProvider, javax.inject.Provider<AccountStore> storeProvider, javax.inject.Provider<AccountRepository> mapperProvider) {
        return new AccountViewModelFactory(serviceProvider, storeProvider, mapperProvider);
    }

    public static AccountViewModel newInstance(EventLogger service, AccountStore store, AccountRepository mapper) {
        return new AccountViewModel(service, store, mapper);
    }

    @Override // javax.inject.Provider
    public AccountViewModel get() {
        // Arguments are positional: the provider named mapperProvider supplies the
        // AccountRepository, which the constructor takes third.
        return newInstance(serviceProvider.get(), storeProvider.get(), mapperProvider.get());
    }

    private final javax.inject.Provider<EventLogger> serviceProvider;

    private final javax.inject.Provider<AccountStore> storeProvider;

    private final javax.inject.Provider<AccountRepository> mapperProvider;
}
