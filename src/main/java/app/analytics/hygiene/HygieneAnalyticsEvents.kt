/*
 * Builds analytics events for the hygiene rating feature. Four "Complex" engagement events share
 * the same category and the "link_fsa" action, and differ by label and extra data. Two "Screen"
 * events differ only by route name. Each function starts from AnalyticsEvent.create with a type,
 * adds string pairs, then calls build().
 */
package app.analytics.hygiene

import app.analytics.AnalyticsEvent
import app.routing.Routes

/**
 * The rating goes through unchanged as trData_hygieneScore, so the caller decides its format.
 */
fun hygieneRatingLinkEvent(rating: String): AnalyticsEvent {
    return AnalyticsEvent
            .create("Complex")
            .addData("eventCategory", "engagement")
            .addData("eventAction", "link_fsa")
            .addData("eventLabel", "click_link_fsa")
            .addData("trData_hygieneScore", rating)
            .build()
}

fun infoLinkEvent(): AnalyticsEvent {
    return AnalyticsEvent
            .create("Complex")
            .addData("eventCategory", "engagement")
            .addData("eventAction", "link_fsa")
            .addData("eventLabel", "click_link_info")
            .build()
}

fun errorRatingEvent(): AnalyticsEvent {
    return AnalyticsEvent
            .create("Complex")
            .addData("eventCategory", "engagement")
            .addData("eventAction", "link_fsa")
            .addData("eventLabel", "error_fsa_rating")
            .build()
}

/**
 * Unlike the other link events, this one also sends a fixed eventValue text along with the score.
 */
fun viewRatingEvent(rating: String): AnalyticsEvent {
    return AnalyticsEvent
            .create("Complex")
            .addData("eventCategory", "engagement")
            .addData("eventAction", "link_fsa")
            .addData("eventLabel", "view_fsa_rating")
            .addData("eventValue", "See \"Hygiene Score\"")
            .addData("trData_hygieneScore", rating)
            .build()
}

fun primaryScreenEvent() = screenEventBuilder(Routes.menuMap).build()

fun secondaryScreenEvent() = screenEventBuilder(Routes.menuInfo).build()

/**
 * Returns the unbuilt builder so that both screen events share the "Screen" type and "screen" key.
 */
private fun screenEventBuilder(screenName: String): AnalyticsEvent.Builder {
    return AnalyticsEvent
            .create("Screen")
            .addData("screen", screenName)
}
