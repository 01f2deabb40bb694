/*
 * Reports the activity opened through a deep link to analytics as its first activity.
 */
package com.renvalio.links.tracking

import android.app.Activity

import com.renvalio.analytics.Analytics

class DeepLinkActivityTracker(val analytics: Analytics) {
    fun track(activity: Activity) {
        analytics.logFirstActivity(activity)
    }
}
