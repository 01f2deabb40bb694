/*
 * Builds the feedback component for an activity, linking it to the shared app component instance.
 */
package com.renvalio.feedback.di

import android.app.Activity
import com.renvalio.di.AppComponent

internal object FeedbackLibrary {

    fun install(activity: Activity): FeedbackComponent = DaggerFeedbackComponent.builder()
            .appComponent(AppComponent.instance)
            .activity(activity)
            .build()
}
