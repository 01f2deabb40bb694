/*
 * Pushes a DisplayBasketTray to the tray view given at construction. A visibilityState of 0
 * applies only isVisible, which shows or hides the tray. Any other value shows the tray either in
 * full or collapsed, chosen by isExpanded.
 */
package app.menu.display2

import app.basket.display.DisplayBasketTray

class BasketTrayPresenter(
    private val ownerView: BasketTrayView
) {
    fun bindBasketTray(displayBasketTray: DisplayBasketTray) {
        if (displayBasketTray.visibilityState == 0) {
            bindTrayVisibility(displayBasketTray)
        } else {
            bindTrayContent(displayBasketTray)
        }
    }

    private fun bindTrayVisibility(displayBasketTray: DisplayBasketTray) {
        when {
            displayBasketTray.isVisible -> ownerView.showBasketTray(displayBasketTray)
            !displayBasketTray.isVisible -> ownerView.hideBasketTray()
        }
    }

    private fun bindTrayContent(displayBasketTray: DisplayBasketTray) {
        when (displayBasketTray.isExpanded) {
            true -> ownerView.showBasketTray(displayBasketTray)
            false -> ownerView.showBasketTrayCollapsed(displayBasketTray)
        }
    }
}
