/*
 * Describes a dependency graph for one MapValidationActivity: a Builder takes the activity and the
 * app-wide AppGraph, build produces the component, and inject fills the activity's dependencies.
 * MapValidationFragmentComponent can draw on the activity, context, repositories and other values
 * exposed here, because its builder takes this component as its container.
 */
package app.mapvalidation.di

import android.app.Activity
import android.app.Application
import android.content.Context
import appcore.CoroutineContexts
import appcore.OrderRepository
import appgraph.AppGraph
import basketdata.BasketRepository
import com.renvalio.location.ui.mapvalidation.MapValidationActivity
import country.CountryCode
import location.LocationRepository
import logging.MenuLogger
import navigation.Navigator

/**
 * Component that injects [MapValidationActivity] and exposes its dependencies to child components.
 */
interface MapValidationActivityComponent {
    interface Builder {
        fun activity(activity: Activity): Builder
        fun container(container: AppGraph): Builder
        fun build(): MapValidationActivityComponent
    }

    val activity: Activity

    val context: Context

    val application: Application

    val basketRepository: BasketRepository

    val orderRepository: OrderRepository

    val locationRepository: LocationRepository
    val coroutineContexts: CoroutineContexts
    val countryCode: CountryCode

    fun inject(activity: MapValidationActivity)
    fun menuLogger(): MenuLogger
    fun navigator(): Navigator
}
