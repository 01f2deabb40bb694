/*
 * Dagger component for the feedback screen: its builder takes the activity and the app component,
 * and it adds the feedback module's bindings under the feature scope to fill the activity's
 * injected fields.
 */
package com.renvalio.feedback.di

import android.app.Activity
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.feedback.UsabillaFeedbackActivity
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(dependencies = [AppComponent::class], modules = [FeedbackModule::class])
internal interface FeedbackComponent {

    fun inject(activity: UsabillaFeedbackActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: Activity): Builder
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): FeedbackComponent
    }
}
