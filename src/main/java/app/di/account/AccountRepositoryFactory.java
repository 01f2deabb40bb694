/*
 * Dagger factory for AccountRepository. Each get() asks the captured CountryCode provider for a
 * value and passes it to newInstance, which constructs a new AccountRepository, so nothing is
 * cached here. create() does the same thing as calling the public constructor.
 */
package app.di.account;

import core.CountryCode;

import dagger.internal.Factory;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
    public AccountRepositoryFactory(javax.inject.Provider<CountryCode> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AccountRepositoryFactory create(javax.inject.Provider<CountryCode> repositoryProvider) {
        return new AccountRepositoryFactory(repositoryProvider);
    }

    public static AccountRepository newInstance( CountryCode countryCode) {
        return new AccountRepository(countryCode);
    }

    @Override // javax.inject.Provider
    public AccountRepository get() {
        return newInstance(
                repositoryProvider.get());
    }

    private final javax.inject.Provider<CountryCode> repositoryProvider;
}
