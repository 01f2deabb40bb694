/*
 * Builds analytics impression records for the restaurants shown in a list.
 * createRestaurantImpressions takes a set of (restaurant id, impression number) pairs and looks
 * each id up among the restaurants sorted by id. Each match goes through
 * convertRestaurantToRestaurantImpression, which flattens the nested restaurant data into strings
 * and numbers. joinProperties turns list-valued fields into comma-separated text. An id with no
 * matching restaurant produces no record.
 */
package com.renvalio.serp.restaurantslist.model

import com.renvalio.serp.screen.model.models.data.CuisineType
import com.renvalio.serp.screen.model.models.data.Logo
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.data.RestaurantImpression
import kotlin.reflect.KProperty1

object RestaurantImpressionsCreator {
    /**
     * Copies fields one-to-one and turns enums into their names. A missing rating leaves all three
     * rating fields null. Each offer field takes the qualifyingValue of the first deal with that
     * offerType, or 0.0 when there is none.
     */
    private fun convertRestaurantToRestaurantImpression(restaurant: Restaurant, impressionCount: Long): RestaurantImpression {
        return RestaurantImpression(
                id = restaurant.id,
                name = restaurant.name,
                seoName = restaurant.seoName,
                status = restaurant.status.name,
                serviceType = restaurant.serviceType.name,
                preorder = restaurant.preorder,
                defaultDisplayRank = restaurant.defaultDisplayRank,
                dealDisplayRank = restaurant.dealDisplayRank,
                newnessDate = restaurant.newnessDate,
                cuisineTypeIds = joinProperties(restaurant.cuisineTypes, CuisineType::id),
                cuisineTypeNames = joinProperties(restaurant.cuisineTypes, CuisineType::name),
                labels = joinProperties(restaurant.labels, Restaurant.Label::name),
                tags = joinProperties(restaurant.tags, Restaurant.Tag::displayName),
                logoStandardUrls = joinProperties(restaurant.logo, Logo::standardResolutionUrl),
                hasRegularOffer = restaurant.deals.find { it.offerType == "Percent" }?.qualifyingValue
                        ?: 0.0,
                hasNewCustomerOffer =
                restaurant.deals.find { it.offerType == "FirstTimeCustomer" }?.qualifyingValue
                        ?: 0.0,
                ratingStars = restaurant.rating?.ratingStars,
                numberOfRatings = restaurant.rating?.numberOfRatings,
                usersAverageRating = restaurant.rating?.usersAverageRating,
                openingTime = restaurant.openingTime,
                deliveryOpeningTime = restaurant.deliveryOpeningTime,
                driveDistance = restaurant.driveDistance,
                minimumDeliveryValue = restaurant.deliveryDetails.minimumDeliveryValue,
                deliveryChargeMin = restaurant.deliveryDetails.deliveryChargeMin,
                deliveryChargeMax = restaurant.deliveryDetails.deliveryChargeMax,
                deliveryPostcode = restaurant.deliveryPostcode,
                postcode = restaurant.postcode,
                city = restaurant.city,
                deliveryType = restaurant.deliveryType.name,
                impressionNumber = impressionCount
        )
    }

    private fun <T> joinProperties(list: List<T>?, property: KProperty1<T, *>): String {
        // Appends each value followed by a comma, then removes the trailing comma, so ids 3 and 7
        // become "3,7". A null list gives "None" and an empty list gives an empty string.
        return list?.fold("") { acc, cur -> acc + property.get(cur) + "," }?.removeSuffix(",")
                ?: "None"
    }


    fun createRestaurantImpressions(restaurants: List<Restaurant>,
                                    impressions: Set<Pair<Long, Long>>)
            : List<RestaurantImpression> {

        // The binary search below needs the list sorted by id. When ids are duplicated, the search
        // may land on any one of the equal entries.
        val orderedRestaurants = restaurants.sortedBy { it.id }

        // Output order follows the set's iteration order. Each pair adds one entry, which is null
        // when no restaurant matches, and filterNotNull drops those nulls at the end.
        return impressions.fold(mutableListOf<RestaurantImpression?>()) { impresionsList, impression ->
            impresionsList.add(
                    orderedRestaurants
                            .binarySearch {
                                // A negative value means the element's id is below the target, so
                                // the search moves right. A negative result index means there is
                                // no match, and takeIf turns it into null.
                                when {
                                    it.id < impression.first -> -1
                                    it.id - impression.first == 0L -> 0
                                    else -> 1
                                }
                            }
                            .takeIf { it >= 0 }
                            ?.let { convertRestaurantToRestaurantImpression(orderedRestaurants[it], impression.second) }
            )
            impresionsList
        }.filterNotNull()
    }
}
