package com.renvalio.serp.screen.model.mapper.api

import com.renvalio.serp.screen.model.models.apidata.ApiPromotedPlacement
import com.renvalio.serp.screen.model.models.apidata.ApiPromotedPlacementRestaurant
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant

/**
 * Keys are the id as a string, so id 42 looks up "42".
 */
private fun findDefaultPromoted(id: Long, restaurants: Map<String?, ApiPromotedPlacementRestaurant?>): Boolean? =
  restaurants[id.toString()]?.defaultPromoted

/*
 *  Business logic to work out if a restaurant is sponsored.
 *
 *  If promotedPlacement.restaurants exists
 *    - false if it has no data
 *    - promotedPlacement.restaurants[id].defaultPromoted if available
 *    - false if not available
 *  else
 *    - restaurant.isSponsored if available
 *    - false if not available
 */
fun shouldAddSponsored(promotedPlacement: ApiPromotedPlacement?, apiRestaurant: ApiRestaurant): Boolean =
  if (promotedPlacement?.restaurants != null) {
    // An empty map marks every restaurant as not sponsored, even one whose own isSponsored is
    // true.
    if (promotedPlacement.restaurants.isNotEmpty()) {
      findDefaultPromoted(apiRestaurant.id, promotedPlacement.restaurants) == true
    } else {
      false
    }
  } else {
    // isSponsored is consulted only when the placement has no restaurants map.
    apiRestaurant.isSponsored == true
  }
