/*
 * Fills the menu header from a DisplayMenu in a fixed order: restaurant name, storefront-specific
 * menu, logo, header parts and restaurant details, and finally the service mode. The header flag
 * chooses between two parallel sets of view calls, OneApp and legacy, which take the same data.
 * updateServiceMode runs after either set.
 */
package app.menu.display2

import app.basket.display.DisplayMenu
import app.menu.features.MenuOneAppHeaderFlag
import app.menu.model.ServiceType
import app.shop.model.ShopType

class MenuHeaderPresenter(
    private val view: MenuView2,
    private val menuOneAppHeaderFeature: MenuOneAppHeaderFlag,
) {
    /**
     * Every service type except DINE_IN shows the service switch. Dine-in instead shows a label
     * and hides the switch.
     */
    private fun updateServiceMode(displayMenu: DisplayMenu) {
        if (displayMenu.serviceInfo.serviceType != ServiceType.DINE_IN) {
            view.showServiceSwitch()
        } else {
            view.showDineInLabel()
            view.hideServiceSwitch()
        }
    }

    /**
     * The store label depends only on the alcohol license id, so an empty id gives false.
     */
    private fun DisplayMenu.hasStoreLabel(): Boolean {
        return this.alcoholLicenseId.isNotEmpty()
    }

    fun showMenu(displayMenu: DisplayMenu) {
        view.showRestaurantName(displayMenu.restaurantName)

        // Other storefront types get no menu call but still receive the name, logo, header and
        // service mode.
        when(displayMenu.storeFrontType) {
            ShopType.RESTAURANT -> {
                view.showRestaurantMenu(displayMenu.hasStoreLabel(), displayMenu)
            }
            ShopType.GROCERY -> {
                view.showGroceryMenu(displayMenu.hasStoreLabel(), displayMenu)
            }
            else -> {}
        }

        if (menuOneAppHeaderFeature.isEnabled) {
            // A null logoUrl hides the logo, and any other value is passed on to be shown.
            when (displayMenu.logoUrl) {
                null -> view.hideLogo()
                else -> view.showLogo(displayMenu.logoUrl)
            }
            view.showOneAppHeader()
            view.showOneAppSubheader()
            view.showOneAppSwitch()
            view.showOneAppRestaurantDetails(displayMenu.restaurantId.toLong(), displayMenu.firstCuisineSeoName, displayMenu.bannerUrl)
        } else {
            when (displayMenu.logoUrl) {
                null -> view.hideLegacyLogo()
                else -> view.showLegacyLogo(displayMenu.logoUrl)
            }
            view.showLegacyHeader()
            view.showLegacySubheader()
            view.showLegacySwitch()
            view.showLegacyRestaurantDetails(displayMenu.restaurantId.toLong(), displayMenu.firstCuisineSeoName, displayMenu.bannerUrl)
        }
        // Called last so that the switch visibility is set the same way whichever header set the
        // flag chose.
        updateServiceMode(displayMenu)
    }
}
