/*
 * Runs each GlobalFilter's predicate over five restaurants and compares the names that pass, in
 * list order. Every restaurant starts from one default (open, delivery and collection, four stars,
 * a 1.0 delivery charge) and changes a single field. Each result therefore shows which single
 * field a filter reads.
 */
package com.renvalio.serp.otherfilters.model

import com.renvalio.serp.screen.model.models.data.DeliveryDetails
import com.renvalio.serp.screen.model.models.data.DeliveryEtaMinutes
import com.renvalio.serp.screen.model.models.data.Rating
import com.renvalio.serp.screen.model.models.data.Restaurant
import org.junit.Assert.assertEquals
import org.junit.Test

class GlobalFilterTest {

    /**
     * The id is the name's hash, and the one deliveryCharge fills both charge fields of
     * DeliveryDetails.
     */
    private fun restaurant(
        name: String,
        status: Restaurant.Status = Restaurant.Status.OPEN,
        serviceType: Restaurant.ServiceType = Restaurant.ServiceType.DELIVERY_AND_COLLECTION,
        ratingStars: Double? = 4.0,
        deliveryCharge: Double = 1.0
    ) = Restaurant(
        id = name.hashCode().toLong(), name = name, seoName = name, status = status, serviceType = serviceType,
        preorder = false, defaultDisplayRank = 1, dealDisplayRank = 1000.0, newnessDate = "", cuisineTypes = emptyList(),
        labels = emptyList(), tags = emptyList(), logo = null, deals = emptyList(),
        rating = Rating(ratingStars, 10, null), openingTime = null, deliveryOpeningTime = null, driveDistance = null,
        deliveryDetails = DeliveryDetails(10.0, deliveryCharge, deliveryCharge), deliveryPostcode = null, postcode = null,
        city = null, deliveryType = Restaurant.DeliveryType.RESTAURANT, shortResultText = null,
        deliveryEtaMinutes = DeliveryEtaMinutes(null, null, null), dishes = null,
        hygieneRating = Restaurant.HygieneRating.UNKNOWN, deliveryFees = null
    )

    /**
     * Order matters, because passing keeps this list's order and the expectations are written in
     * it.
     */
    private val restaurants = listOf(
        restaurant("open"),
        restaurant("closed", status = Restaurant.Status.CLOSED),
        restaurant("collection only", serviceType = Restaurant.ServiceType.COLLECTION_ONLY),
        restaurant("five stars", ratingStars = 5.0, deliveryCharge = 0.0),
        restaurant("unrated", ratingStars = null)
    )

    private fun passing(filter: GlobalFilter) = restaurants.filter { filter.predicate.test(it) }.map { it.name }

    @Test
    fun eachFilterKeepsOnlyTheRestaurantsItNames() {
        // Only the closed restaurant fails OPEN_NOW; collection-only and unrated ones still pass.
        assertEquals(listOf("open", "collection only", "five stars", "unrated"), passing(GlobalFilter.OPEN_NOW))
        // Only 5.0 passes FIVE_STAR; 4.0 and a null rating both fail.
        assertEquals(listOf("five stars"), passing(GlobalFilter.FIVE_STAR))
        // Only the restaurant with a 0.0 charge passes FREE_DELIVERY.
        assertEquals(listOf("five stars"), passing(GlobalFilter.FREE_DELIVERY))
        // Only the collection-only restaurant fails DELIVERY; the closed one still passes, so this
        // filter does not look at status.
        assertEquals(listOf("open", "closed", "five stars", "unrated"), passing(GlobalFilter.DELIVERY))
        // COLLECTION keeps all five, including the closed one and those that also deliver.
        assertEquals(restaurants.map { it.name }, passing(GlobalFilter.COLLECTION))
    }
}
