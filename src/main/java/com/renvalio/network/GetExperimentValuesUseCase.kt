/*
 * Splits a colon-separated experiment record into fields and drops trailing empty fields, so
 * "a:b::" gives [a, b].
 */
package com.renvalio.network

import javax.inject.Inject

class GetExperimentValuesUseCase @Inject constructor() {
    operator fun invoke(experiment: String): Array<String> {
        return experiment.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }
}
