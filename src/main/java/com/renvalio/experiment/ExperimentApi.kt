package com.renvalio.experiment

import io.reactivex.Observable

/**
 * The server-side experiments the user is bucketed into.
 */
interface ExperimentApi {
    fun getActiveExperiments(): Observable<Experiments>
}
