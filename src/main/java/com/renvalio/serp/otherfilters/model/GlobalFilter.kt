/*
 * Defines each restaurant filter together with an RxJava Predicate on Restaurant, so callers can
 * test a restaurant against the chosen filter's predicate.
 */
package com.renvalio.serp.otherfilters.model

import com.renvalio.serp.screen.model.models.data.Restaurant
import io.reactivex.functions.Predicate

enum class GlobalFilter(val predicate: Predicate<Restaurant>) {
    /**
     * Restaurants with no rating or no star count fail; only 5.0 stars or more pass.
     */
    FIVE_STAR(Predicate { it.rating != null && it.rating.ratingStars != null && it.rating.ratingStars >= 5.0 }),
    OPEN_NOW(Predicate { it.status == Restaurant.Status.OPEN }),
    FREE_DELIVERY(Predicate { it.deliveryDetails.deliveryChargeMin == 0.0 }),
    WITH_DISCOUNTS(Predicate { it.deals.isNotEmpty() }),
    /**
     * Only the opposite single-service type is excluded, so restaurants offering both services
     * pass DELIVERY and COLLECTION.
     */
    DELIVERY(Predicate { it.serviceType != Restaurant.ServiceType.COLLECTION_ONLY }),
    COLLECTION(Predicate { it.serviceType != Restaurant.ServiceType.DELIVERY_ONLY }),
    DELIVERY_MENULOG(Predicate {
        it.serviceType != Restaurant.ServiceType.COLLECTION_ONLY && it.deliveryType != Restaurant.DeliveryType.RESTAURANT
    }),
    DELIVERY_RESTAURANT(Predicate {
        it.serviceType != Restaurant.ServiceType.COLLECTION_ONLY && it.deliveryType != Restaurant.DeliveryType.COMPANY
    }),
    GOOD_HYGIENE(Predicate { it.hygieneRating == Restaurant.HygieneRating.GOOD }),
    /**
     * Accepts every restaurant.
     */
    NONE(Predicate { true })
}
