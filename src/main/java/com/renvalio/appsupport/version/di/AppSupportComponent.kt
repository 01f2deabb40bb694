/*
 * Dagger component for the app support feature, built from an Activity instance and the app-wide
 * AppComponent, whose exposed bindings it uses as dependencies. It injects the three
 * version-related activities and exposes the build-date check delegate.
 */
package com.renvalio.appsupport.version.di

import android.app.Activity
import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate
import com.renvalio.appsupport.version.ui.UnsupportedAndroidVersionActivity
import com.renvalio.appsupport.version.ui.VersionForcedUpgradeActivity
import com.renvalio.appsupport.version.ui.VersionRecommendedUpgradeActivity
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [AppSupportModule::class, AppSupportActivityBindModule::class]
)
@FeatureScope
interface AppSupportComponent {

    fun inject(activity: UnsupportedAndroidVersionActivity)
    fun inject(activity: VersionForcedUpgradeActivity)
    fun inject(activity: VersionRecommendedUpgradeActivity)

    fun provideBuildDateVersionCheckDelegate(): BuildDateVersionCheckDelegate

    /**
     * Dagger requires both activity and appComponent to be set before build. The component depends
     * on AppComponent and needs the bound Activity.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: Activity): Builder

        fun appComponent(appComponent: AppComponent): Builder
        fun build(): AppSupportComponent
    }
}
