/*
 * Supplies a LogoutCleaner that CommonAuthModule makes from the Android Application and a
 * CrashLogger. get reads both Providers on each call, Application first. The static method makes
 * the same module call with instances the caller passes in. Either way, a null result throws a
 * NullPointerException with the non-@Nullable message.
 */
package com.renvalio.authorization.ui.di;

import android.app.Application;

import com.renvalio.authorization.api.logout.LogoutCleaner;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvidesLogoutCleanerFactory implements Factory<LogoutCleaner> {
  /**
   * Holding Providers defers the Application and CrashLogger lookups until get, so constructing
   * the factory does no lookup.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public CommonAuthModule_ProvidesLogoutCleanerFactory(Provider<Application> applicationProvider, Provider<CrashLogger> crashLoggerProvider) {  
    this.applicationProvider = applicationProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public LogoutCleaner get() {  
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesLogoutCleaner(applicationProvider.get(), crashLoggerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonAuthModule_ProvidesLogoutCleanerFactory create(Provider<Application> applicationProvider, Provider<CrashLogger> crashLoggerProvider) {  
    return new CommonAuthModule_ProvidesLogoutCleanerFactory(applicationProvider, crashLoggerProvider);
  }

  public static LogoutCleaner providesLogoutCleaner(Application application, CrashLogger crashLogger) {  
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.providesLogoutCleaner(application, crashLogger), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
