/*
 * Converts the API experiment response into Experiments, mapping each entry's value while keeping
 * its key.
 */
package com.renvalio.experiment

import com.renvalio.experiment.api.ApiExperiment
import com.renvalio.experiment.api.ApiExperiments
import javax.inject.Inject

class ExperimentsMapper @Inject constructor() {
    operator fun invoke(apiExperiments: ApiExperiments): Experiments {
        return Experiments(
            queryId = apiExperiments.queryId,
            activeExperiments = apiExperiments.activeExperiments.toExperimentMap()
        )
    }

    private fun Map<String, ApiExperiment<*>>.toExperimentMap(): Map<String, Experiment<*>> =
        mapValuesTo(HashMap()) { it.value.toExperiment() }

    /**
     * Slot is always set to 0, the variant becomes the partition, and a missing version becomes
     * -1, so version 3 stays 3 and null gives -1.
     */
    private fun ApiExperiment<*>.toExperiment(): Experiment<*> =
        Experiment(
            name = name,
            slot = 0,
            partition = variant,
            associatedTicket = associatedTicket,
            version = version ?: -1,
            useBackendHttpHeaders = useBackendHttpHeaders,
            isTrackingDisabled = isTrackingDisabled
        )
}
