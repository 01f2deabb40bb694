/*
 * Package-wide helpers: a JobScheduler lookup, one shared single-thread coroutine dispatcher,
 * debug logging, and storing the logging service URL in a PersistableBundle.
 */
package com.renvalio.kirk

import android.app.job.JobScheduler
import android.content.Context
import android.os.PersistableBundle
import android.util.Log
import kotlinx.coroutines.newSingleThreadContext

internal fun Context.getJobScheduler() = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

internal val dispatcher = newSingleThreadContext("singleThreadDispatcher")

private val tag = KirkJobService::class.java.simpleName

private const val LOGGING_SERVICE_URL = "LOGGING_SERVICE_URL"

/**
 * The lambda runs only when debug is enabled, so the message is never built otherwise.
 */
internal fun logDebug(block: () -> String) {
    if (Kirk.isDebugEnabled()) Log.d(tag, block.invoke())
}

internal fun PersistableBundle.setLoggingServiceUrl(url: String) = putString(LOGGING_SERVICE_URL, url)

/**
 * A missing key reads back as an empty string.
 */
internal fun PersistableBundle.getLoggingServiceUrl() = getString(LOGGING_SERVICE_URL) ?: ""
