package com.renvalio.configuration.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * The contexts coroutines are launched or switched to, so tests can swap in their own.
 */
interface CoroutineContexts {
    val ui: CoroutineContext
    val io: CoroutineContext
    fun main(): CoroutineContext
    fun background(): CoroutineContext
    fun computation(): CoroutineContext
}
