/*
 * Dagger factory for AccountStore. Each get() pulls a CountryCode from the captured provider, and
 * newInstance wraps it in a new AccountStore. The field named storeProvider holds that CountryCode
 * provider.
 */
package app.di.account;

import core.CountryCode;

import dagger.internal.Factory;

public final class AccountStoreFactory implements Factory<AccountStore> {
    public AccountStoreFactory(javax.inject.Provider<CountryCode> countryCodeProvider) {
        this.storeProvider = countryCodeProvider;
    }

    public static AccountStoreFactory create(javax.inject.Provider<CountryCode> countryCodeProvider) {
        return new AccountStoreFactory(countryCodeProvider);
    }

    public static AccountStore newInstance(CountryCode countryCode) {
        return new AccountStore(countryCode);
    }

    @Override // javax.inject.Provider
    public AccountStore get() {
        return newInstance(storeProvider.get());
    }
    private final javax.inject.Provider<CountryCode> storeProvider;
}
