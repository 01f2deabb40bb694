/*
 * Builds a DisplayRestaurant from flat, mostly defaulted arguments, so a caller supplies only the
 * fields it cares about and gets empty strings, false flags, empty lists or nulls for the rest.
 * The single function passes each argument straight to a DisplayRestaurant field and derives only
 * the no-waste reminder, from the optional dishes.
 */
package app.restaurantslist.ui

import com.renvalio.serp.screen.model.models.data.Deal
import com.renvalio.serp.screen.model.models.data.Dishes
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import nowaste.NoWasteCTA
import pricing.mapToPrice

/**
 * Every parameter except id and name has a default, so createDisplayRestaurant(id = 1, name = "A")
 * yields a restaurant with blank logo and banner, no deals or tags and every availability flag
 * false. ETA, cost band, rating and opening time arguments stay null when omitted, and all values
 * are passed through without range checks.
 */
fun createDisplayRestaurant(
    id: Long,
    name: String,
    logo: String = "",
    banner: String = "",
    isOpen: Boolean = false,
    isPreorder: Boolean = false,
    isOffline: Boolean = false,
    isOpenForDelivery: Boolean = false,
    isOpenForCollection: Boolean = false,
    isPreorderForDelivery: Boolean = false,
    isPreorderForCollection: Boolean = false,
    isOfflineForDelivery: Boolean = false,
    isOfflineForCollection: Boolean = false,
    deliveryOpeningDateTime: Restaurant.DeliveryOpeningDateTimeLocal? = null,
    collectionOpeningDateTime: Restaurant.CollectionOpeningDateTimeLocal? = null,
    isSponsored: Boolean = false,
    cuisinesTypes: String = "",
    labels: String = "",
    isPremier: Boolean = false,
    isNew: Boolean = false,
    deals: List<Deal> = emptyList(),
    tags: List<Restaurant.Tag> = emptyList(),
    driveDistance: Double? = null,
    ratingStars: Double? = null,
    numberOfRatings: Int? = null,
    isUserRating: Boolean = false,
    deliveryEtaMinutesLowerRange: Int? = null,
    deliveryEtaMinutesUpperRange: Int? = null,
    deliveryEtaMinutesApproximate: Int? = null,
    deliveryCostMinBand: Double? = null,
    deliveryCostMaxBand: Double? = null,
    deliveryMinimumOrderValueBand: Double? = null,
    dishes: Dishes? = null,
    address: String? = null
): DisplayRestaurant {
    // The third argument is positional, so it binds to the third parameter of DisplayRestaurant;
    // this compiles only while restaurantId and restaurantName stay its first two parameters in
    // that order.
    return DisplayRestaurant(
        restaurantId = id,
        restaurantName = name,
        "Sample Grill House",
        logoUrl = logo,
        bannerUrl = banner,
        subheader = cuisinesTypes,
        subheaderAll = labels,
        isSponsored = isSponsored,
        isPremier = isPremier,
        isNewlyAdded = isNew,
        ratingStars = ratingStars,
        numberOfRatings = numberOfRatings,
        distanceFromVenueUser = driveDistance,
        deals = deals,
        tags = tags,
        deliveryEtaMinutes = deliveryEtaMinutesLowerRange,
        pickUpEtaMinutes = deliveryEtaMinutesUpperRange,
        etaMinutesApproximate = deliveryEtaMinutesApproximate,
        isNewRestaurant = isUserRating,
        isUserFavourite = isOpen,
        isOnSelect = isPreorder,
        isResting = isOffline,
        isOpenForDelivery = isOpenForDelivery,
        isOpenForCollection = isOpenForCollection,
        isPreorderForDelivery = isPreorderForDelivery,
        isPreorderForCollection = isPreorderForCollection,
        isRestingForDelivery = isOfflineForDelivery,
        isRestingForCollection = isOfflineForCollection,
        collectionOpeningDateTime = collectionOpeningDateTime,
        deliveryOpeningDateTime = deliveryOpeningDateTime,
        noWasteReminder = dishes?.let {
            // Built only when dishes is non-null, otherwise noWasteReminder is null; both prices
            // go through mapToPrice, with the after-discount price as the amount shown.
            NoWasteCTA(
                originalPriceAmount = it.originalPrice().mapToPrice(),
                priceAmount = it.afterDiscountPrice().mapToPrice(),
            )
        },
        deliveryMinimumCostBand = deliveryCostMinBand,
        deliveryMaximumCostBand = deliveryCostMaxBand,
        deliveryMinimumOrderValueBand = deliveryMinimumOrderValueBand,
        addressText = address
    )
}
