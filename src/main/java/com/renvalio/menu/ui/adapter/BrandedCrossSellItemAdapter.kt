/*
 * Shows a horizontal list of branded cross-sell items, where the adapter only creates view holders
 * and hands each item, its holder, the click listener and the position to
 * BrandedCrossSellItemBinder. The binder decides what is shown and drives the holder through the
 * BrandedCrossSellItemView methods: setting texts, toggling visibility, choosing the name's
 * wrapping, sizing the container and starting image loads. The holder turns resource ids into
 * pixels and measures text with each TextView's own paint, so the binder can make layout choices
 * without touching views. The item list is fixed when the adapter is constructed.
 */
package com.renvalio.menu.ui.adapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.domain.model.CrossSellInCarousel
import com.renvalio.menu.domain.model.DomainCrossSellItem
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellItemBinder
import com.renvalio.menu.ui.adapter.viewbinder.BrandedCrossSellItemView
import com.renvalio.transformationsprovider.DimensionFixed
import com.renvalio.utilities.ui.goneUnless

/**
 * Adapter for branded cross sell items.
 *
 * @property crossSellItems A list of all available branded cross sell items.
 * @property itemClickedListener Click listener for clicking the product.
 * @property brandedCrossSellItemBinder Used to bind a [DomainCrossSellItem] to the view.
 *
 * @see BrandedCrossSellItemBinder
 * @see DomainCrossSellItem
 */
class BrandedCrossSellItemAdapter(
    private val crossSellItems: List<DomainCrossSellItem>,
    private val itemClickedListener: (CrossSellInCarousel) -> Unit,
    private val brandedCrossSellItemBinder: BrandedCrossSellItemBinder,
) : RecyclerView.Adapter<BrandedCrossSellItemAdapter.BrandedCrossSellItemViewHolder>() {

    /**
     * The count comes straight from the constructor list, which never changes, so there is no
     * placeholder or empty state beyond a list of zero items.
     */
    override fun getItemCount(): Int {
        return crossSellItems.size
    }

    override fun onBindViewHolder(holder: BrandedCrossSellItemViewHolder, position: Int) {
        // All binding logic lives in the binder; the holder is passed as its
        // BrandedCrossSellItemView, and the position goes with it so the binder can use it for the
        // item it binds.
        brandedCrossSellItemBinder.bind(
            crossSellItems[position],
            holder,
            itemClickedListener,
            position,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandedCrossSellItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; the cast fails with
        // a ClassCastException if the layout's root is not a ConstraintLayout.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_branded_cross_sell, parent, false) as ConstraintLayout
        return BrandedCrossSellItemViewHolder(view)
    }

    /**
     * Looks up every child view once at construction, so rebinding a recycled holder only updates
     * the views it already holds.
     */
    class BrandedCrossSellItemViewHolder(val view: View) : RecyclerView.ViewHolder(view), BrandedCrossSellItemView {

        private val imageView: ImageView = itemView.findViewById(R.id.branded_cross_sell_image)
        private val itemDescriptionView: TextView =
            itemView.findViewById(R.id.branded_cross_sell_item_description)
        private val itemNameView: TextView =
            itemView.findViewById(R.id.branded_cross_sell_item_name)
        private val priceView: TextView = itemView.findViewById(R.id.branded_cross_sell_item_price)
        private val itemContainer: ConstraintLayout =
            itemView.findViewById(R.id.branded_cross_sell_item_container)

        /**
         * Measures the width of the text as drawn by the given view.
         *
         * @param textView The view whose paint is used to measure the text.
         * @param text The text that should be measured.
         */
        private fun measureTextWidth(textView: TextView, text: String): Int {
            // getTextBounds gives the tight box around the drawn glyphs in the view's current font
            // and text size, so the width can differ slightly from the view's measured width.
            val bounds = Rect()
            textView.paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.width()
        }

        override fun getDimensionPixelSize(
            @DimenRes res: Int,
        ): Int {
            return itemView.resources.getDimensionPixelSize(res)
        }

        override fun getItemDescriptionTextWidth(description: String): Int {
            return measureTextWidth(itemDescriptionView, description)
        }

        override fun getItemNameTextWidth(name: String): Int {
            return measureTextWidth(itemNameView, name)
        }

        override fun loadImage(
            imageLoader: ImageLoader,
            imageUrl: String,
            callback: (Boolean) -> Unit,
        ) {
            // Converts the image width and height dimens into pixels on each load, so the
            // requested size follows the device density.
            val size = DimensionFixed(
                getDimensionPixelSize(R.dimen.branded_cross_sell_image_width),
                getDimensionPixelSize(R.dimen.branded_cross_sell_image_height),
            )
            imageLoader.loadCrossSellDishImage(imageView, imageUrl, size, false, callback)
        }

        override fun setClickListener(itemClicked: () -> Unit) {
            itemView.setOnClickListener { itemClicked() }
        }

        override fun setImageVisible(visible: Boolean) {
            imageView.goneUnless(visible)
        }

        override fun setItemDescription(description: String) {
            itemDescriptionView.text = description
        }

        override fun setItemDescriptionVisible(visible: Boolean) {
            itemDescriptionView.goneUnless(visible)
        }

        override fun setItemName(name: String) {
            itemNameView.text = name
        }

        override fun setItemWidth(@DimenRes width: Int) {
            // The argument is a dimen resource id, not pixels, and it is resolved through
            // getDimensionPixelSize before being written to the container's layout width.
            itemContainer.layoutParams.width = getDimensionPixelSize(width)
        }

        override fun setPrice(price: String) {
            priceView.text = price
        }

        override fun unwrapItemName() {
            itemNameView.run {
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        /**
         * maxLines is set after turning single-line mode off, because setSingleLine(false) resets
         * the line limit. Names longer than two lines are then cut with an ellipsis at the end.
         */
        override fun wrapItemName() {
            itemNameView.run {
                isSingleLine = false
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }
}
