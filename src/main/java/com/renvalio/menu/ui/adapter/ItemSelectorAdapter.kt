/*
 * Shows a mixed list of DisplayItemSelector rows in a RecyclerView. getItemViewType maps each row
 * subtype to a Type constant, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands the row and the relevant callbacks to ItemSelectorBinder. New lists go
 * through submitList, where ItemSelectorDiffCallback compares them and stableId identifies rows.
 * The adapter also serves sticky headers by flagging the two header subtypes and building a
 * detached, bound copy of a row on request. The three methods must agree, because onBindViewHolder
 * casts each row to the subtype that its holder class implies.
 */
package com.renvalio.menu.ui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.DealVariationMultipleView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.DealVariationView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.HeaderView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ItemSelectorBinder
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.MissedItemsReminderView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierHeaderView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierMultipleView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.ModifierSingleView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.QuantityModifierView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.RemoveItemView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.VariationHeaderView
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.VariationView
import com.renvalio.menu.ui.adapter.viewholder.DealVariationMultipleViewHolder
import com.renvalio.menu.ui.adapter.viewholder.DealVariationViewHolder
import com.renvalio.menu.ui.adapter.viewholder.HeaderViewHolder
import com.renvalio.menu.ui.adapter.viewholder.ItemSelectorViewHolder
import com.renvalio.menu.ui.adapter.viewholder.MissedItemsReminderViewHolder
import com.renvalio.menu.ui.adapter.viewholder.ModifierHeaderViewHolder
import com.renvalio.menu.ui.adapter.viewholder.ModifierMultipleViewHolder
import com.renvalio.menu.ui.adapter.viewholder.ModifierSingleViewHolder
import com.renvalio.menu.ui.adapter.viewholder.QuantityModifierViewHolder
import com.renvalio.menu.ui.adapter.viewholder.RemoveItemViewHolder
import com.renvalio.menu.ui.adapter.viewholder.VariationHeaderViewHolder
import com.renvalio.menu.ui.adapter.viewholder.VariationViewHolder
import com.renvalio.menu.ui.widget.StickyHeaderInterface

/**
 * The adapter never calls the callbacks itself. It passes each one to ItemSelectorBinder only for
 * the rows that take it. For example, both quantity callbacks go only to QuantityModifier rows,
 * and deleteClickListener goes only to the multiple-choice modifier and deal rows.
 */
class ItemSelectorAdapter(
    private val resources: Resources,
    private val imageLoader: ImageLoader,
    private val itemSelectorBinder: ItemSelectorBinder,
    private val quantityChangeListener: (Int) -> Unit,
    private val quantityMaxReachedListener: () -> Unit,
    private val itemMissingReminderListener: () -> Unit,
    private val itemRemovedListener: () -> Unit,
    private val deleteClickListener: (DisplayItemSelector) -> Unit,
    private val clickListener: (DisplayItemSelector) -> Unit
) : ListAdapter<DisplayItemSelector, ItemSelectorViewHolder>(ItemSelectorDiffCallback()),
    StickyHeaderInterface {

    /**
     * This runs in init so it happens before any observer is registered. RecyclerView rejects a
     * change to stable ids once the adapter has observers.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The row's stableId becomes the RecyclerView item id. RecyclerView uses these ids to track
     * rows across updates, so each row in a list needs its own stableId.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).stableId.toLong()
    }

    /**
     * Some subtypes split on their data. A Modifier with isSingleSelection true gives
     * MODIFIER_SINGLE (2), and otherwise MODIFIER_MULTIPLE (3). A DealVariation with maxChoices 1
     * gives DEAL_VARIATION_SINGLE (6), and any other count, such as 0 or 3, gives
     * DEAL_VARIATION_MULTIPLE (7). A subtype with no branch here throws, so each new subtype needs
     * a branch in this method and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is DisplayItemSelector.Header -> HEADER
            is DisplayItemSelector.VariationHeader -> VARIATION_HEADER
            is DisplayItemSelector.Variation -> VARIATION
            is DisplayItemSelector.ModifierHeader -> MODIFIER_HEADER
            is DisplayItemSelector.Modifier -> if (item.isSingleSelection) MODIFIER_SINGLE else MODIFIER_MULTIPLE
            is DisplayItemSelector.DealVariation -> if (item.maxChoices == 1) DEAL_VARIATION_SINGLE else DEAL_VARIATION_MULTIPLE
            is DisplayItemSelector.QuantityModifier -> QUANTITY_MODIFIER
            is DisplayItemSelector.MissingItemReminder -> MISSED_ITEMS_REMINDER
            is DisplayItemSelector.RemoveItem -> REMOVE_ITEM
            else -> throw Exception("Data is not recognized")
        }
    }

    /**
     * Runs the normal create and bind steps for the given position, so the sticky copy looks like
     * its list row and carries the same click callbacks. Each call inflates a new view outside the
     * recycling pool.
     */
    override fun getStickyHeaderView(position: Int, parent: ViewGroup): View {
        val viewHolder = onCreateViewHolder(parent, getItemViewType(position))
        onBindViewHolder(viewHolder, position)
        return viewHolder.itemView
    }

    /**
     * Only VariationHeader and ModifierHeader rows can stick. The top Header row is not a sticky
     * header.
     */
    override fun isItemAtPositionAStickyHeader(position: Int): Boolean {
        val item = getItem(position)
        return item is DisplayItemSelector.VariationHeader || item is DisplayItemSelector.ModifierHeader
    }

    /**
     * ListAdapter computes the diff off the main thread and ignores a second submission of the
     * same list instance. Each change therefore needs a new list, and a submitted list should not
     * be modified afterwards.
     */
    fun setData(newData: List<DisplayItemSelector>) {
        submitList(newData)
    }

    /**
     * Picks the binder call by holder class. Each cast relies on getItemViewType having chosen
     * this holder for the row at this position, and a mismatch throws ClassCastException. The
     * missed-items reminder binds without its row data. A holder class with no branch here is left
     * unbound.
     */
    override fun onBindViewHolder(holder: ItemSelectorViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.Header,
                holder
            )
            is ModifierHeaderViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.ModifierHeader,
                holder
            )
            is ModifierSingleViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.Modifier,
                holder,
                clickListener
            )
            is ModifierMultipleViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.Modifier,
                holder,
                deleteClickListener,
                clickListener
            )
            is VariationHeaderViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.VariationHeader,
                holder
            )
            is VariationViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.Variation,
                holder,
                clickListener
            )
            is DealVariationViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.DealVariation,
                holder,
                clickListener
            )
            is DealVariationMultipleViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.DealVariation,
                holder,
                deleteClickListener,
                clickListener
            )
            is QuantityModifierViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.QuantityModifier,
                holder,
                quantityChangeListener,
                quantityMaxReachedListener
            )
            is MissedItemsReminderViewHolder -> itemSelectorBinder.bind(
                holder,
                itemMissingReminderListener
            )
            is RemoveItemViewHolder -> itemSelectorBinder.bind(
                getItem(position) as DisplayItemSelector.RemoveItem,
                holder,
                itemRemovedListener
            )
        }
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the view
     * itself. Passing parent still lets the layout parameters of the root resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectorViewHolder {
        return when (viewType) {
            // Only the top header holder receives imageLoader.
            HEADER ->
                HeaderViewHolder(
                    imageLoader,
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_header,
                            parent,
                            false
                        )
                )
            MODIFIER_HEADER ->
                ModifierHeaderViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_modifier_header,
                            parent,
                            false
                        )
                )
            MODIFIER_SINGLE ->
                ModifierSingleViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_modifier_single,
                            parent,
                            false
                        )
                )
            // Multiple-choice modifiers share their layout with multiple-choice deal variations.
            // Different holder classes let onBindViewHolder route the two subtypes apart.
            MODIFIER_MULTIPLE ->
                ModifierMultipleViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_modifier_or_variation_multiple,
                            parent,
                            false
                        )
                )
            VARIATION_HEADER ->
                VariationHeaderViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_selector_variation_header, parent, false)
                )
            VARIATION ->
                VariationViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_variation,
                            parent,
                            false
                        )
                )
            // Single-choice deal variations reuse the variation layout with their own holder
            // class, so their binding stays separate from plain variations.
            DEAL_VARIATION_SINGLE ->
                DealVariationViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_variation,
                            parent,
                            false
                        )
                )
            // Uses the same shared multiple-choice layout as MODIFIER_MULTIPLE.
            DEAL_VARIATION_MULTIPLE ->
                DealVariationMultipleViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_modifier_or_variation_multiple,
                            parent,
                            false
                        )
                )
            // Only the quantity holder gets the Resources passed to the adapter.
            QUANTITY_MODIFIER ->
                QuantityModifierViewHolder(
                    resources,
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_quantity_modifier,
                            parent,
                            false
                        )
                )
            // The reminder row has a holder but no row data at bind time.
            MISSED_ITEMS_REMINDER ->
                MissedItemsReminderViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_selector_missing_item_reminder, parent, false)
                )
            REMOVE_ITEM ->
                RemoveItemViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(
                            R.layout.item_selector_remove_item,
                            parent,
                            false
                        )
                )
            else ->
                throw Exception("Missing a view type")
        }
    }

    /**
     * These values only identify view types between getItemViewType and onCreateViewHolder. They
     * must stay distinct, and each one needs a branch in both methods, because onCreateViewHolder
     * throws for any value it does not list.
     */
    companion object Type {
        const val HEADER = 0
        const val MODIFIER_HEADER = 1
        const val MODIFIER_SINGLE = 2
        const val MODIFIER_MULTIPLE = 3
        const val VARIATION_HEADER = 4
        const val VARIATION = 5
        const val DEAL_VARIATION_SINGLE = 6
        const val DEAL_VARIATION_MULTIPLE = 7
        const val QUANTITY_MODIFIER = 8
        const val MISSED_ITEMS_REMINDER = 9
        const val REMOVE_ITEM = 10
    }
}
