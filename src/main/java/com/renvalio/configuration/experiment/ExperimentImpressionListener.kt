package com.renvalio.configuration.experiment

/**
 * Told each time a user is bucketed into an experiment variant.
 */
interface ExperimentImpressionListener {
    fun onExperimentImpression(impression: ExperimentImpression)
}
