/*
 * Fetches restaurant search results by postcode, with an optional dish query, or by coordinates,
 * and turns the raw HTTP responses into SerpResponse domain objects. Each public search first
 * refreshes experiments and then calls the search service. Unsuccessful HTTP responses become
 * error signals. Search parsing errors stored in preferences are then sent to the logger and
 * cleared. Finally the response passes through one shared transformer that builds the domain
 * result.
 */
package com.renvalio.serp.screen.model.network.api

import arrow.core.Option
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.experiment.ExperimentApiManager
import com.renvalio.experiment.fullstack.DynamicAcceptLanguageHeaderValue
import com.renvalio.network.RetrofitException
import com.renvalio.network.conversationIdOrEmpty
import com.renvalio.serp.restaurantslist.model.extractGoodHygieneRestaurantsIds
import com.renvalio.serp.cuisinesfilters.model.extractPersonalisedCuisinesIds
import com.renvalio.serp.screen.model.logger.SearchKibanaLogger
import com.renvalio.serp.screen.model.mapper.api.ApiToDomainMapper
import com.renvalio.serp.screen.model.mapper.api.mapPromotedPlacementToDomainModel
import com.renvalio.serp.screen.model.mapper.api.mapRestaurantsToDomainModel
import com.renvalio.serp.screen.model.models.apidata.ApiCuisineSet
import com.renvalio.serp.screen.model.models.apidata.ApiDeliveryFeesRestaurants
import com.renvalio.serp.screen.model.models.apidata.ApiDish
import com.renvalio.serp.screen.model.models.apidata.ApiMetadata
import com.renvalio.serp.screen.model.models.apidata.ApiPromotedPlacement
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurantSet
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurantsResponse
import com.renvalio.serp.screen.model.models.data.PromotedPlacement
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.data.SerpResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The function-typed parameters default to top-level mapping and extraction functions, so tests or
 * callers can swap in other implementations without changing this class.
 */
internal class RestaurantSearchApiClient(
    private val retrofit: Retrofit,
    private val restaurantSearchService: RestaurantSearchService,
    private val mapper: ApiToDomainMapper,
    private val searchKibanaLogger: SearchKibanaLogger,
    private val experimentApiManager: ExperimentApiManager,
    private val preferences: RenvaLioPreferences,
    private val dynamicAcceptLanguageHeaderValue: DynamicAcceptLanguageHeaderValue,
    private val mapRestaurantsToDomainModel: (List<ApiRestaurant>, ApiMetadata?, String?, List<ApiDish>, List<Long>?, ApiToDomainMapper, ApiDeliveryFeesRestaurants?, ApiPromotedPlacement?) -> Single<List<Restaurant>> = ::mapRestaurantsToDomainModel,
    private val extractGoodHygieneRestaurantsIds: (List<ApiRestaurantSet>) -> List<Long>? = ::extractGoodHygieneRestaurantsIds,
    private val extractPersonalisedCuisinesIds: (List<ApiCuisineSet>) -> Single<List<String>> = ::extractPersonalisedCuisinesIds,
    private val mapPromotedPlacementToDomainModel: (ApiPromotedPlacement?) -> PromotedPlacement? = ::mapPromotedPlacementToDomainModel
) : RestaurantSearchApi {

    /**
     * Both getRestaurants overloads use this transformer. For each response it reads the body
     * once, then zips the restaurant mapping with the personalised cuisine extraction. It emits
     * one SerpResponse only after both Singles succeed, and a failure in either ends the stream
     * with that error.
     */
    private val resultTransformer = ObservableTransformer<Response<ApiRestaurantsResponse>, SerpResponse>
    { apiResponseObservable ->
        apiResponseObservable.flatMap { originalResponse ->
            val response = originalResponse.body()

            // A null body or a null restaurants list throws inside flatMap, so the stream errors
            // instead of emitting. The promoted placement goes to the restaurant mapper and is
            // also mapped separately for the response's own field.
            Single.zip(
                mapRestaurantsToDomainModel(
                    response?.restaurants!!,
                    response.metadata,
                    response.shortResultText,
                    response.dishes,
                    extractGoodHygieneRestaurantsIds(response.restaurantSets),
                    mapper,
                    response.deliveryFees,
                    response.promotedPlacement
                ),
                extractPersonalisedCuisinesIds(response.cuisineSets),
                BiFunction { domainData: List<Restaurant>, cuisineList: List<String> ->
                    SerpResponse(
                        restaurants = domainData,
                        personalisedCuisines = cuisineList,
                        addressDistrict = response.metadata?.district,
                        conversationId = originalResponse.conversationIdOrEmpty(),
                        promotedPlacement = mapPromotedPlacementToDomainModel(response.promotedPlacement)
                    )
                })
                .toObservable()
        }
    }

    /**
     * A failed experiment refresh is turned into false, so it never stops the search. The boolean
     * itself is ignored; it only makes the search start after the refresh emits, once per emitted
     * item.
     */
    override fun getRestaurants(postcode: String, searchDishQuery: Option<String>): Observable<SerpResponse> {
        return experimentApiManager.refreshExperimentsIfNeeded()
            .onErrorReturnItem(false)
            .flatMap {
                searchByPostcode(postcode, searchDishQuery)
            }
            .compose(resultTransformer)
    }

    /**
     * Follows the same refresh, search and transform order as the postcode search, but queries by
     * coordinates and has no dish query.
     */
    override fun getRestaurants(latitude: Double, longitude: Double): Observable<SerpResponse> {
        return experimentApiManager.refreshExperimentsIfNeeded()
            .onErrorReturnItem(false)
            .flatMap {
                searchByLatLng(latitude, longitude)
            }
            .compose(resultTransformer)
    }

    private fun searchByLatLng(latitude: Double, longitude: Double): Observable<Response<ApiRestaurantsResponse>> {
        // The reporting step comes after the HTTP check, so stored parsing errors are only flushed
        // when the response was successful.
        return handleHttpErrors { restaurantSearchService.getRestaurantsByLatLng(latitude, longitude, dynamicAcceptLanguageHeaderValue.invoke()) }
            .doOnNext { reportAndClearParsingErrors() }
    }

    private fun searchByPostcode(postcode: String, searchDishQuery: Option<String>): Observable<Response<ApiRestaurantsResponse>> {
        // An absent dish query is passed to the service as null through orNull.
        return handleHttpErrors { restaurantSearchService.getRestaurants(postcode, searchDishQuery.orNull(),
            dynamicAcceptLanguageHeaderValue.invoke()) }
            .doOnNext { reportAndClearParsingErrors() }
    }

    /**
     * Successful responses pass through unchanged. Any non-successful response becomes a
     * RetrofitException HTTP error built from the request URL, the response and the Retrofit
     * instance, so subscribers see it in onError.
     */
    private fun handleHttpErrors(callSearchEndpoint: () -> Observable<Response<ApiRestaurantsResponse>>):
            Observable<Response<ApiRestaurantsResponse>> {
        return callSearchEndpoint()
            .flatMap { response ->
                if (response.isSuccessful) {
                    Observable.just(response)
                } else {
                    Observable.error(RetrofitException.httpError(response.raw().request.url.toString(), response, this.retrofit))
                }
            }
    }

    /**
     * When the stored set is empty nothing is sent. After sending, the set is replaced with an
     * empty one, so the same errors are not logged again on the next search.
     */
    private fun reportAndClearParsingErrors() {
        if (preferences.searchParsingErrors.isNotEmpty()) {
            searchKibanaLogger.sendResponseParsingErrorLog(preferences.searchParsingErrors)
            preferences.updateSearchParsingErrors(emptySet())
        }
    }
}
