package app.onboarding

import android.app.Activity
import android.content.Intent

/**
 * Returns the intent an activity currently holds, through a single singleton accessor.
 */
object ActivityIntentProvider {
    fun getActivityIntent(activity: Activity): Intent = activity.intent
}
