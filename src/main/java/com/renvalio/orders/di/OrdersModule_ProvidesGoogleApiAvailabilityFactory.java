/*
 * Supplies GoogleApiAvailability from OrdersModule.provideGoogleApiAvailability and throws a
 * NullPointerException if that returns null. The factory has no fields, so create hands out one
 * shared instance.
 */
package com.renvalio.orders.di;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersModule_ProvidesGoogleApiAvailabilityFactory implements Factory<GoogleApiAvailability> {
  public static OrdersModule_ProvidesGoogleApiAvailabilityFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleApiAvailability providesGoogleApiAvailability() {
    return Preconditions.checkNotNull(OrdersModule.provideGoogleApiAvailability(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GoogleApiAvailability get() {
    return providesGoogleApiAvailability();
  }

  /**
   * Class initialization of this nested holder builds INSTANCE lazily, on the first create call,
   * and the JVM guards it against concurrent first use.
   */
  private static final class InstanceHolder {
    private static final OrdersModule_ProvidesGoogleApiAvailabilityFactory INSTANCE = new OrdersModule_ProvidesGoogleApiAvailabilityFactory();
  }
}
