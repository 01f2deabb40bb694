/*
 * Turns a list of domain restaurants into display restaurants. Each restaurant first gets a
 * DisplayRestaurant built from its plain fields, joined cuisine and label strings, and label
 * flags. Then every entry in mappingRules writes its status, delivery, collection, rating and ETA
 * fields in place. The result comes out as an Observable emitting the whole mapped list at once.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Maps domain model to display data model.
 */
class DomainToDisplayMapper @Inject constructor() : Model.DomainToDisplayMapper {
    companion object {
        const val COMMA_SEPARATOR = ", "
        const val SPACE_SEPARATOR = " "
        const val UNDERSCORE_SEPARATOR = "_"
        const val NO_RATING_STARS = 0.0
        const val NO_NUMBER_OF_RATINGS = 0
        /**
         * Delivery fees arrive in minor units, and dividing by this gives major units: for
         * example, 250 becomes 2.5.
         */
        const val CURRENCY_MULTIPLE = 100
    }

    /**
     * These labels are left out of the labels text. SPONSORED, NEW and PREMIER are shown through
     * their own boolean fields instead.
     */
    private val excludedLabels =
        listOf(
            Restaurant.Label.SPONSORED.name,
            Restaurant.Label.NEW.name,
            Restaurant.Label.HALAL.name,
            Restaurant.Label.FREE_DELIVERY.name,
            Restaurant.Label.PREMIER.name
        )

    /**
     * The rule objects hold no fields of their own, so one instance of each is shared by every
     * mapping.
     */
    private val closedRule = IsClosedMappingRule
    private val preorderAvailableRule = IsPreorderAvailableMappingRule
    private val deliveryDetailsRule = DeliveryDetailsMappingRule

    /**
     * Sets the minimum order value and the cheapest and dearest delivery fee bands, converted from minor units.
     */
    private val deliveryBandsRule: (Restaurant, DisplayRestaurant) -> Unit = { restaurant, displayRestaurant ->
        val isOpen = restaurant.status == Restaurant.Status.OPEN
        val isCollectionOnlyWithPreorder =
            restaurant.serviceType == Restaurant.ServiceType.COLLECTION_ONLY && restaurant.preorder
        val isClosedDeliveryOnlyWithPreorder = restaurant.status == Restaurant.Status.CLOSED &&
            restaurant.serviceType == Restaurant.ServiceType.DELIVERY_ONLY && restaurant.preorder
        val isNotCollectionOnly = restaurant.serviceType != Restaurant.ServiceType.COLLECTION_ONLY

        if (isOpen || (restaurant.status == Restaurant.Status.CLOSED && restaurant.preorder)) {
            // Null when deliveryFees or minimumOrderValue is missing. For example, 1000 becomes
            // 10.0.
            displayRestaurant.deliveryMinimumOrderValueBand =
                restaurant.deliveryFees?.minimumOrderValue?.let { it.toDouble() / CURRENCY_MULTIPLE }
        }

        if (shouldShowDeliveryBands(isOpen, isNotCollectionOnly, isCollectionOnlyWithPreorder, isClosedDeliveryOnlyWithPreorder)) {
            // Picks the cheapest and dearest band by fee, and an empty or missing band list gives
            // null for both. For example, fees 0, 150 and 299 give 0.0 and 2.99.
            displayRestaurant.deliveryCostMinBand =
                restaurant.deliveryFees?.bands?.minByOrNull { it.fee }?.let { it.fee.toDouble() / CURRENCY_MULTIPLE }
            displayRestaurant.deliveryCostMaxBand =
                restaurant.deliveryFees?.bands?.maxByOrNull { it.fee }?.let { it.fee.toDouble() / CURRENCY_MULTIPLE }
        }
    }

    private val collectNowRule = IsCollectNowMappingRule
    private val deliveriesFromRule = DeliveriesFromMappingRule
    private val allowedToOpenMenuRule = IsAllowedToOpenMenuMappingRule
    private val collectionFromRule = CollectionFromMappingRule
    private val collectionOnlyRule = IsCollectionOnlyMappingRule
    private val deliveryOnlyRule = IsDeliveryOnlyMappingRule
    private val restaurantRatingRule = RestaurantRatingRule
    private val openNowForDeliveryRule = OpenNowForDeliveryRule
    private val openNowForCollectionRule = OpenNowForCollectionRule
    private val deliveryEtaMinutesRule = DeliveryEtaMinutesRule

    /**
     * Joins the restaurant's cuisine names into a comma separated line.
     */
    private fun cuisineNames(restaurant: Restaurant): String =
        restaurant.cuisineTypes.map { it.name }
            .fold("") { acc, title -> acc + COMMA_SEPARATOR + title }
            .drop(2)

    /**
     * Folding puts ", " before every item and drop(2) strips the first one, so [a, b] gives "a, b"
     * and an empty list gives "".
     */
    private fun cuisineSeoNames(restaurant: Restaurant): String =
        restaurant.cuisineTypes.map { it.seoName }
            .fold("") { acc, title -> acc + COMMA_SEPARATOR + title }
            .drop(2)

    /**
     * Drops excluded labels by enum name, turns underscores into spaces (X_Y becomes X Y) and
     * joins the rest the same way.
     */
    private fun filteredLabelNames(restaurant: Restaurant): String =
        restaurant.labels.map { it.name }
            .filter { !excludedLabels.contains(it) }
            .fold("") { acc, title -> acc + COMMA_SEPARATOR + title.replace(UNDERSCORE_SEPARATOR, SPACE_SEPARATOR) }
            .drop(2)

    /**
     * This must stay below every rule property because Kotlin runs property initializers in order,
     * and if declared earlier it would capture deliveryBandsRule as null. No two rules write the
     * same field, so their order does not change the result.
     */
    private val mappingRules = listOf<(Restaurant, DisplayRestaurant) -> Unit>(
        closedRule,
        preorderAvailableRule,
        deliveryDetailsRule,
        collectNowRule,
        deliveriesFromRule,
        allowedToOpenMenuRule,
        collectionFromRule,
        collectionOnlyRule,
        deliveryOnlyRule,
        restaurantRatingRule,
        openNowForDeliveryRule,
        openNowForCollectionRule,
        deliveryEtaMinutesRule,
        deliveryBandsRule
    )

    private fun toDisplayRestaurant(restaurant: Restaurant): DisplayRestaurant {
        // logo is the first image's standard URL, or null if the list is missing or empty.
        // RestaurantRatingRule later overwrites ratingStars and numberOfRatings.
        return DisplayRestaurant(
            id = restaurant.id,
            name = restaurant.name,
            seoName = restaurant.seoName,
            logo = restaurant.logo?.getOrNull(0)?.standardResolutionUrl,
            cuisineTypes = cuisineNames(restaurant),
            labels = filteredLabelNames(restaurant),
            isSponsored = restaurant.labels.any { it == Restaurant.Label.SPONSORED },
            isPremier = restaurant.labels.any { it == Restaurant.Label.PREMIER },
            isNew = restaurant.labels.any { it == Restaurant.Label.NEW },
            ratingStars = (restaurant.rating?.ratingStars) ?: NO_RATING_STARS,
            numberOfRatings = (restaurant.rating?.numberOfRatings) ?: NO_NUMBER_OF_RATINGS,
            driveDistance = restaurant.driveDistance,
            deals = restaurant.deals,
            tags = restaurant.tags,
            deliveryPostcode = restaurant.deliveryPostcode,
            postcode = restaurant.postcode,
            city = restaurant.city,
            dishes = restaurant.dishes,
            cuisineSeo = cuisineSeoNames(restaurant),
            shortResultText = restaurant.shortResultText,
            hygieneRating = restaurant.hygieneRating
        ).apply {
            // Every rule mutates this new instance and reads the same source restaurant.
            mappingRules.forEach { mappingRule -> mappingRule(restaurant, this) }
        }
    }

    /**
     * Maps on subscription and keeps input order, emitting a single list. An empty input emits one
     * empty list, and an exception thrown by any rule ends the stream with an error.
     */
    override fun mapRestaurantsToDisplayModel(restaurants: List<Restaurant>) =
        Observable.fromIterable(restaurants)
            .map { toDisplayRestaurant(it) }
            .toList()
            .toObservable()

    /**
     * This is the condition DeliveryDetailsMappingRule uses for deliveryCostMin and
     * deliveryCostMax. isCollectionOnlyWithPreorder carries no status check of its own, so it only
     * counts alongside isOpen.
     */
    private fun shouldShowDeliveryBands(
        isOpen: Boolean,
        isNotCollectionOnly: Boolean,
        isCollectionOnlyWithPreorder: Boolean,
        isClosedDeliveryOnlyWithPreorder: Boolean
    ): Boolean =
        (isOpen && (isNotCollectionOnly || isCollectionOnlyWithPreorder)) || isClosedDeliveryOnlyWithPreorder
}
