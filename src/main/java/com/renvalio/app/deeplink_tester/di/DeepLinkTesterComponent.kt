/*
 * Wires DeepLinkTesterActivity's dependencies from an AppComponent; build() needs both the
 * activity, bound as the Activity instance available to injection, and the AppComponent supplying
 * the rest.
 */
package com.renvalio.app.deeplink_tester.di

import android.app.Activity
import com.renvalio.app.deeplink_tester.DeepLinkTesterActivity
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(dependencies = [AppComponent::class])
interface DeepLinkTesterComponent {
    fun inject(activity: DeepLinkTesterActivity)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: Activity): Builder
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): DeepLinkTesterComponent
    }
}
