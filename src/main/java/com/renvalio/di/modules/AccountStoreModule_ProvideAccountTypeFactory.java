/*
 * Supplies the account type string by passing the Application from its provider to
 * AccountStoreModule.INSTANCE.provideAccountType.
 */
package com.renvalio.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStoreModule_ProvideAccountTypeFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public AccountStoreModule_ProvideAccountTypeFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // Each call reads the provider again and calls the module method again, because nothing is
    // cached here.
    return provideAccountType(applicationProvider.get());
  }

  public static AccountStoreModule_ProvideAccountTypeFactory create(Provider<Application> applicationProvider) {
    return new AccountStoreModule_ProvideAccountTypeFactory(applicationProvider);
  }

  /**
   * Proxies {@link AccountStoreModule#provideAccountType(Application)}.
   */
  public static String provideAccountType(Application application) {
    // Only null is rejected, so an empty string passes the check and is returned as it is.
    return Preconditions.checkNotNull(
        AccountStoreModule.INSTANCE.provideAccountType(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
