package com.renvalio.serp.screen.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.network.RetrofitException
import com.renvalio.serp.basketindicator.model.BasketIndicatorManager
import com.renvalio.serp.basketindicator.model.clearCurrentBasket
import com.renvalio.serp.basketindicator.model.logDismissBasketBottomSheet
import com.renvalio.serp.basketindicator.model.setCurrentBasketData
import com.renvalio.serp.cuisinesfilters.model.DisplayCuisineTypeExtractor
import com.renvalio.serp.dishsearch.model.DishSearchSuggestionsApiClient
import com.renvalio.serp.featureflags.PromotedPlacementOnFilteringFeature
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.otherfilters.model.GlobalFiltersHandler
import com.renvalio.serp.promotedplacement.PromotedPlacementParameter
import com.renvalio.serp.promotedplacement.handlePromotedPlacement
import com.renvalio.serp.restaurantslist.model.RestaurantImpressionsCreator
import com.renvalio.serp.screen.model.Model.CuisineFiltersStateManager
import com.renvalio.serp.screen.model.Model.DomainToDisplayMapper
import com.renvalio.serp.screen.model.Model.ErrorLogger
import com.renvalio.serp.screen.model.Model.RestaurantsFilter
import com.renvalio.serp.screen.model.Model.RestaurantsRepository
import com.renvalio.serp.screen.model.Model.RestaurantsSorter
import com.renvalio.serp.screen.model.Model.SerpEventLogger
import com.renvalio.serp.screen.model.awaitFirst
import com.renvalio.serp.screen.model.logger.SearchKibanaLogger
import com.renvalio.serp.screen.model.mapper.mapSeoNamesToCuisineNames
import com.renvalio.serp.screen.model.models.data.PromotedPlacement
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.data.Restaurant.Status.CLOSED
import com.renvalio.serp.screen.model.models.data.Restaurant.Status.OFFLINE
import com.renvalio.serp.screen.model.models.data.SerpResponse
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.event.ActivateDishSearch
import com.renvalio.serp.screen.ui.event.ActivateDishSearchSuggestionsEvent
import com.renvalio.serp.screen.ui.event.ActiveBasketFinderClickedEvent
import com.renvalio.serp.screen.ui.event.ActiveBasketFinderDismissedEvent
import com.renvalio.serp.screen.ui.event.CheekyTuesdayBannerClicked
import com.renvalio.serp.screen.ui.event.CheekyTuesdayBannerDisplayed
import com.renvalio.serp.screen.ui.event.ClearActiveBasketEvent
import com.renvalio.serp.screen.ui.event.DeactivateDishSearch
import com.renvalio.serp.screen.ui.event.DishSearchEvent
import com.renvalio.serp.screen.ui.event.DishSearchFromDeeplink
import com.renvalio.serp.screen.ui.event.DishSearchQuerySource
import com.renvalio.serp.screen.ui.event.GetDishSearchSuggestions
import com.renvalio.serp.screen.ui.event.GlobalFilterChanged
import com.renvalio.serp.screen.ui.event.GoBackToHomeScreen
import com.renvalio.serp.screen.ui.event.GoToActiveBasketRestaurantScreenEvent
import com.renvalio.serp.screen.ui.event.GoToRefineScreenEvent
import com.renvalio.serp.screen.ui.event.GoToRestaurantScreenEvent
import com.renvalio.serp.screen.ui.event.GoToSearchScreenEvent
import com.renvalio.serp.screen.ui.event.NameFilterChangedEvent
import com.renvalio.serp.screen.ui.event.NavigationEvent
import com.renvalio.serp.screen.ui.event.RefreshRestaurantsEvent
import com.renvalio.serp.screen.ui.event.RequestSetupForBasketFinderButtonEvent
import com.renvalio.serp.screen.ui.event.ResetCuisinesFilters
import com.renvalio.serp.screen.ui.event.RestaurantChosenEvent
import com.renvalio.serp.screen.ui.event.RestaurantImpressionEvent
import com.renvalio.serp.screen.ui.event.RestaurantListDisplayedEvent
import com.renvalio.serp.screen.ui.event.RetrySearchEvent
import com.renvalio.serp.screen.ui.event.SearchAgainEvent
import com.renvalio.serp.screen.ui.event.SearchQuery
import com.renvalio.serp.screen.ui.event.SearchRestaurantsEvent
import com.renvalio.serp.screen.ui.event.SelectedCuisinesChangedEvent
import com.renvalio.serp.screen.ui.event.SortingChangedEvent
import com.renvalio.serp.screen.ui.event.SortingType
import com.renvalio.serp.screen.ui.event.UiEvent
import com.renvalio.serp.screen.viewmodel.Result.ErrorType
import com.renvalio.serp.screen.viewmodel.Result.Status
import com.renvalio.serp.screen.viewmodel.SerpResult.SerpUiState
import com.renvalio.serp.screen.viewmodel.exception.DishSearchException
import com.renvalio.serp.screen.viewmodel.exception.RefreshRestaurantsException
import com.renvalio.serp.screen.viewmodel.exception.RestaurantChosenException
import com.renvalio.serp.screen.viewmodel.exception.RetrySearchException
import com.renvalio.utilities.formatting.Strings
import com.renvalio.utilities.livedata.MutableSingleLiveData
import com.renvalio.utilities.result.success
import com.optimizely.ab.event.internal.serializer.SerializationException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

@Suppress("TooManyFunctions", "LargeClass")
@ExperimentalCoroutinesApi
class SerpViewModel(
    private val sorter: RestaurantsSorter,
    private val filter: RestaurantsFilter,
    private val repository: RestaurantsRepository,
    private val domainToDisplayMapper: DomainToDisplayMapper,
    internal val serpEventLogger: SerpEventLogger,
    private val errorLogger: ErrorLogger,
    private val searchKibanaLogger: SearchKibanaLogger,
    private val cuisineFiltersStateManager: CuisineFiltersStateManager,
    private val displayCuisineTypeExtractor: DisplayCuisineTypeExtractor,
    private val performanceLogger: PerformanceLogger,
    private val basketRepository: BasketRepository,
    private val dishSearchSuggestionsApiClient: DishSearchSuggestionsApiClient,
    private val clock: Clock,
    private val basketIndicatorManager: BasketIndicatorManager,
    private val promotedPlacementOnFilteringFeature: PromotedPlacementOnFilteringFeature,
    private val dispatchers: CoroutineContexts = DefaultCoroutineContexts,
    // use cases
    private val setCurrentBasketDataUseCase: suspend (List<Restaurant>, BasketRepository, BasketIndicatorManager, SerpEventLogger) -> Unit = { restaurants, basketRepository, basketIndicatorManager, serpEventLogger ->
        setCurrentBasketData(restaurants, basketRepository, basketIndicatorManager, serpEventLogger)
    },
    private val setBasketBottomSheetAsOpenUseCase: (BasketIndicatorManager, SerpEventLogger) -> Unit = { basketIndicatorManager, serpEventLogger ->
        markBasketBottomSheetOpen(basketIndicatorManager, serpEventLogger)
    },
    private val logGoToRestaurantWithCurrentlyActiveBasketUseCase: (BasketIndicatorManager, SerpEventLogger) -> Unit = { basketIndicatorManager, serpEventLogger ->
        logGoToRestaurantWithBasket(basketIndicatorManager, serpEventLogger)
    },
    private val logDismissBasketBottomSheetUseCase: (SerpEventLogger) -> Unit = { serpEventLogger ->
        logDismissBasketBottomSheet(serpEventLogger)
    },
    private val clearCurrentBasketUseCase: suspend (BasketRepository, BasketIndicatorManager, SerpEventLogger) -> Unit = { basketRepository, basketIndicatorManager, serpEventLogger ->
        clearCurrentBasket(basketRepository, basketIndicatorManager, serpEventLogger)
    },
    private val promotedPlacementUseCase: (PromotedPlacementOnFilteringFeature, ErrorLogger, PromotedPlacementParameter) -> Observable<List<Restaurant>> = { promotedPlacementOnFilteringFeature, errorLogger, promotedPlacementParameter ->
        handlePromotedPlacement(promotedPlacementOnFilteringFeature, errorLogger, promotedPlacementParameter)
    },
    // promoted placement state
    private val promotedPlacementState: PromotedPlacementState = PromotedPlacementState()
) : ViewModel() {

    private var searchQuery: SearchQuery? = null
    private var searchSessionId: String? = null
    private var dishSearchActive = false
    private var dishSearchSuggestionsActive = false

    private lateinit var lastSearchApiCallTime: ZonedDateTime
    private var restaurants: List<Restaurant> = emptyList()
    private var initialRestaurants: List<Restaurant> = emptyList()
    // A set, so repeated impression events with the same pair are counted once per batch.
    private val recordedImpressions: MutableSet<Pair<Long, Long>> = HashSet()

    internal var searchResultId: String = ""
    internal var sortingType: SortingType = SortingType.BEST_MATCH
    internal val globalFiltersHandler = GlobalFiltersHandler()
    internal var filterByNameQuery: String = ""
    internal var dishSearchQuery: String = ""
    internal var dishSearchUserInput: String = ""

    // CONFLATED keeps only the newest query, so send never suspends and older unread queries are
    // dropped.
    private val dishSearchQueryChannel: Channel<String> = Channel(Channel.CONFLATED)

    private val restaurantsResultLiveData: MutableLiveData<Result<SerpResult>> = MutableLiveData()
    private val filtersResultLiveData: MutableLiveData<FiltersResult> = MutableLiveData()
    private val navigationEventsLiveData = MutableSingleLiveData<NavigationEvent>()
    // Built during construction from dishSearchQueryChannel, which must therefore be declared
    // above this.
    @FlowPreview
    public val dishSearchSuggestions: LiveData<SuggestionsResult> = createDishSearchSuggestionsLiveData()
    public val restaurantsAndFiltersResult = MediatorLiveData<RestaurantAndFilterResult>()

    val restaurantsResult: LiveData<Result<SerpResult>>
        get() = restaurantsResultLiveData

    val filtersResult: LiveData<FiltersResult>
        get() = filtersResultLiveData

    val navigationEvents: LiveData<NavigationEvent>
        get() = navigationEventsLiveData

    internal val basketIndicatorResult
        get() = basketIndicatorManager.getBasketIndicatorResult()

    // Seeds both LiveData values so observers get an empty, fully hidden state before any search.
    init {
        restaurantsResultLiveData.value = Result.success(
            SerpResult(
                displayRestaurants = emptyList(),
                selectedCuisineFilters = emptyList(),
                sortingType = sortingType,
                serpUiState = SerpUiState.HIDE_ALL_REFINEMENT,
                filterByNameQuery = filterByNameQuery,
                searchQuery = searchQuery
            )
        )
        filtersResultLiveData.value = FiltersResult(
            displayCuisineTypes = emptyList(),
            cuisineFiltersThatWereSelected = emptyList(),
            globalFilters = emptySet(),
            hasWithDiscountsFilterBeenUsed = false
        )
        observeResults()
    }

    private fun Throwable.isHttpError(): Boolean {
        return this is RetrofitException && kind == RetrofitException.Kind.HTTP
    }

    private fun Throwable?.isSerializationError() =
        this is SerializationException

    private fun fetchAndFilterRestaurants(
        query: SearchQuery,
        dishQuery: Option<String>
    ): Observable<SerpResponse> {
        return repository.getRestaurants(query, dishQuery)
            .flatMap { serpResponse -> Observable.just(serpResponse) }
    }

    // The empty check uses the unfiltered restaurants field. Refinement therefore stays visible
    // when filters leave nothing to display. Sort by distance is offered only if at least one
    // displayed restaurant has a drive distance.
    private fun computeUiState(displayRestaurants: List<DisplayRestaurant>): SerpUiState =
        when {
            restaurants.isEmpty() -> SerpUiState.HIDE_ALL_REFINEMENT
            displayRestaurants.any { it.driveDistance != null } -> SerpUiState.SHOW_ALL_REFINEMENT
            else -> SerpUiState.SHOW_ALL_BUT_SORT_BY_DISTANCE
        }

    // HTTP errors are not logged. A failure caused by serialization goes to the Kibana log, and
    // any other failure to errorLogger. Every error result carries an empty SerpResult built from
    // the current state.
    private fun toErrorResult(e: Throwable): Result<SerpResult> {
        if (!e.isHttpError()) {
            when (e.cause.isSerializationError()) {
                true -> searchKibanaLogger.sendResponseParsingErrorLog(e)
                false -> errorLogger.logThrowable(e)
            }
        }

        return if (e is RetrofitException) {
            val type = when (e.kind) {
                RetrofitException.Kind.HTTP -> ErrorType.SERVER
                RetrofitException.Kind.NETWORK -> ErrorType.NETWORK
                else -> ErrorType.UNKNOWN
            }
            // The HTTP status code is passed through when a response exists, otherwise null.
            Result.error(e, type, e.response?.code(), emptySerpResult())
        } else {
            Result.error(e, ErrorType.UNKNOWN, data = emptySerpResult())
        }
    }

    @SuppressLint("CheckResult")
    private fun invokeAnalytics(displayRestaurants: List<DisplayRestaurant>) {
        // Nothing is logged while no query is stored.
        searchQuery?.let {
            cuisineFiltersStateManager.getSelectedCuisineFiltersNames()
                .subscribeOn(Schedulers.computation())
                .subscribe(CuisineFiltersAnalyticsConsumer(it, this, displayRestaurants))
        }
    }

    // Logged only while dish search is active and the result succeeded. Success results always
    // carry data.
    private fun logDishSearchResult(result: Result<SerpResult>) {
        when (dishSearchActive && result.status == Status.SUCCESS) {
            true -> if (result.data!!.displayRestaurants.isNotEmpty()) {
                serpEventLogger.logDishSearchEvent("success")
            } else {
                serpEventLogger.logDishSearchEvent("error_noresults")
            }
            false -> Unit
        }
    }

    @SuppressLint("CheckResult")
    private fun handleRestaurantChosen(event: RestaurantChosenEvent) {
        val searchQuery = this.searchQuery ?: throw RestaurantChosenException()
        val (position, restaurant) = event

        postGoToRestaurant(restaurant, searchQuery, true)

        // invoke analytics
        val localSearchResultId = searchResultId
        val analyticsValue = sortingType.analyticsValue
        val globalFilters = globalFiltersHandler.globalFilters
        cuisineFiltersStateManager.getSelectedCuisineFiltersNames()
            .subscribeOn(Schedulers.computation())
            .subscribe(
                ChosenRestaurantAnalyticsConsumer(
                    restaurant = restaurant,
                    position = position,
                    contextId = localSearchResultId,
                    contextName = analyticsValue,
                    tags = globalFilters,
                    model = this,
                    event = event
                )
            )

        searchKibanaLogger.sendGoToMenuLog()
        // Flushes pending impressions when leaving for a restaurant.
        logRestaurantImpressions()
    }

    @SuppressLint("CheckResult")
    private fun logRestaurantImpressions() {
        if (recordedImpressions.isNotEmpty()) {
            // Both collections are copied and the set is cleared before the async subscribe.
            // Impressions recorded in the meantime go into the next batch.
            val restaurants = ArrayList(restaurants)
            val recordedImpressions = HashSet(recordedImpressions)
            this.recordedImpressions.clear()

            cuisineFiltersStateManager.getSelectedCuisineFiltersNames()
                .subscribeOn(Schedulers.computation())
                .subscribe { selectedCuisineFiltersNames ->
                    serpEventLogger.logRestaurantsImpressions(
                        RestaurantImpressionsCreator.createRestaurantImpressions(
                            restaurants,
                            recordedImpressions
                        ),
                        sortingType.analyticsValue,
                        globalFiltersHandler.globalFilters,
                        selectedCuisineFiltersNames,
                        searchResultId
                    )
                }
        }
    }

    // Skipped until a load has stored a non-empty searchResultId.
    private fun maybeInvokeAnalytics(result: Result<SerpResult>) {
        if (Status.SUCCESS == result.status &&
            result.data != null &&
            searchResultId.isNotEmpty()
        ) {
            invokeAnalytics(result.data.displayRestaurants)
        }
    }

    // True only when a query is stored and both positions are equal, with two null positions
    // counting as equal.
    private fun isSamePosition(query: SearchQuery): Boolean {
        val local = searchQuery
        return local != null && (
            (local.position == null && query.position == null) ||
                local.position == query.position
            )
    }

    // A new search with the same postcode and position is ignored, even if its cuisine, filter or
    // sort selections differ.
    private fun isSameQuery(query: SearchQuery): Boolean {
        val local = searchQuery
        return local != null &&
            local.postcode == query.postcode &&
            isSamePosition(query)
    }

    private fun logDishSearchQuerySource(event: DishSearchEvent) {
        when (event.dishSearchQuerySource) {
            DishSearchQuerySource.USER_INPUT -> serpEventLogger.logDishSearchEvent("submit")
            DishSearchQuerySource.SUGGESTION -> serpEventLogger.logDishSearchEvent("submit_predicted")
            DishSearchQuerySource.DEEPLINK -> serpEventLogger.logDishSearchEvent("deeplink_q_param")
            else -> Unit
        }
    }

    private fun logDisplayedRestaurantsNumber(result: Result<SerpResult>) {
        if (result.status == Status.SUCCESS) {
            searchKibanaLogger.sendDisplayedRestaurantsNumberLog(
                renderedRestaurantsNumber = result.data!!.displayRestaurants.size
            )
        }
    }

    private fun logRestaurantSelect(event: GoToRestaurantScreenEvent) {
        serpEventLogger.logRestaurantSelect(event, searchResultId, lastSearchApiCallTime)
    }

    // blockingFirst blocks the calling thread until the mapper emits, and first() throws if the
    // mapped list is empty.
    private fun mapToDisplayRestaurant(restaurant: Restaurant): DisplayRestaurant {
        return domainToDisplayMapper
            .mapRestaurantsToDisplayModel(listOf(restaurant))
            .blockingFirst()
            .first()
    }

    // With no initial list stored, the search is run again. Otherwise the initial list is reused
    // without closed restaurants (unless they take preorders) and without offline ones, and the
    // placement from the initial search is restored.
    @SuppressLint("CheckResult")
    private fun restoreInitialRestaurantsList() {
        if (initialRestaurants.isEmpty()) {
            // no initial list to restore, so search again
            val searchQuery = searchQuery!!
            loadSerpResults(
                refreshing = false,
                searchQuery = searchQuery,
                shouldApplySearchQuery = true,
                dishSearchQuery = dishSearchQuery
            )
        } else {
            val restoredInitial = initialRestaurants.filter {
                it.status != CLOSED || it.preorder
            }.filterNot { it.status == OFFLINE }
            restaurants = restoredInitial
            promotedPlacementState.promotedPlacement = promotedPlacementState.promotedPlacementInitialSearch
            Observable.fromCallable { restoredInitial }
                .compose(resultTransformer)
                .subscribe { result ->
                    restaurantsResultLiveData.value = result
                    maybeInvokeAnalytics(result)
                }
        }
    }

    private fun setDishSearchActivationStatus(isActive: Boolean) {
        updateRestaurantsResultLiveData(
            action = { dishSearchActive = isActive },
            provider = {
                restaurantsResult.value?.copy(
                    data = restaurantsResult.value?.data?.copy(dishSearchActivated = isActive)
                )
            }
        )
    }

    private fun setDishSearchSuggestionsActivationStatus(isActive: Boolean) {
        updateRestaurantsResultLiveData(
            action = { dishSearchSuggestionsActive = isActive },
            provider = {
                restaurantsResult.value?.copy(
                    data = restaurantsResult.value?.data?.copy(dishSearchSuggestionsActivated = isActive)
                )
            }
        )
        basketIndicatorManager.setDishSearchSuggestionsActivationStatus(isActive)
    }

    private fun setDishSearchUserInput(userInput: String) {
        updateRestaurantsResultLiveData(
            action = { dishSearchUserInput = userInput },
            provider = {
                restaurantsResult.value?.copy(
                    data = restaurantsResult.value?.data?.copy(dishSearchUserInput = userInput)
                )
            }
        )
    }

    // Without selected cuisines, only the personalised ones are passed. Otherwise the SEO names
    // are mapped to cuisine names and trimmed of spaces and control characters before being
    // selected.
    private fun applySearchQuery(
        restaurants: List<Restaurant>,
        searchQuery: SearchQuery,
        personalisedCuisines: List<String>
    ) {
        // apply cuisine filters
        val selectedCuisines = searchQuery.selectedCuisines
        if (isCuisineFiltersEmpty(selectedCuisines)) {
            cuisineFiltersStateManager.setCuisineFilters(
                restaurants,
                personalisedCuisines
            ).subscribe()
        } else {
            val cuisines = displayCuisineTypeExtractor.extractDisplayCuisineTypes(restaurants)
            mapSeoNamesToCuisineNames(selectedCuisines, cuisines)
                .map { it.trim { char -> char <= ' ' } }
                .also { seoNames ->
                    cuisineFiltersStateManager.setCuisineFilters(
                        restaurants,
                        selectedCuisines = seoNames,
                        personalisedTopCuisines = personalisedCuisines
                    ).subscribe()
                }
        }

        // apply filters
        globalFiltersHandler.change(searchQuery.selectedFilters, true)

        // change sorting
        searchQuery.selectedSort?.let { sortingType = it }

        // save query
        this.searchQuery = SearchQuery(
            postcode = searchQuery.postcode,
            position = searchQuery.position,
            preFilter = searchQuery.preFilter
        )
    }

    // Whichever source changes, the other half is copied from the previous combined value.
    private fun observeResults() {
        restaurantsAndFiltersResult.addSource(restaurantsResultLiveData) {
            restaurantsAndFiltersResult.value = RestaurantAndFilterResult(
                it, restaurantsAndFiltersResult.value?.filtersResult
            )
        }
        restaurantsAndFiltersResult.addSource(filtersResultLiveData) {
            restaurantsAndFiltersResult.value = RestaurantAndFilterResult(
                restaurantsAndFiltersResult.value?.restaurantsResult,
                it
            )
        }
    }

    private fun postFiltersResult(
        globalFilters: Set<GlobalFilter>,
        globalFiltersHasWithDiscountBeenUsed: Boolean,
        cuisineFilters: List<DisplayCuisineType>
    ) {
        filtersResultLiveData.value = FiltersResult(
            displayCuisineTypes = cuisineFilters,
            cuisineFiltersThatWereSelected = cuisineFiltersStateManager.getCuisineFiltersThatWereSelected(),
            globalFilters = globalFilters,
            hasWithDiscountsFilterBeenUsed = globalFiltersHasWithDiscountBeenUsed
        )
    }

    @SuppressLint("CheckResult")
    private fun loadFiltersResult() {
        Single.fromCallable {
            Triple(
                globalFiltersHandler.globalFilters,
                globalFiltersHandler.hasWithDiscountsFilterBeenUsed,
                cuisineFiltersStateManager.getCuisineFilters()
            )
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (globalFilters, globalFiltersUsed, cuisineFilters) ->
                postFiltersResult(globalFilters, globalFiltersUsed, cuisineFilters)
            }
    }

    // action runs on the single scheduler, which is also where loads write state. provider then
    // runs on the main thread and builds a copy of the current value. A null current value stays
    // null.
    @SuppressLint("CheckResult")
    private fun updateRestaurantsResultLiveData(
        action: () -> Unit,
        provider: () -> Result<SerpResult>?
    ) {
        Completable.fromCallable { action() }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                restaurantsResultLiveData.value = provider()
            }
    }

    private fun applyPromotedPlacement(
        list: List<Restaurant>,
        promotedPlacement: PromotedPlacement?
    ): Observable<List<Restaurant>> = promotedPlacementUseCase(
        promotedPlacementOnFilteringFeature,
        errorLogger,
        PromotedPlacementParameter(
            list,
            promotedPlacement,
            globalFiltersHandler.globalFilters,
            cuisineFiltersStateManager.getCuisineFilters(),
            dishSearchQuery,
            filterByNameQuery,
            sortingType
        )
    )

    // Null, empty, or only blank entries all count as empty, e.g. ["", "  "] returns true.
    private fun isCuisineFiltersEmpty(selectedCuisineFilters: List<String>?): Boolean {
        return selectedCuisineFilters == null || selectedCuisineFilters
            .filter { !Strings.isNullOrEmptyTrimmed(it) }
            .isEmpty()
    }

    // sample(200L) passes on at most the latest query every 200 ms. mapLatest cancels a request
    // still in flight when a newer query arrives. flowOn(dispatchers.io) moves the request and
    // logging off the main thread.
    @FlowPreview
    private fun createDishSearchSuggestionsLiveData() =
        dishSearchQueryChannel.receiveAsFlow()
            .sample(200L)
            .mapLatest { query ->
                success(dishSearchSuggestionsApiClient.getDishSearchSuggestions(query, searchSessionId.orEmpty()).also {
                    searchKibanaLogger.sendDisplayedSuggestionsNumberLog(it.suggestions.size)
                }) as SuggestionsResult
            }
            .catch { cause ->
                createDishSearchSuggestionsCatch(cause = cause)
            }
            .flowOn(dispatchers.io)
            .asLiveData()

    private fun mapToSerpResult(
        displayRestaurants: List<DisplayRestaurant>
    ): Observable<SerpResult> {
        return cuisineFiltersStateManager.getSelectedCuisineFiltersNames()
            .map { selectedCuisineFilters ->
                SerpResult(
                    displayRestaurants = displayRestaurants,
                    selectedCuisineFilters = selectedCuisineFilters,
                    sortingType = sortingType,
                    serpUiState = computeUiState(displayRestaurants),
                    filterByNameQuery = filterByNameQuery,
                    searchQuery = searchQuery,
                    dishSearchActivated = dishSearchActive,
                    dishSearchSuggestionsActivated = dishSearchSuggestionsActive,
                    dishSearchQuery = dishSearchQuery,
                    dishSearchUserInput = dishSearchUserInput
                )
            }
            .toObservable()
    }

    private fun emptySerpResult() = SerpResult(
        displayRestaurants = emptyList(),
        selectedCuisineFilters = emptyList(),
        sortingType = sortingType,
        serpUiState = SerpUiState.HIDE_ALL_REFINEMENT,
        filterByNameQuery = filterByNameQuery,
        searchQuery = searchQuery,
        dishSearchActivated = dishSearchActive,
        dishSearchSuggestionsActivated = dishSearchSuggestionsActive,
        dishSearchQuery = dishSearchQuery,
        dishSearchUserInput = dishSearchUserInput
    )

    private fun logBasketFinderDismissed() {
        logDismissBasketBottomSheetUseCase(serpEventLogger)
    }

    private fun startDishSearchSuggestions() {
        setDishSearchSuggestionsActivationStatus(true)
        serpEventLogger.logDishSearchEvent("start")
    }

    private fun dispatchClearActiveBasketEvent() {
        viewModelScope.launch {
            clearCurrentBasketUseCase(basketRepository, basketIndicatorManager, serpEventLogger)
        }
    }

    private fun stopDishSearch() {
        setDishSearchSuggestionsActivationStatus(false)
        setDishSearchActivationStatus(false)
    }

    // An empty query clears the dish search and restores the list. A non-empty one loads with
    // shouldApplySearchQuery false, so the stored selections are not applied again.
    private fun handleDishSearch(event: DishSearchEvent) {
        // Needs a stored query, which SearchRestaurantsEvent or a dish deeplink provides.
        val local = searchQuery ?: throw DishSearchException()
        if (event.dishSearchQuery.isNotEmpty()) {
            dishSearchQuery = event.dishSearchQuery
            logDishSearchQuerySource(event)
            setDishSearchSuggestionsActivationStatus(false)
            setDishSearchUserInput(dishSearchQuery)
            loadSerpResults(
                refreshing = false,
                searchQuery = local,
                shouldApplySearchQuery = false,
                dishSearchQuery = dishSearchQuery
            )
        } else {
            dishSearchQuery = ""
            restoreInitialRestaurantsList()
        }
    }

    // Acts only before any query is stored. The query is stored first so that handleDishSearch
    // does not throw.
    private fun handleDishSearchDeeplink(searchQuery: SearchQuery) {
        if (this.searchQuery == null) {
            this.searchQuery = searchQuery
            if (searchQuery.dishQuery != null) {
                setDishSearchActivationStatus(true)
                setDishSearchUserInput(searchQuery.dishQuery)
                val dishQuery = DishSearchEvent(
                    searchQuery.dishQuery,
                    DishSearchQuerySource.DEEPLINK
                )
                handleDishSearch(dishQuery)
            }
        }
    }

    private fun dispatchGetDishSearchSuggestions(event: GetDishSearchSuggestions) {
        setDishSearchUserInput(event.dishSearchQuery)
        viewModelScope.launch {
            dishSearchQueryChannel.send(event.dishSearchQuery)
        }
    }

    // Filter panel state and the restaurant list are both refreshed from the in-memory list, with
    // no new network call.
    private fun onGlobalFilterChanged(changed: GlobalFilterChanged) {
        globalFiltersHandler.change(changed.globalFilter, changed.checked)
        loadFiltersResult()
        refreshRestaurants(shouldLogAnalytics = false)
    }

    private fun onGoBackToHome() {
        logRestaurantImpressions()
        searchKibanaLogger.sendGoBackToHomeLog()
    }

    // Navigation needs both a stored query and a basket restaurant. The use case is invoked either
    // way.
    private fun onGoToActiveBasketRestaurant() {
        val local = searchQuery
        val restaurant = basketIndicatorManager.getState().restaurant
        when {
            local != null && restaurant != null ->
                postGoToRestaurant(mapToDisplayRestaurant(restaurant), local)
            else -> Unit
        }
        logGoToRestaurantWithCurrentlyActiveBasketUseCase(basketIndicatorManager, serpEventLogger)
    }

    // postValue delivers the event on the main thread. Selection is logged only for a restaurant
    // picked from the list.
    private fun postGoToRestaurant(
        restaurant: DisplayRestaurant,
        searchQuery: SearchQuery,
        shouldLogRestaurantSelect: Boolean = false
    ) {
        val event = GoToRestaurantScreenEvent(
            restaurantId = restaurant.id,
            seoName = restaurant.seoName,
            searchQuery = searchQuery,
            deliveryPostcode = restaurant.deliveryPostcode,
            restaurantName = restaurant.name,
            restaurantLogo = restaurant.logo,
            cuisineTypes = restaurant.cuisineTypes,
            ratingAverage = restaurant.ratingStars,
            ratingCount = restaurant.numberOfRatings,
            isSponsored = restaurant.isSponsored
        )
        navigationEventsLiveData.postValue(event)
        if (shouldLogRestaurantSelect) {
            logRestaurantSelect(event)
        }
    }

    // Reapplies the current filters, sort and placement to the last loaded list without a network
    // call.
    @SuppressLint("CheckResult")
    private fun refreshRestaurants(shouldLogAnalytics: Boolean) {
        Observable.just(restaurants)
            .compose(resultTransformer)
            .subscribe { result ->
                restaurantsResultLiveData.value = result
                if (shouldLogAnalytics) {
                    maybeInvokeAnalytics(result)
                }
            }
    }

    // awaitFirst gates the basket setup on a successful restaurants result, so initialRestaurants
    // comes from a finished load.
    private fun dispatchRequestSetupForBasketFinderButtonEvent() {
        viewModelScope.launch {
            restaurantsResultLiveData.awaitFirst { isSuccessfulResult(it) }
            setCurrentBasketDataUseCase(initialRestaurants, basketRepository, basketIndicatorManager, serpEventLogger)
        }
    }

    // Called with false during a load, whose own result is posted instead of a refresh.
    @SuppressLint("CheckResult")
    private fun resetCuisineFilters(shouldRefreshRestaurants: Boolean) {
        cuisineFiltersStateManager.resetCuisineFilters()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadFiltersResult()
                if (shouldRefreshRestaurants) {
                    refreshRestaurants(shouldLogAnalytics = false)
                }
                logRestaurantImpressions()
            }
    }

    @SuppressLint("CheckResult")
    private fun loadSerpResults(
        refreshing: Boolean,
        searchQuery: SearchQuery,
        shouldApplySearchQuery: Boolean,
        dishSearchQuery: String
    ) {
        // Set on every load and read by logRestaurantSelect, so a restaurant can only be selected
        // after at least one load.
        lastSearchApiCallTime = clock.instant().atZone(clock.zone)

        val startTimeInMillis = System.currentTimeMillis()
        // The timer name carries the start time, so loads that overlap use separate timers. In
        // Kotlin "$$x" is a literal dollar sign followed by x's value, e.g. "serp cacheable
        // load$1700000000000".
        Observable.fromCallable {
            performanceLogger.startTimer("serp cacheable load$$startTimeInMillis")
        }.flatMap {
            fetchAndFilterRestaurants(
                searchQuery,
                if (dishSearchQuery.isEmpty()) none() else dishSearchQuery.some()
            )
        }.observeOn(Schedulers.single())
            .map { (restaurants, personalisedCuisines, searchSessionId, searchResultId, promotedPlacement) ->
                this.restaurants = restaurants
                this.searchSessionId = searchSessionId
                this.searchResultId = searchResultId
                promotedPlacementState.promotedPlacement = promotedPlacement
            // Only a load without a dish query becomes the list and placement that
            // restoreInitialRestaurantsList goes back to. A dish search resets the sort to
            // BEST_MATCH and clears cuisine filters without refreshing again, since this load
            // posts its own result.
            if (dishSearchQuery.isEmpty()) {
                this.initialRestaurants = restaurants
                promotedPlacementState.promotedPlacementInitialSearch = promotedPlacement
            } else {
                sortingType = SortingType.BEST_MATCH
                resetCuisineFilters(shouldRefreshRestaurants = false)
            }
            if (shouldApplySearchQuery) {
                applySearchQuery(restaurants, searchQuery, personalisedCuisines)
            }
            return@map restaurants
        }
            .compose(resultTransformer)
            .observeOn(Schedulers.single())
            .doOnNext { result: Result<SerpResult> ->
                if (result.status == Status.SUCCESS || result.status == Status.ERROR) {
                    // The startWith item comes after this step, so loading and refreshing states
                    // never stop the timer. Only the final SUCCESS or ERROR does.
                    performanceLogger.stopTimer("serp cacheable load$$startTimeInMillis")
                }
            }
            .startWith(
                if (refreshing) Result.refreshing() else Result.loading()
            )
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                if (result.status == Status.SUCCESS) {
                    loadFiltersResult()
                }
                restaurantsResultLiveData.value = result
                maybeInvokeAnalytics(result)
                logDishSearchResult(result)
            }
    }

    @SuppressLint("CheckResult")
    private fun onSelectedCuisinesChanged(event: SelectedCuisinesChangedEvent) {
        cuisineFiltersStateManager
            .chooseFilter(event.cuisineFilterName, event.selected)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loadFiltersResult()
                refreshRestaurants(shouldLogAnalytics = false)
                logRestaurantImpressions()
            }
    }

    // Thrown when an event that needs a stored search query arrives before one exists.
    @Throws(
        RestaurantChosenException::class,
        RetrySearchException::class,
        RefreshRestaurantsException::class
    )
    fun dispatchUiEvent(event: UiEvent) {
        when (event) {
            is RestaurantChosenEvent -> handleRestaurantChosen(event)
            is SortingChangedEvent -> {
                // Pending impressions are flushed before the sort changes.
                logRestaurantImpressions()
                sortingType = event.sortingType
                refreshRestaurants(shouldLogAnalytics = true)
            }
            is SelectedCuisinesChangedEvent -> onSelectedCuisinesChanged(event)
            is ResetCuisinesFilters -> resetCuisineFilters(shouldRefreshRestaurants = true)
            is NameFilterChangedEvent -> {
                filterByNameQuery = event.restaurantName
                refreshRestaurants(shouldLogAnalytics = false)
            }
            is SearchRestaurantsEvent -> {
                event.searchQuery.let { newQuery ->
                    if (isSameQuery(newQuery)) return

                    searchQuery = newQuery
                    // A preFilter becomes the name filter for this search.
                    newQuery.preFilter?.let { preFilter ->
                        filterByNameQuery = preFilter
                    }
                    serpEventLogger.logScreenEventSerpMain()
                    loadSerpResults(
                        refreshing = false,
                        searchQuery = newQuery,
                        shouldApplySearchQuery = true,
                        dishSearchQuery = dishSearchQuery
                    )
                }
            }
            is RefreshRestaurantsEvent -> {
                val searchQuery = this.searchQuery
                    ?: throw RefreshRestaurantsException()

                logRestaurantImpressions()
                loadSerpResults(
                    refreshing = true,
                    searchQuery = searchQuery,
                    shouldApplySearchQuery = false,
                    dishSearchQuery = dishSearchQuery
                )
            }
            is RetrySearchEvent -> {
                val searchQuery = this.searchQuery
                    ?: throw RetrySearchException()

                logRestaurantImpressions()
                loadSerpResults(
                    refreshing = false,
                    searchQuery = searchQuery,
                    shouldApplySearchQuery = false,
                    dishSearchQuery = dishSearchQuery
                )
            }
            is SearchAgainEvent -> {
                navigationEventsLiveData.postValue(GoToSearchScreenEvent())
            }
            is GlobalFilterChanged -> {
                onGlobalFilterChanged(event)
                logRestaurantImpressions()
            }
            is RestaurantListDisplayedEvent -> {
                // init seeds this value, so it is set from construction on.
                restaurantsResultLiveData.value!!.let { maybeInvokeAnalytics(it) }
            }
            is GoToRefineScreenEvent -> {
                serpEventLogger.logScreenEventSerpRefine()
            }
            is GoBackToHomeScreen -> onGoBackToHome()
            is RestaurantImpressionEvent -> {
                recordedImpressions.add(
                    Pair(
                        event.component1(),
                        event.component2().toLong()
                    )
                )
            }
            is DishSearchEvent -> handleDishSearch(event)
            is DishSearchFromDeeplink -> handleDishSearchDeeplink(event.searchQuery)
            is ActivateDishSearch -> setDishSearchActivationStatus(true)
            is DeactivateDishSearch -> stopDishSearch()
            is ActivateDishSearchSuggestionsEvent -> startDishSearchSuggestions()
            is RequestSetupForBasketFinderButtonEvent -> dispatchRequestSetupForBasketFinderButtonEvent()
            is ActiveBasketFinderClickedEvent -> {
                setBasketBottomSheetAsOpenUseCase(basketIndicatorManager, serpEventLogger)
            }
            is GoToActiveBasketRestaurantScreenEvent -> onGoToActiveBasketRestaurant()
            is ClearActiveBasketEvent -> dispatchClearActiveBasketEvent()
            is ActiveBasketFinderDismissedEvent -> logBasketFinderDismissed()
            is GetDishSearchSuggestions -> dispatchGetDishSearchSuggestions(event)
            is CheekyTuesdayBannerDisplayed -> serpEventLogger.logCheekyTuesdayBannerDisplayed()
            is CheekyTuesdayBannerClicked -> serpEventLogger.logCheekyTuesdayBannerClicked()
        }
    }
    // Applied in this order: name filter, cuisine filters, global filters, sort, promoted
    // placement, then mapping to display models. Placement therefore works on already sorted
    // output. Each state field is read as items flow through, not when compose is called. Because
    // this is declared after the init block, nothing reached from init may use it. onErrorReturn
    // turns any failure into an ERROR result, and the subscribers pass no onError handler.
    private val resultTransformer = ObservableTransformer<List<Restaurant>, Result<SerpResult>> { restaurantsList ->
        restaurantsList
            .flatMap { restaurants -> filter.filterByName(restaurants, filterByNameQuery) }
            .observeOn(Schedulers.single())
            .flatMap { restaurants ->
                filter.filter(restaurants, cuisineFiltersStateManager.getCuisineFilters())
            }
            .flatMap { restaurants ->
                filter.filterByGlobalFilter(restaurants, globalFiltersHandler.globalFilters)
            }
            .flatMap { restaurants -> sorter.sort(restaurants, sortingType) }
            .flatMap { applyPromotedPlacement(it, promotedPlacementState.promotedPlacement) }
            .flatMap { restaurants ->
                domainToDisplayMapper.mapRestaurantsToDisplayModel(restaurants)
            }
            .flatMap(::mapToSerpResult)
            .map(Result.Companion::success)
            .doOnNext(::logDisplayedRestaurantsNumber)
            .onErrorReturn(::toErrorResult)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Closing the channel ends the suggestions flow, and any later send would fail.
    override fun onCleared() {
        dishSearchQueryChannel.close()
    }
}
