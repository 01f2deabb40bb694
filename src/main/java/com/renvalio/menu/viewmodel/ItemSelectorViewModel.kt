/*
 * Holds the state of one menu item being configured, re-derives the selector list and the action
 * button from it on every change, and turns UI events into new item states, snackbar messages or
 * basket actions. Each change goes through displayItemSelectorItemStateHandler, whose returned
 * item is written back to displayItemSelectorItemData so both mapped streams recompute. showItem
 * must run before any event, since the mappers read displayItemOffers and most handlers
 * dereference the current item with !!. progressScrollEvent pairs a requested scroll position with
 * the list produced after it.
 */
package com.renvalio.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renvalio.analytics.EventLogger
import com.renvalio.menu.analytics.openItemSelector
import com.renvalio.menu.domain.mapper.BasketChangesMapper
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.model.DisplayItemSelectorButton
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorOffers
import com.renvalio.menu.model.mapper.DisplayItemQualifiedResolver
import com.renvalio.menu.model.mapper.DisplayItemSelectorButtonMapper
import com.renvalio.menu.model.mapper.DisplayItemSelectorMapper
import com.renvalio.menu.ui.event.AddToBasketEvent
import com.renvalio.menu.ui.event.BasketActionEvent
import com.renvalio.menu.ui.event.BasketEvent
import com.renvalio.menu.ui.event.ComplexItemMissingItemReminderEvent
import com.renvalio.menu.ui.event.DismissBasketEvent
import com.renvalio.menu.ui.event.IncompleteBasketEvent
import com.renvalio.menu.ui.event.IncompleteBasketMissingItemReminderEvent
import com.renvalio.menu.ui.event.ItemSelectorUiEvent
import com.renvalio.menu.ui.event.MaxQuantityGroupReachedEvent
import com.renvalio.menu.ui.event.MaxQuantityItemReachedEvent
import com.renvalio.menu.ui.event.QuantityChangedEvent
import com.renvalio.menu.ui.event.QuantityDecreaseEvent
import com.renvalio.menu.ui.event.RemoveFromBasketEvent
import com.renvalio.menu.ui.event.RemovedEvent
import com.renvalio.menu.ui.event.SelectionEvent
import com.renvalio.menu.ui.event.SnackBarEvents
import com.renvalio.menu.ui.event.UpdateBasketEvent
import com.renvalio.menu.ui.event.VariationIsOfflineEvent
import com.renvalio.utilities.BaseViewModel
import com.renvalio.utilities.livedata.SingleLiveEvent
import javax.inject.Inject

class ItemSelectorViewModel @Inject constructor(
    private val displayItemSelectorMapper: DisplayItemSelectorMapper,
    private val displayItemSelectorItemStateHandler: DisplayItemSelectorItemStateHandler,
    private val basketChangesMapper: BasketChangesMapper,
    private val displayItemSelectorButtonMapper: DisplayItemSelectorButtonMapper,
    private val displayItemQualifiedResolver: DisplayItemQualifiedResolver,
    private val eventLogger: EventLogger
) : BaseViewModel() {

    /**
     * Hash of the first item passed through either mapping; later items are compared with it to
     * tell whether the user has changed anything.
     */
    private var firstItemHash: Int? = null
    /**
     * Set only by showItem, before the item value, so the list mapping never reads it
     * uninitialised.
     */
    private lateinit var displayItemOffers: DisplayItemSelectorOffers

    val snackBarEvent: MutableLiveData<SingleLiveEvent<SnackBarEvents>> = MutableLiveData()

    val basketActionEventData: MutableLiveData<BasketActionEvent> = MutableLiveData()

    private val displayItemSelectorItemData: MutableLiveData<DisplayItemSelectorItem> = MutableLiveData()

    /**
     * Both mapped streams call captureInitialHash first, so whichever runs first records the
     * baseline hash.
     */
    val displayItemSelectorData: LiveData<List<DisplayItemSelector>> =
        displayItemSelectorItemData.map { displayItemSelectorItem ->
            captureInitialHash(displayItemSelectorItem)

            displayItemSelectorMapper.map(
                displayItemSelectorItem,
                displayItemOffers,
                isInEditMode(displayItemSelectorItem)
            )
        }

    val displayItemSelectorButtonData: LiveData<DisplayItemSelectorButton> =
        displayItemSelectorItemData.map { displayItemSelectorItem ->
            captureInitialHash(displayItemSelectorItem)
            displayItemSelectorButtonMapper.map(
                displayItemSelectorItem, isEdited(
                    displayItemSelectorItem
                )
            )
        }

    private val scrollPosition = MutableLiveData<Int>()
    /**
     * Emits a scroll position together with the list it refers to, wrapped so each emission is
     * consumed once.
     */
    val progressScrollEvent = MediatorLiveData<SingleLiveEvent<Pair<Int, List<DisplayItemSelector>>>>()
    private var savedLoadingPosition: Int? = null
    private var savedLoadingData: List<DisplayItemSelector>? = null

    init {
        // Emits only when a position and a list are both pending, then clears both so each pair is
        // sent a single time.
        fun sync() {
            savedLoadingPosition?.let { position ->
                savedLoadingData?.let { viewData ->
                    progressScrollEvent.value = SingleLiveEvent(position to viewData)
                    savedLoadingPosition = null
                    savedLoadingData = null
                }
            }
        }

        // A list arriving with no pending position is just stored; the next scroll request
        // discards it.
        progressScrollEvent.addSource(displayItemSelectorData) {
            savedLoadingData = it
            sync()

        }
        // Example: selectItem sets position 3 and clears the stored list, then its item update
        // yields a new list, which triggers the pairing of 3 with that list.
        progressScrollEvent.addSource(scrollPosition) {
            savedLoadingData = null // wait for the next list update before emitting
            savedLoadingPosition = it
            sync()
        }
    }

    /**
     * Checks run in order: unchanged item in edit mode dismisses, an unqualified item reports the
     * first error, an unchanged variation already in the basket updates, and anything else adds.
     */
    private fun submitBasket() {
        val displayItemSelectorItem = displayItemSelectorItemData.value ?: return
        val displayItemSelectorButton = displayItemSelectorButtonData.value ?: return
        if (!displayItemSelectorButton.isEdited && displayItemSelectorButton.isInEditMode) {
            basketActionEventData.value = DismissBasketEvent
        } else if (displayItemQualifiedResolver.isNotQualified(displayItemSelectorItem)) {
            // Highlighting also writes the highlighted item back to the data, so the list shows
            // the marked errors before the position is sent.
            basketActionEventData.value = IncompleteBasketEvent(
                displayItemQualifiedResolver.findFirstErrorPosition(highlightMandatorySelections())
            )
        } else if (!displayItemSelectorItem.variationHasChanged &&
            displayItemSelectorItem.basketProductIds.isNotEmpty()
        ) {
            basketActionEventData.value = UpdateBasketEvent(
                basketChangesMapper.map(displayItemSelectorItem),
                displayItemSelectorItem.id,
                displayItemSelectorItem.name,
                displayItemSelectorItem.isComplex,
                displayItemSelectorItem.isDeal
            )
        } else {
            basketActionEventData.value = AddToBasketEvent(
                basketChangesMapper.map(displayItemSelectorItem),
                displayItemSelectorItem.basketProductIds
            )
        }
    }

    private fun showMissingItemReminder() {
        basketActionEventData.value = IncompleteBasketMissingItemReminderEvent(
            displayItemQualifiedResolver.findFirstErrorPosition(highlightMandatorySelections())
        )
    }

    private fun decreaseQuantity(selector: DisplayItemSelector) {

        // Only Modifier and DealVariation selectors change state here; for any other selector the
        // current item is republished unchanged.
        val newItem = when (selector) {
            is DisplayItemSelector.Modifier -> displayItemSelectorItemStateHandler
                .handleModifierDecrease(selector, displayItemSelectorItemData.value!!).first
            is DisplayItemSelector.DealVariation -> displayItemSelectorItemStateHandler
                .handleDealVariationDecrease(selector, displayItemSelectorItemData.value!!).first
            else -> displayItemSelectorItemData.value
        }
        displayItemSelectorItemData.value = newItem
    }

    private fun changeQuantity(quantity: Int) {
        // Throws if showItem has not supplied an item yet.
        val displayItemSelectorItem = displayItemSelectorItemData.value!!
        displayItemSelectorItemData.value = displayItemSelectorItemStateHandler
            .handleQuantityChange(quantity, displayItemSelectorItem)
    }

    private fun removeFromBasket() {
        // Does nothing when no item has been shown.
        displayItemSelectorItemData.value?.let {
            basketActionEventData.value = RemoveFromBasketEvent(
                it.basketProductIds,
                it.id,
                it.name,
                it.isComplex,
                it.isDeal,
                basketChangesMapper.map(it, false)
            )
        }
    }

    private fun selectItem(selector: DisplayItemSelector) {
        val displayItemSelectorItem = displayItemSelectorItemData.value!!
        val handleItem = displayItemSelectorItemStateHandler
            .handleItemSelected(selector, displayItemSelectorItem)
        // A null message means the selection was accepted, so the list scrolls to it; indexOf
        // gives -1 if the selector is not in the list, and 0 is used when no list exists.
        if (handleItem.second == null) {
            // no message: scroll to the selected entry
            scrollPosition.value = displayItemSelectorData.value?.indexOf(selector) ?: 0
        }
        // The item is updated after the scroll position so the pending position is paired with the
        // list built from this new item.
        displayItemSelectorItemData.value = handleItem.first
        // Messages are matched by exact text; any other text shows no snackbar.
        when (handleItem.second) {
            "item quantity reached" -> snackBarEvent.value = SingleLiveEvent(MaxQuantityItemReachedEvent)
            "group quantity reached" -> snackBarEvent.value = SingleLiveEvent(MaxQuantityGroupReachedEvent)
            "variation is offline" -> snackBarEvent.value = SingleLiveEvent(VariationIsOfflineEvent)
        }
    }

    /**
     * Returns the highlighted item and also publishes it, so callers get the same state the screen
     * shows.
     */
    private fun highlightMandatorySelections(): DisplayItemSelectorItem {
        return displayItemSelectorItemStateHandler.handleHighlightMandatorySelections(displayItemSelectorItemData.value
            ?: throw IllegalArgumentException("Required value was null.")
        )
            .also { item ->
                displayItemSelectorItemData.value = item
            }
    }

    private fun captureInitialHash(item: DisplayItemSelectorItem){
        // When null use initial data hashcode
        if (firstItemHash == null) {
            firstItemHash = item.hashCode()
        }
    }
    private fun isEdited(item: DisplayItemSelectorItem): Boolean {
        // Since captureInitialHash runs just before this call, the hash is always set here.
        // Example: first item hash 42, later hash 57 gives true; hash 42 again gives false.
        return firstItemHash?.let { it != item.hashCode() } ?: true
    }

    private fun isInEditMode(item: DisplayItemSelectorItem): Boolean {
        // True while the item still matches its first state.
        return firstItemHash?.let { it == item.hashCode() } ?: false
    }

    /**
     * Unhandled event types are ignored.
     */
    fun dispatchUiEvent(uiEvent: ItemSelectorUiEvent) = when (uiEvent) {
        is SelectionEvent -> selectItem(uiEvent.selectionItem)
        is QuantityDecreaseEvent -> decreaseQuantity(uiEvent.selectionItem)
        is QuantityChangedEvent -> changeQuantity(uiEvent.quantity)
        is BasketEvent -> submitBasket()
        is ComplexItemMissingItemReminderEvent -> showMissingItemReminder()
        is RemovedEvent -> removeFromBasket()
        else -> {
            //ignore
        }
    }

    /**
     * Offers are stored before the item value is set because setting the value can trigger the
     * list mapping, which reads them.
     */
    fun showItem(displayItemSelectorItem: DisplayItemSelectorItem, displayItemOffers: DisplayItemSelectorOffers) {
        this.displayItemOffers = displayItemOffers
        displayItemSelectorItemData.value = displayItemSelectorItem
        eventLogger.logEvent(openItemSelector())
    }
}
