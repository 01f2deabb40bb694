@file:JvmName("ExperimentManagerKt")

package com.renvalio.configuration.experiment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

const val SDK_NOT_INITIALISED = "not_initialised"
const val VARIANT_DEFAULT = "default"

fun ExperimentManager.onInitialised(
    context: CoroutineScope,
    listener: () -> Unit
) {

    context.launch {

        // Runs the listener on each emitted true value; false is skipped.
        getInitialisation().collect {

            if (it) listener()
        }

    }

}
