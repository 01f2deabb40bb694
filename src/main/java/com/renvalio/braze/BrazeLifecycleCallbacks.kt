/*
 * Adapts a pair of lambdas to Application.ActivityLifecycleCallbacks. Only activity resume and
 * pause are forwarded, each with the activity that triggered it. All other lifecycle events are
 * empty no-ops.
 */
package com.renvalio.braze

import android.app.Activity
import android.app.Application
import android.os.Bundle

class BrazeLifecycleCallbacks(
    private val onResumed: (Activity) -> Unit,
    private val onPaused: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {
        onPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onResumed(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
