/*
 * Assembles a RavelinIdProvider from the Application, a PerformanceLogger, a FeatureFlagManager, a
 * CrashLogger and a ConnectivityChecker. get() resolves the five providers in that order and hands
 * the values to CommonRavelinModule.INSTANCE.providesRavelinProvider through the static proxy. The
 * proxy throws a NullPointerException when the module returns null. The factory stores only its
 * providers, so each get() repeats every lookup and the module call.
 */
package com.renvalio.di.modules;

import android.app.Application;

import com.renvalio.authorization.api.ravelin.RavelinIdProvider;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider for each parameter of the module method, in parameter order.
 */
public final class CommonRavelinModule_ProvidesRavelinProviderFactory implements Factory<RavelinIdProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<PerformanceLogger> performanceLoggerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<ConnectivityChecker> connectivityCheckerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public CommonRavelinModule_ProvidesRavelinProviderFactory(
      Provider<Application> applicationProvider,
      Provider<PerformanceLogger> performanceLoggerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    this.applicationProvider = applicationProvider;
    this.performanceLoggerProvider = performanceLoggerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
  }

  @Override
  public RavelinIdProvider get() {
    // Left-to-right argument evaluation fixes the lookup order, from the application first to the
    // connectivity checker last. An exception in one lookup stops the rest.
    return providesRavelinProvider(
        applicationProvider.get(), 
        performanceLoggerProvider.get(), 
        featureFlagManagerProvider.get(), 
        crashLoggerProvider.get(), 
        connectivityCheckerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static CommonRavelinModule_ProvidesRavelinProviderFactory create(
      Provider<Application> applicationProvider,
      Provider<PerformanceLogger> performanceLoggerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<ConnectivityChecker> connectivityCheckerProvider) {
    return new CommonRavelinModule_ProvidesRavelinProviderFactory(applicationProvider, performanceLoggerProvider, featureFlagManagerProvider, crashLoggerProvider, connectivityCheckerProvider);
  }

  /**
   * Proxies {@link CommonRavelinModule#providesRavelinProvider(Application, PerformanceLogger, FeatureFlagManager, CrashLogger, ConnectivityChecker)}.
   */
  public static RavelinIdProvider providesRavelinProvider(
      Application application, 
      PerformanceLogger performanceLogger, 
      FeatureFlagManager featureFlagManager, 
      CrashLogger crashLogger, 
      ConnectivityChecker connectivityChecker) {
    // The module is a singleton reached through INSTANCE, so this proxy, unlike the
    // AnalyticsModule proxies, takes no module parameter.
    return Preconditions.checkNotNull(
        CommonRavelinModule.INSTANCE.providesRavelinProvider(application, performanceLogger, featureFlagManager, crashLogger, connectivityChecker), 
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
