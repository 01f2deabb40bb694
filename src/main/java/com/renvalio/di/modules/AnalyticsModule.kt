/*
 * Wires the analytics pipeline. The Firebase, Facebook, Optimizely and SnowPlow tools are grouped
 * into AnalyticsTools, which feeds the GTM custom tag manager, and that manager together with the
 * Firebase tracker produces Analytics. The EnableAnalytics flag decides whether Analytics or a
 * no-op is handed out as AndroidEventLogger, and whether the Facebook tool logs at all. None of
 * the providers is scoped, so Dagger calls each one on every injection, and any sharing of
 * instances is left to the getInstance factories.
 */
package com.renvalio.di.modules

import android.app.Application

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.renvalio.analytics.Analytics
import com.renvalio.analytics.AnalyticsTools
import com.renvalio.analytics.analyticstools.FacebookAnalyticsTool
import com.renvalio.analytics.analyticstools.FirebaseAnalyticsTool
import com.renvalio.analytics.analyticstools.OptimizelyAnalyticsTool
import com.renvalio.analytics.analyticstools.SnowPlowAnalyticsTool
import com.renvalio.analytics.base.AndroidEventLogger
import com.renvalio.analytics.gtm.GtmCustomTagManager
import com.renvalio.analytics.sdkwrapper.FirebaseSdkWrapper
import com.renvalio.analytics.snowplowtracker.IsSnowPlowTrackerEnabled
import com.renvalio.analytics.trackers.FirebaseTracker
import com.renvalio.analytics.utils.AnalyticsToolLogger
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.di.EnableAnalytics
import com.renvalio.experiment.fullstack.SnowPlowTrackerFeature

import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule {
  @Provides
  fun providesAnalytics(
    customTagManager: GtmCustomTagManager,
    firebaseTracker: FirebaseTracker
  ): Analytics {
    return Analytics.getInstance(customTagManager, firebaseTracker)
  }

  @Provides
  fun providesAnalyticsTools(
    firebaseAnalyticsTool: FirebaseAnalyticsTool,
    facebookAnalyticsTool: FacebookAnalyticsTool,
    optimizelyAnalyticsTool: OptimizelyAnalyticsTool,
    snowPlowAnalyticsTool: SnowPlowAnalyticsTool
  ): AnalyticsTools {
    return AnalyticsTools(
      firebaseAnalyticsTool,
      facebookAnalyticsTool,
      optimizelyAnalyticsTool,
      snowPlowAnalyticsTool
    )
  }

  @Provides
  fun providesAndroidEventLogger(
    @EnableAnalytics enableAnalytics: Boolean,
    analytics: Analytics
  ): AndroidEventLogger {
    // With analytics disabled, callers get AndroidEventLogger.NO_OP. The Analytics argument is
    // still resolved by Dagger, but callers never use it.
    return if (enableAnalytics) analytics else AndroidEventLogger.NO_OP
  }

  @Provides
  fun providesFacebookAnalyticsTool(
    @EnableAnalytics enableAnalytics: Boolean,
    application: Application
  ): FacebookAnalyticsTool {
    return if (enableAnalytics) {
      FacebookAnalyticsTool(
        AppEventsLogger.newLogger(application),
        AnalyticsToolLogger("Facebook")
      )
    } else {
      // The disabled case is an anonymous subclass with a null SDK logger and a null tool logger.
      // Its logEvent is overridden to drop whatever events are passed to it.
      object : FacebookAnalyticsTool(null, null) {
        override fun logEvent(name: String, map: Map<String, Any>) {
          // No-op
        }
      }
    }
  }

  @Provides
  fun providesFirebaseAnalytics(application: Application): FirebaseAnalytics =
    FirebaseAnalytics.getInstance(application)

  @Provides
  fun providesFirebaseAnalyticsTool(
    firebaseSdkWrapper: FirebaseSdkWrapper,
    firebaseTracker: FirebaseTracker
  ): FirebaseAnalyticsTool {
    return FirebaseAnalyticsTool(
      firebaseSdkWrapper,
      firebaseTracker,
      AnalyticsToolLogger("FirebaseAnalytics")
    )
  }

  /**
   * Unscoped, so the Firebase tool and the Firebase tracker each get a separate wrapper around the
   * FirebaseAnalytics instance.
   */
  @Provides
  fun providesFirebaseSdkWrapper(firebaseAnalytics: FirebaseAnalytics): FirebaseSdkWrapper {
    return FirebaseSdkWrapper(firebaseAnalytics)
  }

  @Provides
  fun providesFirebaseTracker(firebaseSdkWrapper: FirebaseSdkWrapper): FirebaseTracker {
    return FirebaseTracker.getInstance(firebaseSdkWrapper)
  }

  @Provides
  fun providesGtmCustomTagManager(analyticsTools: AnalyticsTools): GtmCustomTagManager {
    return GtmCustomTagManager.getInstance(analyticsTools)
  }

  @Provides
  fun providesIsSnowPlowTrackerEnabled(
    snowPlowFeatureFlag: SnowPlowTrackerFeature
  ): IsSnowPlowTrackerEnabled {
    // The lambda reads isFeatureEnabled each time it is invoked, so the answer follows the
    // feature's current state rather than its state at injection time.
    return IsSnowPlowTrackerEnabled { snowPlowFeatureFlag.isFeatureEnabled }
  }

  @Provides
  fun providesOptimizelyAnalyticsTool(
    manager: ExperimentManager
  ): OptimizelyAnalyticsTool = OptimizelyAnalyticsTool(manager, AnalyticsToolLogger("Optimizely"))
}
