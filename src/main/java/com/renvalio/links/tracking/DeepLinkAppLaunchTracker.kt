package com.renvalio.links.tracking

import android.app.Activity
import android.net.Uri

/**
 * Logs the app launch a deep link caused.
 */
interface DeepLinkAppLaunchTracker {
    fun track(activity: Activity, uri: Uri)
}
