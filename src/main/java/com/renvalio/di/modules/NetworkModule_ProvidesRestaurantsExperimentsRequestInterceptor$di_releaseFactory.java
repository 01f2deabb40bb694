/*
 * Supplies the ExperimentsUsedResponseInterceptor by handing a LogExperimentAndAddToCacheUseCase
 * to the NetworkModule method of the same name. Its one dependency is fetched from a Provider on
 * each get and passed straight through. The static method then rejects a null result from the
 * module with a NullPointerException carrying the message shown.
 */
package com.renvalio.di.modules;

import com.renvalio.network.ExperimentsUsedResponseInterceptor;
import com.renvalio.network.LogExperimentAndAddToCacheUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRestaurantsExperimentsRequestInterceptor$di_releaseFactory
    implements Factory<ExperimentsUsedResponseInterceptor> {
  private final NetworkModule module;

  private final Provider<LogExperimentAndAddToCacheUseCase> logExperimentAndAddToCacheUseCaseProvider;

  public NetworkModule_ProvidesRestaurantsExperimentsRequestInterceptor$di_releaseFactory(
      NetworkModule module,
      Provider<LogExperimentAndAddToCacheUseCase> logExperimentAndAddToCacheUseCaseProvider) {
    this.module = module;
    this.logExperimentAndAddToCacheUseCaseProvider = logExperimentAndAddToCacheUseCaseProvider;
  }

  @Override
  public ExperimentsUsedResponseInterceptor get() {
    return providesRestaurantsExperimentsRequestInterceptor$di_release(
        module, logExperimentAndAddToCacheUseCaseProvider.get());
  }

  public static NetworkModule_ProvidesRestaurantsExperimentsRequestInterceptor$di_releaseFactory create(
      NetworkModule module,
      Provider<LogExperimentAndAddToCacheUseCase> logExperimentAndAddToCacheUseCaseProvider) {
    return new NetworkModule_ProvidesRestaurantsExperimentsRequestInterceptor$di_releaseFactory(
        module, logExperimentAndAddToCacheUseCaseProvider);
  }

  /**
   * Can be called without a factory instance, for example when the use case is already in hand.
   * For that argument it gives the same result as get, since get only adds the Provider lookup.
   */
  public static ExperimentsUsedResponseInterceptor providesRestaurantsExperimentsRequestInterceptor$di_release(
      NetworkModule instance, LogExperimentAndAddToCacheUseCase logExperimentAndAddToCacheUseCase) {
    return Preconditions.checkNotNull(
        instance.providesRestaurantsExperimentsRequestInterceptor$di_release(logExperimentAndAddToCacheUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
