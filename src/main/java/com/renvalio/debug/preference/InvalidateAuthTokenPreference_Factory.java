/*
 * Creates InvalidateAuthTokenPreference objects for Dagger from four providers: the fragment, an
 * AccountManager, a String account type and an AccountKeysProvider. get() resolves them in
 * constructor order and passes them to newInstance(). create() builds the factory from the same
 * providers.
 */
package com.renvalio.debug.preference;

import android.accounts.AccountManager;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.authorization.api.store.AccountKeysProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidateAuthTokenPreference_Factory implements Factory<InvalidateAuthTokenPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * The account type is bound as a plain String, so nothing in this factory's types tells it apart
   * from any other String. The value passed on is whatever this provider returns.
   */
  private final Provider<String> accountTypeProvider;

  /**
   * This field is a Provider of AccountKeysProvider. In newInstance() the parameter with the same
   * name is the resolved AccountKeysProvider itself, not this wrapper.
   */
  private final Provider<AccountKeysProvider> accountKeysProvider;

  public InvalidateAuthTokenPreference_Factory(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider,
      Provider<AccountKeysProvider> accountKeysProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.accountKeysProvider = accountKeysProvider;
  }

  @Override
  public InvalidateAuthTokenPreference get() {
    // All four providers are read on each call, in the order fragment, account manager, account
    // type, key provider, which must match the constructor's parameter order.
    return newInstance(preferenceFragmentProvider.get(), accountManagerProvider.get(), accountTypeProvider.get(), accountKeysProvider.get());
  }

  public static InvalidateAuthTokenPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider,
      Provider<AccountKeysProvider> accountKeysProvider) {
    return new InvalidateAuthTokenPreference_Factory(preferenceFragmentProvider, accountManagerProvider, accountTypeProvider, accountKeysProvider);
  }

  /**
   * The AccountKeysProvider parameter has already been resolved from its Provider by get().
   * Callers holding the four values can build the preference here directly.
   */
  public static InvalidateAuthTokenPreference newInstance(
      PreferenceFragmentCompat preferenceFragment, AccountManager accountManager, String accountType,
      AccountKeysProvider accountKeysProvider) {
    return new InvalidateAuthTokenPreference(preferenceFragment, accountManager, accountType, accountKeysProvider);
  }
}
