/*
 * Exposes the module's network Executor as a Dagger Factory that holds no fields. get() delegates
 * to the static provider method, which asks OrdersApiModule.INSTANCE for an executor and rejects a
 * null one.
 */
package com.renvalio.ordersapi.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class OrdersApiModule_ProvideNetworkExecutor$orders_api_renvalioReleaseFactory implements Factory<Executor> {
  @Override
  public Executor get() {
    return provideNetworkExecutor$orders_api_renvalioRelease();
  }

  public static OrdersApiModule_ProvideNetworkExecutor$orders_api_renvalioReleaseFactory create() {
    // Every call returns the same holder instance. The JVM creates it once, when InstanceHolder is
    // first accessed.
    return InstanceHolder.INSTANCE;
  }

  public static Executor provideNetworkExecutor$orders_api_renvalioRelease() {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(OrdersApiModule.INSTANCE.provideNetworkExecutor$orders_api_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final OrdersApiModule_ProvideNetworkExecutor$orders_api_renvalioReleaseFactory INSTANCE = new OrdersApiModule_ProvideNetworkExecutor$orders_api_renvalioReleaseFactory();
  }
}
