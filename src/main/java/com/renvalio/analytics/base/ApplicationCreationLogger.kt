package com.renvalio.analytics.base

import android.app.Application

/**
 * A tag tool that wants to know when the application is created.
 */
interface ApplicationCreationLogger {
    fun logApplicationOnCreated(application: Application)
}
