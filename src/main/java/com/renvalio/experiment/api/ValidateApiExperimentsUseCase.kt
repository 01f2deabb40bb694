/*
 * Validates an ApiExperiments and every active experiment, either returning true or throwing
 * IllegalArgumentException.
 */
package com.renvalio.experiment.api

import javax.inject.Inject

class ValidateApiExperimentsUseCase @Inject constructor(private val validateApiExperimentUseCase: ValidateApiExperimentUseCase) {

    operator fun invoke(experiments: ApiExperiments): Boolean {
        listOf(
            ApiExperiments::queryId,
            ApiExperiments::activeExperiments
        ).forEach { property ->
            property.get(experiments)
                ?: throw IllegalArgumentException(
                    "${ValidateApiExperimentsUseCase::class.java.simpleName}::${property.name} is missing or null in the json"
                )
        }

        // The safe call guards against a map that Gson left null, and any per-experiment failure
        // propagates.
        experiments.activeExperiments?.forEach { entry -> validateApiExperimentUseCase(entry.value) }

        // This is reached only when no check threw, so false is never returned.
        return true
    }
}
