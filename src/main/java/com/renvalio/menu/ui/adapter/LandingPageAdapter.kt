/*
 * Feeds a RecyclerView with either a fixed run of shimmering placeholder rows or a list of
 * category rows, optionally followed by one footer row. The adapter starts in placeholder mode.
 * setCategories swaps in real data and leaves that mode, and showCategoryPlaceHolders returns to
 * it. Both call notifyDataSetChanged so every row is rebuilt. getItemCount and getItemViewType
 * read the same three fields, which puts the footer at index categories.size, and
 * onCreateViewHolder maps each view type to a layout and holder that onBindViewHolder then fills.
 * Category clicks pass out their DisplayCategory; footer clicks pass out the clicked View.
 */
package com.renvalio.menu.ui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.widget.ShimmerLayout

class LandingPageAdapter(
    private val clickListenerFooter: (View) -> Unit,
    private val clickListenerCategory: (DisplayCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var hasFooterCategory = false
    /**
     * Starts true, so the list shows placeholders until setCategories is first called.
     */
    private var showingPlaceholders: Boolean = true
    private var categories = listOf<DisplayCategory>()

    override fun getItemCount(): Int {
        return when {
            showingPlaceholders -> NO_OF_PLACE_HOLDERS
            // The footer adds a row only when at least one category exists. For example, 3
            // categories with the flag set give 4 rows, while an empty list gives 0 rows even with
            // the flag set.
            categories.isNotEmpty() && hasFooterCategory -> categories.size + 1
            else -> categories.size
        }
    }

    override fun getItemViewType(position: Int) = when {
        showingPlaceholders -> VIEW_TYPE_PLACEHOLDER
        // Index categories.size is one past the last category, so it is reachable only when
        // getItemCount added the footer row. With 3 categories, position 3 is the footer.
        position == categories.size -> VIEW_TYPE_FOOTER
        else -> VIEW_TYPE_CATEGORY_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SealedViewHolder.CategoryViewHolder -> {
                // Holds the whole DisplayCategory at this position, not only its name.
                val categoryName = categories[position]
                holder.bind(categoryName, holder.itemView.context.resources, clickListenerCategory)
            }
            is SealedViewHolder.FooterViewHolder -> holder.bind(clickListenerFooter)
            is SealedViewHolder.PlaceHolderViewHolder -> holder.startShimmerAnimation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CATEGORY_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_category, parent, false)
                SealedViewHolder.CategoryViewHolder(view)
            }
            VIEW_TYPE_FOOTER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_category_alcohol_footer, parent, false)
                SealedViewHolder.FooterViewHolder(view)
            }
            VIEW_TYPE_PLACEHOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_category_placeholder, parent, false)
                SealedViewHolder.PlaceHolderViewHolder(view)
            }
            else -> throw Exception("Unknown view holder type")
        }
    }

    /**
     * Stores the new list and footer flag together and turns placeholder mode off.
     * notifyDataSetChanged then redraws every row, because no finer change set is computed.
     */
    fun setCategories(
        hasFooterCategory: Boolean,
        categories: List<DisplayCategory>
    ) {
        this.hasFooterCategory = hasFooterCategory
        this.categories = categories
        this.showingPlaceholders = false
        notifyDataSetChanged()
    }

    /**
     * Keeps the stored categories but hides them behind NO_OF_PLACE_HOLDERS rows until
     * setCategories runs again.
     */
    fun showCategoryPlaceHolders() {
        this.showingPlaceholders = true
        notifyDataSetChanged()
    }

    companion object {
        private const val NO_OF_PLACE_HOLDERS = 5

        private const val VIEW_TYPE_CATEGORY_ITEM = 0
        private const val VIEW_TYPE_FOOTER = 1
        private const val VIEW_TYPE_PLACEHOLDER = 2
    }

    sealed class SealedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        data class CategoryViewHolder(val view: View) : SealedViewHolder(view) {
            private val titleView: TextView = itemView.findViewById(R.id.categoryTitle)
            private val offerView: TextView = itemView.findViewById(R.id.categoryOffer)
            private val previewView: TextView = itemView.findViewById(R.id.categoryPreview)
            private val quantityView: TextView = itemView.findViewById(R.id.quantity)

            fun bind(
                displayCategory: DisplayCategory,
                resources: Resources,
                clickListener: (DisplayCategory) -> Unit
            ) {
                titleView.text = displayCategory.name
                previewView.text = displayCategory.preview

                // Either offer flag is enough to show the same offer label. When neither is set,
                // the label is removed from layout with GONE.
                if (displayCategory.buy1get1half || displayCategory.buy1get1free) {
                    offerView.visibility = View.VISIBLE
                    offerView.text = resources.getString(R.string.offer)
                } else {
                    offerView.visibility = View.GONE
                }

                // The quantity badge appears only for positive counts. Zero or negative counts
                // hide it.
                if (displayCategory.quantity > 0) {
                    quantityView.visibility = View.VISIBLE
                    quantityView.text = displayCategory.quantity.toString()
                } else {
                    quantityView.visibility = View.GONE
                }

                // The listener is set again on every bind, so a recycled row always reports the
                // category it currently shows.
                itemView.setOnClickListener { clickListener(displayCategory) }
            }
        }

        data class FooterViewHolder(val view: View) : SealedViewHolder(view) {
            private val footerButton: Button =
                itemView.findViewById(R.id.alcoholLicenseFooterButton)

            fun bind(clickListener: (View) -> Unit) {
                // Passes the clicked button view to the adapter's footer callback.
                footerButton.setOnClickListener { clickListener(it) }
            }
        }

        data class PlaceHolderViewHolder(val view: View) : SealedViewHolder(view) {
            private val shimmerLayout = view.findViewById<ShimmerLayout>(R.id.shimmerLayout)

            fun startShimmerAnimation() {
                shimmerLayout.startShimmerAnimation()
            }
        }
    }
}
