/*
 * Binds a restaurant offer content card to a layout with a logo, a cuisine image, five text views
 * and a whole-card click. bind applies the helper's default binding, then fills the views only
 * when the converted card is a RestaurantFtcOfferCard. Two image sources are used: picasso loads
 * the logo from iconUrl, and imageLoader loads the cuisine image keyed by restaurantId.
 */
package com.renvalio.offers.ui.contentcards.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.appboy.models.cards.Card
import com.appboy.ui.contentcards.view.ContentCardViewHolder
import com.renvalio.media.ImageLoader
import com.renvalio.offers.R
import com.renvalio.offers.data.CustomCard
import com.renvalio.offers.data.RestaurantFtcOfferCard
import com.renvalio.offers.data.toCustomCard
import com.squareup.picasso.Picasso

open class RestaurantFtcOfferCardViewHolder internal constructor(internal val cardClickListener: (CustomCard) -> Unit,
                                                                 private val imageLoader: ImageLoader,
                                                                 private val picasso: Picasso,
                                                                 parent: ViewGroup,
                                                                 view: View = inflate(parent, R.layout.restaurant_ftc_offer_content_card)) : ContentCardViewHolder(view, true) {

    private val logo: ImageView = view.findViewById(R.id.restaurantLogo)
    private val cuisineImage: ImageView = view.findViewById(R.id.restaurantCuisineImage)
    private val title: TextView = view.findViewById(R.id.title)
    private val subtitle: TextView = view.findViewById(R.id.subtitle)
    private val banner: TextView = view.findViewById(R.id.banner)
    private val bannerDescription: TextView = view.findViewById(R.id.bannerDescription)
    private val footer: TextView = view.findViewById(R.id.footer)

    private val binderHelper = DefaultContentCardBinderHelper(parent.context)

    /**
     * Final, so subclasses of this open class cannot replace the binding.
     */
    final fun bind(card: Card) {
        binderHelper.bindViewHolder(this, card)
        val customCard = card.toCustomCard()
        (customCard as? RestaurantFtcOfferCard)?.apply {
            logo.loadRestaurantLogo(picasso, iconUrl)
            cuisineImage.loadRestaurantCuisineImage(imageLoader, restaurantId)
            // The card's line1 feeds the title and its line2 feeds the banner description.
            title.content = line1
            // The subtitle, banner and footer views need the holder qualifier because the card has
            // members with the same names, which the right-hand sides read.
            this@RestaurantFtcOfferCardViewHolder.subtitle.content = subtitle
            this@RestaurantFtcOfferCardViewHolder.banner.content = banner
            bannerDescription.content = line2
            this@RestaurantFtcOfferCardViewHolder.footer.content = footer
            // Unlike the promotion holders, there is no button, so only the whole-card tap reports
            // the converted card.
            this@RestaurantFtcOfferCardViewHolder.setOnClickListener { cardClickListener(this) }
        }
    }
}
