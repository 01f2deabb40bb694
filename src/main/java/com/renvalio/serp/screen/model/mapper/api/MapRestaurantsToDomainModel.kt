/*
 * Maps each API restaurant through the given mapper after bundling it into ApiRestaurantData with
 * the shared metadata, result text, dishes, hygiene ids, fees and promoted placement, then gathers
 * every emitted restaurant into one list.
 */
package com.renvalio.serp.screen.model.mapper.api

import com.renvalio.serp.screen.model.mapper.ApiRestaurantData
import com.renvalio.serp.screen.model.models.apidata.ApiDeliveryFeesRestaurants
import com.renvalio.serp.screen.model.models.apidata.ApiDish
import com.renvalio.serp.screen.model.models.apidata.ApiMetadata
import com.renvalio.serp.screen.model.models.apidata.ApiPromotedPlacement
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant
import com.renvalio.serp.screen.model.models.data.Restaurant
import io.reactivex.Observable
import io.reactivex.Single

/**
 * flatMap merges the mapper's emissions, so the list order matches the input order only if each
 * inner source emits synchronously. Empty input gives an empty list, and any inner error fails the
 * Single.
 */
fun mapRestaurantsToDomainModel(
  apiRestaurants: List<ApiRestaurant>,
  metadata: ApiMetadata?,
  shortResultText: String?,
  dishes: List<ApiDish>,
  goodHygieneRestaurantsIds: List<Long>?,
  mapper: ApiToDomainMapper,
  deliveryFees: ApiDeliveryFeesRestaurants?,
  promotedPlacement: ApiPromotedPlacement?
): Single<List<Restaurant>> =
  Observable.fromIterable(apiRestaurants)
    .flatMap { apiRestaurant ->
      mapper.mapRestaurantToDomainModel(
        ApiRestaurantData(
          apiRestaurant,
          metadata,
          shortResultText,
          dishes,
          goodHygieneRestaurantsIds,
          deliveryFees,
          promotedPlacement
        )
      )
    }
    .toList()
