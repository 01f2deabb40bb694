/*
 * Names the Braze custom attribute that holds the experiment|variant pair.
 */
package com.renvalio.braze

internal const val BRAZE_OPTIMIZELY_EXPERIMENT_BUCKET_FIELD = "optimizely_experiment_bucket"
