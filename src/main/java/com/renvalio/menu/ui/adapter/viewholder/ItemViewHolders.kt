/*
 * Holds the row kinds of a menu item list: a search category header, a basket product line, a
 * shimmer placeholder and a full product row bound through ItemView. The product row keeps an
 * offline flag that its click handler reads at click time, so setItemOffline and setItemOnline
 * take effect without resetting the listener. Titles are built as SpannableStrings. A
 * LeadingMarginSpan opens room for the separate quantity label, and an ImageSpan draws a badge
 * icon over appended alcohol description text. Dish images show a shimmer until the image loader's
 * callback stops it.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.ui.adapter.viewbinder.BasketItemInCategoryView
import com.renvalio.menu.ui.adapter.viewbinder.ItemView
import com.renvalio.menu.ui.adapter.viewbinder.SearchCategoryHeaderView
import com.renvalio.menu.ui.widget.Labels
import com.renvalio.transformationsprovider.DimensionFixed
import com.renvalio.utilities.ui.icons.IconographyFormatFactory
import com.renvalio.widget.ShimmerLayout
import com.renvalio.widget.StyledSnackBar

sealed class ItemViewHolders(view: View) : RecyclerView.ViewHolder(view) {

    data class CategoryTitleViewHolder(
        val view: View
    ) : ItemViewHolders(view), SearchCategoryHeaderView {

        private val categoryTextView: TextView = view.findViewById(R.id.search_category_name)

        override fun setCategoryHeader(category: String) {
            categoryTextView.text = category
        }
    }

    data class BasketProductViewHolder(
        val view: View
    ) : ItemViewHolders(view), BasketItemInCategoryView {

        private val container: ViewGroup = view.findViewById(R.id.simpleItemContainer)
        private val titleTextView: TextView = view.findViewById(R.id.title)
        private val quantityTextView: TextView = view.findViewById(R.id.quantityTextView)
        private val priceTextView: TextView = view.findViewById(R.id.price)
        private val bottomSpace: Space = view.findViewById(R.id.spacingBottom)

        override fun setClickListener(item: DisplayItem, clickListener: (item: DisplayItem) -> Unit) {
            container.setOnClickListener { clickListener(item) }
        }

        override fun setLastInGroup(isLast: Boolean) {
            // Only the last row of a group gets the bottom space; this must be set on every bind
            // because rows are recycled.
            bottomSpace.isVisible = isLast
        }

        override fun setName(name: String) {
            titleTextView.text = name
        }

        override fun setPrice(price: String) {
            priceTextView.text = price
        }

        override fun setQuantity(quantity: Int) {
            // There is no special case for zero here, unlike ProductViewHolder, so a quantity of 0
            // shows as "0".
            quantityTextView.text = quantity.toString()
        }
    }

    data class PlaceHolderViewHolder(
        val view: View
    ) : ItemViewHolders(view) {

        private val shimmerLayout = view.findViewById<ShimmerLayout>(R.id.shimmerLayout)

        fun startShimmerAnimation() = shimmerLayout.startShimmerAnimation()
    }

    data class ProductViewHolder(
        val view: View,
        val imageLoader: ImageLoader,
        val restaurantId: String
    ) : ItemViewHolders(view), ItemView {

        /**
         * This is read inside the click handler at click time and stays false until setItemOffline
         * runs.
         */
        private var offline = false

        private val container: ViewGroup = view.findViewById(R.id.simpleItemContainer)
        private val bottomDivider: View = view.findViewById(R.id.bottomDivider)
        private val dishImageView: ImageView = view.findViewById(R.id.dishImageView)
        private val dishImageShimmer: ShimmerLayout = view.findViewById(R.id.dishImageShimmer)
        private val titleTextView: TextView = view.findViewById(R.id.title)
        private val quantityTextView: TextView = view.findViewById(R.id.quantityTextView)
        private val descriptionTextView: TextView = view.findViewById(R.id.description)
        private val priceTextView: TextView = view.findViewById(R.id.price)
        private val labels: Labels = view.findViewById(R.id.labels)
        private val unavailableOverlay: View = view.findViewById(R.id.unavailableOverlay)

        override fun hideBottomDivider() {
            bottomDivider.isVisible = false
        }

        override fun hideDescription() {
            descriptionTextView.isVisible = false
        }

        override fun hideDishImage() {
            // A null tag marks that no image is requested. The two show methods set it to the url
            // template or the dish id instead.
            dishImageView.tag = null
            dishImageShimmer.isVisible = false
        }

        override fun hideItemLabels() {
            labels.hideAll()
        }

        override fun legacyShowDishImage(dishId: String) {
            dishImageView.tag = dishId
            dishImageShimmer.isVisible = true
            dishImageShimmer.startShimmerAnimation()
            val dimensionFixed = DimensionFixed(324, 243)
            // This legacy path loads by restaurant id plus dish id instead of a url template, with
            // the same size and shimmer handling as showDishImage.
            imageLoader.loadDishImage(dishImageView, restaurantId, dishId, dimensionFixed, true) {
                dishImageShimmer.stopShimmerAnimation()
            }
        }

        override fun setClickListener(item: DisplayItem, clickListener: (item: DisplayItem) -> Unit) {
            container.setOnClickListener {
                // An offline row shows a snackbar and never calls clickListener.
                if (offline) {
                    StyledSnackBar.make(container, R.string.item_offline_snackbar, 0).show()
                } else {
                    clickListener(item)
                }
            }
        }

        override fun setItemOffline() {
            offline = true
            priceTextView.setTextColor(ContextCompat.getColor(container.context, R.color.text_color_default))
            descriptionTextView.setTextColor(ContextCompat.getColor(container.context, R.color.grey_600))
            titleTextView.setTextColor(ContextCompat.getColor(container.context, R.color.grey_600))
            // The price text is overwritten here. setItemOnline restores the colours but not this
            // text, so setPrice must run again when an item comes back online.
            priceTextView.text = container.resources.getString(R.string.item_offline_unavailable)
            unavailableOverlay.isVisible = true
        }

        override fun setItemOnline() {
            offline = false
            priceTextView.setTextColor(ContextCompat.getColor(container.context, R.color.text_color_link))
            descriptionTextView.setTextColor(ContextCompat.getColor(container.context, R.color.text_color_default))
            titleTextView.setTextColor(ContextCompat.getColor(container.context, R.color.text_color_default))
            unavailableOverlay.isVisible = false
        }

        override fun setNameAndAlcoholBadgeForComplexItems(name: String) {
            setTitleWithAlcoholBadge(name)
        }

        override fun setNameAndQuantityForSimpleItems(name: String, quantity: Int) {
            // A quantity of 0 means no quantity label: the title is plain and the label is hidden.
            // Any other value, including a negative one, indents the title and shows the label.
            when (quantity) {
                0 -> {
                    titleTextView.text = name
                    quantityTextView.isVisible = false
                }
                else -> {
                    val title = SpannableString(name)
                    indentTitleForQuantity(quantity, title)
                    showTitleWithQuantity(title, quantity)
                }
            }
        }

        override fun setNameForComplexItems(name: String) {
            titleTextView.text = name
            // Complex items never show a quantity, so this hides any label a recycled simple row
            // may have left visible.
            quantityTextView.isVisible = false
        }

        override fun setNameQuantityAndAlcoholBadgeForSimpleItems(name: String, quantity: Int) {
            when (quantity) {
                0 -> {
                    setTitleWithAlcoholBadge(name)
                    quantityTextView.isVisible = false
                }
                else -> {
                    val alcoholBadgeDescription = container.resources.getString(R.string.alcohol_badge_content_description)
                    val fullAlcoholDisplayName = "$name $alcoholBadgeDescription"
                    // The description is appended after one space. With the name "Cider", the
                    // description starts at index 6 and the span ends at 6 plus the description's
                    // length, so the icon replaces exactly the appended text.
                    val startSpanPosition = fullAlcoholDisplayName.indexOf(alcoholBadgeDescription)
                    val spanEndPosition = startSpanPosition + alcoholBadgeDescription.length
                    val title = SpannableString(fullAlcoholDisplayName)
                    val span = ImageSpan(container.context, R.drawable.ic_alcohol_18, DynamicDrawableSpan.ALIGN_BASELINE)
                    // The indent span covers the whole string, while the image span covers only
                    // the badge text. Both use exclusive flags, so text inserted at their edges is
                    // not pulled into either span.
                    indentTitleForQuantity(quantity, title)
                    title.setSpan(span, startSpanPosition, spanEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    showTitleWithQuantity(title, quantity)
                }
            }
        }

        // Indents the title so the quantity label fits in front of it
        private fun indentTitleForQuantity(quantity: Int, title: SpannableString) {
            // The margin is the measured width of the digits plus grid_24 in pixels. If "12"
            // measures 20 px and grid_24 resolves to 72 px, the first line starts 92 px in. The
            // rest margin is 0, so wrapped lines start at the left edge.
            val quantityTextWidth = quantityTextView.paint.measureText(quantity.toString()).toInt()
            val spaceAtBottom = titleTextView.resources.getDimensionPixelSize(R.dimen.grid_24)
            val titleMarginStart = quantityTextWidth + spaceAtBottom
            title.setSpan(LeadingMarginSpan.Standard(titleMarginStart, 0), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        override fun setPrice(price: String) {
            priceTextView.text = price
        }

        override fun showBottomDivider() {
            bottomDivider.isVisible = true
        }

        override fun showDescription(description: String?) {
            // A null description still leaves the view visible, with empty text.
            descriptionTextView.text = description
            descriptionTextView.isVisible = true
        }

        override fun showDishImage(urlTemplate: String) {
            // The tag records the url template of the latest request.
            dishImageView.tag = urlTemplate
            dishImageShimmer.isVisible = true
            dishImageShimmer.startShimmerAnimation()
            val dimensionFixed = DimensionFixed(324, 243)
            imageLoader.loadDishImage(dishImageView, urlTemplate, dimensionFixed, true) {
                dishImageShimmer.stopShimmerAnimation()
            }
        }

        override fun showItemLabel(label: Labels.Type, iconFactory: IconographyFormatFactory) {
            labels.showLabel(label, iconFactory)
        }

        /**
         * Used for complex items and for simple items with quantity 0. It builds the same badge
         * span as the non-zero branch above, without the indent and without touching the quantity
         * label.
         */
        private fun setTitleWithAlcoholBadge(name: String) {
            val alcoholBadgeDescription = container.resources.getString(R.string.alcohol_badge_content_description)
            val fullAlcoholDisplayName = "$name $alcoholBadgeDescription"
            val startSpanPosition = fullAlcoholDisplayName.indexOf(alcoholBadgeDescription)
            val spanEndPosition = startSpanPosition + alcoholBadgeDescription.length
            val title = SpannableString(fullAlcoholDisplayName)
            val span = ImageSpan(container.context, R.drawable.ic_alcohol_18, DynamicDrawableSpan.ALIGN_BASELINE)
            title.setSpan(span, startSpanPosition, spanEndPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleTextView.text = title
        }

        private fun showTitleWithQuantity(title: SpannableString, quantity: Int) {
            // The title is set before the label is shown, and the label text is the decimal form
            // of quantity, so 2 becomes "2".
            titleTextView.text = title
            quantityTextView.isVisible = true
            quantityTextView.text = quantity.toString()
        }
    }
}
