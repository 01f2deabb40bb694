/*
 * Dagger Factory that builds a new DeliveryInfoViewBinder on each get(), passing it the
 * AddressUtils the provider currently returns; create() only wraps the provider.
 */
package com.renvalio.orders.ui.orderdetails.binders;

import com.renvalio.orders.utils.AddressUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInfoViewBinder_Factory implements Factory<DeliveryInfoViewBinder> {
  private final Provider<AddressUtils> addressUtilsProvider;

  public DeliveryInfoViewBinder_Factory(Provider<AddressUtils> addressUtilsProvider) {
    this.addressUtilsProvider = addressUtilsProvider;
  }

  @Override
  public DeliveryInfoViewBinder get() {
    // The provider is queried on every call, so whether instances share one AddressUtils depends
    // on how that provider is scoped.
    return newInstance(addressUtilsProvider.get());
  }

  public static DeliveryInfoViewBinder_Factory create(
      Provider<AddressUtils> addressUtilsProvider) {
    return new DeliveryInfoViewBinder_Factory(addressUtilsProvider);
  }

  public static DeliveryInfoViewBinder newInstance(AddressUtils addressUtils) {
    return new DeliveryInfoViewBinder(addressUtils);
  }
}
