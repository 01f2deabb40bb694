/*
 * Provides a ResetBundleValidator that ResetPasswordModule.INSTANCE builds from a CrashLogger.
 * get() takes the logger from its provider on every call and passes it to the static
 * providesResetBundleValidator. That method throws NullPointerException with the quoted message if
 * the module returns null.
 */
package com.renvalio.authorization.ui.fragments.resetpassword.di;

import com.renvalio.authorization.ui.fragments.resetpassword.interactor.ResetBundleValidator;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordModule_ProvidesResetBundleValidatorFactory implements Factory<ResetBundleValidator> {
  private final Provider<CrashLogger> crashLoggerProvider;

  public ResetPasswordModule_ProvidesResetBundleValidatorFactory(
      Provider<CrashLogger> crashLoggerProvider) {
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public ResetBundleValidator get() {
    return providesResetBundleValidator(crashLoggerProvider.get());
  }

  public static ResetPasswordModule_ProvidesResetBundleValidatorFactory create(
      Provider<CrashLogger> crashLoggerProvider) {
    return new ResetPasswordModule_ProvidesResetBundleValidatorFactory(crashLoggerProvider);
  }

  /**
   * Being static, it lets a caller supply the logger directly without a Provider, and the null
   * check still applies.
   */
  public static ResetBundleValidator providesResetBundleValidator(
      CrashLogger crashLogger) {
    return Preconditions.checkNotNull(
        ResetPasswordModule.INSTANCE.providesResetBundleValidator(crashLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
