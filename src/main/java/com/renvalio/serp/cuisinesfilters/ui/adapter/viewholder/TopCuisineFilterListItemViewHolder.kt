/*
 * Binds a top-cuisine card with an image, a name and a tick. A click reports the adapter position
 * with the opposite of the tick's current visibility, as in the plain cuisine row. setChecked
 * animates between two constraint sets, cloned from the selected and unselected content layouts,
 * and restyles the name text. The image comes from one of three sources: a tinted pattern
 * placeholder, a drawable resource, or ImageLoader. With ImageLoader, a shimmer runs during
 * loading and a placeholder chosen by position is used if loading fails.
 */
package com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder

import android.graphics.Typeface
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.renvalio.media.ImageLoader
import com.renvalio.serp.R
import com.renvalio.serp.cuisinesfilters.ui.adapter.CuisineFilterListItemClickListener
import com.renvalio.serp.restaurantslist.ui.adapter.PlaceholderDrawablePicker
import com.renvalio.widget.PlaceholderDrawable
import com.renvalio.widget.ShimmerLayout

@Suppress("TooManyFunctions")
class TopCuisineFilterListItemViewHolder constructor(
    view: View,
    clickListener: CuisineFilterListItemClickListener,
    private val imageLoader: ImageLoader
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

    private val card: androidx.cardview.widget.CardView = view.findViewById(R.id.top_cuisine_card)
    private val nameText: TextView = view.findViewById(R.id.top_cuisine_name)
    private val image: ImageView = view.findViewById(R.id.top_cuisine_image)
    private val tickImage: ImageView = view.findViewById(R.id.top_cuisine_tick_image)
    private val shimmerLayout: ShimmerLayout = view.findViewById(R.id.cuisineImageShimmerLayout)
    private val parentContainer: androidx.constraintlayout.widget.ConstraintLayout =
        view.findViewById(R.id.top_cuisine_parent_container)
    /**
     * Resolved once, because every pattern placeholder drawable uses this tint.
     */
    private val placeholderTint: Int = ContextCompat.getColor(
        view.context,
        R.color.placeholder_pattern_primary_color
    )
    private val regularFont: Typeface? =
        ResourcesCompat.getFont(view.context, R.font.just_eat_basis_regular)
    private val boldFont: Typeface? = ResourcesCompat.getFont(view.context, R.font.just_eat_basis_bold)

    init {
        card.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (adapterPosition != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                    // The tick's visibility is never set directly in this class. It changes only
                    // through the constraint set that setChecked applies.
                    val isChecked = tickImage.visibility == View.VISIBLE
                    clickListener.onItemClick(adapterPosition, !isChecked)
                }
            }
        })
    }

    fun setName(name: String) {
        nameText.text = name
    }

    fun setChecked(checked: Boolean) {
        val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
        val layoutId = when (checked) {
            true -> R.layout.item_cuisines_card_contents_selected
            false -> R.layout.item_cuisines_card_contents_unselected
        }

        // Cloning from a layout file reads constraints for the view ids in that file. These must
        // match the children of parentContainer for applyTo to move them.
        constraintSet.clone(itemView.context, layoutId)

        // beginDelayedTransition captures the current state of parentContainer, then animates the
        // text style change and the constraint change made after it, over 150 ms.
        val transition = AutoTransition().setDuration(150)
        TransitionManager.beginDelayedTransition(parentContainer, transition)
        when (checked) {
            true -> {
                TextViewCompat.setTextAppearance(
                    nameText,
                    R.style.TextAppearance_Medium_Selected
                )
                nameText.typeface = boldFont
            }
            false -> {
                TextViewCompat.setTextAppearance(nameText, R.style.TextAppearance)
                nameText.typeface = regularFont
            }
        }
        // Applied last, so the new constraints fall inside the transition that has already begun.
        constraintSet.applyTo(parentContainer)
    }

    /**
     * The drawable is created new on each call, with the given background and the shared pattern
     * tint.
     */
    fun setPatternCuisineImage(backgroundColor: Int) {
        val drawable = PlaceholderDrawable(itemView.resources)
        drawable.setBackgroundColor(backgroundColor)
        drawable.setPatternTint(placeholderTint)
        image.setImageDrawable(drawable)
    }

    @SuppressWarnings("kotlin:S72")
    fun setTopCuisineImage(@DrawableRes imageResourceId: Int) {
        image.setImageResource(imageResourceId)
    }

    fun setTopCuisineImage(cuisineSeoName: String, imagePos: Int) {
        // The shimmer starts before the request, and the callback stops it on both success and
        // failure.
        shimmerLayout.startShimmerAnimation()
        imageLoader.loadCuisineIcon(image, cuisineSeoName) { imageLoadingSuccess ->
            if (!imageLoadingSuccess) {
                // On failure, a drawable from R.array.cuisine_placeholders is picked by
                // PlaceholderDrawablePicker using imagePos.
                image.setImageResource(PlaceholderDrawablePicker.pickPlaceholderDrawable(itemView.resources, R.array.cuisine_placeholders, imagePos))
            }
            shimmerLayout.stopShimmerAnimation()
        }
    }
}
