/*
 * Checks a parsed ApiExperiment for required fields and returns it unchanged.
 */
package com.renvalio.experiment.api

import javax.inject.Inject

class ValidateApiExperimentUseCase @Inject constructor() {

    operator fun invoke(experiment: ApiExperiment<*>): ApiExperiment<*> {
        // Property references are read at runtime to catch nulls that Gson stored in non-null
        // fields, and the first missing field is named in the exception.
        listOf(
            ApiExperiment<*>::name,
            ApiExperiment<*>::variant,
            ApiExperiment<*>::useBackendHttpHeaders
        ).forEach { property ->
            property.get(experiment)
                ?: throw IllegalArgumentException(
                    "${ValidateApiExperimentUseCase::class.java.simpleName}::${property.name} is missing or null in the json"
                )
        }
        return experiment
    }
}
