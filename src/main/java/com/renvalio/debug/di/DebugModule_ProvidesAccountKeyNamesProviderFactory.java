/*
 * Supplies an AccountKeysProvider by calling DebugModule.providesAccountKeyNamesProvider with an
 * Application and a CountryCode fetched from the two injected providers. get() fetches both values
 * and calls the module every time it runs, so callers wanting a single instance must wrap the
 * factory, as DaggerDebugComponent does with DoubleCheck.
 */
package com.renvalio.debug.di;

import android.app.Application;

import com.renvalio.authorization.api.store.AccountKeysProvider;
import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugModule_ProvidesAccountKeyNamesProviderFactory implements Factory<AccountKeysProvider> {
  private final DebugModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public DebugModule_ProvidesAccountKeyNamesProviderFactory(DebugModule module,
      Provider<Application> applicationProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public AccountKeysProvider get() {
    // Java evaluates arguments left to right, so the Application is fetched before the
    // CountryCode; if either provider throws, the module is not called.
    return providesAccountKeyNamesProvider(module, applicationProvider.get(), countryCodeProvider.get());
  }

  /**
   * Only stores the arguments; no provider is queried until get().
   */
  public static DebugModule_ProvidesAccountKeyNamesProviderFactory create(DebugModule module,
      Provider<Application> applicationProvider, Provider<CountryCode> countryCodeProvider) {
    return new DebugModule_ProvidesAccountKeyNamesProviderFactory(module, applicationProvider, countryCodeProvider);
  }

  public static AccountKeysProvider providesAccountKeyNamesProvider(DebugModule instance,
      Application application, CountryCode countryCode) {
    // A null from the module method throws NullPointerException with this message rather than
    // returning null to the graph.
    return Preconditions.checkNotNull(instance.providesAccountKeyNamesProvider(application, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
