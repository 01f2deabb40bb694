/*
 * Dagger factory for the Kibana performance timer. get() takes a Kirk from the stored provider and
 * passes it to the static provide method. That method asks PerformanceModule's single instance for
 * the timer and rejects a null result.
 */
package com.renvalio.logging.performance.di;

import com.renvalio.kirk.Kirk;
import com.renvalio.logging.performance.timer.KibanaPerformanceTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a Kibana performance timer over Kirk on each get().
 */
public final class PerformanceModule_ProvideKibanaPerformanceLoggerFactory implements Factory<KibanaPerformanceTimer> {
  private final Provider<Kirk> kirkProvider;

  public PerformanceModule_ProvideKibanaPerformanceLoggerFactory(Provider<Kirk> kirkProvider) {
    this.kirkProvider = kirkProvider;
  }

  @Override
  public KibanaPerformanceTimer get() {
    // The provider is asked on each call, so each timer is built over whichever Kirk the provider
    // returns at that moment.
    return provideKibanaPerformanceLogger(kirkProvider.get());
  }

  public static PerformanceModule_ProvideKibanaPerformanceLoggerFactory create(Provider<Kirk> kirkProvider) {
    return new PerformanceModule_ProvideKibanaPerformanceLoggerFactory(kirkProvider);
  }

  public static KibanaPerformanceTimer provideKibanaPerformanceLogger(Kirk kirk) {
    return Preconditions.checkNotNull(PerformanceModule.INSTANCE.provideKibanaPerformanceLogger(kirk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
