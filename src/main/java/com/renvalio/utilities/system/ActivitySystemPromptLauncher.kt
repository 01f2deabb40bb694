/*
 * Starts a PendingIntent's intent sender for a result from an activity and reports whether it
 * started.
 */
package com.renvalio.utilities.system

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender

/**
 * Starts the prompt from an activity, which receives its result.
 */
class ActivitySystemPromptLauncher(private val activity: Activity) : SystemPromptLauncher {

    override fun launch(resolution: PendingIntent?, requestCode: Int): Boolean {
        // A null resolution means there is nothing to show, so this returns false without touching
        // the activity.
        if (resolution == null) return false
        return try {
            activity.startIntentSenderForResult(resolution.intentSender, requestCode, null, 0, 0, 0)
            true
        } catch (exception: IntentSender.SendIntentException) {
            false
        }
    }
}
