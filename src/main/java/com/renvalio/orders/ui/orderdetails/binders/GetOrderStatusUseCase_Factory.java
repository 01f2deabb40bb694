/*
 * Dagger Factory for GetOrderStatusUseCase, which needs no dependencies, so one shared factory
 * instance serves every caller.
 */
package com.renvalio.orders.ui.orderdetails.binders;

import dagger.internal.Factory;

public final class GetOrderStatusUseCase_Factory implements Factory<GetOrderStatusUseCase> {
  @Override
  public GetOrderStatusUseCase get() {
    return newInstance();
  }

  public static GetOrderStatusUseCase_Factory create() {
    // The holder class is loaded on first access, which creates the single factory lazily and
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static GetOrderStatusUseCase newInstance() {
    return new GetOrderStatusUseCase();
  }

  private static final class InstanceHolder {
    private static final GetOrderStatusUseCase_Factory INSTANCE = new GetOrderStatusUseCase_Factory();
  }
}
