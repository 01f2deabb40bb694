/*
 * Builds the presenters for the search screen by wiring one view model, router, activity and set
 * of services into anonymous implementations of each presenter interface. createScreenPresenters
 * is the entry point: it calls one builder per presenter and concatenates their results into a
 * single list of SearchScreen, so every presenter posts to the same view model instance. Feature
 * flags are read while each object is built, so later flag changes do not reach presenters already
 * created.
 */
package search.presenter

import android.os.Bundle
import app.format.DistanceFormatter
import app.format.PriceFormatter
import app.featureflags.DataConsentFlag
import app.featureflags.GooglePlacesSearchFlags
import com.renvalio.serp.screen.ui.SearchResultsActivity
import cookies.CookiesDialogViewModel
import routing.SearchRouter
import autocomplete.TextSearchAutocompleteFeature
import dishsearch.DishSearchFeatureHandler
import recentsearch.GetMostRecentSearchUseCase
import splash.SplashAnimation
import viewmodel.GetBogofBogohpOffersForCategories
import country.CountryCode
import flags.FeatureFlagManager
import navigation.Navigator
import mainscreen.MainScreenViewModel

object SearchScreenFactory {

    /**
     * Public unlike the other builders, so a state owner can be made on its own; it only exposes
     * the view model, and retry comes from the interface default.
     */
    fun createStateOwner(
        model: GetBogofBogohpOffersForCategories
    ): SearchStateOwner = object : SearchStateOwner {
        override val viewModel: GetBogofBogohpOffersForCategories = model
    }

    /**
     * Text search needs the tablet flag to decide whether to close the router after a search, and
     * the autocomplete flag it passes in every SearchQuery it posts.
     */
    private fun createTextSearchPresenter(
        searchRouter: SearchRouter,
        tablet: Boolean,
        model: GetBogofBogohpOffersForCategories,
        autocompleteFeature: TextSearchAutocompleteFeature,
    ): TextSearchPresenter = object : TextSearchPresenter {
        // The view model and router are shared by reference with the other presenters built in the
        // same call.
        override val viewModel = model
        override val router = searchRouter
        override val isTabletMode = tablet
        override val isAutocompleteEnabled = autocompleteFeature.isEnabled
    }

    /**
     * The list always holds eight presenters in this order: search suggestions, navigation,
     * results, filter, sorting, text search, layout, then state owner. The empty typed list at the
     * start fixes the element type to SearchScreen so that each + appends one object, producing a
     * new list each time.
     */
    fun createScreenPresenters(
        router: SearchRouter,
        tabletMode: Boolean,
        viewModel: GetBogofBogohpOffersForCategories,
        searchResultsActivity: SearchResultsActivity,
        dishSearchFeatureHandler: DishSearchFeatureHandler,
        dataConsentOnHomeFeature: DataConsentFlag,
        textSearchAutocompleteFeature: TextSearchAutocompleteFeature,
        googlePlacesSearchFeature: GooglePlacesSearchFlags,
        featureFlagManager: FeatureFlagManager,
        getMostRecentSearchUseCase: GetMostRecentSearchUseCase,
        navigator: Navigator,
        moneyFormatter: PriceFormatter,
        distanceFormatter: DistanceFormatter,
        countryCode: CountryCode,
        mainScreenViewModel: MainScreenViewModel,
        cookiesDialogViewModel: CookiesDialogViewModel,
        splashAnimation: SplashAnimation,
        savedInstanceState: Bundle?,
    ): List<SearchScreen> = listOf<SearchScreen>() + createSearchSuggestionsPresenter(
        viewModel,
        searchResultsActivity,
        dishSearchFeatureHandler,
        getMostRecentSearchUseCase,
        countryCode,
        textSearchAutocompleteFeature,
        googlePlacesSearchFeature
    ) + createNavigationPresenter(
        viewModel,
        searchResultsActivity,
        navigator,
        countryCode
    ) + createResultsPresenter(
        model = viewModel,
        activity = searchResultsActivity,
        searchRouter = router,
        money = moneyFormatter,
        distance = distanceFormatter,
        recentSearch = getMostRecentSearchUseCase,
        country = countryCode,
        autocompleteFeature = textSearchAutocompleteFeature,
        placesFeature = googlePlacesSearchFeature,
        tablet = tabletMode,
        dishSearchHandler = dishSearchFeatureHandler
    ) + createFilterPresenter(
        router,
        viewModel
    ) + createSortingPresenter(
        router,
        viewModel
    ) + createTextSearchPresenter(
        router,
        tabletMode,
        viewModel,
        textSearchAutocompleteFeature
    ) + createLayoutPresenter(
        tablet = tabletMode,
        model = viewModel,
        activity = searchResultsActivity,
        flags = featureFlagManager,
        nav = navigator,
        consentFeature = dataConsentOnHomeFeature,
        dishSearchHandler = dishSearchFeatureHandler,
        recentSearch = getMostRecentSearchUseCase,
        mainModel = mainScreenViewModel,
        cookiesModel = cookiesDialogViewModel,
        splash = splashAnimation,
        savedState = savedInstanceState
    ) + createStateOwner(viewModel)

    /**
     * The sorting presenter only needs the router and view model; its actions are default methods
     * of SortingPresenter that post events or close the router.
     */
    private fun createSortingPresenter(
        searchRouter: SearchRouter,
        model: GetBogofBogohpOffersForCategories,
    ) = object : SortingPresenter {
        override val viewModel = model
        override val router = searchRouter
    }

    private fun createFilterPresenter(
        searchRouter: SearchRouter,
        model: GetBogofBogohpOffersForCategories,
    ) = object : FilterPresenter {
        override val viewModel = model
        override val router = searchRouter
    }

    /**
     * The results presenter gets the widest set of dependencies, including both formatters, the
     * country code and two flag values.
     */
    private fun createResultsPresenter(
        model: GetBogofBogohpOffersForCategories,
        activity: SearchResultsActivity,
        searchRouter: SearchRouter,
        money: PriceFormatter,
        distance: DistanceFormatter,
        recentSearch: GetMostRecentSearchUseCase,
        country: CountryCode,
        autocompleteFeature: TextSearchAutocompleteFeature,
        placesFeature: GooglePlacesSearchFlags,
        tablet: Boolean,
        dishSearchHandler: DishSearchFeatureHandler,
    ): ResultsPresenter =
        object : ResultsPresenter {
            override val viewModel = model
            override val router = searchRouter
            override val searchResultsActivity = activity
            override val priceFormatter = money
            override val distanceFormatter = distance
            override val mostRecentSearch = recentSearch
            override val countryCode = country
            // This and the text search and suggestions presenters read the same
            // TextSearchAutocompleteFeature object, but each reads isEnabled separately at its own
            // construction.
            override val isAutocompleteEnabled = autocompleteFeature.isEnabled
            override val isGooglePlacesEnabled = placesFeature.isEnabled
            override val isTabletMode = tablet
            override val dishSearchFeatureHandler = dishSearchHandler
        }

    /**
     * Navigation needs the activity and navigator alongside the view model and country code, but
     * no router.
     */
    private fun createNavigationPresenter(
        model: GetBogofBogohpOffersForCategories,
        activity: SearchResultsActivity,
        nav: Navigator,
        country: CountryCode,
    ) = object : NavigationPresenter {
        override val viewModel = model
        override val searchResultsActivity = activity
        override val countryCode: CountryCode = country
        override val navigator = nav
    }

    /**
     * Only the layout presenter receives the saved instance state, which is null when nothing was
     * saved and is passed through unchanged, along with the cookies dialog and main screen view
     * models and the splash animation.
     */
    private fun createLayoutPresenter(
        tablet: Boolean,
        model: GetBogofBogohpOffersForCategories,
        activity: SearchResultsActivity,
        flags: FeatureFlagManager,
        nav: Navigator,
        consentFeature: DataConsentFlag,
        dishSearchHandler: DishSearchFeatureHandler,
        recentSearch: GetMostRecentSearchUseCase,
        mainModel: MainScreenViewModel,
        cookiesModel: CookiesDialogViewModel,
        splash: SplashAnimation,
        savedState: Bundle?,
    ) = object : LayoutPresenter {
        override val viewModel = model
        override val cookiesDialogViewModel = cookiesModel
        override val searchResultsActivity = activity
        override val featureFlagManager = flags
        override val navigator = nav
        override val dataConsentOnHomeFeature = consentFeature
        override val isTabletMode = tablet
        override val dishSearchFeatureHandler = dishSearchHandler
        override val getMostRecentSearchUseCase = recentSearch
        override val mainScreenViewModel = mainModel
        override val splashAnimation = splash
        override val savedInstanceState = savedState
    }

    /**
     * Suggestions take the country code, recent-search use case and both flag values, matching the
     * results presenter but without router, formatters or tablet flag.
     */
    private fun createSearchSuggestionsPresenter(
        model: GetBogofBogohpOffersForCategories,
        activity: SearchResultsActivity,
        dishSearchHandler: DishSearchFeatureHandler,
        recentSearch: GetMostRecentSearchUseCase,
        country: CountryCode,
        autocompleteFeature: TextSearchAutocompleteFeature,
        placesFeature: GooglePlacesSearchFlags,
    ) = object : SearchSuggestionsPresenter {
        override val viewModel = model
        override val searchResultsActivity = activity
        override val dishSearchFeatureHandler = dishSearchHandler
        override val countryCode: CountryCode = country
        override val mostRecentSearch: GetMostRecentSearchUseCase = recentSearch
        override val isAutocompleteEnabled: Boolean = autocompleteFeature.isEnabled
        override val isGooglePlacesEnabled: Boolean = placesFeature.isEnabled
    }
}
