/*
 * Fills a basket header view from a DisplayBasket. The delivery and collection texts from
 * ServiceInfoFormatter become the title and subtitle. Which addresses show then depends on whether
 * the restaurant is offline and on the service type. Dine-in is handed to a separate owner view,
 * while collection and delivery go through private extension helpers on DisplayBasket.
 */
package app.menu.display2

import android.content.Context
import app.basket.display.DisplayBasket
import app.menu.features.MenuEtasFlag
import app.menu.model.ServiceType
import app.menu.util.ServiceInfoFormatter

class BasketHeaderPresenter(
    private val menuEtasFeature: MenuEtasFlag
) {
    /**
     * This is a getter, so the flag is read again on every bind rather than once at construction.
     */
    private val isEtasEnabled
        get() = menuEtasFeature.isEnabled()

    fun bindBasketHeader(context: Context, view: BasketItemView, ownerView: DineInView, displayBasket: DisplayBasket) {
        // Each text is set only when the formatter returns non-null; otherwise the view keeps
        // whatever title or subtitle it already had.
        ServiceInfoFormatter.getDeliveryInfo(displayBasket.serviceInfo, isEtasEnabled, context)
            ?.let { view.setBasketTitle(it) }
        ServiceInfoFormatter.getCollectionInfo(displayBasket.serviceInfo, isEtasEnabled, context)
            ?.let { view.setBasketSubtitle(it) }

        when {
            // Offline takes priority over service type: both addresses are hidden and
            // setServiceType is never called.
            displayBasket.isRestaurantOffline -> {
                view.hideDeliveryAddress()
                view.hideCollectionAddress()
            }
            else -> {
                when (displayBasket.serviceType) {
                    ServiceType.DINE_IN -> ownerView.showDineInMessage()
                    ServiceType.COLLECTION -> displayBasket.bindCollectionStart(view)
                    ServiceType.DELIVERY -> displayBasket.bindDeliveryStart(view)
                    else -> Unit
                }
            }
        }
    }

    private fun DisplayBasket.bindCollectionStart(itemView: BasketItemView) {
        itemView.setServiceType(serviceType)
        itemView.showCollectionAddress()
        when {
            isServiceTypeSwitchable -> itemView.showBasketItemsEnd()
            else -> itemView.hideDeliveryAddress()
        }
    }

    private fun DisplayBasket.bindDeliveryStart(itemView: BasketItemView) {
        itemView.setServiceType(serviceType)
        itemView.showDeliveryAddress()
        when {
            isServiceTypeSwitchable -> itemView.hideBasketItemsStart()
            else -> itemView.hideCollectionAddress()
        }
    }
}
