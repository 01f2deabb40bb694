package com.renvalio.configuration.experiment

/**
 * An experiment whose variation name is mapped to a typed variant.
 */
interface MultiVariantExperiment<T> {
    val experimentKey: String

    fun map(variationName: String): T
}
