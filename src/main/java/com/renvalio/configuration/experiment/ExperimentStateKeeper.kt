/*
 * Tracks, through an AtomicBoolean, whether the loading screen checkpoint has run; once set, it
 * stays true.
 */
package com.renvalio.configuration.experiment

import java.util.concurrent.atomic.AtomicBoolean

class ExperimentStateKeeper{
    private var loadingScreenShown = AtomicBoolean(false)
    fun experimentScreenLoadingCheckpoint(){
        loadingScreenShown.set(true)
    }
    fun didExperimentLoadingScreenShow(): Boolean = loadingScreenShown.get()
}
