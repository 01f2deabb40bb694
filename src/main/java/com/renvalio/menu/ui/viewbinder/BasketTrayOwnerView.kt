package com.renvalio.menu.ui.viewbinder

/**
 * The screen that holds the basket tray: it shows the tray while the basket has items.
 */
interface BasketTrayOwnerView {

    fun showBasketTray()

    fun hideBasketTray()
}
