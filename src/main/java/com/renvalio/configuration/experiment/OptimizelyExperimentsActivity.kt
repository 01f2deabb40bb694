package com.renvalio.configuration.experiment

import android.app.Activity
import android.os.Bundle

/**
 * Lets a developer force Optimizely features on or off and pick experiment variants.
 */
class OptimizelyExperimentsActivity : Activity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                .replace(android.R.id.content, OptimizelyExperimentsFragment.newInstance())
                .commit()
        }
    }
}
