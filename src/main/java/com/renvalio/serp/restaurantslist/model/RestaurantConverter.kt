/*
 * Serialises a list of restaurant impressions into a single string by handing the whole list to
 * GtmObjectConverter.objectsToString.
 */
package com.renvalio.serp.restaurantslist.model

import com.renvalio.analytics.gtm.GtmObjectConverter
import com.renvalio.serp.screen.model.models.data.RestaurantImpression

object RestaurantConverter {
    fun restaurantsImpressionsToString(restaurantsImpressions: List<RestaurantImpression>): String {
        return GtmObjectConverter.objectsToString(restaurantsImpressions)
    }
}
