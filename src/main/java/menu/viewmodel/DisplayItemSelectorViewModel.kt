/*
 * Drives a screen where the user configures one DisplayItem. setSelectedItem seeds selectionState,
 * and every later edit is written back into selectionState, from which the item list, the title
 * and the action button are derived. handleEvent routes each known UI event to a private handler.
 * Each handler either rewrites the selection through ComplexItemQuantityUpdater or publishes an
 * outcome on uiState, navigationEvents or errorEvents. A scroll position recorded on item changes
 * is paired with the next item list and sent on itemIndexEvents, and the hash of the first item
 * seen lets the button tell whether the selection has been edited.
 */
package menu.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import app.basket.display.ComplexItem
import app.basket.display.DisplayItem
import app.basket.display.fold
import app.basket.display.isAvailable

import app.event.ApplyItemChangeEvent
import app.event.BackPressedEvent
import app.event.BasketChangeEvent
import app.event.BasketChoiceEvent
import app.event.CancelEvent
import app.event.ClearEvent
import app.event.ConfirmEvent
import app.event.DismissSignal
import app.event.EventBase
import app.event.GoToProductInfoScreenEvent
import app.event.ItemChangedEvent
import app.event.ItemDetailsEvent
import app.event.ItemUnchangedEvent
import app.event.NavigateOffersEvent
import app.event.NavigateToItemDetailsEvent
import app.event.ProductInfoEvent
import app.event.QuantityChangedEvent
import app.event.RefreshSignal
import app.event.RemoveFromBasketEvent
import app.event.ResetSignal
import app.event.ShowBasketItemEvent
import app.event.ShowItemDetailsEvent
import app.event.ShowVariationDialogEvent
import app.event.TrackChoiceEvent
import app.event.ValidationEvent

import app.grocery.menu.FreeItemSelectorTitleMapper
import app.livedata.SingleLiveEvent
import app.menu.mapper.DisplayItemMapper
import app.menu.mapper.MenuItemMapper
import app.routing.EventLogger

import base.BaseViewModel

import com.renvalio.menu.analytics.viewSelectorScreenEvent
import com.renvalio.menu.model.DisplayItemSelectorOffers

import freeitems.GetSelectedFreeItems

import kotlinx.coroutines.flow.MutableStateFlow

import menu.display.DisplayItemSelectorButtonMapper
import menu.display.IsQualifiedResolver
import menu.display.ItemSelectorMapper

import options.BasketOptions

class DisplayItemSelectorViewModel(
    savedStateHandle: SavedStateHandle,
    private val displayItemSelectorMapper: ItemSelectorMapper,
    private val displayItemSelectorItemStateHandler: ComplexItemQuantityUpdater,
    private val basketChangesMapper: MenuItemMapper,
    private val displayItemSelectorButtonMapper: DisplayItemSelectorButtonMapper,
    private val displayItemQualifiedResolver: IsQualifiedResolver,
    private val eventLogger: EventLogger,
    getFreeItemSelectorTitleData: FreeItemSelectorTitleMapper,
    private val getSelectedFreeItems: GetSelectedFreeItems,
    private val itemInfoMapper: DisplayItemMapper
) : BaseViewModel() {

    /**
     * Hash of the first DisplayItem seen by either derived stream. Once set it stays set, so every
     * later selection is compared against it.
     */
    private var selectedItemHash: Int? = null
    /**
     * Read by the items mapping. setSelectedItem assigns it before pushing the first selection;
     * otherwise the lateinit access would throw.
     */
    private lateinit var displayItemOffers: DisplayItemSelectorOffers
    /**
     * Upper bound handed to setItemQuantity. It is taken from the item's quantityLimit in
     * setSelectedItem and again in the basket branch of emitButtonAction.
     */
    private var itemLimit: Int = 0
    private var savedStateBehaviour by BrandedCrossSell(savedStateHandle, false)
    /**
     * Sticky: once the mapper reports an active button, this stays true and is passed back into
     * every later mapping.
     */
    private var buttonSelected = false

    val navigationEvents = MutableLiveData<SingleLiveEvent<ValidationEvent>>()
    val loadingState = MutableStateFlow(false)
    val errorEvents = MutableLiveData<SingleLiveEvent<ProductInfoEvent>>()
    val uiState = MutableLiveData<BasketChangeEvent>()

    private val selectionState = MutableLiveData<DisplayItem>()
    private val scrollPosition = MutableLiveData<Int>()
    /**
     * Recomputed on each selection change. Both this and button call captureInitialHash, so
     * whichever runs first records the baseline.
     */
    val items = selectionState.map {
        captureInitialHash(it)
        displayItemSelectorMapper.getSelectorItems(it, displayItemOffers)
    }

    val titleState = getFreeItemSelectorTitleData.titleFor(selectionState)

    val button = selectionState.map {
        captureInitialHash(it)
        // The first emission records its own hash, so isItemChanged gives false there. A later
        // edited item whose hash differs gives true.
        val uiButton = displayItemSelectorButtonMapper.map(it, isItemChanged(it), buttonSelected)
        buttonSelected = uiButton.isActive || buttonSelected
        return@map uiButton
    }

    // Pairs a scroll position with the item list emitted after it
    val itemIndexEvents = MediatorLiveData<SingleLiveEvent<Pair<Int, List<ComplexItem>>>>()
    /**
     * Latest unpaired scroll index and item list. Both are cleared after an emission, so each pair
     * is delivered once.
     */
    private var lastIndex: Int? = null
    private var lastItems: List<ComplexItem>? = null
    private fun emitCombinedResult() {
        // Emits only when both halves are present.
        lastIndex?.let { index ->
            lastItems?.let { list ->
                itemIndexEvents.value = SingleLiveEvent(index to list)
                lastIndex = null
                lastItems = null
            }
        }
    }

    init {
        itemIndexEvents.addSource(items) {
            lastItems = it
            emitCombinedResult()
        }
        itemIndexEvents.addSource(scrollPosition) {
            // A new scroll position discards any list already held, so the index pairs only with a
            // list emitted after it.
            lastItems = null
            lastIndex = it
            emitCombinedResult()
        }
        loadInitialState()
    }

    private fun loadInitialState() {
        // The delegated flag starts false and is set on the first construction. A construction
        // that finds it already true starts uiState at ItemUnchangedEvent.
        if (savedStateBehaviour) {
            uiState.value = ItemUnchangedEvent
        } else {
            savedStateBehaviour = true
        }
    }

    private fun isItemChanged(it: DisplayItem): Boolean {
        // True until a baseline hash exists, and afterwards whenever the item's hash differs from
        // it.
        return selectedItemHash == null || selectedItemHash != it.hashCode()
    }

    fun setSelectedItem(item: DisplayItem, displayItemOffers: DisplayItemSelectorOffers) {
        this.displayItemOffers = displayItemOffers
        itemLimit = item.quantityLimit
        // Triggers the items, title and button mappings, so the offers and limit above must be
        // assigned first.
        selectionState.value = item
        eventLogger.log(viewSelectorScreenEvent())
    }

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    /**
     * Event types not listed here are ignored.
     */
    fun handleEvent(event: EventBase) {
        when (event) {
            is ItemChangedEvent -> onItemChanged(event.item)
            is ApplyItemChangeEvent -> applyItemChange(event.item)
            is QuantityChangedEvent -> changeQuantity(event.quantity)
            is DismissSignal -> emitButtonAction()
            is BackPressedEvent -> emitNavigateOffers()
            is ResetSignal -> emitItemDetails()
            is ShowVariationDialogEvent -> showVariationDialog(event.details)
            is TrackChoiceEvent -> emitTrackedChoice(event.choiceTypeName)
            is RefreshSignal -> hideVariationDialog()
            is ShowItemDetailsEvent -> emitDisplayItemDetails(event.item)
        }
    }

    private fun onItemChanged(french: ComplexItem) {
        // updateComplexItem returns a pair: first is the updated item, second an optional message
        // string.
        with(displayItemSelectorItemStateHandler.updateComplexItem(french, selectionState.value!!)) {
            // Only a change without a message records a scroll position. It uses the changed
            // entry's index in the current list, or 0 when no list has been produced yet.
            if (second == null) scrollPosition.value = items.value?.indexOf(french) ?: 0
            // Set after the scroll position, so the items emission this triggers completes the
            // pair with that index.
            selectionState.value = first
            second?.let {
                // Messages not matched below emit no navigation event.
                when (it) {
                    "item quantity reached" -> navigationEvents.value = SingleLiveEvent(ClearEvent)
                    "selection is offline" -> navigationEvents.value = SingleLiveEvent(CancelEvent)
                    "group quantity reached" -> navigationEvents.value = SingleLiveEvent(ConfirmEvent)
                }
            }
        }
    }

    private fun applyItemChange(item: ComplexItem) = with(selectionState) {
        // Only deal variations and modifiers are decreased. Other types re-set the current item,
        // which still notifies observers.
        value = when (item) {
            is ComplexItem.DealVariationItem -> displayItemSelectorItemStateHandler.decreaseComplexItem(item, value!!).item
            is ComplexItem.ModifierItem -> displayItemSelectorItemStateHandler.decreaseModifier(item, value!!).item
            else -> value
        }
    }

    /**
     * Emits only for item types that mapToSelectorDetails maps; for others it gets null and sends
     * nothing.
     */
    private fun emitDisplayItemDetails(item: ComplexItem) = mapToSelectorDetails(item)?.let {
        errorEvents.value = SingleLiveEvent(it)
    }

    private fun changeQuantity(quantity: Int) {
        // Requires a current selection; the limit captured from quantityLimit is passed with the
        // requested quantity.
        selectionState.value = displayItemSelectorItemStateHandler.setItemQuantity(
            quantity, selectionState.value!!, itemLimit
        )
    }

    private fun emitItemDetails() {
        // Handles ResetSignal by mapping the current selection with the flag false and publishing
        // it as a RemoveFromBasketEvent. With no selection it does nothing.
        selectionState.value?.apply {
            val item = basketChangesMapper.mapBasketItem(this, false)
            uiState.value = RemoveFromBasketEvent(
                basketProductIds,
                item.id,
                itemName, isComplex, isDeal, item
            )
        }
    }

    private fun emitButtonAction() {
        val item = selectionState.value ?: return
        // Needs both a selection and a computed button. button only has a value once its mapping
        // has run for an observer.
        val selectedButton = button.value ?: return
        // Branch order matters: a disabled but highlighted button yields ItemUnchangedEvent before
        // qualification is even checked.
        if (!selectedButton.isEnabled && selectedButton.isHighlighted) {
            uiState.value = ItemUnchangedEvent
        } else if (displayItemQualifiedResolver.isQualified(item)) {
            // The selection is normalised and written back before being resolved, which re-runs
            // the derived streams.
            uiState.value = NavigateToItemDetailsEvent(
                displayItemQualifiedResolver.resolve(refreshSelectedItem()),
                itemInfoMapper.mapDisplayItem(item)
            )
        } else if (!item.isSimple && item.basketProductIds.isNotEmpty()) {
            // Covers non-simple items that already have basket product ids. It expects at least
            // one available variation, because first throws otherwise.
            itemLimit = item.quantityLimit
            val basketChanges = basketChangesMapper.mapSelectorItem(item)
            val variationId = item.variations.first { it.isAvailable }.id
            uiState.value = ShowBasketItemEvent(
                basketChanges,
                variationId,
                item.itemName, item.isComplex, item.isDeal,
                resolveDisplayPrices(item)
            )
        } else {
            // Remaining case: simple items, or items with no basket product ids.
            val basketChanges = basketChangesMapper.mapSelectorItem(item)
            uiState.value = ItemDetailsEvent(
                basketChanges, item.basketProductIds,
                resolveDisplayPrices(item)
            )
        }
    }

    private fun emitNavigateOffers() {
        val item = selectionState.value ?: return
        uiState.value = NavigateOffersEvent(
            displayItemQualifiedResolver.resolve(refreshSelectedItem()),
            itemInfoMapper.mapDisplayItem(item)
        )
    }

    private fun emitTrackedChoice(choiceType: String) {
        // Only the free outcome publishes a BasketChoiceEvent, tagged with the given choice type.
        // The toBe outcome does nothing.
        selectionState.value?.apply {
            outcome.fold(
                toBe = {},
                free = {
                    uiState.value = BasketChoiceEvent(
                        BasketOptions.Choice(
                            getSelectedFreeItems.execute(it.domainFreeItem.id, variations),
                            it.domainFreeItem.name,
                            choiceType
                        )
                    )
                }
            )
        }
    }

    private fun showVariationDialog(details: ItemDetailsEvent) {
        // Shows the dialog on a copy of the given details. hideVariationDialog reverses this only
        // while uiState still holds an ItemDetailsEvent.
        uiState.value = details.copy(isVariationDialogVisible = true)
    }

    private fun hideVariationDialog() {
        (uiState.value as? ItemDetailsEvent)?.let { details ->
            uiState.value = details.copy(isVariationDialogVisible = false)
        }
    }

    private fun mapToSelectorDetails(item: ComplexItem): GoToProductInfoScreenEvent? {
        // Requires a current selection. ItemDetailItem is the only case marked true and carrying a
        // restaurant id, and only modifiers and custom items pass the outcome name.
        val outcomeName = selectionState.value!!.itemName
        val itemName = selectionState.value!!.name

        return when (item) {
            is ComplexItem.ModifierItem ->
                GoToProductInfoScreenEvent(item.contentReportUrl, item.id, outcomeName, itemName, false)
            is ComplexItem.ItemDetailItem ->
                GoToProductInfoScreenEvent(item.contentReportUrl, item.id, null, itemName, true, item.restaurantId)
            is ComplexItem.CustomItem ->
                GoToProductInfoScreenEvent(item.contentReportUrl, item.id, outcomeName, itemName, false)
            is ComplexItem.DealVariationItem ->
                GoToProductInfoScreenEvent(item.contentReportUrl, item.id, null, itemName, false)
            is ComplexItem.SpacerItem,
            is ComplexItem.ModifierGroupItem,
            is ComplexItem.SuggestedItem,
            is ComplexItem.GroupHeaderItem,
            is ComplexItem.OfferOption -> null
        }
    }

    /**
     * requireNotNull throws when there is no selection. The normalised item replaces the selection
     * before being returned.
     */
    private fun refreshSelectedItem() =
        displayItemSelectorItemStateHandler
            .normaliseItemState(requireNotNull(selectionState.value))
            .also { selectionState.value = it }

    private fun captureInitialHash(item: DisplayItem) {
        if (selectedItemHash == null) {
            selectedItemHash = item.hashCode()
        }
    }

    /**
     * Returns null for the toBe outcome. For free, it lists the selected free items from the
     * item's variations under the free item's name.
     */
    private fun resolveDisplayPrices(item: DisplayItem): BasketOptions.Option? {
        return item.outcome.fold(toBe = { null }, free = {
            BasketOptions.Option(getSelectedFreeItems.execute(it.domainFreeItem.id, item.variations), it.domainFreeItem.name)
        })
    }
}
