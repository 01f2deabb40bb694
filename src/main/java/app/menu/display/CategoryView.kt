/*
 * Display operations that CategoryPresenter drives for one category cell, with image loading split
 * between loadImage and setImageUrl depending on which provider matched.
 */
package app.menu.display

import com.renvalio.menu.model.DisplayCategory

interface CategoryView {
    fun bindCategory(category: DisplayCategory, listener: (DisplayCategory) -> Unit)

    fun setSubtitle(subtitle: String)

    fun setImageUrl(imageUrl: String)

    fun setOfferBadge(offerBadgeTextResId: Int)

    fun loadImage(url: String)

    fun showItemCount(itemCount: String)

    fun hideItemCount()

    fun hideOffer()

    fun showPlaceholderImage()
}
