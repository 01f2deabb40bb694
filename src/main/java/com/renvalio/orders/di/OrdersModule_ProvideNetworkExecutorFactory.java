/*
 * Hands the graph its executor. get() and the static provideNetworkExecutor both return
 * OrdersModule's static pool after a null check, so the factory needs no inputs and one shared
 * factory object serves all callers.
 */
package com.renvalio.orders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class OrdersModule_ProvideNetworkExecutorFactory implements Factory<Executor> {
  @Override
  public Executor get() {
    return provideNetworkExecutor();
  }

  public static OrdersModule_ProvideNetworkExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Executor provideNetworkExecutor() {
    return Preconditions.checkNotNull(OrdersModule.provideNetworkExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder delays creating the single factory until create() first touches it, and class
   * initialization makes that creation happen once across threads.
   */
  private static final class InstanceHolder {
    private static final OrdersModule_ProvideNetworkExecutorFactory INSTANCE = new OrdersModule_ProvideNetworkExecutorFactory();
  }
}
