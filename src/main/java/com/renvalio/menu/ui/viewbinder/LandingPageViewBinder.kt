/*
 * Routes each kind of landing page data to its own binder through overloaded bind methods. For a
 * menu, general data binds first and override data after it. Service info then binds either as
 * offline or from the menu's service info. When the menu is online and an override exists, a busy
 * banner may follow. With the dynamic delivery fees feature enabled, the override's delivery info
 * also binds.
 */
package com.renvalio.menu.ui.viewbinder

import android.content.Intent
import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature
import com.renvalio.menu.model.DisplayBasketTray
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.DisplayMenu
import com.renvalio.menu.ui.adapter.viewbinder.DishShowcaseBinder

open class LandingPageViewBinder(
    private val serviceInfoViewBinder: ServiceInfoViewBinder,
    private val overrideDataViewBinder: OverrideDataViewBinder,
    private val nonOverrideDataViewBinder: NonOverrideDataViewBinder,
    private val intentDataViewBinder: IntentDataViewBinder,
    private val basketTrayViewBinder: BasketTrayViewBinder,
    private val dishShowcaseBinder: DishShowcaseBinder,
    private val dynamicDeliveryFeesFeature: DynamicDeliveryFeesFeature
) {

    fun bind(displayMenu: DisplayMenu) {
        nonOverrideDataViewBinder.bind(displayMenu)
        displayMenu.override?.let {
            overrideDataViewBinder.bind(it)
        }

        // Either the menu or a temporary override can make the page offline, and an offline page
        // skips the busy banner and the override delivery info.
        if (displayMenu.isOffline || displayMenu.override?.isTemporaryOffline == true) {
            serviceInfoViewBinder.bindOffline()
        } else {
            serviceInfoViewBinder.bind(displayMenu.serviceInfo)

            displayMenu.override?.let {
                // isBusy is nullable, so null counts as not busy.
                if (it.deliveryAdjustment.isBusy == true) {
                    serviceInfoViewBinder.bindBusyBanner()
                }
                if (dynamicDeliveryFeesFeature.isFeatureEnabled) {
                    // Because this runs after bind(serviceInfo), the override's delivery info is
                    // the last service data applied.
                    serviceInfoViewBinder.bind(it.deliveryInfo)
                }
            }
        }
    }

    fun bind(intent: Intent?) {
        intentDataViewBinder.bind(intent)
    }

    fun bind(displayBasketTray: DisplayBasketTray) {
        basketTrayViewBinder.bind(displayBasketTray)
    }

    fun bind(dishItems: List<DisplayDishItem>) {
        dishShowcaseBinder.bind(dishItems)
    }
}
