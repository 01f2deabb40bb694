/*
 * Turns feature-management tracking calls into analytics events. Only experiment exposures are
 * logged, each as one ExperimentV3 event that carries the experiment key and variant plus fixed
 * platform and version values, timestamped by the injected provider.
 */
package app.featureflags

import app.analytics.AnalyticsEvent
import app.analytics.TimestampProvider
import app.featuremanagement.FeatureManagementTracker
import app.routing.EventLogger

internal class ExperimentEventTracker(
  private val logger: EventLogger,
  private val timestampProvider: TimestampProvider
) : FeatureManagementTracker {

  override fun track(type: FeatureManagementTracker.Type) {
    // Any other tracker type is ignored and logs nothing.
    when (type) {
      is FeatureManagementTracker.Type.Experiment -> AnalyticsEvent
        .builder(
          eventName = "ExperimentV3",
          timestampProvider = timestampProvider
        ).let { event ->
          logger.log(
            event.property("experiment_key", type.key)
              .property("experiment_variant", type.variant)
              .property("experiment_platform", "feature_management")
              .property("experiment_version", "1")
              .build()
          )
        }
      else -> Unit
    }
  }
}
