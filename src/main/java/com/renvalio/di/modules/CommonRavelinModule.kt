/*
 * Chooses which Ravelin ID provider to inject by reading the RAVELIN feature flag each time one is
 * requested.
 */
package com.renvalio.di.modules

import android.app.Application

import com.renvalio.authorization.api.ravelin.RavelinIdProvider
import com.renvalio.authorization.api.ravelin.RavelinIdProviderNoOp
import com.renvalio.authorization.api.ravelin.RavelinIdProviderProd
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.utilities.ConnectivityChecker

import dagger.Module
import dagger.Provides

@Module
internal object CommonRavelinModule {

  @Provides
  fun providesRavelinProvider(
    application: Application,
    performanceLogger: PerformanceLogger,
    featureFlagManager: FeatureFlagManager,
    crashLogger: CrashLogger,
    connectivityChecker: ConnectivityChecker
  ): RavelinIdProvider {
    // The flag is read only when Dagger calls this provider, so a later flag change affects only
    // providers created after it. Enabled gives the production provider; disabled gives a no-op
    // one.
    return when (featureFlagManager.isFlagEnabled(Flag.RAVELIN)) {
      true -> RavelinIdProviderProd(
        application,
        performanceLogger,
        crashLogger,
        connectivityChecker
      )
      false -> RavelinIdProviderNoOp()
    }
  }
}
