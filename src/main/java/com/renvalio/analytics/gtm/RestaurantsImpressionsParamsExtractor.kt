/*
 * Builds an analytics event from a map. The impressions string is parsed into per-object
 * properties, and restaurant-prefixed entries pick and type the parameters. Each object becomes a
 * Bundle under items, while item_list and the returned label come from the first ecommerce and
 * action keys. The first Left from a bind ends the block and is returned.
 */
package com.renvalio.analytics.gtm

import android.os.Bundle
import arrow.core.Either
import arrow.core.extensions.fx
import kotlin.Pair

object RestaurantsImpressionsParamsExtractor {
    fun extractRestaurantsImpressionsParams(
        map: Map<String, Any>
    ) = Either.fx<Throwable, Pair<String, Bundle>> {
        val restaurantsMap = GtmObjectConverter.stringToObjects(map["impressions"] as String)
        val paramsToExtract =
            ParametersExtractor.selectParamsToExtract(map, "restaurant").bind()
        val items = ParametersExtractor.extractParameters(restaurantsMap, paramsToExtract).bind()
        val itemList = ParametersExtractor.getParamValue(map, "ecommerce").bind()
        val label = ParametersExtractor.getParamValue(map, "action").bind()

        val bundle = Bundle().also {
            it.putParcelableArrayList("items", ArrayList(items))
            it.putString("item_list", itemList)
        }

        label to bundle
    }
}
