/*
 * Sorts a list of restaurants by a chosen sort type without changing the restaurant objects
 * themselves. Each restaurant is first turned into a RestaurantUiModel, BasketItem.sort orders
 * those models by the matching SortOrder and returns their ids, and the ids are then mapped back
 * to the original Restaurant objects in that order. The small when-based helpers translate enums
 * one to one; because each when is an expression over an enum, it stops compiling if the source
 * enum gains a constant without a branch.
 */
package search.mapper

import app.events2.SortingType
import com.renvalio.serp.screen.model.models.data.Restaurant
import ir0.i_2
import model.RestaurantId
import model.RestaurantState
import sorting.BasketItem
import sorting.SortOrder
import uimodel.LabelType
import uimodel.RestaurantUiModel

object RestaurantMapper {

    private fun toLabelTypes(labels: List<Restaurant.Label>): List<LabelType> =
        labels.map {
            when (it) {
                Restaurant.Label.SPONSORED -> LabelType.SPONSORED
                Restaurant.Label.NEW -> LabelType.NEW
                Restaurant.Label.PREMIER -> LabelType.PREMIER
                Restaurant.Label.FREE_DELIVERY -> LabelType.FREE_DELIVERY
                Restaurant.Label.HALAL -> LabelType.HALAL
                Restaurant.Label.MENU_OF_THE_DAY -> LabelType.MENU_OF_THE_DAY
            }
        }

    private fun toAvailability(status: Restaurant.Status): RestaurantState.Availability =
        when (status) {
            Restaurant.Status.OPEN -> RestaurantState.Availability.OPEN
            Restaurant.Status.PREORDER -> RestaurantState.Availability.PREORDER
            Restaurant.Status.OFFLINE -> RestaurantState.Availability.OFFLINE
        }

    private fun toServiceType(serviceType: Restaurant.ServiceType): RestaurantState.ServiceType =
        when (serviceType) {
            Restaurant.ServiceType.DELIVERY_ONLY -> RestaurantState.ServiceType.DELIVERY_ONLY
            Restaurant.ServiceType.COLLECTION_ONLY -> RestaurantState.ServiceType.COLLECTION_ONLY
            Restaurant.ServiceType.DELIVERY_AND_COLLECTION -> RestaurantState.ServiceType.DELIVERY_AND_COLLECTION
        }


    private fun toSortingType(sortingType: SortingType): SortOrder =
        when (sortingType) {
            SortingType.BEST_MATCH -> SortOrder.BEST_MATCH
            SortingType.NEAREST -> SortOrder.NEAREST
            SortingType.RATING -> SortOrder.RATING
            SortingType.MIN_ORDER -> SortOrder.MIN_ORDER
            SortingType.DELIVERY_FEE -> SortOrder.DELIVERY_FEE
        }

    // Ids without a matching restaurant are skipped.
    private fun sortRestaurantsByIds(
        restaurants: List<Restaurant>,
        sortedRestaurantIds: List<RestaurantId>
    ): List<Restaurant> {
        // Each id is looked up with a linear scan that compares it against the restaurant's id
        // turned into a string, so the cost grows with ids times restaurants. With restaurants A
        // (id 1) and B (id 2) and ids [2, 1, 9], the result is [B, A]; a repeated id yields the
        // same restaurant twice, and when two restaurants share an id the first one wins.
        return sortedRestaurantIds.mapNotNull { restaurantId ->
            restaurants.firstOrNull { restaurant ->
                RestaurantId(restaurant.id.toString()) == restaurantId
            }
        }
    }

    /**
     * Builds one UI model per restaurant in input order; deliveryFee takes deliveryBands.minCost,
     * and rating is null when the restaurant has no rating object.
     */
    private fun toDisplayRestaurants(
        restaurants: List<Restaurant>,
    ): List<RestaurantUiModel> = restaurants.map { restaurant ->
        RestaurantUiModel(
            restaurantId = RestaurantId(restaurant.id.toString()),
            availability = toAvailability(restaurant.status),
            name = restaurant.name,
            deliveryFee = restaurant.deliveryBands.minCost,
            maxDeliveryFee = restaurant.deliveryBands.maxCost,
            minOrderValue = restaurant.deliveryBands.minOrderValue,
            labels = toLabelTypes(restaurant.labels),
            serviceType = toServiceType(restaurant.serviceType),
            isSponsored = restaurant.isSponsored,
            rating = restaurant.rating?.score,
        )
    }


    fun getSortedRestaurants(
        restaurants: List<Restaurant>,
        sortingType: SortingType
    ): i_2<List<Restaurant>> {
        // The sorted ids are matched back to the input list, so the result holds the original
        // Restaurant objects, wrapped with i_2.u.
        return i_2.u(
            sortRestaurantsByIds(
                restaurants,
                BasketItem.sort(
                    toDisplayRestaurants(restaurants),
                    toSortingType(sortingType)
                )
            )
        )
    }
}
