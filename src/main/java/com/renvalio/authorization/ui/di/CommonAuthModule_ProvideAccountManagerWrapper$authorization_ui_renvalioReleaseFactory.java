/*
 * Supplies the AccountManagerWrapper by taking an android AccountManager from its provider and
 * passing it to the matching method on CommonAuthModule's shared INSTANCE. get() only fetches the
 * manager and calls the static proxy, which adds the null check. A null wrapper from the module
 * therefore ends as a NullPointerException instead of reaching the code that receives it.
 */
package com.renvalio.authorization.ui.di;

import android.accounts.AccountManager;

import com.renvalio.authorization.ui.autocomplete.AccountManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The $authorization_ui_renvalioRelease suffix is how Kotlin names internal members on the JVM.
 * Java callers must use the name exactly as spelled.
 */
public final class CommonAuthModule_ProvideAccountManagerWrapper$authorization_ui_renvalioReleaseFactory implements Factory<AccountManagerWrapper> {
  private final Provider<AccountManager> accountManagerProvider;

  public CommonAuthModule_ProvideAccountManagerWrapper$authorization_ui_renvalioReleaseFactory(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public AccountManagerWrapper get() {
    return provideAccountManagerWrapper$authorization_ui_renvalioRelease(accountManagerProvider.get());
  }

  public static CommonAuthModule_ProvideAccountManagerWrapper$authorization_ui_renvalioReleaseFactory create(Provider<AccountManager> accountManagerProvider) {
    return new CommonAuthModule_ProvideAccountManagerWrapper$authorization_ui_renvalioReleaseFactory(accountManagerProvider);
  }

  /** Proxies {@link CommonAuthModule#provideAccountManagerWrapper$authorization_ui_renvalioRelease(AccountManager)}. */
  public static AccountManagerWrapper provideAccountManagerWrapper$authorization_ui_renvalioRelease(AccountManager accountManager) {
    // Preconditions.checkNotNull returns its first argument unchanged when it is non-null, so the
    // wrapper reaches the caller exactly as the module built it.
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.provideAccountManagerWrapper$authorization_ui_renvalioRelease(accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
