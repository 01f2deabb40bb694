/*
 * Copies delivery figures from deliveryDetails onto the display model, each group under its own
 * status and service-type condition. Nothing is cleared when a condition fails.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate various delivery details.
 */
internal object DeliveryDetailsMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        // The minimum delivery value shows for any open restaurant, and for a closed one taking
        // preorders, whatever its service type.
        if (restaurant.status == Restaurant.Status.OPEN || (restaurant.status == Restaurant.Status.CLOSED && restaurant.preorder)) {
            displayRestaurant.minimumDeliveryValue = restaurant.deliveryDetails.minimumDeliveryValue
        }

        // Costs show when the restaurant is open, unless it is collection-only without preorder,
        // or when it is closed, delivery-only and taking preorders. For example, a closed
        // COLLECTION_ONLY restaurant with preorder gets the minimum value but no costs.
        if ((restaurant.status == Restaurant.Status.OPEN && (restaurant.serviceType != Restaurant.ServiceType.COLLECTION_ONLY || restaurant.serviceType == Restaurant.ServiceType.COLLECTION_ONLY && restaurant.preorder))
            || (restaurant.status == Restaurant.Status.CLOSED && restaurant.serviceType == Restaurant.ServiceType.DELIVERY_ONLY && restaurant.preorder)
        ) {
            displayRestaurant.deliveryCostMin = restaurant.deliveryDetails.deliveryChargeMin
            displayRestaurant.deliveryCostMax = restaurant.deliveryDetails.deliveryChargeMax
        }
    }
}
