/*
 * Logs analytics for the brand sign-up section of order details. Each method builds one event with
 * AnalyticsEvent.builder and hands it straight to the injected EventLogger. Every event carries
 * the same screen route and the "engagement" category, and the methods differ only in event type,
 * action and label. No state is shared, so the methods can be called in any order.
 */
package order.analytics

import app.analytics.AnalyticsEvent
import app.routing.EventLogger
import app.routing.Routes

class BrandEventTracker(
    private val eventLogger: EventLogger
) {
    /**
     * The label is built from the restaurant name: for "Pizza Place" it becomes "Pizza Place -
     * PrivacyPolicy".
     */
    fun trackPrivacyPolicyLink(restaurantName: String, restaurantId: String) {
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("screen", Routes.orderDetailsBrandSignup)
            .add("eventCategory", "engagement")
            .add("eventAction", "link")
            .add("eventLabel", "%s - PrivacyPolicy".format(restaurantName))
            .add("restaurant_id", restaurantId)
            .build()
        )
    }

    /**
     * Uses the "Promotion" event type and prefixes the brand id, so brand "42" yields component_id
     * "ext-42".
     */
    fun trackBrandMarketingOptIn(brandId: String) {
        eventLogger.log(AnalyticsEvent.builder("Promotion")
            .add("screen", Routes.orderDetailsBrandSignup)
            .add("component_id", "ext-%s".format(brandId))
            .add("eventCategory", "engagement")
            .add("eventAction", "promotion_select")
            .add("eventLabel", "brandMarketingOptIn")
            .build()
        )
    }

    /**
     * A null error is formatted as the text "null", which gives the label "error null".
     */
    fun trackBrandError(brandId: String, error: String?) {
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("screen", Routes.orderDetailsBrandSignup)
            .add("eventCategory", "engagement")
            .add("eventAction", "brand - %s".format(brandId))
            .add("eventLabel", "error %s".format(error))
            .build()
        )
    }

    /**
     * Shares its action format with trackBrandError; for brand "42" the action is "brand - 42" and
     * only the label tells the two events apart.
     */
    fun trackBrandSignUp(brandId: String) {
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("screen", Routes.orderDetailsBrandSignup)
            .add("eventCategory", "engagement")
            .add("eventAction", "brand - %s".format(brandId))
            .add("eventLabel", "signed_up")
            .build()
        )
    }
}
