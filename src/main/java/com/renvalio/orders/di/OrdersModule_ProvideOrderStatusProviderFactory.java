/*
 * Builds PubNubOrderStatusProvider for the graph. The constructor stores Providers for the
 * Handler, Gson, CrashLogger and DynamicConfig. get() resolves all four in OrdersModule's
 * parameter order, and the static helper passes them on and rejects a null result. Consumers
 * receive the concrete class, since that is the type this factory produces.
 */
package com.renvalio.orders.di;

import android.os.Handler;

import com.google.gson.Gson;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.logging.CrashLogger;
import com.renvalio.orders.ui.orderdetails.ordertracking.orderstatusupdate.PubNubOrderStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersModule_ProvideOrderStatusProviderFactory implements Factory<PubNubOrderStatusProvider> {
  private final Provider<Handler> handlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  /**
   * Only stores the Providers; no input is resolved until get() is called.
   */
  public OrdersModule_ProvideOrderStatusProviderFactory(Provider<Handler> handlerProvider,
      Provider<Gson> gsonProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    this.handlerProvider = handlerProvider;
    this.gsonProvider = gsonProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
  }

  @Override
  public PubNubOrderStatusProvider get() {
    // All four inputs are resolved anew per call. With OrdersModule's unscoped Handler binding,
    // each status provider gets its own main-thread Handler.
    return provideOrderStatusProvider(handlerProvider.get(), gsonProvider.get(), crashLoggerProvider.get(), dynamicConfigProvider.get());
  }

  public static OrdersModule_ProvideOrderStatusProviderFactory create(
      Provider<Handler> handlerProvider,
      Provider<Gson> gsonProvider, Provider<CrashLogger> crashLoggerProvider,
      Provider<DynamicConfig> dynamicConfigProvider) {
    return new OrdersModule_ProvideOrderStatusProviderFactory(handlerProvider, gsonProvider, crashLoggerProvider, dynamicConfigProvider);
  }

  /**
   * Throws NullPointerException with the given message if OrdersModule returns null.
   */
  public static PubNubOrderStatusProvider provideOrderStatusProvider(Handler handler, Gson gson,
      CrashLogger crashLogger, DynamicConfig dynamicConfig) {
    return Preconditions.checkNotNull(OrdersModule.provideOrderStatusProvider(handler, gson, crashLogger, dynamicConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
