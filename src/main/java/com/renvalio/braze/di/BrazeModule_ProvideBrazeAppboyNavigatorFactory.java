/*
 * Supplies BrazeAppboyNavigator by calling provideBrazeAppboyNavigator on a BrazeModule instance
 * that is passed in, unlike the basket factories that use a module singleton. The factory keeps
 * that module and a CrashLogger provider. get() resolves the logger and delegates to the static
 * method, which invokes the module and null-checks its result.
 */
package com.renvalio.braze.di;

import com.renvalio.braze.BrazeAppboyNavigator;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrazeModule_ProvideBrazeAppboyNavigatorFactory implements Factory<BrazeAppboyNavigator> {
  private final BrazeModule module;

  private final Provider<CrashLogger> crashLoggerProvider;

  public BrazeModule_ProvideBrazeAppboyNavigatorFactory(BrazeModule module,
      Provider<CrashLogger> crashLoggerProvider) {
    this.module = module;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public BrazeAppboyNavigator get() {
    // The same module object is reused on every call, while the CrashLogger is fetched again each
    // time.
    return provideBrazeAppboyNavigator(module, crashLoggerProvider.get());
  }

  public static BrazeModule_ProvideBrazeAppboyNavigatorFactory create(BrazeModule module,
      Provider<CrashLogger> crashLoggerProvider) {
    return new BrazeModule_ProvideBrazeAppboyNavigatorFactory(module, crashLoggerProvider);
  }

  public static BrazeAppboyNavigator provideBrazeAppboyNavigator(BrazeModule instance,
      CrashLogger crashLogger) {
    // A null navigator from the module is rejected here with a NullPointerException and this
    // message, so injection sites never see null.
    return Preconditions.checkNotNull(instance.provideBrazeAppboyNavigator(crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
