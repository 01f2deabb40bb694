/*
 * Creates GooglePayButtonMonitor objects from a Kirk and a CrashLogger supplied by providers.
 * create() and the constructor just store the providers. get() reads both and passes them to
 * newInstance, which runs the monitor's constructor.
 */
package com.renvalio.checkout.ui.nativecheckout;

import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePayButtonMonitor_Factory implements Factory<GooglePayButtonMonitor> {
  private final Provider<Kirk> kirkProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public GooglePayButtonMonitor_Factory(Provider<Kirk> kirkProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.kirkProvider = kirkProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  public static GooglePayButtonMonitor_Factory create(Provider<Kirk> kirkProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new GooglePayButtonMonitor_Factory(kirkProvider, crashLoggerProvider);
  }

  public static GooglePayButtonMonitor newInstance(Kirk kirk, CrashLogger crashLogger) {
    return new GooglePayButtonMonitor(kirk, crashLogger);
  }

  /**
   * Each call returns a new monitor, with Kirk read before CrashLogger.
   */
  @Override
  public GooglePayButtonMonitor get() {
    return newInstance(kirkProvider.get(), crashLoggerProvider.get());
  }
}
