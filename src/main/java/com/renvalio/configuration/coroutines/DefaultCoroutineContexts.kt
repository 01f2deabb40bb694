package com.renvalio.configuration.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The main thread for ui and the shared IO pool for io.
 */
object DefaultCoroutineContexts : CoroutineContexts {
    override val ui: CoroutineContext = Dispatchers.Main
    override val io: CoroutineContext = Dispatchers.IO
}
