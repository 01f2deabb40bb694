/*
 * Supplies the SuggestedEmailsHelper that CommonAuthModule creates from an AccountManagerWrapper.
 * get() takes the wrapper from its provider and calls the static proxy. The proxy forwards to the
 * module's INSTANCE and throws a NullPointerException naming the rule if the module returns null.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.authorization.ui.autocomplete.AccountManagerWrapper;
import com.renvalio.authorization.ui.autocomplete.SuggestedEmailsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvideSuggestedEmailsHelper$authorization_ui_renvalioReleaseFactory implements Factory<SuggestedEmailsHelper> {
  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  public CommonAuthModule_ProvideSuggestedEmailsHelper$authorization_ui_renvalioReleaseFactory(Provider<AccountManagerWrapper> accountManagerWrapperProvider) {
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
  }

  @Override
  public SuggestedEmailsHelper get() {
    // The wrapper is looked up again on each call. When its provider builds a new wrapper every
    // time, every helper gets its own wrapper and through it a fresh AccountManager lookup.
    return provideSuggestedEmailsHelper$authorization_ui_renvalioRelease(accountManagerWrapperProvider.get());
  }

  public static CommonAuthModule_ProvideSuggestedEmailsHelper$authorization_ui_renvalioReleaseFactory create(
      Provider<AccountManagerWrapper> accountManagerWrapperProvider) {
    return new CommonAuthModule_ProvideSuggestedEmailsHelper$authorization_ui_renvalioReleaseFactory(accountManagerWrapperProvider);
  }

  /** Proxies {@link CommonAuthModule#provideSuggestedEmailsHelper$authorization_ui_renvalioRelease(AccountManagerWrapper)}. */
  public static SuggestedEmailsHelper provideSuggestedEmailsHelper$authorization_ui_renvalioRelease(AccountManagerWrapper accountManagerWrapper) {
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.provideSuggestedEmailsHelper$authorization_ui_renvalioRelease(accountManagerWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
