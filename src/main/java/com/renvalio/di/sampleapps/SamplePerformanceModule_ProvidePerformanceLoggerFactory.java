/*
 * Supplies the PerformanceLogger from SamplePerformanceModule.INSTANCE, so no module is passed in
 * and create returns one shared factory.
 */
package com.renvalio.di.sampleapps;

import com.renvalio.logging.performance.PerformanceLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SamplePerformanceModule_ProvidePerformanceLoggerFactory
    implements Factory<PerformanceLogger> {
  @Override
  public PerformanceLogger get() {
    return providePerformanceLogger();
  }

  public static SamplePerformanceModule_ProvidePerformanceLoggerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PerformanceLogger providePerformanceLogger() {
    return Preconditions.checkNotNull(
        SamplePerformanceModule.INSTANCE.providePerformanceLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Java initialises this holder once and thread-safely on the first create call, so every caller
   * gets the same factory, while each get still calls the module.
   */
  private static final class InstanceHolder {
    private static final SamplePerformanceModule_ProvidePerformanceLoggerFactory INSTANCE =
        new SamplePerformanceModule_ProvidePerformanceLoggerFactory();
  }
}
