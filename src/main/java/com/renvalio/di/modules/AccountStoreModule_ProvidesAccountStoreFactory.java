/*
 * Builds the AccountStore from seven dependencies: the AccountManager, an account type string, an
 * AccountKeysProvider, a SocialAccountNameProvider, a ParseTokenUseCase, the preferences and a
 * CrashLogger. get() resolves each provider in that fixed order and forwards the values through
 * the static proxy to AccountStoreModule.INSTANCE.providesAccountStore. The proxy throws a
 * NullPointerException if the module returns null. The factory holds only the seven providers and
 * caches nothing, so every get() repeats the whole resolution.
 */
package com.renvalio.di.modules;

import android.accounts.AccountManager;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.store.AccountKeysProvider;
import com.renvalio.authorization.api.store.AccountStore;
import com.renvalio.authorization.api.store.SocialAccountNameProvider;
import com.renvalio.authorization.api.user.ParseTokenUseCase;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStoreModule_ProvidesAccountStoreFactory implements Factory<AccountStore> {
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Declared as a plain Provider<String>, so the string it yields is whichever one the caller of
   * create() wired in. In this package, AccountStoreModule_ProvideAccountTypeFactory is a factory
   * that yields such a String.
   */
  private final Provider<String> accountTypeProvider;

  private final Provider<AccountKeysProvider> accountKeysProvider;

  private final Provider<SocialAccountNameProvider> socialAccountNameProvider;

  private final Provider<ParseTokenUseCase> parseTokenUseCaseProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Only assigns the fields and calls no provider, so construction cannot fail because a
   * dependency value is missing.
   */
  public AccountStoreModule_ProvidesAccountStoreFactory(
      Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider,
      Provider<AccountKeysProvider> accountKeysProvider,
      Provider<SocialAccountNameProvider> socialAccountNameProvider,
      Provider<ParseTokenUseCase> parseTokenUseCaseProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.accountKeysProvider = accountKeysProvider;
    this.socialAccountNameProvider = socialAccountNameProvider;
    this.parseTokenUseCaseProvider = parseTokenUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public AccountStore get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order. If one
    // lookup throws, the later providers are never called and no store is built.
    return providesAccountStore(
        accountManagerProvider.get(), 
        accountTypeProvider.get(), 
        accountKeysProvider.get(), 
        socialAccountNameProvider.get(), 
        parseTokenUseCaseProvider.get(), 
        preferencesProvider.get(), 
        crashLoggerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static AccountStoreModule_ProvidesAccountStoreFactory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider,
      Provider<AccountKeysProvider> accountKeysProvider,
      Provider<SocialAccountNameProvider> socialAccountNameProvider,
      Provider<ParseTokenUseCase> parseTokenUseCaseProvider,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new AccountStoreModule_ProvidesAccountStoreFactory(accountManagerProvider, accountTypeProvider, accountKeysProvider, socialAccountNameProvider, parseTokenUseCaseProvider, preferencesProvider, crashLoggerProvider);
  }

  /**
   * Proxies {@link AccountStoreModule#providesAccountStore(AccountManager, String, AccountKeysProvider, SocialAccountNameProvider, ParseTokenUseCase, RenvaLioPreferences, CrashLogger)}.
   */
  public static AccountStore providesAccountStore(
      AccountManager accountManager, 
      String accountType, 
      AccountKeysProvider accountKeysProvider, 
      SocialAccountNameProvider socialAccountNameProvider, 
      ParseTokenUseCase parseTokenUseCase, 
      RenvaLioPreferences preferences, 
      CrashLogger crashLogger) {
    // The module is reached through its static INSTANCE, so the factory stores no module object.
    return Preconditions.checkNotNull(
        AccountStoreModule.INSTANCE.providesAccountStore(accountManager, accountType, accountKeysProvider, socialAccountNameProvider, parseTokenUseCase, preferences, crashLogger), 
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
