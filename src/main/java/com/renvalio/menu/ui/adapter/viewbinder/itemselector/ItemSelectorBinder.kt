/*
 * Facade whose overloaded bind methods each forward to exactly one injected binder, chosen at
 * compile time by the argument types. It holds no state and adds no logic; listeners are passed
 * through unchanged. Modifier and DealVariation data each have two overloads, so the view
 * interface the caller passes decides which binder runs, and passing the wrong view type binds
 * with the wrong behaviour. The missed-items reminder overload takes no data at all.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector
import javax.inject.Inject

class ItemSelectorBinder @Inject constructor(
    private val headerBinder: HeaderBinder,
    private val variationHeaderBinder: VariationHeaderBinder,
    private val variationBinder: VariationBinder,
    private val modifierSingleBinder: ModifierSingleBinder,
    private val modifierMultipleBinder: ModifierMultipleBinder,
    private val modifierHeaderBinder: ModifierHeaderBinder,
    private val dealVariationBinder: DealVariationBinder,
    private val dealVariationMultipleBinder: DealVariationMultipleBinder,
    private val quantityModifierBinder: QuantityModifierBinder,
    private val missedItemsReminderBinder: MissedItemsReminderBinder,
    private val removeItemBinder: RemoveItemBinder
) {

    fun bind(data: DisplayItemSelector.Header, view: HeaderView) {
        headerBinder.bind(data, view)
    }

    fun bind(data: DisplayItemSelector.VariationHeader, view: VariationHeaderView) {
        variationHeaderBinder.bind(data, view)
    }

    fun bind(
        data: DisplayItemSelector.Variation,
        view: VariationView,
        clickListener: (DisplayItemSelector) -> Unit
    ) {
        variationBinder.bind(data, view, clickListener)
    }

    fun bind(data: DisplayItemSelector.ModifierHeader, view: ModifierHeaderView) {
        modifierHeaderBinder.bind(data, view)
    }

    /**
     * Same data type as the next overload; a ModifierMultipleView selects this one, which also
     * takes a delete listener.
     */
    fun bind(
        data: DisplayItemSelector.Modifier,
        view: ModifierMultipleView,
        deleteClickListener: (DisplayItemSelector) -> Unit,
        clickListener: (DisplayItemSelector) -> Unit
    ) {
        modifierMultipleBinder.bind(data, view, deleteClickListener, clickListener)
    }

    /**
     * A ModifierSingleView selects this overload, which has no delete listener.
     */
    fun bind(
        data: DisplayItemSelector.Modifier,
        view: ModifierSingleView,
        clickListener: (DisplayItemSelector) -> Unit
    ) {
        modifierSingleBinder.bind(data, view, clickListener)
    }

    fun bind(
        data: DisplayItemSelector.DealVariation,
        view: DealVariationView,
        clickListener: (DisplayItemSelector) -> Unit
    ) {
        dealVariationBinder.bind(data, view, clickListener)
    }

    /**
     * Multiple-choice counterpart of the deal variation overload above, distinguished only by the
     * view type and the extra delete listener.
     */
    fun bind(
        data: DisplayItemSelector.DealVariation,
        view: DealVariationMultipleView,
        deleteClickListener: (DisplayItemSelector) -> Unit,
        clickListener: (DisplayItemSelector) -> Unit
    ) {
        dealVariationMultipleBinder.bind(data, view, deleteClickListener, clickListener)
    }

    /**
     * The Int given to quantityChangedListener is produced by QuantityModifierBinder; this method
     * only forwards both listeners.
     */
    fun bind(
        data: DisplayItemSelector.QuantityModifier,
        view: QuantityModifierView,
        quantityChangedListener: (Int) -> Unit,
        maxQuantityReachedListener: () -> Unit,
    ) {
        quantityModifierBinder.bind(data, view, quantityChangedListener, maxQuantityReachedListener)
    }

    /**
     * Takes no data; the reminder view only receives its click listener.
     */
    fun bind(
        view: MissedItemsReminderView,
        clickListener: () -> Unit
    ) {
        missedItemsReminderBinder.bind(view, clickListener)
    }

    fun bind(
        data: DisplayItemSelector.RemoveItem,
        view: RemoveItemView,
        clickListener: () -> Unit
    ) {
        removeItemBinder.bind(data, view, clickListener)
    }

}
