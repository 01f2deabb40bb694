/*
 * Receives the formatted total and the enabled state from FavouritesButtonBinder.
 */
package com.renvalio.menu.ui.viewbinder

interface FavouritesButtonView {
    fun setTotalPrice(price: String)
    fun enableButton()
    fun disableButton()
}
