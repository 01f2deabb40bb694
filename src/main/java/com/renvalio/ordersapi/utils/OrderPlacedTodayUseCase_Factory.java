/*
 * Supplies OrderPlacedTodayUseCase objects built around a Timer. The constructor stores the Timer
 * provider, and each get() resolves it once and passes the result to newInstance.
 */
package com.renvalio.ordersapi.utils;

import com.renvalio.utilities.time.Timer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPlacedTodayUseCase_Factory implements Factory<OrderPlacedTodayUseCase> {
  private final Provider<Timer> timerProvider;

  public OrderPlacedTodayUseCase_Factory(Provider<Timer> timerProvider) {
    this.timerProvider = timerProvider;
  }

  @Override
  public OrderPlacedTodayUseCase get() {
    return newInstance(timerProvider.get());
  }

  public static OrderPlacedTodayUseCase_Factory create(Provider<Timer> timerProvider) {
    // create() only wraps the provider and does not call it.
    return new OrderPlacedTodayUseCase_Factory(timerProvider);
  }

  public static OrderPlacedTodayUseCase newInstance(Timer timer) {
    return new OrderPlacedTodayUseCase(timer);
  }
}
