package com.renvalio.analytics.base

import android.app.Activity

/**
 * A tag tool that wants the first activity the app starts on.
 */
interface LauncherActivityLogger {
    fun logLauncherActivity(activity: Activity)
}
