/*
 * Decodes the serialized "restaurants" field, which must be present, into a map from string keys
 * to their ApiDeliveryFees.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ApiDeliveryFeesRestaurants(

    @SerialName("restaurants")
    val restaurantDeliveryFees: HashMap<String, ApiDeliveryFees>,

)
