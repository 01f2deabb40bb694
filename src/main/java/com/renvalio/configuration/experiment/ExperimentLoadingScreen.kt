/*
 * Declares a single checkpoint callback for an experiment loading screen.
 */
package com.renvalio.configuration.experiment

interface ExperimentLoadingScreen {
    fun checkpoint()
}
