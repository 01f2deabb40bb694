/*
 * Binds the menu header by handing one shared HeaderView to a set of specialised binders. With no
 * DisplayMenu, only the intent-based binder fills the header from the Intent. With one, the menu
 * info binder runs first, then either the override binder or the intent content binder, then
 * offers, stamp card, ValviVanBinder, delivery fees and cuisines in that order. Click listeners
 * pass through unchanged to the binders that use them.
 */
package app.menu.display

import android.content.Intent
import app.basket.display.DisplayMenu
import app.menu.display2.CuisinesBinder
import app.menu.display2.ValviVanBinder
import app.menu.model.ServiceType
import stampcard.StampCard

class HeaderDataBinder(
    private val nonOverrideDataHeaderBinder: MenuInfoPresenter,
    private val overrideDataHeaderBinder: MenuOverrideBinder,
    private val intentDataHeaderBinder: IntentHeaderBinder,
    private val offersDataHeaderBinder: OffersPresenter,
    private val stampCardDataHeaderBinder: StampCardHeaderBinder,
    private val deliveryInfoDataHeaderBinder: DeliveryFeesPresenter,
    private val cuisinesDataBinder: CuisinesBinder,
    private val valviVanViewBinder: ValviVanBinder,
) {
    fun bindHeader(
        intent: Intent,
        displayMenu: DisplayMenu?,
        reviewsClickListener: () -> Unit,
        allergensClickListener: (String, String) -> Unit,
        searchClickListener: () -> Unit,
        stampCardInfoClickListener: (StampCard.Info) -> Unit,
        stampCardDetailsClickListener: (StampCard) -> Unit,
        deliveryFeesClickListener: () -> Unit,
        serviceSwitchClickListener: (ServiceType) -> Unit,
        addedFeeClickListener: () -> Unit,
        valviVanClickListener: () -> Unit,
        headerView: HeaderView
    ) {
        // A null menu skips every other binder, so only what intentDataHeaderBinder.bind writes
        // changes, and the remaining listeners go unused.
        if (displayMenu != null) {
            bindHeaderContent(
                intent,
                displayMenu,
                reviewsClickListener,
                allergensClickListener,
                searchClickListener,
                stampCardInfoClickListener,
                stampCardDetailsClickListener,
                deliveryFeesClickListener,
                serviceSwitchClickListener,
                addedFeeClickListener,
                valviVanClickListener,
                headerView
            )
        } else {
            intentDataHeaderBinder.bind(intent, reviewsClickListener, headerView)
        }
    }

    private fun bindHeaderContent(
        intent: Intent,
        displayMenu: DisplayMenu,
        reviewsClickListener: () -> Unit,
        allergensClickListener: (String, String) -> Unit,
        searchClickListener: () -> Unit,
        stampCardInfoClickListener: (StampCard.Info) -> Unit,
        stampCardDetailsClickListener: (StampCard) -> Unit,
        deliveryFeesClickListener: () -> Unit,
        serviceSwitchClickListener: (ServiceType) -> Unit,
        addedFeeClickListener: () -> Unit,
        valviVanClickListener: () -> Unit,
        headerView: HeaderView
    ) {
        nonOverrideDataHeaderBinder.bindHeader(displayMenu, allergensClickListener, searchClickListener, addedFeeClickListener, headerView)

        // Override data and its placeholders take the place of the intent-based content when
        // present; otherwise bindIntentContent fills the same header from the Intent.
        displayMenu.override?.let {
            overrideDataHeaderBinder.bind(it, displayMenu.displayPlaceHolders, reviewsClickListener, headerView)
        } ?: run {
            intentDataHeaderBinder.bindIntentContent(intent, reviewsClickListener, headerView)
        }

        offersDataHeaderBinder.present(displayMenu.offers, headerView)
        // The stamp card is read from the menu's offers and bound after the offers themselves.
        stampCardDataHeaderBinder.bindStampCard(displayMenu.offers.stampCard, stampCardInfoClickListener, stampCardDetailsClickListener, headerView)
        valviVanViewBinder.bind(headerView, displayMenu.isGroupOrderCreated, valviVanClickListener)
        // Delivery info comes only from the override, so without one the delivery fees binder
        // receives null.
        deliveryInfoDataHeaderBinder.bindDeliveryFees(headerView, displayMenu.override?.deliveryInfo, deliveryFeesClickListener)
        cuisinesDataBinder.bind(displayMenu, headerView, ", ")
    }
}
