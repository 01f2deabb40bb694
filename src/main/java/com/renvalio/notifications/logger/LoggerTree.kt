/*
 * A destination for log messages, which arrive as lambdas so that a tree can skip building the
 * text.
 */
package com.renvalio.notifications.logger

interface LoggerTree {
    fun sendDebug(tag: String, logMessage: () -> String)
    fun sendError(tag: String, logMessage: () -> String, error: Throwable? = null)
    fun sendWtf(tag: String, logMessage: () -> String, error: Throwable? = null)
}
