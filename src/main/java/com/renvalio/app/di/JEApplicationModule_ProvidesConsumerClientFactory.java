/*
 * Supplies the Consumer client that JEApplicationModule.providesConsumerClient builds from an otto
 * Bus, a RestAdapter and the NetworkConfiguration. get() resolves all three providers when it runs
 * and passes them, with the module, to the static helper. That helper calls the module and throws
 * NullPointerException if the module returns null.
 */
package com.renvalio.app.di;

import com.renvalio.api.Consumer;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.squareup.otto.Bus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit.RestAdapter;

public final class JEApplicationModule_ProvidesConsumerClientFactory implements Factory<Consumer> {
  private final JEApplicationModule module;

  private final Provider<Bus> busProvider;

  private final Provider<RestAdapter> restAdapterProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public JEApplicationModule_ProvidesConsumerClientFactory(JEApplicationModule module, Provider<Bus> busProvider, Provider<RestAdapter> restAdapterProvider, Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.restAdapterProvider = restAdapterProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public Consumer get() {
    // Arguments are evaluated left to right, so the Bus is fetched first; if any provider throws,
    // the module method is never called.
    return providesConsumerClient(module, busProvider.get(), restAdapterProvider.get(), networkConfigurationProvider.get());
  }

  public static JEApplicationModule_ProvidesConsumerClientFactory create(JEApplicationModule module, Provider<Bus> busProvider, Provider<RestAdapter> restAdapterProvider, Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new JEApplicationModule_ProvidesConsumerClientFactory(module, busProvider, restAdapterProvider, networkConfigurationProvider);
  }

  /**
   * Because this is static, a caller that already holds the three values can call it directly
   * without going through the Provider fields.
   */
  public static Consumer providesConsumerClient(JEApplicationModule instance, Bus bus, RestAdapter restAdapter, NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(instance.providesConsumerClient(bus, restAdapter, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
