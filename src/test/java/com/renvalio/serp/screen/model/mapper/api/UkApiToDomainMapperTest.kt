/*
 * Maps one ApiRestaurant through UkApiToDomainMapper with a fixed clock and reads the first
 * Restaurant the mapper emits. The tests cover status, service type, labels, ratings and delivery
 * details. Hygiene comes from the good-hygiene id list, which is either null, contains the
 * restaurant's id 12, or is empty. Deals are checked for their amounts and their display-rank
 * score.
 */
package com.renvalio.serp.screen.model.mapper.api

import com.renvalio.serp.screen.model.mapper.ApiRestaurantData
import com.renvalio.serp.screen.model.models.apidata.ApiCuisineType
import com.renvalio.serp.screen.model.models.apidata.ApiDeal
import com.renvalio.serp.screen.model.models.apidata.ApiMetaDataKeyValue
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant
import com.renvalio.serp.screen.model.models.data.Restaurant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class UkApiToDomainMapperTest {

    /**
     * The clock is fixed, so any use of the current time in the mapping gives the same result on
     * every run.
     */
    private val mapper = UkApiToDomainMapper(Clock.fixed(Instant.parse("2026-12-15T12:00:00Z"), ZoneOffset.UTC))

    /**
     * isCollection follows isOpenNowForCollection, so turning it off removes collection entirely
     * rather than only closing it.
     */
    private fun apiRestaurant(
        deals: List<ApiDeal>? = null,
        isOpenNowForCollection: Boolean = true
    ) = ApiRestaurant(
        id = 12L,
        name = "Pizza Place",
        isOpenNow = true,
        isTemporarilyOffline = false,
        defaultDisplayRank = 3,
        cuisineTypes = listOf(ApiCuisineType(1, "Pizza", "pizza")),
        isOpenNowForCollection = isOpenNowForCollection,
        isOpenNowForDelivery = true,
        newnessDate = "2026-01-01T00:00:00Z",
        isOpenNowForPreorder = false,
        isDelivery = true,
        isCollection = isOpenNowForCollection,
        uniqueName = "pizza-place",
        deals = deals,
        isNew = true,
        isSponsored = true,
        isHalal = true,
        freeDelivery = true,
        ratingStars = 4.5,
        numberOfRatings = 120,
        metaData = listOf(ApiMetaDataKeyValue("UsersAverageRating", "4")),
        deliveryCost = 1.5,
        minimumDeliveryValue = 10.0
    )

    /**
     * Only the restaurant and the good-hygiene ids vary; the other data is null or empty, and
     * blockingFirst waits for the first emission.
     */
    private fun map(apiRestaurant: ApiRestaurant, goodHygieneIds: List<Long>?): Restaurant =
        mapper.mapRestaurantToDomainModel(
            ApiRestaurantData(apiRestaurant, null, null, emptyList(), goodHygieneIds, null, null)
        ).blockingFirst()

    @Test
    fun mapsAnOpenRestaurantForTheResultsList() {
        val restaurant = map(apiRestaurant(), listOf(12L))

        assertEquals("pizza-place", restaurant.seoName)
        assertEquals(Restaurant.Status.OPEN, restaurant.status)
        assertEquals(Restaurant.ServiceType.DELIVERY_AND_COLLECTION, restaurant.serviceType)
        // The labels come in this fixed order, which is not the order the flags are declared in
        // the ApiRestaurant.
        assertEquals(
            listOf(Restaurant.Label.SPONSORED, Restaurant.Label.NEW, Restaurant.Label.FREE_DELIVERY, Restaurant.Label.HALAL),
            restaurant.labels
        )
        assertEquals(4.5, restaurant.rating!!.ratingStars!!, 0.0)
        // The "UsersAverageRating" metadata string "4" is parsed to 4.0.
        assertEquals(4.0, restaurant.rating!!.usersAverageRating!!, 0.0)
        // Id 12 is in the good-hygiene list, so the rating is GOOD.
        assertEquals(Restaurant.HygieneRating.GOOD, restaurant.hygieneRating)
        assertEquals(1.5, restaurant.deliveryDetails.deliveryChargeMin, 0.0)
        assertEquals(10.0, restaurant.deliveryDetails.minimumDeliveryValue, 0.0)
        // A halal restaurant gets the halal cuisine added last.
        assertEquals(listOf("Pizza", "Halal"), restaurant.cuisineTypes.map { it.name })
    }

    @Test
    fun aFixedDiscountWinsAndDealsWithoutDiscountAreDropped() {
        // The second deal has both a percent and a fixed discount; the third has no discount at
        // all.
        val deals = listOf(
            ApiDeal(description = "20% off", discountPercent = 20.0, qualifyingPrice = 15.0, offerType = "Percent"),
            ApiDeal(description = "2 off", discountPercent = 10.0, discountFixed = 2.0, offerType = "Fixed"),
            ApiDeal(description = "nothing", discountPercent = 0.0, offerType = "Percent")
        )

        val restaurant = map(apiRestaurant(deals = deals), null)

        // The percent deal keeps 20, the fixed deal shows its 2.0 instead of its 10 percent, and
        // the zero-discount deal is dropped.
        assertEquals(listOf(20.0, 2.0), restaurant.deals.map { it.amount })
        // The deal's qualifyingPrice of 15.0 becomes its qualifyingValue.
        assertEquals(15.0, restaurant.deals[0].qualifyingValue, 0.0)
        // A null id list gives UNKNOWN, not BAD.
        assertEquals(Restaurant.HygieneRating.UNKNOWN, restaurant.hygieneRating)
    }

    @Test
    fun anOpenRestaurantThatOnlyDeliversIsDeliveryOnly() {
        // The restaurant is open for delivery but neither open for nor offering collection.
        val restaurant = map(apiRestaurant(isOpenNowForCollection = false), emptyList())

        assertEquals(Restaurant.ServiceType.DELIVERY_ONLY, restaurant.serviceType)
        // An empty list that lacks id 12 gives BAD, unlike the null list that gives UNKNOWN.
        assertEquals(Restaurant.HygieneRating.BAD, restaurant.hygieneRating)
    }

    @Test
    fun anEmptyDealListScoresAsNoDiscount() {
        val restaurant = map(apiRestaurant(deals = emptyList()), null)

        // An empty deal list scores 1000.0, the same as a deal list that has no qualifying price.
        assertEquals(1000.0, restaurant.dealDisplayRank, 0.0)
    }

    @Test
    fun aDealWithoutAQualifyingPriceScoresAsNoDiscount() {
        val deals = listOf(ApiDeal(description = "30% off", discountPercent = 30.0, offerType = "Percent"))

        val restaurant = map(apiRestaurant(deals = deals), null)

        // A 30 percent deal with no qualifying price scores the same 1000.0 as having no deals.
        assertEquals(1000.0, restaurant.dealDisplayRank, 0.0)
    }
}
