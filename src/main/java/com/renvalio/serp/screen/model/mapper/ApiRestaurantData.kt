/*
 * Groups one API restaurant with the related parts of a search response that mapping may need;
 * only the restaurant is required, and every other part may be null.
 */
package com.renvalio.serp.screen.model.mapper

import com.renvalio.serp.screen.model.models.apidata.ApiDeliveryFeesRestaurants
import com.renvalio.serp.screen.model.models.apidata.ApiDish
import com.renvalio.serp.screen.model.models.apidata.ApiMetadata
import com.renvalio.serp.screen.model.models.apidata.ApiPromotedPlacement
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant

data class ApiRestaurantData(
    val apiRestaurant: ApiRestaurant,
    val metadata: ApiMetadata?,
    val shortResultText: String?,
    val dishes: List<ApiDish>?,
    val goodHygieneRestaurantsIds: List<Long>?,
    val deliveryFees: ApiDeliveryFeesRestaurants?,
    val promotedPlacement: ApiPromotedPlacement?,
)
