/*
 * Gives view models a coroutine scope whose context comes from CoroutineContextDelegate and is
 * cancelled in onCleared, stopping coroutines launched there.
 */
package com.renvalio.utilities

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext by CoroutineContextDelegate()

    override fun onCleared() {
        coroutineContext.cancel()
    }
}
