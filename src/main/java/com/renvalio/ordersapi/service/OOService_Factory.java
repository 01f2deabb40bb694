/*
 * Builds OOService objects from OrderOrchestratorService, OrderOrchestratorKongService and
 * OrdersKongMigrationFeature providers. get() resolves all three on every call, so both services
 * are obtained each time. newInstance then passes them, with the feature object, to the OOService
 * constructor.
 */
package com.renvalio.ordersapi.service;

import com.renvalio.experiment.fullstack.OrdersKongMigrationFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OOService_Factory implements Factory<OOService> {
  private final Provider<OrderOrchestratorService> orderOrchestratorServiceProvider;

  private final Provider<OrderOrchestratorKongService> orderOrchestratorKongServiceProvider;

  private final Provider<OrdersKongMigrationFeature> ordersKongMigrationFeatureProvider;

  public OOService_Factory(Provider<OrderOrchestratorService> orderOrchestratorServiceProvider,
      Provider<OrderOrchestratorKongService> orderOrchestratorKongServiceProvider,
      Provider<OrdersKongMigrationFeature> ordersKongMigrationFeatureProvider) {
    this.orderOrchestratorServiceProvider = orderOrchestratorServiceProvider;
    this.orderOrchestratorKongServiceProvider = orderOrchestratorKongServiceProvider;
    this.ordersKongMigrationFeatureProvider = ordersKongMigrationFeatureProvider;
  }

  @Override
  public OOService get() {
    // Each get() yields a new OOService. Whether the underlying services are shared between calls
    // depends on how their own providers are bound.
    return newInstance(orderOrchestratorServiceProvider.get(), orderOrchestratorKongServiceProvider.get(), ordersKongMigrationFeatureProvider.get());
  }

  public static OOService_Factory create(
      Provider<OrderOrchestratorService> orderOrchestratorServiceProvider,
      Provider<OrderOrchestratorKongService> orderOrchestratorKongServiceProvider,
      Provider<OrdersKongMigrationFeature> ordersKongMigrationFeatureProvider) {
    return new OOService_Factory(orderOrchestratorServiceProvider, orderOrchestratorKongServiceProvider, ordersKongMigrationFeatureProvider);
  }

  /**
   * newInstance skips the providers entirely, for callers that already hold the three values.
   */
  public static OOService newInstance(OrderOrchestratorService orderOrchestratorService,
      OrderOrchestratorKongService orderOrchestratorKongService,
      OrdersKongMigrationFeature kongMigrationFeature) {
    return new OOService(orderOrchestratorService, orderOrchestratorKongService, kongMigrationFeature);
  }
}
