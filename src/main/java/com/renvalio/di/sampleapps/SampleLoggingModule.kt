/*
 * Supplies the sample graph with a CrashLogger whose methods all do nothing, so exceptions,
 * handled errors and breadcrumbs sent to it are discarded; @AppScope keeps one shared instance per
 * component.
 */
package com.renvalio.di.sampleapps

import com.renvalio.di.AppScope
import com.renvalio.logging.CrashLogger
import dagger.Module
import dagger.Provides

@Module
class SampleLoggingModule {

    @AppScope
    @Provides
    fun providesCrashLogger() = object : CrashLogger {
        override fun logException(content: String?) {}
        override fun logException(tag: String, content: String?) {}
        override fun logHandledException(exception: Throwable?) {}
        override fun logBreadcrumb(content: String?) {}
        override fun logBreadcrumb(tag: String, content: String?) {}
    }
}
