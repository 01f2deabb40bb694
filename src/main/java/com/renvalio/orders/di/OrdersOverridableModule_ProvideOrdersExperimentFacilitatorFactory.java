/*
 * Supplies an OrdersExperimentFacilitator that wraps the PubNubOrderStatusFeature, through
 * OrdersOverridableModule.provideOrdersExperimentFacilitator. create stores the feature provider.
 * get fetches the feature, and the static method then builds the facilitator and checks that it is
 * not null. Because the module creates each facilitator with new, separate get calls give separate
 * facilitators.
 */
package com.renvalio.orders.di;

import com.renvalio.experiment.fullstack.PubNubOrderStatusFeature;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersOverridableModule_ProvideOrdersExperimentFacilitatorFactory implements Factory<OrdersExperimentFacilitator> {
  /**
   * Resolved lazily in get, so the feature is fetched only when a facilitator is requested.
   */
  private final Provider<PubNubOrderStatusFeature> pubNubOrderStatusFeatureProvider;

  public OrdersOverridableModule_ProvideOrdersExperimentFacilitatorFactory(
      Provider<PubNubOrderStatusFeature> pubNubOrderStatusFeatureProvider) {
    this.pubNubOrderStatusFeatureProvider = pubNubOrderStatusFeatureProvider;
  }

  public static OrdersOverridableModule_ProvideOrdersExperimentFacilitatorFactory create(
      Provider<PubNubOrderStatusFeature> pubNubOrderStatusFeatureProvider) {
    return new OrdersOverridableModule_ProvideOrdersExperimentFacilitatorFactory(pubNubOrderStatusFeatureProvider);
  }

  public static OrdersExperimentFacilitator provideOrdersExperimentFacilitator(
      PubNubOrderStatusFeature pubNubOrderStatusFeature) {
    return Preconditions.checkNotNull(OrdersOverridableModule.provideOrdersExperimentFacilitator(pubNubOrderStatusFeature), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrdersExperimentFacilitator get() {
    return provideOrdersExperimentFacilitator(pubNubOrderStatusFeatureProvider.get());
  }
}
