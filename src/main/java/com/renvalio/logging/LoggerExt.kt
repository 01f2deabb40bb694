/*
 * The receiver lambda supplies the tag and block supplies the message; both run even while debug
 * logging is off.
 */
package com.renvalio.logging

fun (() -> String).logDebug(block: () -> String) {
    Logger.d(invoke(), block.invoke())
}

fun (() -> String).logError(e: Throwable? = null, block: () -> String) {
    Logger.e(invoke(), block.invoke())
    if (e != null) {
        Logger.e(invoke(), e)
    }
}
