/*
 * Supplies an ExperimentsRequestInterceptor built by NetworkModule from Android SharedPreferences
 * and a GetExperimentValuesUseCase. The providers are stored at construction and resolved only
 * inside get(), which forwards both values and the module to the static method. That method calls
 * the module and turns a null result into a NullPointerException.
 */
package com.renvalio.di.modules;

import android.content.SharedPreferences;

import com.renvalio.network.ExperimentsRequestInterceptor;
import com.renvalio.network.GetExperimentValuesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesExperimentsRequestInterceptor$di_releaseFactory implements Factory<ExperimentsRequestInterceptor> {
  private final NetworkModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Provider of the use case; the interceptor receives the resolved GetExperimentValuesUseCase,
   * not this Provider.
   */
  private final Provider<GetExperimentValuesUseCase> experimentValuesUseCaseProvider;

  public NetworkModule_ProvidesExperimentsRequestInterceptor$di_releaseFactory(NetworkModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<GetExperimentValuesUseCase> experimentValuesUseCaseProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.experimentValuesUseCaseProvider = experimentValuesUseCaseProvider;
  }

  @Override
  public ExperimentsRequestInterceptor get() {
    // Preferences are requested first, then the use case; if either provider fails, the module
    // method never runs.
    return providesExperimentsRequestInterceptor$di_release(module, preferencesProvider.get(), experimentValuesUseCaseProvider.get());
  }

  public static NetworkModule_ProvidesExperimentsRequestInterceptor$di_releaseFactory create(
      NetworkModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<GetExperimentValuesUseCase> experimentValuesUseCaseProvider) {
    return new NetworkModule_ProvidesExperimentsRequestInterceptor$di_releaseFactory(module, preferencesProvider, experimentValuesUseCaseProvider);
  }

  public static ExperimentsRequestInterceptor providesExperimentsRequestInterceptor$di_release(
      NetworkModule instance, SharedPreferences preferences,
      GetExperimentValuesUseCase experimentValuesUseCase) {
    // Static path for callers with resolved values, applying the same null check that get() relies
    // on.
    return Preconditions.checkNotNull(instance.providesExperimentsRequestInterceptor$di_release(preferences, experimentValuesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
