package com.renvalio.links.di

import android.app.Activity
import com.renvalio.di.AppComponent
import com.renvalio.links.api.DeepLinkViewModel
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        LinksModule::class,
        OrdersApiModule::class],
    dependencies = [AppComponent::class])
/**
 * Deep-link graph for one activity, built on AppComponent; both the app component and the activity
 * must be given to the builder before build.
 */
interface DeepLinkComponent {
    fun deepLinkViewModelFactory(): DeepLinkViewModel.Factory

    @Component.Builder
    interface Builder {
        fun build(): DeepLinkComponent
        fun appComponent(appComponent: AppComponent): Builder
        @BindsInstance
        fun activity(activity: Activity): Builder
    }
}
