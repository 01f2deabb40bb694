package com.renvalio.appsupport.version

/**
 * Values retained for the duration of the app session.
 */
object SessionState {
    /**
     * Held only in memory, so it resets to false whenever the process restarts.
     */
    var userDismissedRecommendedUpdateDialog: Boolean = false
}
