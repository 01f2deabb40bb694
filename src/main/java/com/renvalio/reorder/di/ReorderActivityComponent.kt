/*
 * Builds a feature-scoped Dagger graph on top of AppComponent from three reorder modules and
 * injects it into ReorderActivity. The builder needs the AppComponent plus the bound Activity and
 * ReorderUiActionView before build() can succeed.
 */
package com.renvalio.reorder.di

import android.app.Activity
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.reorder.ReorderActivity
import com.renvalio.reorder.api.di.ReorderApiModule
import com.renvalio.reorder.uiaction.ReorderUiActionView
import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        ReorderModule::class,
        ReorderApiModule::class,
        ReorderViewModelModule::class
    ]
)
interface ReorderActivityComponent {
    fun inject(activity: ReorderActivity)

    @Component.Builder
    interface Builder {
        fun build(): ReorderActivityComponent
        fun appComponent(container: AppComponent): Builder
        // The bound Activity is what ReorderModule reads its intent URI and extras from.
        @BindsInstance
        fun activity(activity: Activity): Builder
        @BindsInstance
        fun reorderUiStateView(reorderUiActionView: ReorderUiActionView): Builder
    }
}
