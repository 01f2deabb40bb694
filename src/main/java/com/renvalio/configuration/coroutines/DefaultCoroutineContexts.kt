package com.renvalio.configuration.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The main thread for ui and main, the shared IO pool for io and background, the default pool for computation.
 */
object DefaultCoroutineContexts : CoroutineContexts {
    override val ui: CoroutineContext = Dispatchers.Main
    override val io: CoroutineContext = Dispatchers.IO
    override fun main(): CoroutineContext = Dispatchers.Main
    override fun background(): CoroutineContext = Dispatchers.IO
    override fun computation(): CoroutineContext = Dispatchers.Default
}
