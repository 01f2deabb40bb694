/*
 * Declares the Dagger graph for the home feature, built on the app-wide component plus a set of
 * feature modules, with scoped bindings kept for the life of one feature scope. A caller gets the
 * builder and passes the app component and the hosting activity. It may also pass a nullable
 * ComponentFor and fragment, then calls build. The built graph injects the home fragment and the
 * dialog fragment, and exposes the activity, the application and a location permission tool
 * directly.
 */
package com.renvalio.home.di

import android.app.Activity
import android.app.Application

import androidx.fragment.app.Fragment

import com.renvalio.authorization.ui.di.CommonAuthModule
import com.renvalio.braze.di.BrazeModule
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.di.modules.CommonRavelinModule
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.home.HomeFragment
import com.renvalio.home.valrenia.view.ValreNiaDialogFragment
import com.renvalio.location.di.ComponentFor
import com.renvalio.location.di.LocationModule
import com.renvalio.location.di.LocationOverridableModule
import com.renvalio.location.geo.DefaultLocationPermissionTool
import com.renvalio.offers.di.OffersAnalyticsModule
import com.renvalio.ordersapi.di.OrdersApiModule
import com.renvalio.smartlock.di.SmartLockModule

import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        BrazeModule::class,
        HomeModule::class,
        LocationModule::class,
        LocationOverridableModule::class,
        HomeLocationModule::class,
        DispatcherModule::class,
        OffersAnalyticsModule::class,
        OrdersApiModule::class,
        HomeClockModule::class,
        BrazeModule::class,
        CommonAuthModule::class,
        CommonRavelinModule::class,
        ConsumerModule::class,
        SmartLockModule::class
    ]
)
@FeatureScope
interface HomeComponent {
    fun activity(): Activity
    fun application(): Application
    fun inject(homeFragment: HomeFragment)
    fun inject(valreNiaDialogFragment: ValreNiaDialogFragment)
    fun defaultGeoLocationPermissionTool(): DefaultLocationPermissionTool
    @Component.Builder
    interface Builder {
        /**
         * Bindings that AppComponent exposes, such as the Retrofit instance and network
         * configuration the modules ask for, come from this parent.
         */
        fun appComponent(container: AppComponent): Builder
        @BindsInstance
        fun activity(value: Activity): Builder
        @BindsInstance
        fun componentFor(componentFor: ComponentFor?): Builder
        @BindsInstance
        fun fragment(value: Fragment?): Builder
        fun build(): HomeComponent
    }
}
