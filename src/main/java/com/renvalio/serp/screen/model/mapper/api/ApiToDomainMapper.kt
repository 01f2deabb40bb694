/*
 * Converts one API restaurant record, plus the search-wide extras that travel with it (metadata,
 * short result text, dish matches, good-hygiene ids, delivery fees and promoted placement), into
 * the domain Restaurant. mapRestaurantToDomainModel wraps mapRestaurant in a deferred Observable,
 * and mapRestaurant fills each field through a private helper or one of the abstract hooks.
 * Subclasses supply service type, opening times, delivery details, preorder and delivery type. The
 * helpers keep no state and read only their arguments, so they may run in any order. Two date
 * helpers compare a change time against the current day.
 */
package com.renvalio.serp.screen.model.mapper.api

import com.renvalio.serp.screen.model.mapper.ApiRestaurantData
import com.renvalio.serp.screen.model.models.apidata.ApiCuisineType
import com.renvalio.serp.screen.model.models.apidata.ApiDeliveryFeesRestaurants
import com.renvalio.serp.screen.model.models.apidata.ApiDish
import com.renvalio.serp.screen.model.models.apidata.ApiLogo
import com.renvalio.serp.screen.model.models.apidata.ApiMetadata
import com.renvalio.serp.screen.model.models.apidata.ApiPromotedPlacement
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant
import com.renvalio.serp.screen.model.models.data.CuisineType
import com.renvalio.serp.screen.model.models.data.Deal
import com.renvalio.serp.screen.model.models.data.DeliveryDetails
import com.renvalio.serp.screen.model.models.data.DeliveryEtaMinutes
import com.renvalio.serp.screen.model.models.data.DeliveryFeeBand
import com.renvalio.serp.screen.model.models.data.DeliveryFees
import com.renvalio.serp.screen.model.models.data.Dishes
import com.renvalio.serp.screen.model.models.data.Logo
import com.renvalio.serp.screen.model.models.data.Product
import com.renvalio.serp.screen.model.models.data.Rating
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.data.Restaurant.HygieneRating
import com.renvalio.serp.screen.model.models.data.Restaurant.Label
import com.renvalio.serp.screen.model.models.data.Restaurant.Tag
import io.reactivex.Observable
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Collections

/**
 * Abstract base for the mapping. Concrete subclasses decide the service-specific fields through
 * the abstract hooks, while the shared field conversions below stay fixed.
 */
@Suppress("TooManyFunctions")
abstract class ApiToDomainMapper {

    /**
     * Protected so that subclasses can read the same defaults and keys the base mapping uses.
     */
    protected companion object {
        const val MISSING_FIELD_MSG = "API response doesn't contain required field: "
        const val BRANDED_DELIVERY_TAG = "branded-delivery"
        const val NO_DISCOUNT_PERCENT = 0.0
        const val NO_QUALIFYING_PRICE = 0.0
        const val NO_DELIVERY_COST = 0.0
        const val NO_MIN_ORDER_VALUE = 0.0
        /**
         * Key of the metadata entry that mapUsersAverageRating checks before falling back to
         * scoreMetadata.
         */
        const val USERS_AVG_RATING_KEY = "UsersAverageRating"
        /**
         * Matched case-sensitively against cuisine names, and also used as the display name of the
         * added Halal cuisine.
         */
        const val HALAL_NAME = "Halal"
    }

    protected abstract fun getRestaurantServiceType(apiRestaurant: ApiRestaurant): Restaurant.ServiceType
    protected abstract fun getOpeningTime(apiRestaurant: ApiRestaurant): String?
    protected abstract fun getDeliveryOpeningTime(apiRestaurant: ApiRestaurant): String?
    protected abstract fun getDeliveryDetails(apiRestaurant: ApiRestaurant): DeliveryDetails
    protected abstract fun isPreorderAvailable(apiRestaurant: ApiRestaurant): Boolean
    /**
     * Receives the raw tag list, which may be null, together with the already resolved service
     * type.
     */
    protected abstract fun getDeliveryType(
        restaurantTagList: List<String>?,
        serviceType: Restaurant.ServiceType
    ): Restaurant.DeliveryType

    private fun mapCuisineType(type: ApiCuisineType): CuisineType {
        return CuisineType(
            type.id,
            type.name,
            type.seoName,
            type.isTopCuisine
        )
    }

    /**
     * A null API logo still yields a Logo, with a null URL.
     */
    private fun mapLogo(logo: ApiLogo?): Logo {
        return Logo(logo?.standardResolutionURL)
    }

    /**
     * Each bound stays null when the API has no ETA block, so the domain object always exists even
     * without ETA data.
     */
    private fun mapDeliveryEtaMinutes(restaurant: ApiRestaurant): DeliveryEtaMinutes {
        return DeliveryEtaMinutes(
            rangeLower = restaurant.deliveryEtaMinutes?.rangeLower,
            rangeUpper = restaurant.deliveryEtaMinutes?.rangeUpper,
            approximate = restaurant.deliveryEtaMinutes?.approximate
        )
    }

    // Higher discount ranks first; among equal discounts, a lower qualifying price ranks higher
    private fun calculateDealScore(restaurant: ApiRestaurant): Double {
        // Deals without a qualifying price get key 0, so they can only win when no deal has both a
        // price and a positive discount. On ties, the first deal in the list is kept.
        val largestQualifyingDiscount = restaurant.deals?.maxByOrNull {
            if (it.qualifyingPrice != null) it.discountPercent ?: NO_DISCOUNT_PERCENT else NO_DISCOUNT_PERCENT
        }
        // Checked again because a price-less deal can still be picked as max when all keys are 0.
        // Example: one deal with 20 percent and no price gives discount 0 and a score of 1000.
        val discountPercent = largestQualifyingDiscount?.takeIf { it.qualifyingPrice != null }?.discountPercent
            ?: NO_DISCOUNT_PERCENT
        val qualifyingPrice = largestQualifyingDiscount?.qualifyingPrice ?: NO_QUALIFYING_PRICE

        // Example: a deal at 20 percent qualifying from 15 scores (1 + 20) * 1000 - 15 = 20985.
        // Null or empty deals score 1000.
        return (1 + discountPercent) * 1000 - qualifyingPrice
    }

    private fun mapAllCuisineTypes(restaurant: ApiRestaurant) = restaurant.cuisineTypes.map { mapCuisineType(it) }

    private fun mapCuisineTypes(restaurant: ApiRestaurant): List<CuisineType> {
        // Adds the Halal cuisine only when the flag is exactly true and no existing cuisine is
        // already named Halal, so it is never listed twice.
        return if (restaurant.isHalal == true && restaurant.cuisineTypes.none { it.name == HALAL_NAME }) {
            // The synthetic entry uses id -1, seo name "halal", and is not a top cuisine.
            mapAllCuisineTypes(restaurant).plus(CuisineType(-1, HALAL_NAME, HALAL_NAME.lowercase(), false))
        } else {
            mapAllCuisineTypes(restaurant)
        }
    }

    private fun mapDeals(restaurant: ApiRestaurant): List<Deal> {
        // Returns early so that a null deal list is not filtered.
        if (restaurant.deals.isNullOrEmpty()) {
            return Collections.emptyList()
        }
        return restaurant.deals
            .filter { (it.discountFixed ?: it.discountPercent ?: NO_DISCOUNT_PERCENT) > NO_DISCOUNT_PERCENT }
            .map {
                // Example: discountFixed 2.0 and discountPercent 10 give amount 2.0. With
                // discountFixed null, the same deal gives amount 10.
                val discount = it.discountFixed ?: it.discountPercent ?: NO_DISCOUNT_PERCENT
                // Every deal starts as not earned, and missing offer texts become empty strings.
                Deal(
                    offerType = it.offerType ?: "",
                    offer = it.offer ?: "",
                    amount = discount,
                    qualifyingValue = it.qualifyingPrice ?: NO_QUALIFYING_PRICE,
                    earned = false,
                    description = it.description
                )
            }
    }

    private fun mapDriveDistance(restaurant: ApiRestaurant): Double? {
        // The distance is exposed only when the API flags it as calculated. Otherwise it is null
        // even if a value is present.
        return if (restaurant.driveInfoCalculated == true) restaurant.driveDistance else null
    }

    private fun mapUsersAverageRating(restaurant: ApiRestaurant): Double? {
        // A metadata entry with the users-average key takes precedence. The score metadata is used
        // only when that entry, or its value, is absent.
        return restaurant.metaData
            ?.find { it.key == USERS_AVG_RATING_KEY }?.value?.toDouble()
            ?: restaurant.scoreMetadata?.usersAverageRating
    }

    private fun mapTags(restaurant: ApiRestaurant, metadata: ApiMetadata?): List<Tag> {
        // Keeps the order of the restaurant's own tags. A tag with no matching detail is dropped,
        // and with null metadata every tag is dropped. Only the first detail per key is used.
        return restaurant.tags?.mapNotNull { tag ->
            metadata?.tagDetails
                ?.filter { it.key == tag }
                ?.map { Tag(it.displayName, it.colour, it.backgroundColor, it.priority) }
                ?.firstOrNull()
        } ?: listOf()
    }

    private fun mapLabels(
        restaurant: ApiRestaurant,
        promotedPlacement: ApiPromotedPlacement?,
        shouldAddSponsored: (ApiPromotedPlacement?, ApiRestaurant) -> Boolean
    ): List<Label> {
        // Labels are added in a fixed order: sponsored, new, premier, free delivery, halal, menu
        // of the day. A nullable flag counts only when it is exactly true.
        val labels = mutableListOf<Label>()

        // The sponsored decision is delegated to the caller's predicate, so the placement rules
        // can be swapped without touching this method.
        if (shouldAddSponsored.invoke(promotedPlacement, restaurant)) {
            labels.add(Label.SPONSORED)
        }

        if (restaurant.isNew == true) {
            labels.add(Label.NEW)
        }

        if (restaurant.isPremier == true) {
            labels.add(Label.PREMIER)
        }

        if (restaurant.freeDelivery == true) {
            labels.add(Label.FREE_DELIVERY)
        }

        if (restaurant.isHalal == true) {
            labels.add(Label.HALAL)
        }

        if (restaurant.isMenuOfTheDay == true) {
            labels.add(Label.MENU_OF_THE_DAY)
        }

        return labels
    }

    private fun mapStatus(restaurant: ApiRestaurant): Restaurant.Status {
        // Open takes precedence over offline, so a restaurant flagged as both is reported OPEN.
        return when {
            restaurant.isOpenNow -> Restaurant.Status.OPEN
            restaurant.isTemporarilyOffline -> Restaurant.Status.OFFLINE
            else -> Restaurant.Status.CLOSED
        }
    }

    private fun mapDishes(restaurant: ApiRestaurant, dishesResponse: List<ApiDish>?): Dishes? {
        // Uses the first dish entry whose restaurant id matches. It returns null when the list is
        // null or has no match.
        return dishesResponse
            ?.find { it.restaurantId == restaurant.id }
            ?.let { apiDishes ->
                val dishes = apiDishes.bestProducts.map { Product(it.price, it.fullName) }
                val similarDishes = apiDishes.similarProducts.map { Product(it.price, it.fullName) }
                Dishes(dishes, similarDishes)
            }
    }

    private fun mapHygieneRating(restaurant: ApiRestaurant, goodHygieneRestaurantsIdsResponse: List<Long>?): HygieneRating {
        // A null id list means the data is unavailable and gives UNKNOWN. A present list that
        // lacks the id, including an empty list, gives BAD.
        return when {
            goodHygieneRestaurantsIdsResponse == null -> HygieneRating.UNKNOWN
            goodHygieneRestaurantsIdsResponse.contains(restaurant.id) -> HygieneRating.GOOD
            else -> HygieneRating.BAD
        }
    }

    private fun mapDeliveryFees(
        restaurant: ApiRestaurant,
        deliveryFeesResponse: ApiDeliveryFeesRestaurants?
    ): DeliveryFees? {
        // Fees are keyed by the id as text, so restaurant 123 is looked up under "123". A missing
        // map or key gives null.
        return deliveryFeesResponse
            ?.restaurantDeliveryFees
            ?.get(restaurant.id.toString())
            ?.let { apiDeliveryFees ->
                DeliveryFees(
                    apiDeliveryFees.minimumOrderValue,
                    apiDeliveryFees.bands?.map { DeliveryFeeBand(it.minimumAmount, it.fee) }
                )
            }
    }

    /**
     * Assembles the domain object field by field. The abstract hooks are called here, and the
     * service-type hook is called twice: once for serviceType and once to feed getDeliveryType.
     */
    private fun mapRestaurant(
        restaurant: ApiRestaurant,
        apiResponseMetaData: ApiMetadata?,
        shortResultsResponse: String?,
        dishesResponse: List<ApiDish>?,
        healthGradeResponse: List<Long>?,
        deliveryFees: ApiDeliveryFeesRestaurants?,
        promotedPlacement: ApiPromotedPlacement?,
        shouldAddSponsored: (ApiPromotedPlacement?, ApiRestaurant) -> Boolean
    ): Restaurant {
        // The seo name falls back to an empty string, and the rating stars prefer ratingAverage
        // over ratingStars.
        return Restaurant(
            id = restaurant.id,
            name = restaurant.name,
            seoName = restaurant.uniqueName.orEmpty(),
            status = mapStatus(restaurant = restaurant),
            serviceType = getRestaurantServiceType(
                apiRestaurant = restaurant
            ),
            preorder = isPreorderAvailable(restaurant),
            defaultDisplayRank = restaurant.defaultDisplayRank,
            dealDisplayRank = calculateDealScore(restaurant),
            newnessDate = restaurant.newnessDate,
            cuisineTypes = mapCuisineTypes(restaurant),
            labels = mapLabels(restaurant, promotedPlacement, shouldAddSponsored),
            tags = mapTags(restaurant, apiResponseMetaData),
            logo = restaurant.logo?.map { mapLogo(it) },
            deals = mapDeals(restaurant),
            rating = Rating(
                ratingStars = restaurant.ratingAverage ?: restaurant.ratingStars,
                numberOfRatings = restaurant.numberOfRatings,
                usersAverageRating = mapUsersAverageRating(restaurant)
            ),
            openingTime = getOpeningTime(restaurant),
            deliveryOpeningTime = getDeliveryOpeningTime(restaurant),
            driveDistance = mapDriveDistance(restaurant),
            deliveryDetails = getDeliveryDetails(restaurant),
            deliveryPostcode = restaurant.deliveryPostcode,
            postcode = restaurant.postcode,
            city = restaurant.city,
            deliveryType = getDeliveryType(
                restaurantTagList = restaurant.tags,
                serviceType = getRestaurantServiceType(restaurant)
            ),
            shortResultText = shortResultsResponse,
            deliveryEtaMinutes = mapDeliveryEtaMinutes(restaurant = restaurant),
            dishes = mapDishes(
                restaurant,
                dishesResponse
            ),
            hygieneRating = mapHygieneRating(
                restaurant,
                healthGradeResponse
            ),
            deliveryFees = mapDeliveryFees(
                restaurant,
                deliveryFees
            )
        )
    }

    /**
     * Open so subclasses can override the wrapping. Callers may pass their own sponsored predicate
     * instead of the default shouldAddSponsored.
     */
    open fun mapRestaurantToDomainModel(
        apiRestaurantData: ApiRestaurantData,
        shouldAddSponsoredUseCase: (ApiPromotedPlacement?, ApiRestaurant) -> Boolean = ::shouldAddSponsored
    ): Observable<Restaurant> {
        // fromCallable defers the mapping until subscription and emits exactly one Restaurant.
        // Anything thrown while mapping reaches the subscriber as onError.
        return Observable.fromCallable {
            mapRestaurant(
                apiRestaurantData.apiRestaurant,
                apiRestaurantData.metadata,
                apiRestaurantData.shortResultText,
                apiRestaurantData.dishes,
                apiRestaurantData.goodHygieneRestaurantsIds,
                apiRestaurantData.deliveryFees,
                apiRestaurantData.promotedPlacement,
                shouldAddSponsoredUseCase
            )
        }
    }

    /**
     * Moves the change time into the system default zone, then compares calendar dates with now's
     * date in now's own zone. A change at 23:30 UTC, seen from UTC+2, falls on the next day.
     */
    fun isSameDay(zonedDateTime: ZonedDateTime, now: ZonedDateTime): Boolean {
        return zonedDateTime
            .toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
            .isEqual(now.toLocalDate())
    }

    /**
     * True only for a change later on the current calendar day.
     */
    fun isSameDayAndAfterNow(zonedDateTime: ZonedDateTime, now: ZonedDateTime): Boolean {
        val changeIsToday = isSameDay(zonedDateTime, now)

        val changeDateTime = zonedDateTime.toInstant().atZone(ZoneId.systemDefault())
        // isAfter compares instants, so the zone conversion above does not change this result.
        val changeIsInFuture = changeDateTime.isAfter(now)

        return changeIsToday && changeIsInFuture
    }
}
