/*
 * Creates an UpdateManager for Dagger from an InAppUpdater, an UpgradeActionNavigator and a
 * CrashLogger. It delegates to the AppSupportModule singleton's providesUpdateManager. get()
 * resolves the three providers and passes their values on. DaggerAppSupportComponent calls the
 * static method directly with values it builds itself.
 */
package com.renvalio.appsupport.version.di;

import com.renvalio.appsupport.version.ui.UpgradeActionNavigator;
import com.renvalio.appsupport.version.update.InAppUpdater;
import com.renvalio.appsupport.version.update.UpdateManager;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSupportModule_ProvidesUpdateManagerFactory implements Factory<UpdateManager> {
  private final Provider<InAppUpdater> updaterProvider;

  private final Provider<UpgradeActionNavigator> navigatorProvider;

  private final Provider<CrashLogger> loggerProvider;

  public AppSupportModule_ProvidesUpdateManagerFactory(Provider<InAppUpdater> updaterProvider,
      Provider<UpgradeActionNavigator> navigatorProvider, Provider<CrashLogger> loggerProvider) {
    this.updaterProvider = updaterProvider;
    this.navigatorProvider = navigatorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UpdateManager get() {
    // Resolves the updater, then the navigator, then the crash logger. A throwing provider stops
    // the sequence before the module is called.
    return providesUpdateManager(updaterProvider.get(), navigatorProvider.get(), loggerProvider.get());
  }

  public static AppSupportModule_ProvidesUpdateManagerFactory create(
      Provider<InAppUpdater> updaterProvider, Provider<UpgradeActionNavigator> navigatorProvider,
      Provider<CrashLogger> loggerProvider) {
    return new AppSupportModule_ProvidesUpdateManagerFactory(updaterProvider, navigatorProvider, loggerProvider);
  }

  public static UpdateManager providesUpdateManager(InAppUpdater updater,
      UpgradeActionNavigator navigator, CrashLogger logger) {
    // A null result from the module becomes a NullPointerException with the quoted message, so
    // callers can rely on a non-null UpdateManager.
    return Preconditions.checkNotNull(AppSupportModule.INSTANCE.providesUpdateManager(updater, navigator, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
