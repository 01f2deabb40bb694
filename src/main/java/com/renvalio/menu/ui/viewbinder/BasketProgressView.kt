/*
 * Screen callbacks that BasketProgressViewBinder uses to show or hide the basket progress
 * indicator and the service-type switch progress indicator.
 */
package com.renvalio.menu.ui.viewbinder

interface BasketProgressView {
    fun showBasketProgress()
    fun hideBasketProgress()
    fun showSwitchServiceTypeProgress()
    fun hideSwitchServiceTypeProgress()
}
