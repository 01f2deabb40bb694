/*
 * Listener that turns each experiment impression it receives into an "ExperimentV2" analytics
 * event and logs it. The experiment name, id, variant name and variant id are copied from the
 * impression. The parent, platform and version fields are fixed constants.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.configuration.experiment.ExperimentImpression
import com.renvalio.configuration.experiment.ExperimentImpressionListener

import javax.inject.Inject

open class ExperimentImpressionTracker @Inject constructor(
    private val logger: EventLogger
) : ExperimentImpressionListener {

    override fun onExperimentImpression(impression: ExperimentImpression) {

        val trackingEvent = TrackingEvent.builder()
            .setType("ExperimentV2")
            .addData("experiment_name", impression.experimentKey)
            .addData("experiment_id", impression.experimentId)
            .addData("experiment_variant_name", impression.experimentVariantKey)
            .addData("experiment_variant_id", impression.experimentVariantId)
            .addData("experiment_parent", "N/A")
            .addData("experiment_platform", "optimizely_full_stack")
            .addData("experiment_version", "1")
            .build()

        // One event is logged per callback with no deduplication here, so repeated impressions of
        // the same experiment produce repeated events.
        logger.logEvent(trackingEvent)
    }
}
