package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.data.PromotedPlacement

/**
 * The promoted placement of the last load, and the one of the last load without a dish query,
 * which restoring the initial list brings back.
 */
class PromotedPlacementState(
    var promotedPlacement: PromotedPlacement? = null,
    var promotedPlacementInitialSearch: PromotedPlacement? = null
)
