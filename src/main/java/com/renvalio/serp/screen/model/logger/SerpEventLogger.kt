/*
 * Turns each results-screen interaction into a TrackingEvent with a fixed type, category, action
 * and label, plus optional extra data flattened to strings. Every public method except
 * logRestaurantSelect goes through logEvent or logScreen. logRestaurantSelect instead builds a
 * RestaurantTrackRequest from the navigation event, the stored install id, the user details, the
 * clock and the outcode, and sends it to the tracker API. The class holds only its constructor
 * values and keeps no state between calls.
 */
package com.renvalio.serp.screen.model.logger

import android.content.SharedPreferences
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.restaurantslist.model.RestaurantConverter
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.RestaurantImpression
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.model.tracker.Outcode
import com.renvalio.serp.screen.model.tracker.RestaurantTrackRequest
import com.renvalio.serp.screen.model.tracker.RestaurantTrackerApi
import com.renvalio.serp.screen.ui.event.GoToRestaurantScreenEvent
import com.renvalio.utilities.PostcodeConverter
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Sends the results screen's analytics: screens and events go to the event logger, and the
 * restaurant a user opens also goes to the restaurant tracker.
 */
class SerpEventLogger(
    private val postcodeConverter: PostcodeConverter,
    private val eventLogger: EventLogger,
    private val restaurantTrackerApi: RestaurantTrackerApi,
    private val sharedPreferences: SharedPreferences,
    private val outcode: Outcode,
    private val tokenUserDetailsProvider: TokenUserDetailsProvider,
    private val clock: Clock
) : Model.SerpEventLogger {

    /**
     * The category is always serp. Extra entries are added after action and label, in the map's
     * iteration order, which for mapOf is insertion order.
     */
    private fun logEvent(action: String, label: String, data: Map<String, Any?> = emptyMap()) {
        val builder = TrackingEvent.builder()
            .setType(EVENT_TYPE)
            .addData(CATEGORY_KEY, CATEGORY_VALUE)
            .addData(ACTION_KEY, action)
            .addData(LABEL_KEY, label)
        // Each value goes through toString, so a null becomes the text "null" and a Double such as
        // 12.5 becomes "12.5".
        data.forEach { (key, value) -> builder.addData(key, value.toString()) }
        eventLogger.logEvent(builder.build())
    }

    private fun logScreen(screenName: String) {
        // Screen events carry only the screen name, with no category, action or label.
        eventLogger.logEvent(TrackingEvent.builder().setType(SCREEN_TYPE).addData(SCREEN_KEY, screenName).build())
    }

    /**
     * Shared by four basket-finder callbacks. The label names the user's action, and the extras
     * record restaurant id, subtotal and item count.
     */
    private fun logActiveBasketFinderEvent(label: String, restaurantId: Long, basketSubtotal: Double, numberOfItemsInBasket: Int) =
        logEvent(
            ACTIVE_BASKET_FINDER_ACTION,
            label,
            mapOf("restaurantId" to restaurantId, "basketSubtotal" to basketSubtotal, "numberOfItems" to numberOfItemsInBasket)
        )

    /**
     * Lowercases each filter's name and joins them with commas and no spaces, so names Vegan and
     * Halal give "vegan,halal". An empty set gives an empty string, and the order follows the
     * set's iteration order.
     */
    private fun Set<GlobalFilter>.joined() = joinToString(",") { it.name.lowercase() }

    override fun logActiveBasketFinderButtonClearOrderClickedEvent(restaurantId: Long, basketSubtotal: Double, numberOfItemsInBasket: Int) =
        logActiveBasketFinderEvent("clear_order", restaurantId, basketSubtotal, numberOfItemsInBasket)

    override fun logActiveBasketFinderButtonContinueOrderClickedEvent(restaurantId: Long, basketSubtotal: Double, numberOfItemsInBasket: Int) =
        logActiveBasketFinderEvent("continue_order", restaurantId, basketSubtotal, numberOfItemsInBasket)

    override fun logActiveBasketFinderClickedEvent(restaurantId: Long, basketSubtotal: Double, numberOfItemsInBasket: Int) =
        logActiveBasketFinderEvent("clicked", restaurantId, basketSubtotal, numberOfItemsInBasket)

    /**
     * The dismissal event carries no basket data, unlike the other basket-finder events.
     */
    override fun logActiveBasketFinderDismissedEvent() = logEvent(ACTIVE_BASKET_FINDER_ACTION, "dismissed")

    override fun logActiveBasketFinderVisibleEvent(restaurantId: Long, basketSubtotal: Double, numberOfItemsInBasket: Int) =
        logActiveBasketFinderEvent("visible", restaurantId, basketSubtotal, numberOfItemsInBasket)

    override fun logCheekyTuesdayBannerClicked() = logEvent(CAMPAIGN_BANNER_ACTION, "clicked")

    override fun logCheekyTuesdayBannerDisplayed() = logEvent(CAMPAIGN_BANNER_ACTION, "displayed")

    override fun logDishSearchEvent(eventLabel: String) = logEvent(DISH_SEARCH_ACTION, eventLabel)

    /**
     * Labelled with the restaurant name. Global filters are lowercased and comma-joined; cuisines
     * are comma-joined and keep their given case.
     */
    override fun logGoToMenuView(
        restaurant: DisplayRestaurant,
        position: Int,
        conversationId: String,
        currentSortingType: String,
        globalFilters: Set<GlobalFilter>,
        appliedCuisineFilters: List<String>
    ) = logEvent(
        GO_TO_MENU_ACTION,
        restaurant.name,
        mapOf(
            "restaurantId" to restaurant.id,
            "position" to position,
            "conversationId" to conversationId,
            "sortOrder" to currentSortingType,
            "filters" to globalFilters.joined(),
            "cuisines" to appliedCuisineFilters.joinToString(",")
        )
    )

    /**
     * Unlike every other method here, this bypasses the event logger and sends a track request
     * straight to the restaurant tracker.
     */
    override fun logRestaurantSelect(
        navigationEvent: GoToRestaurantScreenEvent,
        conversationId: String,
        lastSearchApiCallTime: ZonedDateTime
    ) {
        // If the search query has no position, both lat and lng are null in the request.
        val position = navigationEvent.searchQuery.position
        // The install id falls back to an empty string when it is not stored. The user id is null
        // when there are no token user details. ts is read from the injected clock, so a fixed
        // clock gives a fixed value, and both timestamps use ISO offset format.
        restaurantTrackerApi.trackRestaurantSelect(
            navigationEvent.restaurantId,
            RestaurantTrackRequest(
                lat = position?.latitude?.toString(),
                lng = position?.longitude?.toString(),
                system = SYSTEM,
                iid = sharedPreferences.getString(INSTALL_ID_KEY, "") ?: "",
                juid = tokenUserDetailsProvider.tokenUserDetails?.renvaLioUserId,
                ts = ZonedDateTime.now(clock).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                lastSearchApiCall = lastSearchApiCallTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                conversationId = conversationId,
                isSponsoredListingChecked = navigationEvent.isSponsored,
                outcode = outcode.getOutcode(navigationEvent.searchQuery.postcode)
            )
        )
    }

    /**
     * Labelled with the sort order rather than a name; RestaurantConverter turns the impression
     * list into a single string.
     */
    override fun logRestaurantsImpressions(
        restaurantsImpressions: List<RestaurantImpression>,
        currentSortingType: String,
        globalFilters: Set<GlobalFilter>,
        appliedCuisineFilters: List<String>,
        conversationId: String
    ) = logEvent(
        IMPRESSIONS_ACTION,
        currentSortingType,
        mapOf(
            "impressions" to RestaurantConverter.restaurantsImpressionsToString(restaurantsImpressions),
            "filters" to globalFilters.joined(),
            "cuisines" to appliedCuisineFilters.joinToString(","),
            "conversationId" to conversationId
        )
    )

    /**
     * Only two screen names are logged: this one and the refine screen below.
     */
    override fun logScreenEventSerpMain() = logScreen("/serp")

    override fun logScreenEventSerpRefine() = logScreen("/serp/refine")

    /**
     * The label is the district that postcodeConverter extracts from the postcode, not the full
     * postcode. numberOfRestaurants is the size of the list passed in.
     */
    override fun logSerpEvent(
        restaurants: List<DisplayRestaurant>,
        postCode: String,
        currentSortingType: String,
        appliedCusineFilters: List<String>,
        appliedNameFilter: String,
        globalFilters: Set<GlobalFilter>,
        dishSearchQuery: String,
        dishSearchUserInput: String,
        conversationId: String
    ) = logEvent(
        SEARCH_ACTION,
        postcodeConverter.extractDistrict(postCode),
        mapOf(
            "numberOfRestaurants" to restaurants.size,
            "sortOrder" to currentSortingType,
            "cuisines" to appliedCusineFilters.joinToString(","),
            "nameFilter" to appliedNameFilter,
            "filters" to globalFilters.joined(),
            "dishSearch" to dishSearchQuery,
            "dishSearchInput" to dishSearchUserInput,
            "conversationId" to conversationId
        )
    )

    /**
     * Keys and values used across the events; changing any of them changes what every method
     * sends.
     */
    private companion object {
        const val EVENT_TYPE = "Event"
        const val SCREEN_TYPE = "Screen"
        const val SCREEN_KEY = "screenName"
        const val CATEGORY_KEY = "eventCategory"
        const val ACTION_KEY = "eventAction"
        const val LABEL_KEY = "eventLabel"
        const val CATEGORY_VALUE = "serp"
        const val ACTIVE_BASKET_FINDER_ACTION = "active_basket_finder"
        const val CAMPAIGN_BANNER_ACTION = "campaign_banner"
        const val DISH_SEARCH_ACTION = "dish_search"
        const val GO_TO_MENU_ACTION = "go_to_menu"
        const val IMPRESSIONS_ACTION = "restaurant_impressions"
        const val SEARCH_ACTION = "search"
        const val SYSTEM = "android"
        // Preferences key that logRestaurantSelect reads for the install id.
        const val INSTALL_ID_KEY = "INSTALL_ID"
    }
}
