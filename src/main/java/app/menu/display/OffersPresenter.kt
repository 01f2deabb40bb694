/*
 * Shows delivery offers as nothing, a single card or a list. Each card's text is built from
 * context resources, and one shown event is logged per card with a position name derived from its
 * index. present first checks whether there is anything at all, bindOffers then picks the state,
 * and logging happens inside that choice.
 */
package app.menu.display

import android.content.Context
import app.basket.display.DeliveryOffer
import app.basket.display.DisplayOffers
import app.common.list.LoadableList
import app.menu.dialogs.OfferBuilder
import app.menu.display.offers.OfferItem
import app.menu.display.offers.OffersState
import app.menu.logging.LogOffer
import app.menu.logging.LogOfferEvent
import app.menu.logging.LogOfferPlace
import app.menu.logging.OfferPositions

class OffersPresenter(
    private val context: Context,
    private val offerBuilder: OfferBuilder,
    private val logOffer: LogOffer
) {

    private fun bindOffers(
        displayOffers: DisplayOffers,
        view: OffersView
    ) {
        // When only the message is present, the offer list is empty, so this falls through to
        // showNoOffers, just like the no-offers path in present.
        when {
            displayOffers.offers.size == 1 -> {
                val deliveryOffer = displayOffers.offers.first()
                val offerModel = OfferItem(buildOfferText(deliveryOffer))
                view.showOffers(OffersState.Single(offerModel))
                // A single offer is logged after the view is updated, always at index 0. In the
                // multiple case, each log call runs inside the map before showOffers, with indices
                // from 0 to size minus one.
                logOfferShown(offerModel, deliveryOffer, 0)
            }
            displayOffers.offers.size > 1 -> {
                val items = displayOffers.offers.mapIndexed { index, deliveryOffer ->
                    val offerModel = OfferItem(buildOfferText(deliveryOffer))
                    logOfferShown(offerModel, deliveryOffer, index)
                    offerModel
                }
                view.showOffers(OffersState.Multiple(LoadableList(items)))
            }
            else -> view.showNoOffers()
        }
    }

    private fun buildOfferText(offer: DeliveryOffer) = offerBuilder.build(context.resources, offer)

    private fun hasOffers(displayOffers: DisplayOffers) = displayOffers.offers.isNotEmpty() || hasOfferMessage(displayOffers)

    private fun hasOfferMessage(displayOffers: DisplayOffers) = displayOffers.message != null

    private fun logOfferShown(
        offerItem: OfferItem,
        deliveryOffer: DeliveryOffer,
        index: Int
    ) {
        // positionName returns a function, which is then applied to the index.
        val position = OfferPositions.positionName()(index)
        logOffer(
            LogOfferEvent(
                deliveryOffer.id,
                LogOfferPlace.OFFERS_CAROUSEL.placeName,
                offerItem.text,
                position
            )
        )
    }

    fun present(displayOffers: DisplayOffers, view: OffersView) {
        if (hasOffers(displayOffers)) {
            bindOffers(displayOffers, view)
        } else {
            view.showNoOffers()
        }
    }
}
