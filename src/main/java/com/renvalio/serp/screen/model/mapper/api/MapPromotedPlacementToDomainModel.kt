/*
 * Copies the promoted-search limit and ranked ids into a domain PromotedPlacement, or returns null
 * when the input is null.
 */
package com.renvalio.serp.screen.model.mapper.api

import com.renvalio.serp.screen.model.models.apidata.ApiPromotedPlacement
import com.renvalio.serp.screen.model.models.data.PromotedPlacement

fun mapPromotedPlacementToDomainModel(apiPromotedPlacement: ApiPromotedPlacement?): PromotedPlacement? =
  if (apiPromotedPlacement != null) {
    PromotedPlacement(
      apiPromotedPlacement.filteredSearchPromotedLimit,
      apiPromotedPlacement.rankedIds
    )
  } else {
    null
  }
