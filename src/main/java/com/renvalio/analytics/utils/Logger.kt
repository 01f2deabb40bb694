package com.renvalio.analytics.utils

/**
 * Where the analytics library reports its own problems.
 */
interface Logger {
    fun logE(message: String)
}
