/*
 * Keeps the menu screen's state in private LiveData holders and combines some of them into two
 * public streams: the input for the basket mapper and the basket header. The init block waits
 * until the remote config is ready, then hands shared holders to the cross-sell and offer message
 * delegates. Because the delegates get the same LiveData objects, they share this state with the
 * view model. Private helpers edit the basket item, favourite and message lists in place through
 * mutate.
 */
package menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import basket.Basket
import com.renvalio.menu.domain.model.DomainCrossSell
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.domain.model.MenuDetails
import com.renvalio.menu.domain.model.StampCardDiscountToggleState
import app.event.BasketItemRemoveEvent
import com.renvalio.menu.ui.event.MessageDismissEvent
import config.RemoteConfigTag
import app.basket.display.DisplayBasket
import display.DisplayBasketHeader
import display.DisplayBasketItem
import app.basket.display.DisplayFavouriteItem
import display.DisplayMenuData
import display.DisplayMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import menu.display.DisplayBasketMapperInput
import messages.OfferMessagesDelegate
import offers.OfferNotifications
import offers.OfferState

internal class MenuViewModel(
    remoteConfigTag: RemoteConfigTag,
    crossSellDelegate: CrossSellDelegate,
    offerMessagesDelegate: OfferMessagesDelegate,
) : ViewModel() {

    private val menuDetails = MutableLiveData<MenuDetails>()
    private val menuAndBasketData = MutableLiveData<Triple<DomainMenu, Basket, List<DomainCrossSell>>>()
    private val stampCardToggleState = MutableLiveData<StampCardDiscountToggleState>()
    private val offerNotifications = MutableLiveData<OfferNotifications>()
    private val displayBasket = MutableLiveData<DisplayBasket>()
    private val basketData = MutableLiveData<Basket>()
    private val menuData = MutableLiveData<DisplayMenuData>()
    private val offerState = MutableLiveData<OfferState>()
    /**
     * Basket items, favourites and messages start as empty lists, so each mutate call has a list
     * to work on even before any other value is set.
     */
    private val basketItems = MutableLiveData<List<DisplayBasketItem>>(emptyList())
    private val favouriteItems = MutableLiveData<List<DisplayFavouriteItem>>(emptyList())
    private val messages = MutableLiveData<List<DisplayMessage>>(emptyList())

    /**
     * Public so the screen can read it; the same holder is also passed to the offer message
     * delegate.
     */
    val menuOverride = MutableLiveData<MenuOverride>()

    /**
     * Of the menu, basket and cross-sell triple, only the menu and basket are used; the cross-sell
     * list is dropped here.
     */
    val basketMapperInput: LiveData<DisplayBasketMapperInput> = combineLatest(
        menuDetails,
        menuAndBasketData,
        stampCardToggleState,
        offerNotifications
    ) { details, menuAndBasket, stampCardDiscountToggleState, notifications ->
        val (menu, basket) = menuAndBasket
        DisplayBasketMapperInput(notifications, menu, basket, details!!, stampCardDiscountToggleState)
    }

    /**
     * Takes the restaurant name from the display menu data and the details from the raw basket,
     * next to the display basket.
     */
    val basketHeader: LiveData<DisplayBasketHeader> = combineLatest(
        displayBasket,
        basketData,
        menuData
    ) { basketView, basket, displayMenuData ->
        DisplayBasketHeader(basketView!!, basket.details, displayMenuData.restaurantName)
    }

    init {
        // first { it } suspends until the readiness flow emits true, so neither delegate is
        // started before then.
        viewModelScope.launch {
            // The delegates are only started once the remote config reports it is ready
            remoteConfigTag.isReady().first { it }
            // The cross-sell delegate shares the menu and basket, menu data, offer state and
            // basket item holders with this view model.
            crossSellDelegate.init(
                CrossSellDelegate.Params(viewModelScope, menuAndBasketData, menuData, offerState, basketItems)
            )
            // The offer delegate gets the offerState LiveData, not its current value, so later
            // offer state changes reach it through these params.
            offerMessagesDelegate.init(
                OfferMessagesDelegate.Params(viewModelScope, basketData, messages, menuOverride, offerState)
            )
        }
    }

    private fun dispatchBasketItemRemoveItem(event: BasketItemRemoveEvent) {
        var removedItem: DisplayBasketItem? = null
        // Removes the row at the event's position; a position outside the list throws.
        basketItems.mutate { removedItem = removeAt(event.position) }
    }

    private fun restoreBasketItem(index: Int, item: DisplayBasketItem) {
        basketItems.mutate {
            // Skip when the item is already back at its position
            if (index < size && this[index] == item) {
                return@mutate
            }
            // With index equal to size, this appends: for a list of 2 and index 2, the item goes
            // to the end.
            add(index, item)
        }
    }

    private fun markBasketItemUpdating(itemId: String) {
        basketItems.mutate {
            // Rows are matched only on the first of their item ids.
            val item = firstOrNull { it.itemIds[0] == itemId }
            if (item != null) {
                val index = indexOf(item)
                // Removing and re-adding at the same index keeps the row order while swapping in a
                // copy marked as updating.
                removeAt(index)
                add(index, item.copy(isUpdating = true))
            }
        }
    }

    private fun dismissMessage(event: MessageDismissEvent) {
        messages.mutate { remove(event.message) }
    }

    private fun resetUnavailableFavourites() {
        favouriteItems.mutate {
            // set replaces entries in place, so the list size and positions stay the same while
            // unavailable rows are deselected.
            forEachIndexed { index, item ->
                if (!item.isAvailable) {
                    set(index, item.copy(isSelected = false))
                }
            }
        }
    }

    private fun toggleFavourite(position: Int) {
        favouriteItems.mutate {
            // Flips the selection of one row; a position outside the list throws.
            val item = this[position]
            set(position, item.copy(isSelected = !item.isSelected))
        }
    }
}
