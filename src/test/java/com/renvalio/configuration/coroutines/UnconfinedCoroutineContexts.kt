package com.renvalio.configuration.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Every context unconfined, so work runs on the calling thread and never reaches for the main one
 * (which a plain JVM test has not).
 */
object UnconfinedCoroutineContexts : CoroutineContexts {
    override val ui: CoroutineContext = Dispatchers.Unconfined
    override val io: CoroutineContext = Dispatchers.Unconfined
    override fun main(): CoroutineContext = Dispatchers.Unconfined
    override fun background(): CoroutineContext = Dispatchers.Unconfined
    override fun computation(): CoroutineContext = Dispatchers.Unconfined
}
