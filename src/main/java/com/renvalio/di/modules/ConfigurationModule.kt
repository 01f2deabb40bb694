/*
 * Provides app-wide configuration: dynamic config, the experiment manager, the network
 * configuration with its derived country and environment sets, time and version providers, and the
 * Optimizely logging chain. The experiment manager depends on the RunningUiTest flag. The
 * Optimizely logger is built from the crash reporter and the experiment state keeper, which are
 * both scoped, so it shares their single instances. Most providers are AppScope; the country set,
 * the environment set, SystemTimeProvider and VersionNameProvider are rebuilt on every injection.
 */
package com.renvalio.di.modules

import android.app.Application
import android.content.Context

import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.SystemTimeProvider
import com.renvalio.configuration.api.R
import com.renvalio.configuration.coroutines.ApplicationScope
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.createApplicationInfo
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.experiment.ExperimentStateKeeper
import com.renvalio.configuration.experiment.FakeExperimentManager
import com.renvalio.configuration.experiment.OptimizelyConfiguration
import com.renvalio.configuration.experiment.OptimizelyExperimentManager
import com.renvalio.configuration.experiment.OptimizelyLogger
import com.renvalio.configuration.network.Countries
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.Environments
import com.renvalio.configuration.network.NetworkConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.di.AppScope
import com.renvalio.di.RunningUiTest
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.logging.session.LastSessionCrashReporter

import dagger.Module
import dagger.Provides

@Module
class ConfigurationModule {

  @AppScope
  @Provides
  fun dynamicConfig(application: Application) =
    DynamicConfig(
      application,
      DebugPreferences.init(application)
    )

  @AppScope
  @Provides
  fun experimentManager(
    application: Application,
    systemTimeProvider: SystemTimeProvider,
    crashLogger: CrashLogger,
    performanceLogger: PerformanceLogger,
    @RunningUiTest isRunningUiTest: Boolean,
    optimizelyLogger: OptimizelyLogger
  ): ExperimentManager {
    // UI tests get the shared FakeExperimentManager object, so no Optimizely configuration is
    // built and no debug preferences are read.
    return when (isRunningUiTest) {
      true -> FakeExperimentManager
      false -> {
        val applicationInfo = application.createApplicationInfo()
        val configuration = OptimizelyConfiguration(application, systemTimeProvider = systemTimeProvider)
        // Every entry in the debug Optimizely preferences file is read when the manager is built
        // and passed as forceVariantsMap. An empty file yields an empty map.
        val debugSettingsValues = application.getSharedPreferences(
          application.resources.getString(R.string.debug_optimizely_experiments_file_name),
          Context.MODE_PRIVATE
        ).all

        OptimizelyExperimentManager(
          appInfo = applicationInfo,
          config = configuration,
          systemTimeProvider = systemTimeProvider,
          crashLogger = crashLogger,
          performanceLogger = performanceLogger,
          forceVariantsMap = debugSettingsValues,
          optimizelyLogger = optimizelyLogger
        )
      }
    }
  }

  /**
   * Scoped, so the NetworkConfiguration keeps the config, country code and environment that were
   * present at first injection.
   */
  @AppScope
  @Provides
  fun networkConfiguration(
    config: NetworkConfig,
    versionNameProvider: VersionNameProvider,
    countryCode: CountryCode,
    environment: Environment
  ): NetworkConfiguration =
    NetworkConfiguration(
      config,
      versionNameProvider,
      countryCode,
      environment
    )

  /**
   * Returns a new mutable set on each injection, so a caller that changes its copy does not affect
   * other callers.
   */
  @Provides
  @Countries
  fun provideCountries() = mutableSetOf(CountryCode.UK, CountryCode.AU, CountryCode.NZ)

  /**
   * Environment names are the API URL keys for the current country in the NetworkConfig.
   */
  @Provides
  @Environments
  fun provideEnvironments(config: NetworkConfig, countryCode: CountryCode) =
    NetworkConfiguration.getCountryNetworkConfig(config, countryCode).apiUrls.keys

  /**
   * Unscoped, so each consumer gets its own instance. Within experimentManager, the one instance
   * is shared by the configuration and the manager.
   */
  @Provides
  fun provideSystemTimeProvider() = SystemTimeProvider()

  @Provides
  fun provideVersionNameProvider(application: Application) = VersionNameProvider(application)

  @AppScope
  @Provides
  fun providesExperimentStateKeeper() = ExperimentStateKeeper()

  @AppScope
  @Provides
  fun providesLastSessionCrashReporter(
    preferences: RenvaLioPreferences,
    crashLogger: CrashLogger
  ) = LastSessionCrashReporter(preferences, crashLogger)

  /**
   * ApplicationScope and DefaultCoroutineContexts are fixed objects here rather than graph
   * bindings, so the logger's coroutines run under them whatever the graph provides.
   */
  @AppScope
  @Provides
  fun providesOptimizelyLogger(
    crashLogger: CrashLogger,
    lastSessionCrashReporter: LastSessionCrashReporter,
    experimentStateKeeper: ExperimentStateKeeper
  ) = OptimizelyLogger(
    crashLogger = crashLogger,
    lastSessionCrashReporter = lastSessionCrashReporter,
    experimentStateKeeper = experimentStateKeeper,
    applicationScope = ApplicationScope,
    coroutineContexts = DefaultCoroutineContexts
  )
}
