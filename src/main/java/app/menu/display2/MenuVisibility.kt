/*
 * Top-level helpers that set menu and banner visibility from flags and from readiness and offline
 * checks passed in as lambdas.
 */
package app.menu.display2

import app.menu.features.MenuOneAppHeaderFlag

fun updateMenuVisibility(
    bindPlacedOrder: Boolean,
    isDataReady: () -> Boolean,
    view: MenuVisibilityView,
    menuOneAppHeaderFeature: MenuOneAppHeaderFlag
) {
    // The menu shows only when data is ready and either the header flag is on or bindPlacedOrder
    // is true. isDataReady may be invoked twice when the flag is on but data is not ready.
    when {
        menuOneAppHeaderFeature.isEnabled() && isDataReady() -> view.showMenu()
        bindPlacedOrder && isDataReady() -> view.showMenu()
        else -> view.hideMenu()
    }
}

fun updateOfflineVisibility(
    menuOnSuccess:Boolean,
    isDataReady: () -> Boolean,
    isRestaurantOffline: () -> Boolean,
    view: MenuVisibilityView
) {
    if (isDataReady()) {
        // Nothing changes until data is ready. With menuOnSuccess false, the busy banner is hidden
        // first and then shown again unless the restaurant is offline.
        when (menuOnSuccess) {
            true -> {
                if (isRestaurantOffline()) view.showOfflineBanner()
                else view.hideOfflineBanner()
            }
            else -> {
                view.hideBusyBanner()
                if (!isRestaurantOffline()) view.showBusyBanner()
            }
        }
    }
}
