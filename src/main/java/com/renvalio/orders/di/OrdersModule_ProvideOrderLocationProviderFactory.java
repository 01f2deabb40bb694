/*
 * Produces the DriverLocationProvider for the graph. The constructor stores one Provider for each
 * of the five inputs. get() asks each for a current value in the order of
 * OrdersModule.provideOrderLocationProvider's parameters. The static provideOrderLocationProvider
 * passes them on and rejects a null result with NullPointerException. create() simply calls the
 * constructor with the same arguments.
 */
package com.renvalio.orders.di;

import android.os.Handler;

import com.google.gson.Gson;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.logging.CrashLogger;
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider;
import com.renvalio.utilities.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideOrderLocationProviderFactory implements Factory<DriverLocationProvider> {
  private final Provider<Handler> handlerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Providers are stored rather than resolved, so nothing is built until get() runs.
   */
  public OrdersModule_ProvideOrderLocationProviderFactory(Provider<Handler> handlerProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<DynamicConfig> dynamicConfigProvider, Provider<Gson> gsonProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.handlerProvider = handlerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.gsonProvider = gsonProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public DriverLocationProvider get() {
    // Inputs are fetched again on every call. Because OrdersModule gives Handler and TimeProvider
    // no scope, each DriverLocationProvider gets its own instances of both.
    return provideOrderLocationProvider(handlerProvider.get(), timeProviderProvider.get(), dynamicConfigProvider.get(), gsonProvider.get(), crashLoggerProvider.get());
  }

  public static OrdersModule_ProvideOrderLocationProviderFactory create(
      Provider<Handler> handlerProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<DynamicConfig> dynamicConfigProvider, Provider<Gson> gsonProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new OrdersModule_ProvideOrderLocationProviderFactory(handlerProvider, timeProviderProvider, dynamicConfigProvider, gsonProvider, crashLoggerProvider);
  }

  /**
   * Takes already-resolved inputs, so a caller holding the objects can build the provider without
   * any Provider wrappers.
   */
  public static DriverLocationProvider provideOrderLocationProvider(Handler handler,
      TimeProvider timeProvider, DynamicConfig dynamicConfig, Gson gson, CrashLogger crashLogger) {
    return Preconditions.checkNotNull(OrdersModule.provideOrderLocationProvider(handler, timeProvider, dynamicConfig, gson, crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
