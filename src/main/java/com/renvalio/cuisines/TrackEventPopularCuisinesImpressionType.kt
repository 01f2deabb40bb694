/*
 * Maps impression kinds to the string sent as eventAction.
 */
package com.renvalio.cuisines

enum class TrackEventPopularCuisinesImpressionType(val analyticsValue: String) {
    NOT_LOADED("view_popular_cuisines_static");
}
