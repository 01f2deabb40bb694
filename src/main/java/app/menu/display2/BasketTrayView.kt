/*
 * Tray view callbacks: show the basket tray in full, show it collapsed, or hide it.
 */
package app.menu.display2

import app.basket.display.DisplayBasketTray

interface BasketTrayView {
    fun showBasketTray(displayBasketTray: DisplayBasketTray)
    fun hideBasketTray()
    fun showBasketTrayCollapsed(displayBasketTray: DisplayBasketTray)
}
