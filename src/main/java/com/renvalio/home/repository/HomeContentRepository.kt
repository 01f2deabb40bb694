/*
 * Turns a home-screen Query into DisplayHomeContent by choosing a network call by country, running
 * it synchronously and mapping the response into display rows. For the UK, the home-content
 * response is read through its "Home" view's components to build an optional favourites row, an
 * optional dishes row, an optional cuisines row and any number of restaurant rows, all resolving
 * restaurant references through one id map. Other countries call the cuisine service and get
 * content holding only a cuisines row, picked by a country-specific popular-cuisines filter.
 * handleSearchQuery sends each Query subtype to the matching request-building lambda.
 */
package com.renvalio.home.repository

import com.renvalio.configuration.CountryCode
import com.renvalio.cuisines.AuNzPopularCuisinesFilter
import com.renvalio.cuisines.DefaultPopularCuisinesFilter
import com.renvalio.cuisines.DkPopularCuisinesFilter
import com.renvalio.cuisines.EsPopularCuisinesFilter
import com.renvalio.cuisines.IePopularCuisinesFilter
import com.renvalio.cuisines.ItPopularCuisinesFilter
import com.renvalio.cuisines.NoPopularCuisinesFilter
import com.renvalio.cuisines.PopularCuisinesFilter
import com.renvalio.cuisines.api.CuisineService
import com.renvalio.cuisines.api.model.CuisinesResponse
import com.renvalio.cuisines.api.model.toDistinctCuisines
import com.renvalio.experiment.fullstack.DynamicAcceptLanguageHeaderValue
import com.renvalio.home.api.HomeContentervice
import com.renvalio.home.api.model.ApiComponent
import com.renvalio.home.api.model.ApiCuisineSet
import com.renvalio.home.api.model.ApiDish
import com.renvalio.home.api.model.ApiRestaurantSet
import com.renvalio.home.api.model.HomeContentResponse
import com.renvalio.home.data.DisplayCuisine
import com.renvalio.home.data.DisplayCuisinesRow
import com.renvalio.home.data.DisplayDish
import com.renvalio.home.data.DisplayDishesRow
import com.renvalio.home.data.DisplayHomeContent
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.home.data.DisplayRestaurantsRow
import com.renvalio.home.data.toDisplay
import com.renvalio.home.featureflags.DishRecommendationsOnHomeFeature
import com.renvalio.network.conversationIdOrEmpty
import javax.inject.Inject
import retrofit2.Call

/**
 * The injected countryCode alone decides which service is called and which parser reads the
 * result; the Accept-Language value is re-evaluated for every request.
 */
class HomeContentRepository @Inject constructor(
        private val countryCode: CountryCode,
        private val ukService: HomeContentervice,
        private val intlService: CuisineService,
        private val dynamicAcceptLanguageHeaderValue: DynamicAcceptLanguageHeaderValue,
        private val dishRecommendationsOnHomeFeature: DishRecommendationsOnHomeFeature
) {

    /**
     * Runs the call on the calling thread, since Retrofit's execute blocks. body() is null for
     * unsuccessful responses, and !! turns that into a NullPointerException thrown to the caller.
     */
    private fun parseHomeContent(
            call: Call<HomeContentResponse>,
            restaurantLimit: Int
    ): DisplayHomeContent {
        val response = call.execute()
        val conversationId = response.conversationIdOrEmpty()
        val apiHomeContent = response.body()!!

        // associate builds a LinkedHashMap, so restaurants keep first-appearance order and a
        // repeated id keeps one slot holding the last mapping; ids [1, 2, 1] give two restaurants.
        val restaurantsById = apiHomeContent.restaurants.associate { it.id to it.toDisplay() }
        val restaurants = restaurantsById.values.toList()

        // Only the first view targeted at "Home" supplies components; without one, the result
        // still carries the flat restaurant list but no rows.
        val home = apiHomeContent.views?.firstOrNull { it.target == "Home" }
        return if (home != null) {
            val favouriteRestaurantsRow = buildFavouriteRestaurantsRow(
                    home.components,
                    apiHomeContent.restaurantSets,
                    restaurantsById,
                    conversationId,
                    restaurantLimit
            )
            // The dishes row is built only while the feature flag is on; otherwise it stays null
            // even if the response contains dishes.
            val dishesRow = if (dishRecommendationsOnHomeFeature.isFeatureEnabled)
                buildDishesRow(home.components, restaurantsById, conversationId)
            else
                null
            val cuisinesRow = buildCuisinesRow(home.components, apiHomeContent.cuisineSets, conversationId)
            val restaurantsRows = buildRestaurantsRows(
                    home.components,
                    apiHomeContent.restaurantSets,
                    restaurantsById,
                    conversationId,
                    restaurantLimit
            )
            DisplayHomeContent(
                    restaurants = restaurants,
                    favouriteRestaurantsRow = favouriteRestaurantsRow,
                    dishesRow = dishesRow,
                    cuisinesRow = cuisinesRow,
                    componentRestaurantRows = restaurantsRows
            )
        } else {
            DisplayHomeContent(restaurants = restaurants,
                    favouriteRestaurantsRow = null,
                    dishesRow = null,
                    cuisinesRow = null,
                    componentRestaurantRows = emptyList()
            )
        }
    }

    /**
     * Takes the first "FavouriteSets" component and the first restaurant set sharing its id that
     * has references, then resolves at most restaurantLimit of them. With limit 10 and 25 ids,
     * only the first 10 appear. An id missing from restaurantsById makes error() throw
     * IllegalStateException, which aborts the whole home content.
     */
    private fun buildFavouriteRestaurantsRow(
            components: List<ApiComponent>,
            restaurantSets: List<ApiRestaurantSet>?,
            restaurantsById: Map<Long, DisplayRestaurant>,
            conversationId: String,
            restaurantLimit: Int
    ): DisplayRestaurantsRow? {
        val favouritesComponent = components.firstOrNull { it.type == "FavouriteSets" }
        val restaurantSet = restaurantSets?.firstOrNull {
            it.id == favouritesComponent?.id && it.restaurantIds.isNotEmpty()
        }
        return if (favouritesComponent != null && restaurantSet != null && restaurantSet.restaurantIds.isNotEmpty()) {
            val id = favouritesComponent.id
            val title = favouritesComponent.viewData.title
            val subtitle = favouritesComponent.viewData.subtitle
            val seeAllSearchTarget = favouritesComponent.viewData.seeAllSearchTarget?.toDisplay()
            val restaurants = restaurantSet.restaurantIds
                    .take(restaurantLimit)
                    .map { reference -> restaurantsById[reference.id] ?: error("No such restaurant ID") }
            val focusedProperties = favouritesComponent.viewData.focusedProperties ?: emptyList()
            val trackingId = favouritesComponent.trackingId
            DisplayRestaurantsRow(
                    componentId = id,
                    conversationId = conversationId,
                    title = title,
                    subtitle = subtitle,
                    seeAllSearchTarget = seeAllSearchTarget,
                    restaurants = restaurants,
                    focusedProperties = focusedProperties,
                    trackingId = trackingId
            )
        } else {
            null
        }
    }

    /**
     * Uses the first "DishSets" component's embedded dishes; a dish whose restaurant is not in the
     * map is dropped by mapNotNull instead of throwing, unlike the restaurant rows.
     */
    private fun buildDishesRow(
            components: List<ApiComponent>,
            restaurantsById: Map<Long, DisplayRestaurant>,
            conversationId: String): DisplayDishesRow? {
        val dishesComponent = components.firstOrNull { it.type == "DishSets" }
        return if (dishesComponent != null && dishesComponent.viewData.dishes != null) {
            val title = dishesComponent.viewData.title
            val subtitle = dishesComponent.viewData.subtitle
            val dishes = dishesComponent.viewData.dishes.mapNotNull { it.toDisplayDish(restaurantsById) }
            val trackingId = dishesComponent.trackingId

            DisplayDishesRow(
                    componentId = dishesComponent.id,
                    title = title,
                    subtitle = subtitle,
                    dishes = dishes,
                    trackingId = trackingId,
                    conversationId = conversationId)
        } else {
            null
        }
    }

    /**
     * Builds rows in restaurantSets order, not component order, keeping only sets that have
     * references and a "RestaurantSets" component with the same id. The first component with the
     * set's id supplies title, subtitle, see-all target, focused properties and tracking id. Each
     * row is capped at restaurantLimit, and unknown restaurant ids throw as in the favourites row.
     */
    private fun buildRestaurantsRows(
            components: List<ApiComponent>,
            restaurantSets: List<ApiRestaurantSet>?,
            restaurantsById: Map<Long, DisplayRestaurant>,
            conversationId: String,
            restaurantLimit: Int
    ): List<DisplayRestaurantsRow> {
        // A null restaurantSets list yields an empty list through the trailing elvis.
        return restaurantSets?.filter { set ->
            val hasRestaurants = set.restaurantIds.isNotEmpty()
            val hasRestaurantsSet = components.any { component -> component.id == set.id && component.type == "RestaurantSets" }
            hasRestaurants && hasRestaurantsSet
        }?.map { set ->
            val component = components.first { it.id == set.id }
            val id = component.id
            val title = component.viewData.title
            val subtitle = component.viewData.subtitle
            val seeAllSearchTarget = component.viewData.seeAllSearchTarget?.toDisplay()
            val restaurants = set.restaurantIds
                    .take(restaurantLimit)
                    .map { reference -> restaurantsById[reference.id] ?: error("No such restaurant ID") }
            val focusedProperties = component.viewData.focusedProperties ?: emptyList()
            val trackingId = component.trackingId
            DisplayRestaurantsRow(
                    componentId = id,
                    conversationId = conversationId,
                    title = title,
                    subtitle = subtitle,
                    seeAllSearchTarget = seeAllSearchTarget,
                    restaurants = restaurants,
                    focusedProperties = focusedProperties,
                    trackingId = trackingId
            )
        } ?: emptyList()
    }

    /**
     * Looks only at the first cuisine set: if it is missing or has no references, the row is null.
     * The tracking id comes from a component with the same id and is null when none matches.
     */
    private fun buildCuisinesRow(
            components: List<ApiComponent>,
            cuisineSets: List<ApiCuisineSet>?,
            conversationId: String
    ): DisplayCuisinesRow? {
        return cuisineSets?.take(1)?.filter { it.cuisineReferences.isNotEmpty() }
                ?.map { set ->
                    val component = components.firstOrNull { it.id == set.id }

                    val displayCuisines = set.cuisineReferences
                            .map { it.toDisplay() }

                    DisplayCuisinesRow(
                            set.id,
                            set.name,
                            set.type,
                            displayCuisines,
                            component?.trackingId,
                            conversationId
                    )
                }?.firstOrNull()
    }

    /**
     * A null body becomes an empty cuisine set instead of an error, so a failed response still
     * yields a cuisines row, possibly with no cuisines. Restaurants, dishes and component rows are
     * always empty on this path.
     */
    private fun parseCuisinesContent(call: Call<CuisinesResponse>): DisplayHomeContent {
        val response = call.execute()
        val apiCuisines = response.body()

        val cuisines = apiCuisines?.let { cuisinesResponse -> cuisinesResponse.toDistinctCuisines() } ?: setOf()
        val conversationId = response.conversationIdOrEmpty()
        // AU and NZ share one filter; every country not listed here uses the default filter.
        val popularCuisinesFilter: PopularCuisinesFilter = when (countryCode) {
            CountryCode.IE -> IePopularCuisinesFilter
            CountryCode.AU, CountryCode.NZ -> AuNzPopularCuisinesFilter
            CountryCode.DK -> DkPopularCuisinesFilter
            CountryCode.ES -> EsPopularCuisinesFilter
            CountryCode.NO -> NoPopularCuisinesFilter
            CountryCode.IT -> ItPopularCuisinesFilter
            else -> DefaultPopularCuisinesFilter
        }
        // The filter receives the distinct cuisines with 6 as its count argument, and each cuisine
        // it returns becomes a display name and SEO name pair.
        val displayCuisines = popularCuisinesFilter.filter(cuisines, 6).map {
            DisplayCuisine(it.displayName, it.seoName)
        }
        val cuisinesRow = DisplayCuisinesRow(cuisines = displayCuisines, conversationId = conversationId)

        return DisplayHomeContent(restaurants = emptyList(), favouriteRestaurantsRow = null,
                dishesRow = null, cuisinesRow = cuisinesRow, componentRestaurantRows = emptyList())
    }

    /**
     * The lambdas destructure the query data classes, so the term, latitude and longitude follow
     * their component order.
     */
    private fun getIntlCall(query: Query): Call<CuisinesResponse> {
        return query.handleSearchQuery(
                { (term) -> intlService.getCuisines(term, dynamicAcceptLanguageHeaderValue()) },
                { (latitude, longitude) -> intlService.getCuisinesByLatLng(latitude, longitude, dynamicAcceptLanguageHeaderValue()) }
        )
    }

    /**
     * Both query kinds go to overloads of getHomeContent on the UK service, selected by argument
     * types.
     */
    private fun getUkCall(query: Query): Call<HomeContentResponse> {
        return query.handleSearchQuery(
                { (term) -> ukService.getHomeContent(term, dynamicAcceptLanguageHeaderValue()) },
                { (latitude, longitude) -> ukService.getHomeContent(latitude, longitude, dynamicAcceptLanguageHeaderValue()) }
        )
    }

    /**
     * Returns null when the dish's restaurant is not in the map, which lets mapNotNull skip it; a
     * null image URL becomes an empty string.
     */
    private fun ApiDish.toDisplayDish(restaurantsById: Map<Long, DisplayRestaurant>): DisplayDish? {
        return restaurantsById[restaurantId]?.let {
            DisplayDish(
                    name = name,
                    imageUrl = imageUrl.orEmpty(),
                    price = price,
                    restaurant = it,
                    productId = itemId,
                    parentItemId = parentItemId
            )
        }
    }

    /**
     * Only entry point; it blocks on the network call. restaurantLimitPerRow is used only on the
     * UK path, since the cuisine path builds no restaurant rows.
     */
    fun getHomeContent(query: Query, restaurantLimitPerRow: Int): DisplayHomeContent {
        return when (countryCode) {
            CountryCode.UK -> parseHomeContent(getUkCall(query), restaurantLimitPerRow)
            else -> parseCuisinesContent(getIntlCall(query))
        }
    }
}

/**
 * The when has no else branch, so it compiles only while AddressQuery and LatLongQuery are the
 * only Query subtypes the compiler sees; each call runs exactly one of the two lambdas and returns
 * its result.
 */
fun <Response> Query.handleSearchQuery(
        addressQueryAction: (AddressQuery) -> Response,
        latLangQueryAction: (LatLongQuery) -> Response
): Response {
    return when (this) {
        is AddressQuery -> addressQueryAction(this)
        is LatLongQuery -> latLangQueryAction(this)
    }
}
