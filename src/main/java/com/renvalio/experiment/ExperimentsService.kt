package com.renvalio.experiment

import com.renvalio.experiment.api.ApiExperiments
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The experiments API on Kong: given the client and its user bucket, answers the active
 * experiments and their variants.
 */
interface ExperimentsService {
    @POST("experiments")
    fun experiments(@Body request: ExperimentsRequest): Observable<ApiExperiments>
}
