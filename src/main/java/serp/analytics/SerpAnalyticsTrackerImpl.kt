/*
 * Turns search-results screen activity into analytics events and into one navigation request. Most
 * methods fill an AnalyticsEvent builder with a fixed event name and string fields, then pass the
 * result to eventLogger. The companion helpers turn cuisine and refinement filter lists into
 * pipe-joined strings and replace empty values with "None", so several events report filters the
 * same way. sendNavigationEvent goes a different way: buildApiRequest reads shared preferences,
 * the resolved outcode, the auth state and the injected clock, and the request goes to apiService.
 * trackImpressions logs one event per impression chunk, with each impression packed into a Bundle.
 */
package serp.analytics

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import actions.BasketItem
import app.events2.GoToRestaurantScreenEvent
import actions.TempOfflineMapper
import app.routing.EventLogger
import app.routing.Routes
import auth.AuthStateProvider
import auth.AuthUserMapper
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import api.ApiRequest
import api.ApiService
import api.OutcodeResolver
import postcode.DeliveryInfoTextMapper
import events.AnalyticsEvent
import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import refinement.RefinementFilter
import listing.ListField
import listing.ListFields
import models.RestaurantImpression
import formatting.RestaurantImpressionFormatter
import verticals.Vertical
import optional.OptionalValue
import strings.StringUtils
import tracking.SerpAnalyticsTracker
import impressions.Impression
import impressions.ImpressionsAnalyticsData

/**
 * Holds no mutable state, so methods can be called in any order; every timestamp comes from the
 * injected clock, not the system clock.
 */
class SerpAnalyticsTrackerImpl(
    private val postcodeConverter: DeliveryInfoTextMapper,
    private val eventLogger: EventLogger,
    private val apiService: ApiService,
    private val sharedPreferences: SharedPreferences,
    private val outcode: OutcodeResolver,
    private val authStateProvider: AuthStateProvider,
    private val clock: Clock,
) : SerpAnalyticsTracker {

    /**
     * The position is appended to the text "position", so position 3 gives the componentId
     * "position3".
     */
    override fun trackVerticalSelect(selectedVertical: Vertical, position: Int) {
        eventLogger.log(
            AnalyticsEvent.builder("SimpleV2")
                .add("eventCategory", "partnerVertical")
                .add("eventAction", "select")
                .add("eventLabel", selectedVertical.label)
                .add("componentId", "position$position")
                .add("eventGlobalName", "partnerVertical_select")
                .build()
        )
    }

    @SuppressLint("CheckResult")
    override fun trackRestaurantListView(
        restaurants: List<DisplayRestaurant>,
        postCode: String,
        currentSortingType: String,
        appliedCusineFilters: List<String>,
        appliedNameFilter: String,
        selectedRefinementFilters: List<RefinementFilter>,
        dishSearchQuery: String,
        dishSearchUserInput: String,
        conversationId: String,
    ) {
        // Each count is taken on its own, so one restaurant can fall into several (new and
        // sponsored, for example), but open plus closed always equals restaurants.size.
        val openTrs = restaurants.count { !it.isOffline }
        val closedTrs = restaurants.count { it.isOffline }
        val newTrs = restaurants.count { it.isNew }
        val sponsoredTrs = restaurants.count { it.isSponsored }
        val promotionTrs = restaurants.count { it.deals.isNotEmpty() }
        // An empty filter list is reported as "None"; ["Pizza", "Thai"] becomes "Pizza|Thai".
        val cuisineNames = if (appliedCusineFilters.isNotEmpty()) {
            appliedCusineFilters.joinCuisineFilters()
        } else {
            DEFAULT_VALUE
        }

        // Used only when the formatted postcode prefix is empty; an empty restaurant list gives
        // "None".
        val firstTrCategory = restaurants.firstOrNull()?.shortResultText ?: DEFAULT_VALUE
        val postcodePrefix = postcodeConverter.formatPostcode(postCode)
        val postcodeDistrict = postcodeConverter.postcodeDistrict(postCode)

        eventLogger.log(
            AnalyticsEvent.builder("Serp")
                .add("list_openTrs", openTrs.toString())
                .add("list_closedTrs", closedTrs.toString())
                .add("list_newTrs", newTrs.toString())
                .add("list_sponsoredTrs", sponsoredTrs.toString())
                .add("list_promotionTrs", promotionTrs.toString())
                .add("list_categoryFilter", cuisineNames)
                .add("list_sortFilter", currentSortingType)
                .add("list_location", postcodePrefix.ifEmpty { firstTrCategory })
                .add("list_postcodeDistrict", postcodeDistrict)
                .add(
                    "list_searchFilter",
                    pickSearchQuery(dishSearchQuery, appliedNameFilter)
                )
                .add("list_searchInput", dishSearchUserInput)
                .add("conversationId", conversationId)
                .apply {
                    // No refinement filters gives "None"; otherwise the lowercased names are
                    // joined with pipes.
                    add(
                        "list_otherFilters",
                        selectedRefinementFilters.formatRefinementFilters()
                    )
                }
                .build()
        )
    }

    /**
     * Tags the event with the results screen route so dish searches can be grouped by screen.
     */
    override fun trackDishSearch(eventLabel: String) {
        eventLogger.log(
            AnalyticsEvent.builder("SimpleV2")
                .add("screen", Routes.serp)
                .add("eventCategory", "engagement")
                .add("eventAction", "form_dish_search")
                .add("eventLabel", eventLabel)
                .build()
        )
    }

    /**
     * The toggle's new state picks the label: true gives the delivery label, false gives the
     * collection label.
     */
    override fun trackDeliveryToggle(isDelivery: Boolean) {
        eventLogger.log(
            AnalyticsEvent.builder("SimpleV2")
                .add("eventCategory", "engagement")
                .add("eventAction", "form_delivery_type")
                .add("eventLabel", if (isDelivery) {
                    "click_delivery_status_toggle"
                } else {
                    "click_collection_status_toggle"
                })
                .build()
        )
    }

    /**
     * Only OPEN, PREORDER and OFFLINE are counted, so a restaurant in any other state adds to none
     * of the three totals.
     */
    override fun trackRestaurantCounts(restaurants: List<Restaurant>, conversationId: String) {
        val openCount = restaurants.count { it.openState == Restaurant.OpenState.OPEN }
        val preorderCount = restaurants.count { it.openState == Restaurant.OpenState.PREORDER }
        val closedCount = restaurants.count { it.openState == Restaurant.OpenState.OFFLINE }

        eventLogger.log(
            AnalyticsEvent.builder("restaurantList_view")
                .add("restaurantList_counts_open", openCount.toString())
                .add("restaurantList_counts_preorder", preorderCount.toString())
                .add("restaurantList_counts_closed", closedCount.toString())
                .add("conversationId", conversationId)
                .add("api_name", "searchorchestrator")
                .build()
        )
    }

    /**
     * Screen view for the main results route.
     */
    override fun trackHomeScreen() {
        eventLogger.log(
            AnalyticsEvent.builder("Screen")
                .add("screen", Routes.serp)
                .build()
        )
    }

    /**
     * Screen view for the refine route, which is separate from the main results view.
     */
    override fun trackSecondScreen() {
        eventLogger.log(
            AnalyticsEvent.builder("Screen")
                .add("screen", Routes.serpRefine)
                .build()
        )
    }

    /**
     * Uses the key "screenName", not "screen" as the other screen events do.
     */
    override fun trackCheekyTuesdayBanner() {
        eventLogger.log(
            AnalyticsEvent.builder("Screen")
                .add("screenName", Routes.serp)
                .add("eventCategory", "engagement")
                .add("eventAction", "banner_cheeky_tuesday_promotion")
                .add("eventLabel", "click_serp_filter")
                .build()
        )
    }

    /**
     * The fixed componentId "SerpLoad" separates this view event from the select event, which uses
     * a position instead.
     */
    override fun trackVerticalView(selectedVertical: Vertical) {
        eventLogger.log(
            AnalyticsEvent.builder("SimpleV2")
                .add("eventCategory", "partnerVertical")
                .add("eventAction", "view")
                .add("eventLabel", selectedVertical.label)
                .add("componentId", "SerpLoad")
                .add("eventGlobalName", "partnerVertical_view")
                .build()
        )
    }

    override fun trackRestaurantClick(
        restaurant: DisplayRestaurant,
        position: Int,
        conversationId: String,
        currentSortingType: String,
        selectedRefinementFilters: List<RefinementFilter>,
        appliedCuisineFilters: List<String>,
        impressionsListEventId: OptionalValue<String>,
    ) {
        // Turns the comma-space list into pipes, so "Pizza, Italian" becomes "Pizza|Italian".
        val cuisineTypes = restaurant.cuisineTypes
            .replace(", ", "|")

        // Takes the primary cuisine from the same comma-separated string, not from the pipe-joined
        // version.
        val primaryCategory = StringUtils.firstItem(
            restaurant.cuisineTypes,
            ", "
        )

        // Preorder counts as available. Delivery and collection both available gives
        // "delivery|collection", only delivery gives "delivery", and neither gives "offline".
        val deliveryOptions = when {
            (restaurant.isOpenForDelivery || restaurant.isPreorderForDelivery) &&
                    (restaurant.isOpenForCollection || restaurant.isPreorderForCollection)
            -> "delivery|collection"
            restaurant.isOpenForDelivery || restaurant.isPreorderForDelivery -> "delivery"
            restaurant.isOpenForCollection || restaurant.isPreorderForCollection -> "collection"
            else -> "offline"
        }
        // Only the first deal is reported, as a percentage: a first deal value of 20 gives "20%".
        val promotion = if (restaurant.deals.isEmpty()) {
            "no promotion"
        } else {
            "${restaurant.deals[0].value}%"
        }
        val ratingAverage = restaurant.ratingStars.toString()
        // A missing rating count is sent as "0", not left out.
        val ratingCount = restaurant.numberOfRatings?.toString() ?: "0"
        val positionString = position.toString()
        val list = "serp"
        // Missing cost and minimum-order bands are sent as 0.0.
        val deliveryCostMinBand = restaurant.deliveryCostMinBand ?: 0.0
        val deliveryMinimumOrderValueBand = restaurant.deliveryMinimumOrderValueBand ?: 0.0

        // Empty filters give an empty string here; orNone below turns it into "None".
        val cuisineNames = appliedCuisineFilters.joinCuisineFilters()

        // Open and new are sent as 1 or 0 integers, while topPlacement is sent as a boolean.
        val event = AnalyticsEvent.builder("RestaurantClick")
            .add("trData_trId", restaurant.id.toString())
            .add("trData_name", restaurant.name)
            .addInt("trData_open", if (!restaurant.isOffline) 1 else 0)
            .addInt("trData_new", if (restaurant.isNew) 1 else 0)
            .add("trData_cuisines", cuisineTypes)
            .add("trData_primaryCuisine", primaryCategory)
            .add("trData_rating_average", ratingAverage)
            .add("trData_rating_nRatings", ratingCount)
            .add("trData_promotion", promotion)
            .addBoolean("trData_topPlacement", restaurant.isSponsored)
            .add("trData_deliveryOptions", deliveryOptions)
            .add("trData_position", positionString)
            .add("trData_list", list)
            .addDouble(
                "trData_menu_deliveryCost",
                deliveryCostMinBand
            )
            .addDouble(
                "trData_menu_minAmount",
                deliveryMinimumOrderValueBand
            )
            .add("conversationId", conversationId)
            .add("list_sortFilter", currentSortingType)
            .add("list_categoryFilter", cuisineNames.orNone())

        // The field is added only when an impressions list id exists, so an absent id leaves
        // list_eventId out entirely instead of sending an empty value.
        if (impressionsListEventId is OptionalValue.Present) {
            event.add("list_eventId", impressionsListEventId.value)
        }

        // Added after the chain but in the same format as the list view event, so both events
        // report filters the same way.
        event.add("list_otherFilters", selectedRefinementFilters.formatRefinementFilters())

        eventLogger.log(event.build())
    }

    /**
     * Logs one event for the whole visible list; the formatter turns all the impressions into the
     * single "restaurant list" value.
     */
    override fun trackRestaurantImpressions(
        restaurantsImpressions: List<RestaurantImpression>,
        currentSortingType: String,
        selectedRefinementFilters: List<RefinementFilter>,
        appliedCuisineFilters: List<String>,
        conversationId: String,
    ) {
        val cuisineNames = appliedCuisineFilters.joinCuisineFilters()

        val event = AnalyticsEvent.builder("RestaurantImpressions")
            .add("restaurant list", RestaurantImpressionFormatter.format(restaurantsImpressions))
            .add("list_sortFilter", currentSortingType)
            .add("list_categoryFilter", cuisineNames.orNone())
            .add("conversationId", conversationId)

        event.add("list_otherFilters", selectedRefinementFilters.formatRefinementFilters())

        eventLogger.log(event.build())
    }

    /**
     * Sends one event per chunk, and each event repeats the same event type, list name and map
     * items.
     */
    override fun trackImpressions(impressionsAnalyticsData: ImpressionsAnalyticsData) {

        val impressionListChunks = impressionsAnalyticsData.impressionList.chunks

        // Without this branch an empty impression list would send nothing.
        if (impressionListChunks.isNotEmpty()) {
            impressionListChunks.forEach {
                sendImpressionList(
                    impressionsAnalyticsData.eventType.type,
                    impressionsAnalyticsData.impressionList.listType,
                    impressionsAnalyticsData.mapItems,
                    it
                )
            }
        } else {
            // The event is still sent, with an empty item list
            sendImpressionList(
                impressionsAnalyticsData.eventType.type,
                impressionsAnalyticsData.impressionList.listType,
                impressionsAnalyticsData.mapItems,
                emptyList()
            )
        }
    }

    /**
     * Only a BasketItem action logs the clear-all event; every other TempOfflineMapper type is
     * ignored without any error.
     */
    override fun trackFiltersCleared(uiAction: TempOfflineMapper) {

        when (uiAction) {
            is BasketItem -> {
                val event = AnalyticsEvent.builder("Filters")
                    .add("action", "clear_all")
                    .add("component_name", "serp_results")
                    .add("component_type", "list")
                    .add("component_objects", "filters")
                    .build()

                eventLogger.log(event)
            }
        }
    }

    /**
     * The request is sent keyed by the restaurant id from the navigation event; none of its fields
     * go through eventLogger.
     */
    override fun sendNavigationEvent(
        navigationEvent: GoToRestaurantScreenEvent,
        conversationId: String,
        lastSearchApiCallTime: ZonedDateTime,
    ) {
        apiService.send(
            navigationEvent.restaurantId,
            buildApiRequest(navigationEvent, conversationId, lastSearchApiCallTime)
        )
    }

    /**
     * A null position or content id is sent as an empty string, and the content id fills both
     * content_id and content.
     */
    override fun trackCarouselEvent(carouselTrackingData: CarouselTrackingData) {
        val event = AnalyticsEvent.builder("Carousel")
            .add("listType", carouselTrackingData.listType)
            .add("actionType", carouselTrackingData.actionType)
            .add("componentId", carouselTrackingData.componentId)
            .add("componentTrackingId", carouselTrackingData.componentTrackingId)
            .add("content_position", carouselTrackingData.contentPosition?.toString() ?: "")
            .add("content_id", carouselTrackingData.contentId ?: "")
            .add("content", carouselTrackingData.contentId ?: "")
            .add("location", carouselTrackingData.location)
            .add("conversationId", carouselTrackingData.conversationId)
            .build()
        eventLogger.log(event)
    }

    /**
     * The list type and action are fixed, so this method reports only the see-more action on
     * restaurant carousels.
     */
    override fun trackCarouselSeeMore(
        carouselId: String,
        componentTrackingId: String,
        conversationId: String
    ) {
        eventLogger.log(
            AnalyticsEvent.builder("Carousel")
                .add("listType", "restaurants")
                .add("actionType", "seemore")
                .add("componentId", carouselId)
                .add("componentTrackingId", componentTrackingId)
                .add("conversationId", conversationId)
                .build()
        )
    }

    /**
     * Builds the request body for sendNavigationEvent and reads fresh values on every call, so
     * changes to preferences or auth state show up in the next request.
     */
    private fun buildApiRequest(
        navigationEvent: GoToRestaurantScreenEvent,
        conversationId: String,
        lastSearchApiCallTime: ZonedDateTime,
    ): ApiRequest {
        // A missing INSTALL_ID preference gives an empty string, not null.
        val installId = sharedPreferences.getString("INSTALL_ID", "") ?: ""
        // The outcode is chosen from the search query's postcode and the delivery postcode.
        val outcode = this.outcode.resolve(
            selectedPostcode = navigationEvent.searchQuery.postcode,
            deliveryPostcode = navigationEvent.deliveryPostcode
        )
        // When the mapper gives null, for example for an auth state with no user, juid is sent as
        // null.
        val auth = AuthUserMapper.map(authStateProvider.authState())
        val uderId = auth?.id
        // Latitude and longitude are null when the search query has no coordinates.
        val latitude = navigationEvent.searchQuery.coordinates?.latitude?.toString()
        val longitude = navigationEvent.searchQuery.coordinates?.longitude?.toString()
        // The request time comes from the injected clock, so tests can fix it.
        val currentTime = clock.instant().atZone(clock.zone)
        // ISO_INSTANT writes the instant in UTC, so 14:30 at +01:00 becomes "...T13:30:00Z".
        val requestTime = currentTime.formatIsoTime()
        val lastSearchCallTime = lastSearchApiCallTime.formatIsoTime()

        return ApiRequest(
            lat = latitude,
            lng = longitude,
            system = "android",
            oauid = null,
            iid = installId,
            juid = uderId,
            ts = requestTime,
            last_search_api_call = lastSearchCallTime,
            conversationId = conversationId,
            isSponsoredListingChecked = navigationEvent.isSponsored,
            outcode = outcode,
            isOutcodePinning = navigationEvent.isSortApplied,
            refinementFilter = navigationEvent.resultMode,
            itemPosHnL = navigationEvent.positionInRestaurantList,
            itemPosCnR = navigationEvent.positionInCandidateList
        )
    }

    /**
     * Every mapItems entry is copied as a field, then the LIST_ID entry is repeated under
     * item_list_id and the list field's key is sent as item_list_name.
     */
    private fun sendImpressionList(
        eventType: String,
        listName: ListField,
        mapItems: Map<ListField, String>,
        impressionsChunk: List<Impression>,
    ) {
        val builder = AnalyticsEvent.builder(eventType)

        for ((field, value) in mapItems) {
            builder.add(field.key, value)
        }
        builder.add("item_list_id", mapItems[ListFields.Keys.LIST_ID])

        builder.add(
            "item_list_name", listName.key
        )

        // The chunk's impressions go in as a list of Bundles under "items"; an empty chunk sends
        // an empty list.
        builder.addList("items", impressionsChunk.toImpressionBundles())
        eventLogger.log(builder.build())
    }

    /**
     * Keeps the input order, so each bundle lines up with its impression in the chunk.
     */
    private fun List<Impression>.toImpressionBundles(): ArrayList<Bundle> =
        this.map {
            impressionToBundle(it)
        }.toCollection(ArrayList())

    /**
     * Each impression keeps only its item id and index.
     */
    private fun impressionToBundle(it: Impression): Bundle {
        val bundle = Bundle()
        bundle.putString("item_id", it.itemId)
        bundle.putInt("index", it.index)
        return bundle
    }

    /**
     * Both timestamps in the request use this format, so their values can be compared directly.
     */
    private fun ZonedDateTime.formatIsoTime(): String {
        return DateTimeFormatter
            .ISO_INSTANT
            .withZone(clock.zone)
            .format(this)
    }

    private companion object {

        /**
         * Placeholder sent in place of an empty filter, search or location value.
         */
        const val DEFAULT_VALUE = "None"
        /**
         * Joins several values in one field, such as cuisines or filters.
         */
        const val OR_DELIMITER = "|"

        /**
         * A dish search query wins over the name filter: dish "curry" with name filter "Bob" gives
         * "curry", and both empty gives "None".
         */
        private fun pickSearchQuery(dishSearchQuery: String, appliedNameFilter: String): String {
            return when {
                dishSearchQuery.isNotEmpty() -> dishSearchQuery
                appliedNameFilter.isNotEmpty() -> appliedNameFilter
                else -> DEFAULT_VALUE
            }
        }

        /**
         * Locale.US keeps the lowercasing the same on every device locale, so a filter named
         * "Halal" always gives "halal".
         */
        private fun List<RefinementFilter>.formatRefinementFilters() =
            if (isEmpty()) {
                DEFAULT_VALUE
            } else {
                joinToString(
                    separator = OR_DELIMITER,
                    transform = { refinementFilter ->
                        refinementFilter.name.lowercase(Locale.US)
                    }
                )
            }

        /**
         * Has no empty-case handling: an empty list gives "", so callers add "None" themselves
         * through a check or orNone.
         */
        private fun List<String>.joinCuisineFilters() =
            joinToString(
                separator = OR_DELIMITER,
                transform = { it }
            )

        /**
         * Turns only the empty string into "None"; any other value, even whitespace, is kept as
         * is.
         */
        private fun String.orNone() = this.ifEmpty {
            DEFAULT_VALUE
        }
    }
}
