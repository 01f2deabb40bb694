/*
 * Carries the key and id of an experiment and its variant.
 */
package com.renvalio.configuration.experiment

data class ExperimentImpression(
    val experimentKey: String,
    val experimentId: String,
    val experimentVariantKey: String,
    val experimentVariantId: String
)
