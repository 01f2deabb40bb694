/*
 * Two states for the offers area: nothing, or an OffersState to render.
 */
package app.menu.display

import app.menu.display.offers.OffersState

interface OffersView {
    fun showNoOffers()

    fun showOffers(offers: OffersState)
}
