/*
 * Holds the RecyclerView view holders for a basket list, one subclass per kind of row: basket
 * line, branded cross-sell carousel, plain cross-sell list and price summary. Each subclass
 * implements a view interface, so a binder can push already formatted strings, click callbacks and
 * visibility changes into it without touching widgets. Most widgets are looked up once when the
 * holder is built; the methods only set text, listeners and visibility and compute nothing. Rows
 * are recycled, so visibility set while binding one item stays on screen for the next item unless
 * a bind calls the matching show or hide method again.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.carousel.CarouselTracker
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.menu.R
import com.renvalio.menu.domain.model.CrossSellInCarousel
import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.model.DisplayBasketItem
import com.renvalio.menu.ui.adapter.BrandedCrossSellItemAdapter
import com.renvalio.menu.ui.adapter.viewbinder.BasketItemView
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellItemBinder
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellView
import com.renvalio.menu.ui.adapter.viewbinder.CrossSellView
import com.renvalio.menu.ui.adapter.viewbinder.SummaryView

/**
 * Sealed, so every holder is one of the four nested classes; each passes its root view to
 * RecyclerView.ViewHolder, which exposes that same object as itemView.
 */
internal sealed class BasketItemViewHolders(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * As a data class, its generated equals and hashCode compare only the view property, the one
     * constructor parameter.
     */
    data class BasketViewHolder(
        val view: View
    ) : BasketItemViewHolders(view), BasketItemView {

        /**
         * Looked up through view while the fields below use itemView; both are the same object,
         * because view is passed to the superclass.
         */
        private val itemContainer = view.findViewById<ViewGroup>(R.id.basketItemContainer)
        private val quantityText: TextView = itemView.findViewById(R.id.quantity)
        private val nameText: TextView = itemView.findViewById(R.id.name)
        private val priceText: TextView = itemView.findViewById(R.id.price)
        private val summaryLineText: TextView = itemView.findViewById(R.id.summaryLine)
        private val summaryExpandButton: Button = itemView.findViewById(R.id.summaryExpand)

        override fun setNameAndQuantity(name: String, quantity: Int) {
            quantityText.text = quantity.toString()
            nameText.text = name
        }

        /**
         * Each call overwrites the single summary line, so after several calls only the last
         * string shows. It also makes the line visible again after hideDetails has hidden it.
         */
        override fun addSummaryItem(summaryItem: String) {
            summaryLineText.text = summaryItem
            summaryLineText.visibility = View.VISIBLE
        }

        override fun setPrice(price: String) {
            priceText.text = price
        }

        override fun setClickListener(
            item: DisplayBasketItem,
            clickListener: (DisplayBasketItem) -> Unit
        ) {
            // The lambda captures the item given at bind time, and a view keeps one click
            // listener, so binding again replaces the old item.
            itemContainer.setOnClickListener { clickListener(item) }
        }

        override fun showDetailShowMoreButton(
            item: DisplayBasketItem,
            clickListener: (DisplayBasketItem) -> Unit
        ) {
            summaryExpandButton.setOnClickListener { clickListener(item) }
            summaryExpandButton.visibility = View.VISIBLE
        }

        /**
         * Hides both the summary line and the expand button, whereas hideDetailShowMoreButton
         * leaves the summary line as it is.
         */
        override fun hideDetails() {
            summaryLineText.visibility = View.GONE
            summaryExpandButton.visibility = View.GONE
        }

        override fun hideDetailShowMoreButton() {
            summaryExpandButton.visibility = View.GONE
        }
    }

    /**
     * Shows a titled carousel of cross-sell items in a nested RecyclerView and gives that carousel
     * its own tracker.
     */
    data class BasketBrandedCrossSellViewHolder(
        val view: ViewGroup,
        private val brandedCrossSellItemBinder: BrandedCrossSellItemBinder,
        private val eventTracker: EventTracker
    ) : BasketItemViewHolders(view), BrandedCrossSellView {

        private val recyclerView: RecyclerView =
            view.findViewById(R.id.branded_cross_sell_container_carousel)

        /**
         * One tracker per holder, built on the nested carousel with the fixed "menuitems" string,
         * and kept for as long as the holder lives.
         */
        private val carouselTracker = CarouselTracker(recyclerView, eventTracker, "menuitems")

        /**
         * Kotlin runs property initializers and init blocks in source order, so carouselTracker is
         * already set here; moving this block above its declaration would store null in the tag.
         */
        init {
            // The tracker is exposed through the item view's tag
            itemView.tag = carouselTracker
        }

        override fun addItems(
            crossSellItems: List<DomainCrossSellItem>,
            brandedCrossSellClickListener: (CrossSellInCarousel) -> Unit
        ) {
            // Every call builds a new adapter that replaces the previous one, so rebinding fully
            // swaps the carousel's contents.
            recyclerView.adapter =
                BrandedCrossSellItemAdapter(crossSellItems, brandedCrossSellClickListener, brandedCrossSellItemBinder)
        }

        override fun setSectionTitle(title: String) {
            // Looks the title up on each call instead of caching it in a field.
            view.findViewById<TextView>(R.id.branded_cross_sell_container_title).text = title
        }

        override fun removeBottomPadding() {
            // Keeps the left, top and right padding and sets only the bottom to zero. Nothing in
            // this class puts it back, so a recycled holder keeps the reduced padding.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                0
            )
        }
    }

    /**
     * The root ViewGroup itself is the list: its first child is kept, and each addItem call
     * appends one row after it.
     */
    data class BasketCrossSellViewHolder(
        val view: ViewGroup
    ) : BasketItemViewHolders(view), CrossSellView {

        override fun setSectionTitle(title: String) {
            view.findViewById<TextView>(R.id.cross_sell_container_title).text = title
        }

        override fun removeBottomPadding() {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                0
            )
        }

        override fun addItem(name: String, formattedPrice: String, itemClickListener: () -> Unit) {
            val inflater = LayoutInflater.from(view.context)

            // Passing the parent with attachToRoot false gives the row the right layout params
            // without adding it yet; addView below attaches it. The cast throws if the layout's
            // root is not a ConstraintLayout.
            val newRow = inflater.inflate(R.layout.item_cross_sell_row, view, false)
                    as ConstraintLayout

            newRow.findViewById<TextView>(R.id.cross_sell_item_name).text = name
            newRow.findViewById<TextView>(R.id.cross_sell_item_price).text = formattedPrice

            newRow.setOnClickListener { itemClickListener() }

            view.addView(newRow)
        }

        override fun removeOldItems() {
            // Removes every child after index 0. For example, with 4 children it removes indices 1
            // to 3 and leaves one. Call it before re-adding rows on a rebind, or the rows from
            // earlier binds pile up.
            view.removeViews(1, view.childCount - 1)
        }
    }

    /**
     * Shows the basket's price breakdown. Each optional line is a label and value pair, and the
     * two are always shown or hidden together.
     */
    data class SummaryViewHolder(
        val view: View
    ) : BasketItemViewHolders(view), SummaryView {

        private val subTotalValue = view.findViewById<TextView>(R.id.subtotalValue)
        private val totalValue = view.findViewById<TextView>(R.id.totalValue)
        private val totalLabel = view.findViewById<TextView>(R.id.total)

        private val categoryOfferLabel = view.findViewById<TextView>(R.id.categoryOfferLabelTextView)
        private val categoryOfferValue = view.findViewById<TextView>(R.id.categoryOfferValueTextView)

        private val restaurantOfferLabel = view.findViewById<TextView>(R.id.restaurantOfferLabelTextView)
        private val restaurantOfferValue = view.findViewById<TextView>(R.id.restaurantOfferValueTextView)
        private val spendMoreText = view.findViewById<TextView>(R.id.spendMoreTextView)

        private val restaurantOfferPromoBadge = view.findViewById<TextView>(R.id.restaurantOfferPromoBadgeTextView)
        private val restaurantOfferPromoText = view.findViewById<TextView>(R.id.restaurantOfferPromoTextView)

        private val deliveryFeeLabel = view.findViewById<TextView>(R.id.deliveryFee)
        private val deliveryFeeValue = view.findViewById<TextView>(R.id.deliveryFeeValue)

        private val firstAdjustmentLabel = view.findViewById<TextView>(R.id.firstAdjustment)
        private val firstAdjustmentValue = view.findViewById<TextView>(R.id.firstAdjustmentValue)

        private val secondAdjustmentLabel = view.findViewById<TextView>(R.id.secondAdjustment)
        private val secondAdjustmentValue = view.findViewById<TextView>(R.id.secondAdjustmentValue)

        private val thirdAdjustmentLabel = view.findViewById<TextView>(R.id.thirdAdjustment)
        private val thirdAdjustmentValue = view.findViewById<TextView>(R.id.thirdAdjustmentValue)

        override fun hideDeliveryFee() {
            deliveryFeeLabel.visibility = View.GONE
            deliveryFeeValue.visibility = View.GONE
        }

        override fun hideFirstAdjustment() {
            firstAdjustmentLabel.visibility = View.GONE
            firstAdjustmentValue.visibility = View.GONE
        }

        override fun hideSecondAdjustment() {
            secondAdjustmentLabel.visibility = View.GONE
            secondAdjustmentValue.visibility = View.GONE
        }

        override fun hideSummaryCategoryOfferApplied() {
            categoryOfferLabel.visibility = View.GONE
            categoryOfferValue.visibility = View.GONE
        }

        override fun hideSummaryMessage() {
            spendMoreText.visibility = View.GONE
        }

        override fun hideSummaryRestaurantOfferApplied() {
            restaurantOfferLabel.visibility = View.GONE
            restaurantOfferValue.visibility = View.GONE
        }

        override fun hideSummaryRestaurantOfferPrompt() {
            restaurantOfferPromoBadge.visibility = View.GONE
            restaurantOfferPromoText.visibility = View.GONE
        }

        override fun hideThirdAdjustment() {
            thirdAdjustmentLabel.visibility = View.GONE
            thirdAdjustmentValue.visibility = View.GONE
        }

        override fun hideTotal() {
            totalLabel.visibility = View.GONE
            totalValue.visibility = View.GONE
        }

        /**
         * Only sets the text; the fee shows or hides through showDeliveryFee and hideDeliveryFee.
         * setTotal works the same way with showTotal, while the subtotal has no hide method at
         * all.
         */
        override fun setDeliveryFee(formattedDeliveryFee: String) {
            deliveryFeeValue.text = formattedDeliveryFee
        }

        override fun setSubTotal(formattedSubTotal: String) {
            subTotalValue.text = formattedSubTotal
        }

        override fun setTotal(formattedTotal: String) {
            totalValue.text = formattedTotal
        }

        override fun showDeliveryFee() {
            deliveryFeeLabel.visibility = View.VISIBLE
            deliveryFeeValue.visibility = View.VISIBLE
        }

        /**
         * The parameter shadows the field of the same name, so this. is needed to reach the
         * TextView; without it the code would refer to the String, which has no text property. The
         * second and third adjustments work the same way.
         */
        override fun showFirstAdjustment(formattedFirstAdjustment: String, firstAdjustmentLabel: String) {
            firstAdjustmentValue.text = formattedFirstAdjustment
            this.firstAdjustmentLabel.text = firstAdjustmentLabel
            this.firstAdjustmentLabel.visibility = View.VISIBLE
            firstAdjustmentValue.visibility = View.VISIBLE
        }

        override fun showSecondAdjustment(formattedSecondAdjustment: String, secondAdjustmentLabel: String) {
            secondAdjustmentValue.text = formattedSecondAdjustment
            this.secondAdjustmentLabel.text = secondAdjustmentLabel
            this.secondAdjustmentLabel.visibility = View.VISIBLE
            secondAdjustmentValue.visibility = View.VISIBLE
        }

        /**
         * The label gets discountLabel and the value gets formattedAmount; setting visibility
         * before the text changes nothing visible, since both take effect in the same frame.
         */
        override fun showSummaryCategoryOfferApplied(discountLabel: String, formattedAmount: String) {
            categoryOfferLabel.visibility = View.VISIBLE
            categoryOfferValue.visibility = View.VISIBLE

            categoryOfferValue.text = formattedAmount
            categoryOfferLabel.text = discountLabel
        }

        /**
         * Takes a SpannableStringBuilder, so any styling spans in the message are kept when it is
         * displayed.
         */
        override fun showSummaryMessage(summaryMessage: SpannableStringBuilder) {
            spendMoreText.text = summaryMessage
            spendMoreText.visibility = View.VISIBLE
        }

        /**
         * The label receives formattedDiscountValue and the value column receives formattedAmount.
         */
        override fun showSummaryRestaurantOfferApplied(formattedDiscountValue: String, formattedAmount: String) {
            restaurantOfferLabel.visibility = View.VISIBLE
            restaurantOfferValue.visibility = View.VISIBLE

            restaurantOfferValue.text = formattedAmount
            restaurantOfferLabel.text = formattedDiscountValue
        }

        override fun showSummaryRestaurantOfferPrompt(formattedOffer: String) {
            // The badge is made visible but gets no text here; it keeps whatever the layout gives
            // it.
            restaurantOfferPromoBadge.visibility = View.VISIBLE
            restaurantOfferPromoText.visibility = View.VISIBLE
            restaurantOfferPromoText.text = formattedOffer
        }

        override fun showThirdAdjustment(formattedThirdAdjustment: String, thirdAdjustmentLabel: String) {
            thirdAdjustmentValue.text = formattedThirdAdjustment
            this.thirdAdjustmentLabel.text = thirdAdjustmentLabel
            this.thirdAdjustmentLabel.visibility = View.VISIBLE
            thirdAdjustmentValue.visibility = View.VISIBLE
        }

        override fun showTotal() {
            totalLabel.visibility = View.VISIBLE
            totalValue.visibility = View.VISIBLE
        }
    }
}
