package com.renvalio.offers.api

import kotlin.reflect.KProperty1

/**
 * Equals the property name of any, which forEachDay passes as the day, not the JSON key "Any".
 */
const val DISPLAY_RULE_ANY_DAY = "any"

/**
 * For every present display time, calls [handler] with the day name (ex. "any") and the range's start and end
 */
fun ApiOffersDisplayTimeResponse.forEachDay(
    handler: (day: String, start: String?, end: String?) -> Unit
) {
    // Days run in fixed order: any first, then Monday to Sunday. A null list for a day gives no
    // calls.
    listOf<KProperty1<ApiOffersDisplayTimeResponse, List<ApiOfferDisplayTimeRange>?>>(
        ApiOffersDisplayTimeResponse::any,
        ApiOffersDisplayTimeResponse::monday,
        ApiOffersDisplayTimeResponse::tuesday,
        ApiOffersDisplayTimeResponse::wednesday,
        ApiOffersDisplayTimeResponse::thursday,
        ApiOffersDisplayTimeResponse::friday,
        ApiOffersDisplayTimeResponse::saturday,
        ApiOffersDisplayTimeResponse::sunday
    ).forEach { day ->
        day.get(this)?.forEach { range ->
            handler(day.name, range.start, range.end)
        }
    }
}
