package com.renvalio.menu.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.renvalio.analytics.EventLogger
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.analytics.cancelItemSelector
import com.renvalio.menu.analytics.complexItemAddedToBasket
import com.renvalio.menu.analytics.complexItemErrorMaxQuantityReached
import com.renvalio.menu.analytics.complexItemErrorNotAllOptionsAdded
import com.renvalio.menu.analytics.complexItemOkNoChange
import com.renvalio.menu.analytics.complexItemUpdated
import com.renvalio.menu.model.DisplayItemSelectorItem
import com.renvalio.menu.model.DisplayItemSelectorOffers
import com.renvalio.menu.ui.adapter.ItemSelectorAdapter
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ButtonsBinder
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ButtonsOwnerView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ItemSelectorBinder
import com.renvalio.menu.ui.event.AddToBasketEvent
import com.renvalio.menu.ui.event.AllergensSelectedEvent
import com.renvalio.menu.ui.event.BasketActionEvent
import com.renvalio.menu.ui.event.BasketEvent
import com.renvalio.menu.ui.event.BasketSync
import com.renvalio.menu.ui.event.ComplexItemMissingItemReminderEvent
import com.renvalio.menu.ui.event.DismissBasketEvent
import com.renvalio.menu.ui.event.IncompleteBasketEvent
import com.renvalio.menu.ui.event.IncompleteBasketMissingItemReminderEvent
import com.renvalio.menu.ui.event.ItemAddedEvent
import com.renvalio.menu.ui.event.ItemRemovedEvent
import com.renvalio.menu.ui.event.ItemSelectorOpenEvent
import com.renvalio.menu.ui.event.ItemUpdatedEvent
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
import com.renvalio.menu.ui.util.TimerWrapper
import com.renvalio.menu.ui.widget.ComplexItemProgressScroller
import com.renvalio.menu.viewmodel.ItemSelectorViewModel
import com.renvalio.menu.viewmodel.MenuViewModel
import com.renvalio.utilities.viewmodel.ViewModelFactory
import com.renvalio.widget.AnchorBottomSheetBehavior
import com.renvalio.widget.SmoothBottomSheetDialogFragment

/**
 * The bottom sheet where an item's variations, modifiers, deal choices and quantity are picked
 * before it goes into the basket, or where a basket line is changed or removed. The item comes
 * from the menu's view model, which posts it just before asking for this sheet; the sheet hands
 * the resulting basket changes back to it and closes once the basket has synced.
 */
class ItemSelector : SmoothBottomSheetDialogFragment(), ButtonsOwnerView {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var itemSelectorBinder: ItemSelectorBinder

    lateinit var buttonsBinder: ButtonsBinder

    lateinit var eventLogger: EventLogger

    lateinit var imageLoader: ImageLoader

    lateinit var timerWrapper: TimerWrapper

    private val viewModel: ItemSelectorViewModel by viewModels { viewModelFactory }

    /**
     * Shared with the other menu screens, so the item posted there is read here and the basket
     * changes made here reach the basket they show.
     */
    private val menuViewModel: MenuViewModel by activityViewModels { viewModelFactory }

    private lateinit var recyclerView: RecyclerView
    private lateinit var itemSelectorAdapter: ItemSelectorAdapter
    private lateinit var buttons: ItemSelectorButtons
    private var progressScroller: ComplexItemProgressScroller? = null

    private var basketActionOriginTracking: BasketActionOriginTracking = BasketActionOriginTracking.Other

    private val isComplexItem: Boolean
        get() = requireArguments().getBoolean(EXTRA_IS_COMPLEX_ITEM)

    companion object {
        private const val EXTRA_IS_COMPLEX_ITEM = "EXTRA_IS_COMPLEX_ITEM"
        private const val EXTRA_OFFER_BOGOF = "EXTRA_OFFER_BOGOF"
        private const val EXTRA_OFFER_BOGOHP = "EXTRA_OFFER_BOGOHP"
        private const val EXTRA_ALLERGEN_URL = "EXTRA_ALLERGEN_URL"
        private const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"

        fun newInstance(
            isComplexItem: Boolean,
            offerBogof: Boolean,
            offerBogohp: Boolean,
            basketActionOriginTracking: BasketActionOriginTracking,
            restaurantAllergenUrl: String,
            restaurantPhoneNumber: String
        ): ItemSelector {
            return ItemSelector().apply {
                this.basketActionOriginTracking = basketActionOriginTracking
                arguments = Bundle().also { bundle ->
                    bundle.putBoolean(EXTRA_IS_COMPLEX_ITEM, isComplexItem)
                    bundle.putBoolean(EXTRA_OFFER_BOGOF, offerBogof)
                    bundle.putBoolean(EXTRA_OFFER_BOGOHP, offerBogohp)
                    bundle.putString(EXTRA_ALLERGEN_URL, restaurantAllergenUrl)
                    bundle.putString(EXTRA_PHONE_NUMBER, restaurantPhoneNumber)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MenuActivity).menuComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_item_selector, container, false)

        itemSelectorAdapter = ItemSelectorAdapter(
            resources,
            imageLoader,
            itemSelectorBinder,
            quantityChangeListener = { quantity -> viewModel.dispatchUiEvent(QuantityChangedEvent(quantity)) },
            quantityMaxReachedListener = { showSnackBar(MaxQuantityItemReachedEvent) },
            itemMissingReminderListener = { viewModel.dispatchUiEvent(ComplexItemMissingItemReminderEvent) },
            itemRemovedListener = { viewModel.dispatchUiEvent(RemovedEvent) },
            deleteClickListener = { selector -> viewModel.dispatchUiEvent(QuantityDecreaseEvent(selector)) },
            clickListener = { selector -> viewModel.dispatchUiEvent(SelectionEvent(selector)) }
        )
        recyclerView = view.findViewById<RecyclerView>(R.id.itemSelectorRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemSelectorAdapter
        }

        buttons = ItemSelectorButtons(
            requireContext(),
            isComplexItem,
            clickListener = { viewModel.dispatchUiEvent(BasketEvent) },
            itemRemovedListener = { viewModel.dispatchUiEvent(RemovedEvent) }
        )
        view.findViewById<FrameLayout>(R.id.itemSelectorButtonsContainer).addView(buttons)

        val arguments = requireArguments()
        view.findViewById<TextView>(R.id.itemSelectorAllergenInfo).setOnClickListener {
            menuViewModel.dispatchUiEvent(
                AllergensSelectedEvent(
                    arguments.getString(EXTRA_PHONE_NUMBER).orEmpty(),
                    arguments.getString(EXTRA_ALLERGEN_URL).orEmpty()
                )
            )
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.displayItemSelectorData.observe(viewLifecycleOwner) { selectors ->
            itemSelectorAdapter.setData(selectors)
        }

        viewModel.displayItemSelectorButtonData.observe(viewLifecycleOwner) { button ->
            buttonsBinder.bind(button, buttons, this)
        }

        viewModel.progressScrollEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (position, selectors) ->
                progressScroller?.scrollToNextSectionInDataSet(position, selectors)
            }
        }

        viewModel.snackBarEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showSnackBar(it) }
        }

        viewModel.basketActionEventData.observe(viewLifecycleOwner) { event ->
            handleBasketAction(event)
        }

        menuViewModel.getDisplayItemSelectorItemData().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showItem(it) }
        }

        // Only the syncs that start while the sheet is open matter: the sheet closes once the
        // basket holds the change, and stays open for another try when it failed.
        menuViewModel.getBasketSync().observe(viewLifecycleOwner) { basketSync ->
            when (basketSync) {
                is BasketSync.SyncStarted -> buttons.handleSyncStarted()
                is BasketSync.SyncComplete -> dismiss()
                is BasketSync.SyncFailed, is BasketSync.SyncNotFound -> buttons.handleSyncFailed()
                else -> Unit
            }
        }
    }

    private fun showItem(item: DisplayItemSelectorItem) {
        val arguments = requireArguments()
        toolbarTitle = item.name
        viewModel.showItem(
            item,
            DisplayItemSelectorOffers(
                arguments.getBoolean(EXTRA_OFFER_BOGOF),
                arguments.getBoolean(EXTRA_OFFER_BOGOHP)
            )
        )
        menuViewModel.dispatchUiEvent(
            ItemSelectorOpenEvent(
                productId = item.id,
                productName = item.name,
                variations = item.variations,
                price = item.price,
                startQuantity = item.quantity,
                isComplex = item.isComplex,
                isDeal = item.isDeal,
                isEditing = item.basketProductIds.isNotEmpty(),
                hasDishImage = item.images.isNotEmpty(),
                basketActionOriginTracking = basketActionOriginTracking
            )
        )
    }

    private fun handleBasketAction(event: BasketActionEvent) {
        when (event) {
            is AddToBasketEvent -> {
                if (isComplexItem) eventLogger.logEvent(complexItemAddedToBasket())
                menuViewModel.dispatchUiEvent(
                    ItemAddedEvent(event.basketChanges, event.basketProductIdsToRemove, basketActionOriginTracking)
                )
            }
            is UpdateBasketEvent -> {
                eventLogger.logEvent(complexItemUpdated())
                menuViewModel.dispatchUiEvent(
                    ItemUpdatedEvent(event.basketChanges, event.id, event.name, event.isComplex, event.isDeal)
                )
            }
            is RemoveFromBasketEvent -> {
                menuViewModel.dispatchUiEvent(
                    ItemRemovedEvent(
                        event.basketProductIds,
                        event.id,
                        event.name,
                        event.isComplex,
                        event.isDeal,
                        event.undoBasketChanges
                    )
                )
                dismiss()
            }
            is DismissBasketEvent -> {
                eventLogger.logEvent(complexItemOkNoChange())
                dismiss()
            }
            is IncompleteBasketEvent -> {
                eventLogger.logEvent(complexItemErrorNotAllOptionsAdded())
                recyclerView.smoothScrollToPosition(event.position)
            }
            is IncompleteBasketMissingItemReminderEvent -> recyclerView.smoothScrollToPosition(event.position)
        }
    }

    private fun showSnackBar(event: SnackBarEvents) {
        val message = when (event) {
            is MaxQuantityItemReachedEvent -> R.string.item_selector_max_quantity_item_reached
            is MaxQuantityGroupReachedEvent -> R.string.item_selector_max_quantity_group_reached
            is VariationIsOfflineEvent -> R.string.item_selector_variation_offline
            else -> return
        }
        if (event !is VariationIsOfflineEvent) {
            eventLogger.logEvent(complexItemErrorMaxQuantityReached())
        }
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * A complex basket line being edited: the title says so, the buttons show update or OK.
     */
    override fun setEditMode() {
        toolbarTitle = getString(R.string.item_selector_edit_title)
    }

    override fun onShowAsAnchor() {
        val dialog = dialog ?: return
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val coordinatorLayout = dialog.findViewById<CoordinatorLayout>(com.google.android.material.R.id.coordinator) ?: return
        progressScroller = ComplexItemProgressScroller(
            recyclerView,
            coordinatorLayout,
            AnchorBottomSheetBehavior.from(sheet),
            requireContext()
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        eventLogger.logEvent(cancelItemSelector())
        super.onCancel(dialog)
    }
}
