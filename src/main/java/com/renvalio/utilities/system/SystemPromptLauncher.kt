package com.renvalio.utilities.system

import android.app.PendingIntent

/**
 * Shows a system prompt, such as turning location on, whose answer comes back as an activity
 * result with [requestCode].
 */
interface SystemPromptLauncher {
    /**
     * False when there is no prompt to show or it could not be started.
     */
    fun launch(resolution: PendingIntent?, requestCode: Int): Boolean
}
