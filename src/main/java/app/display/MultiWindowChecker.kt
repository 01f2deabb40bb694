package app.display

import android.app.Activity

/**
 * Checks multi-window mode. Reports [Activity.isInMultiWindowMode].
 */
object MultiWindowChecker {

    /**
     * Reads the current mode on every call; nothing is cached.
     */
    fun isInMultiWindow(activity: Activity): Boolean = activity.isInMultiWindowMode

}
