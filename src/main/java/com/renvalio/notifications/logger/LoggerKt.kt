/*
 * Top-level logging functions that send one message to every registered LoggerTree and return the
 * receiver, so a call can be chained onto any expression. When no trees are planted, nothing is
 * sent.
 */
@file:JvmName("LoggerKt")

package com.renvalio.notifications.logger

/**
 * Only NotificationsLibrary.plantLogger adds to the list. loggers exposes it read-only.
 */
internal val loggerTrees = arrayListOf<LoggerTree>()
val loggers: List<LoggerTree> get() = loggerTrees

@Suppress("MemberVisibilityCanBePrivate")
fun <T> T.logDebug(
    tag: String = "NotificationsModule",
    logMessage: (T) -> String
): T {
    // The lambda binds the receiver, so each tree decides when, or whether, to build the text.
    loggers.forEach { it.sendDebug(tag) { logMessage(this) } }
    return this
}

fun <T> T.logError(
    tag: String? = null,
    error: Throwable? = null,
    logMessage: (T) -> String
): T {
    loggers.forEach { it.sendError(tag ?: "NotificationsModule", { logMessage(this) }, error) }
    return this
}

fun <T> T.logWtf(
    tag: String = "NotificationsModule",
    message: () -> String,
    error: Throwable? = null
): T {
    loggers.forEach { it.sendWtf(tag, message, error) }
    return this
}
