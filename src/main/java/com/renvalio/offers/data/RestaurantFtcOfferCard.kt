/*
 * Restaurant offer fields read straight from the card's extras. Each is null when its key is
 * absent, and none is checked here.
 */
package com.renvalio.offers.data

import com.appboy.models.cards.Card

class RestaurantFtcOfferCard(card: Card) : CustomCard(card) {

    val restaurantId: String? = card.extras["restaurant_id"]
    val restaurantName: String? = card.extras["restaurant_name"]
    val iconUrl: String? = card.extras["restaurant_logo_url"]
    val subtitle: String? = card.extras["subtitle"]
    val banner: String? = card.extras["banner"]
    val footer: String? = card.extras["footer"]

}
