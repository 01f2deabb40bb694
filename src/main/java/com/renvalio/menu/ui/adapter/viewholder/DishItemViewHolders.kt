/*
 * Holds the two row kinds of a dish list: a shimmer placeholder and a dish card bound through
 * DishView. The sealed parent lets an adapter tell the two apart by type. Before each image load
 * the dish card shows and starts a shimmer over its image, and the loader's callback stops it. The
 * card switches between its offline and online look through setOffline and setOnline.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.ui.adapter.viewbinder.DishView
import com.renvalio.transformationsprovider.DimensionFixed
import com.renvalio.widget.ShimmerLayout
import java.util.Locale

internal sealed class DishItemViewHolders(view: View) : RecyclerView.ViewHolder(view) {
    data class DishPlaceHolderViewHolder(val view: View) : DishItemViewHolders(view) {
        private val shimmerLayout = view.findViewById<ShimmerLayout>(R.id.shimmer_layout_dish)

        fun startShimmerAnimation() {
            // This runs the shimmer on the placeholder layout.
            shimmerLayout.startShimmerAnimation()
        }
    }

    data class DishViewHolder(val view: View, val imageLoader: ImageLoader) : DishItemViewHolders(view), DishView {
        private val container = view.findViewById<ViewGroup>(R.id.dish_container)
        private val dishImageView = view.findViewById<ImageView>(R.id.dish_image)
        private val shimmerLayoutDishImage = view.findViewById<ShimmerLayout>(R.id.shimmer_layout_dish_image)
        private val categoryTextView = view.findViewById<TextView>(R.id.dish_category)
        private val nameTextView = view.findViewById<TextView>(R.id.dish_name)
        private val tagTextView = view.findViewById<TextView>(R.id.dish_tag)
        private val priceTextView = view.findViewById<TextView>(R.id.dish_popular_price)
        private val unavailableOverlay = view.findViewById<View>(R.id.dish_image_unavailable_overlay)

        override fun setCategory(category: String) {
            categoryTextView.text = category
        }

        override fun setClickListener(item: DisplayDishItem, clickListener: (DisplayDishItem) -> Unit) {
            container.setOnClickListener { clickListener.invoke(item) }
        }

        override fun setTag(tag: String) {
            // A fixed Locale.UK keeps upper-casing the same on every device, so "new" always
            // becomes "NEW" whatever the device language is.
            tagTextView.text = tag.uppercase(Locale.UK)
        }

        override fun setImage(urlTemplate: String) {
            // The tag records which url template this ImageView was last asked to load.
            dishImageView.tag = urlTemplate
            shimmerLayoutDishImage.show()
            shimmerLayoutDishImage.startShimmerAnimation()

            val dimensionFixed = DimensionFixed(324, 243)

            // The callback only stops the shimmer animation; the shimmer layout itself stays
            // shown.
            imageLoader.loadDishImage(dishImageView, urlTemplate, dimensionFixed, false) {
                shimmerLayoutDishImage.stopShimmerAnimation()
            }
        }

        override fun setName(name: String) {
            nameTextView.text = name
        }

        override fun setOffline() {
            // Colours are set directly here, and setOnline brings them back through text
            // appearances rather than colour calls.
            categoryTextView.setTextColor(ContextCompat.getColor(container.context, R.color.grey_600))
            nameTextView.setTextColor(ContextCompat.getColor(container.context, R.color.grey_600))
            priceTextView.setTextColor(ContextCompat.getColor(container.context, R.color.text_color_default))
            // This overwrites any price shown earlier; setOnline does not restore it, so setPrice
            // must run again when a dish comes back online.
            priceTextView.text = container.resources.getString(R.string.item_offline_unavailable)
            unavailableOverlay.show()
        }

        override fun setOnline() {
            // setTextAppearance resets the text colour along with the rest of the style, which
            // undoes the grey and default colours applied by setOffline.
            TextViewCompat.setTextAppearance(categoryTextView, R.style.TextAppearance_Small)
            TextViewCompat.setTextAppearance(nameTextView, R.style.TextAppearance_Medium_Promo)
            TextViewCompat.setTextAppearance(priceTextView, R.style.TextAppearance_Medium_Link)
            unavailableOverlay.hide()
        }

        override fun setPrice(price: String) {
            priceTextView.text = price
        }
    }
}
