/*
 * Maps the variation names of a single A/B experiment onto a two-value enum.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.MultiVariantExperiment

object ExampleMultivariantExperiment : MultiVariantExperiment<ExampleMultivariantExperiment.Variant> {

    override val experimentKey = "EX-XXX_example_ab_experiment"

    enum class Variant {
        DEFAULT,
        VARIANT_B;
    }

    /**
     * Only the exact, case-sensitive name "variant_B" selects VARIANT_B; every other name falls
     * back to DEFAULT.
     */
    override fun map(variationName: String): Variant =
        when (variationName) {
            "variant_B" -> Variant.VARIANT_B
            else -> Variant.DEFAULT
        }
}
