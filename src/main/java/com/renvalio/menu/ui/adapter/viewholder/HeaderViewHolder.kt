/*
 * Fills the header row of the item selector through the HeaderView interface: name, base price,
 * description, offer badge, alcohol age badge, labels, divider and a dish image. Views are found
 * once at construction. Each show method makes its view visible and each hide method sets it GONE,
 * so a binder must choose one for every optional part on each bind. The dish image is loaded
 * through the injected ImageLoader, either from a restaurant id and dish name or from a URL
 * template.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.HeaderView
import com.renvalio.menu.ui.widget.Labels
import com.renvalio.transformationsprovider.DimensionFixed
import com.renvalio.utilities.ui.icons.IconographyFormatFactory

class HeaderViewHolder(
        private val imageLoader: ImageLoader,
        itemView: View
) : ItemSelectorViewHolder(itemView),
        HeaderView {

    private val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
    private val alcoholAgeBadge: ImageView = itemView.findViewById(R.id.alcoholAgeBadge)
    private val priceTextView: TextView = itemView.findViewById(R.id.priceTextView)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.descriptionTextView)
    private val offerBadge: TextView = itemView.findViewById(R.id.offerBadge)
    private val labels: Labels = itemView.findViewById(R.id.labels)
    private val dishImageFrameLayout: FrameLayout = itemView.findViewById(R.id.dishImageFrameLayout)
    private val dishImageView: ImageView = itemView.findViewById(R.id.dishImageView)
    private val divider: View = itemView.findViewById(R.id.divider)

    override fun hideAlcoholAgeBadge() {
        alcoholAgeBadge.visibility = View.GONE
    }

    override fun hideDescription() {
        descriptionTextView.visibility = View.GONE
    }

    override fun hideDivider() {
        divider.visibility = View.GONE
    }

    /**
     * Hides the frame around the image and clears the tag, so a recycled holder does not keep
     * naming the previous dish's image.
     */
    override fun hideImage() {
        dishImageFrameLayout.visibility = View.GONE
        dishImageView.tag = null
    }

    override fun hideOffer() {
        offerBadge.visibility = View.GONE
    }

    /**
     * Both image paths pass the same fixed dimensions and store their image key in the view's tag;
     * this one keys by the dish name.
     */
    override fun legacyShowImage(dishSeoName: String, restaurantId: String) {
        val fixed = DimensionFixed(1080, 810)
        imageLoader.loadDishImage(dishImageView, restaurantId, dishSeoName, fixed, false)
        dishImageFrameLayout.visibility = View.VISIBLE
        dishImageView.tag = dishSeoName
    }

    override fun setBasePrice(basePrice: String) {
        priceTextView.text = basePrice
    }

    /**
     * setTextAndShow also makes the view visible again after hideDescription; showOffer works the
     * same way for the offer badge.
     */
    override fun setDescription(description: String) {
        descriptionTextView.setTextAndShow(description)
    }

    override fun setName(name: String) {
        nameTextView.text = name
    }

    override fun showAlcoholAgeBadge() {
        alcoholAgeBadge.visibility = View.VISIBLE
    }

    override fun showDivider() {
        divider.visibility = View.VISIBLE
    }

    override fun showImage(urlTemplate: String) {
        val fixed = DimensionFixed(1080, 810)
        imageLoader.loadDishImage(dishImageView, urlTemplate, fixed, false)
        dishImageFrameLayout.visibility = View.VISIBLE
        dishImageView.tag = urlTemplate
    }

    override fun showLabel(type: Labels.Type, iconFactory: IconographyFormatFactory) {
        labels.visibility = View.VISIBLE
        labels.showLabel(type, iconFactory)
    }

    override fun showOffer(offer: String) {
        offerBadge.setTextAndShow(offer)
    }
}
