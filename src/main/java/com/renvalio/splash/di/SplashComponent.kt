/*
 * Dagger component for the splash feature, scoped to FeatureScope and drawing shared bindings from
 * AppComponent. Both the Activity, which SplashEventTracker needs, and the AppComponent must be
 * supplied before build(). inject then fills SplashActivity.
 */
package com.renvalio.splash.di

import android.app.Activity
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.splash.ui.SplashActivity
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        SplashModule::class,
        ConsumerModule::class
    ]
)
interface SplashComponent {
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: Activity): Builder
        fun appComponent(component: AppComponent): Builder
        fun build(): SplashComponent
    }

    fun inject(activity: SplashActivity)
}
