/*
 * Contract for crash reporting: breadcrumbs and exception messages, each optionally tagged, plus
 * handled throwables.
 */
package com.renvalio.logging

interface CrashLogger {

    fun logBreadcrumb(content: String?)

    fun logBreadcrumb(tag: String, content: String?)

    fun logException(content: String?)

    fun logException(tag: String, content: String?)

    fun logHandledException(exception: Throwable?)
}
