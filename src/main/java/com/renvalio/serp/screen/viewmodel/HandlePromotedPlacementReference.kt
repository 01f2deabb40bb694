/*
 * Gives the promoted-placement handler a named function type, taking the feature flag, error
 * logger and parameter and returning an Observable of restaurant lists.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.featureflags.PromotedPlacementOnFilteringFeature
import com.renvalio.serp.promotedplacement.PromotedPlacementParameter
import com.renvalio.serp.promotedplacement.handlePromotedPlacement
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant
import io.reactivex.Observable

@Suppress("FunctionName")
internal typealias HandlePromotedPlacementReference = (
    feature: PromotedPlacementOnFilteringFeature,
    logger: Model.ErrorLogger,
    parameter: PromotedPlacementParameter
) -> Observable<List<Restaurant>>

/**
 * Bound by reference to handlePromotedPlacement.
 */
internal val handlePromotedPlacementReference: HandlePromotedPlacementReference = ::handlePromotedPlacement
