/*
 * Navigates up by rebuilding the task stack from the app's launch intent and its parents, and does
 * nothing when there is no launch intent.
 */
package com.renvalio.reviews.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder

class ReviewsUpStackNavigator(var context: AppCompatActivity) {

    fun navigateUp() {
        val upIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        upIntent?.let {
            TaskStackBuilder.create(context).addNextIntentWithParentStack(it).startActivities()
        }
    }
}
