/*
 * Exposes OrdersApiModule's network Executor as a Dagger Factory with no dependencies, sharing one
 * factory object through a lazily loaded holder class.
 */
package com.renvalio.links.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class OrdersApiModule_ProvideNetworkExecutor$links_renvalioReleaseFactory implements Factory<Executor> {
  @Override
  public Executor get() {
    return provideNetworkExecutor$links_renvalioRelease();
  }

  public static OrdersApiModule_ProvideNetworkExecutor$links_renvalioReleaseFactory create() {
    // The holder class is initialised on first use, so the single factory is created lazily, and
    // JVM class initialisation makes sure it is built only once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Asks the module afresh on each call, so whether the executor itself is shared depends on
   * OrdersApiModule.
   */
  public static Executor provideNetworkExecutor$links_renvalioRelease() {
    return Preconditions.checkNotNull(OrdersApiModule.INSTANCE.provideNetworkExecutor$links_renvalioRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final OrdersApiModule_ProvideNetworkExecutor$links_renvalioReleaseFactory INSTANCE = new OrdersApiModule_ProvideNetworkExecutor$links_renvalioReleaseFactory();
  }
}
