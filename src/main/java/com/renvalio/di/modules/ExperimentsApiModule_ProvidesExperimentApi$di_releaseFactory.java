/*
 * Produces the ExperimentApi from four inputs: a Retrofit instance, an ExperimentsRequestFactory,
 * an ExperimentsTransformer and a NetworkConfiguration. It passes them to
 * providesExperimentApi$di_release on the held ExperimentsApiModule. get() resolves the four
 * providers in that order and sends them through the static proxy, so the direct path and the
 * proxy share one non-null check. No result is cached, so each get() repeats the lookups and the
 * module call.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.ExperimentApi;
import com.renvalio.experiment.ExperimentsRequestFactory;
import com.renvalio.experiment.ExperimentsTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExperimentsApiModule_ProvidesExperimentApi$di_releaseFactory
    implements Factory<ExperimentApi> {
  /**
   * The module object whose method is called. Unlike AccountStoreModule, it is not reached through
   * a static INSTANCE field.
   */
  private final ExperimentsApiModule experimentsApiModule;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ExperimentsRequestFactory> experimentsRequestFactoryProvider;

  private final Provider<ExperimentsTransformer> experimentsTransformerProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  /**
   * Stores the module and the providers without resolving anything.
   */
  public ExperimentsApiModule_ProvidesExperimentApi$di_releaseFactory(
      ExperimentsApiModule experimentsApiModule,
      Provider<Retrofit> retrofitProvider,
      Provider<ExperimentsRequestFactory> experimentsRequestFactoryProvider,
      Provider<ExperimentsTransformer> experimentsTransformerProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.experimentsApiModule = experimentsApiModule;
    this.retrofitProvider = retrofitProvider;
    this.experimentsRequestFactoryProvider = experimentsRequestFactoryProvider;
    this.experimentsTransformerProvider = experimentsTransformerProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public ExperimentApi get() {
    // Retrofit is requested first and the network configuration last. An exception from any lookup
    // stops the remaining ones, and no API is built.
    return providesExperimentApi$di_release(
        experimentsApiModule,
        retrofitProvider.get(),
        experimentsRequestFactoryProvider.get(),
        experimentsTransformerProvider.get(),
        networkConfigurationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ExperimentsApiModule_ProvidesExperimentApi$di_releaseFactory create(
      ExperimentsApiModule experimentsApiModule,
      Provider<Retrofit> retrofitProvider,
      Provider<ExperimentsRequestFactory> experimentsRequestFactoryProvider,
      Provider<ExperimentsTransformer> experimentsTransformerProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new ExperimentsApiModule_ProvidesExperimentApi$di_releaseFactory(
        experimentsApiModule,
        retrofitProvider,
        experimentsRequestFactoryProvider,
        experimentsTransformerProvider,
        networkConfigurationProvider);
  }

  /** Proxies {@link ExperimentsApiModule#providesExperimentApi$di_release(Retrofit, ExperimentsRequestFactory, ExperimentsTransformer, NetworkConfiguration)}. */
  public static ExperimentApi providesExperimentApi$di_release(
      ExperimentsApiModule instance,
      Retrofit retrofit,
      ExperimentsRequestFactory experimentsRequestFactory,
      ExperimentsTransformer experimentsTransformer,
      NetworkConfiguration networkConfiguration) {
    // Only the returned API is checked for null. The four inputs reach the module unchecked.
    return Preconditions.checkNotNull(
        instance.providesExperimentApi$di_release(
            retrofit,
            experimentsRequestFactory,
            experimentsTransformer,
            networkConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
