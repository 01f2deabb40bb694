/*
 * Supplies the CrashLogger from SampleLoggingModule, which takes no inputs, so each get calls the
 * module's method directly and throws a NullPointerException if it returns null. create and the
 * constructor differ only in form, and both keep the given module instance.
 */
package com.renvalio.di.sampleapps;

import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SampleLoggingModule_ProvidesCrashLoggerFactory
    implements Factory<CrashLogger> {
  private final SampleLoggingModule module;

  public SampleLoggingModule_ProvidesCrashLoggerFactory(SampleLoggingModule module) {
    this.module = module;
  }

  @Override
  public CrashLogger get() {
    return providesCrashLogger(module);
  }

  public static SampleLoggingModule_ProvidesCrashLoggerFactory create(
      SampleLoggingModule module) {
    return new SampleLoggingModule_ProvidesCrashLoggerFactory(module);
  }

  public static CrashLogger providesCrashLogger(SampleLoggingModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCrashLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
