package com.renvalio.configuration

/**
 * Gives the current time, so tests can fix it.
 */
open class SystemTimeProvider {
    open fun currentTimeMillis() = System.currentTimeMillis()
}
