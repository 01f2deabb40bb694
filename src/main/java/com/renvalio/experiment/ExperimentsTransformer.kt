/*
 * Validates a stream of ApiExperiments and maps each one to Experiments as it passes through.
 */
package com.renvalio.experiment

import com.renvalio.experiment.api.ApiExperiments
import com.renvalio.experiment.api.ValidateApiExperimentsUseCase
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class ExperimentsTransformer @Inject constructor(
    private val experimentsMapper: ExperimentsMapper,
    private val validateApiExperimentsUseCase: ValidateApiExperimentsUseCase
) {

    operator fun invoke(): ObservableTransformer<ApiExperiments, Experiments> = ObservableTransformer { apiExperiments ->
        apiExperiments
            .filter { validateApiExperimentsUseCase(it) }
            .map { experimentsMapper(it) }
    }
}
