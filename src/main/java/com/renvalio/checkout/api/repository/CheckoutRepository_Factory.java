/*
 * Builds CheckoutRepository instances for Dagger from five inputs: coroutine contexts, the
 * checkout service client, two feature objects for order details and order creation, and the
 * network configuration. Unlike the module-backed factories, it calls the repository's constructor
 * directly through newInstance. There is no null check on the result, since a constructor cannot
 * return null. get() resolves every provider on each call and creates a new repository each time.
 */
package com.renvalio.checkout.api.repository;

import com.renvalio.checkout.api.client.CheckoutServiceClient;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.experiment.fullstack.GlobalCheckoutOrderDetailsApiFeature;
import com.renvalio.experiment.fullstack.OrdersCreateOrderKongFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutRepository_Factory implements Factory<CheckoutRepository> {
  /**
   * Each provider is only held here and none is invoked until get(), so creating the factory does
   * not trigger construction of any dependency.
   */
  private final Provider<CoroutineContexts> coroutineContextsProvider;

  private final Provider<CheckoutServiceClient> checkoutServiceClientProvider;

  private final Provider<GlobalCheckoutOrderDetailsApiFeature> globalCheckoutOrderDetailsApiFeatureProvider;

  private final Provider<OrdersCreateOrderKongFeature> ordersCreateOrderKongFeatureProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public CheckoutRepository_Factory(Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<CheckoutServiceClient> checkoutServiceClientProvider,
      Provider<GlobalCheckoutOrderDetailsApiFeature> globalCheckoutOrderDetailsApiFeatureProvider,
      Provider<OrdersCreateOrderKongFeature> ordersCreateOrderKongFeatureProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.checkoutServiceClientProvider = checkoutServiceClientProvider;
    this.globalCheckoutOrderDetailsApiFeatureProvider = globalCheckoutOrderDetailsApiFeatureProvider;
    this.ordersCreateOrderKongFeatureProvider = ordersCreateOrderKongFeatureProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public CheckoutRepository get() {
    // Providers are resolved in the constructor's argument order; an exception from any of them
    // aborts the call before the repository is created.
    return newInstance(coroutineContextsProvider.get(), checkoutServiceClientProvider.get(), globalCheckoutOrderDetailsApiFeatureProvider.get(), ordersCreateOrderKongFeatureProvider.get(), networkConfigurationProvider.get());
  }

  /**
   * Does the same as the public constructor, offered as a static so callers can build the factory
   * without naming its constructor.
   */
  public static CheckoutRepository_Factory create(
      Provider<CoroutineContexts> coroutineContextsProvider,
      Provider<CheckoutServiceClient> checkoutServiceClientProvider,
      Provider<GlobalCheckoutOrderDetailsApiFeature> globalCheckoutOrderDetailsApiFeatureProvider,
      Provider<OrdersCreateOrderKongFeature> ordersCreateOrderKongFeatureProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new CheckoutRepository_Factory(coroutineContextsProvider, checkoutServiceClientProvider, globalCheckoutOrderDetailsApiFeatureProvider, ordersCreateOrderKongFeatureProvider, networkConfigurationProvider);
  }

  /**
   * Plain constructor call, usable in tests or manual wiring where the dependencies are built by
   * hand.
   */
  public static CheckoutRepository newInstance(CoroutineContexts coroutineContexts,
      CheckoutServiceClient checkoutServiceClient,
      GlobalCheckoutOrderDetailsApiFeature globalCheckoutOrderDetailsApiFeature,
      OrdersCreateOrderKongFeature ordersCreateOrderKongFeature,
      NetworkConfiguration networkConfiguration) {
    return new CheckoutRepository(coroutineContexts, checkoutServiceClient, globalCheckoutOrderDetailsApiFeature, ordersCreateOrderKongFeature, networkConfiguration);
  }
}
