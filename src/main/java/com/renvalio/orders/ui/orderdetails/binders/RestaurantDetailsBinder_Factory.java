/*
 * Dagger Factory for RestaurantDetailsBinder, which takes six dependencies: an image loader,
 * address and location helpers, a crash logger, a cancelled-text use case and a cancelled
 * sub-status feature. get() resolves every provider on each call, in constructor order, and
 * returns a new binder. create() stores the providers without resolving them, and newInstance()
 * builds from values a caller already holds.
 */
package com.renvalio.orders.ui.orderdetails.binders;

import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature;
import com.renvalio.logging.CrashLogger;
import com.renvalio.orders.utils.AddressUtils;
import com.renvalio.orders.utils.LocationResolver;
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantDetailsBinder_Factory implements Factory<RestaurantDetailsBinder> {
  /**
   * Each field keeps a Provider, so no dependency is built until get() runs.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<AddressUtils> addressUtilsProvider;

  private final Provider<LocationResolver> locationResolverProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider;

  private final Provider<OrdersCancelledSubStatusFeature> cancelledSubStatusFeatureProvider;

  public RestaurantDetailsBinder_Factory(Provider<Picasso> picassoProvider,
      Provider<AddressUtils> addressUtilsProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider,
      Provider<OrdersCancelledSubStatusFeature> cancelledSubStatusFeatureProvider) {
    this.picassoProvider = picassoProvider;
    this.addressUtilsProvider = addressUtilsProvider;
    this.locationResolverProvider = locationResolverProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.getCancelledTextsUseCaseProvider = getCancelledTextsUseCaseProvider;
    this.cancelledSubStatusFeatureProvider = cancelledSubStatusFeatureProvider;
  }

  @Override
  public RestaurantDetailsBinder get() {
    // The argument order matches newInstance and the binder constructor exactly; all six types
    // differ, so a misordered call fails to compile rather than swapping values silently. Every
    // get() asks all six providers again.
    return newInstance(picassoProvider.get(), addressUtilsProvider.get(), locationResolverProvider.get(), crashLoggerProvider.get(), getCancelledTextsUseCaseProvider.get(), cancelledSubStatusFeatureProvider.get());
  }

  public static RestaurantDetailsBinder_Factory create(Provider<Picasso> picassoProvider,
      Provider<AddressUtils> addressUtilsProvider,
      Provider<LocationResolver> locationResolverProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<GetCancelledTextsUseCase> getCancelledTextsUseCaseProvider,
      Provider<OrdersCancelledSubStatusFeature> cancelledSubStatusFeatureProvider) {
    // Only wraps the providers; building this factory creates none of the six dependencies.
    return new RestaurantDetailsBinder_Factory(picassoProvider, addressUtilsProvider, locationResolverProvider, crashLoggerProvider, getCancelledTextsUseCaseProvider, cancelledSubStatusFeatureProvider);
  }

  public static RestaurantDetailsBinder newInstance(Picasso picasso, AddressUtils addressUtils,
      LocationResolver locationResolver, CrashLogger crashLogger,
      GetCancelledTextsUseCase getCancelledTextsUseCase,
      OrdersCancelledSubStatusFeature cancelledSubStatusFeature) {
    // Passes the six values straight to the constructor, so adding or reordering a binder
    // parameter needs matching changes here, in get(), create() and the constructor above.
    return new RestaurantDetailsBinder(picasso, addressUtils, locationResolver, crashLogger, getCancelledTextsUseCase, cancelledSubStatusFeature);
  }
}
