/*
 * Builds the results screen in a fixed order: inject, inflate, create the view model, set up the
 * fragments, then hand one input context to the input processors and one render context to the
 * renderer before the first search runs. User input reaches SerpViewModel as UiEvents through
 * those processors, while the renderer updates the views from the view model. uiState is a single
 * mutable object shared by input handling and rendering, so both see the same search overlay
 * flags. A later intent reruns the search against the same view model instead of creating a new
 * screen.
 */
package com.renvalio.serp.screen.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.ActiveBasketFinderFeature
import com.renvalio.experiment.fullstack.CuisineCarouselSeeMoreFeature
import com.renvalio.experiment.fullstack.GlobalMenuFeature
import com.renvalio.media.ImageLoader
import com.renvalio.serp.R
import com.renvalio.serp.cuisinescarousel.CuisineCarouselAdapter
import com.renvalio.serp.cuisinescarousel.CuisinesFiltersScreenOpener
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler
import com.renvalio.serp.dishsearch.PredictiveDishSearchFeatureHandler
import com.renvalio.serp.screen.di.DaggerSearchResultComponent
import com.renvalio.serp.screen.di.SearchResultComponent
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.mapper.SearchQueryMapper
import com.renvalio.serp.screen.ui.event.DishSearchFromDeeplink
import com.renvalio.serp.screen.ui.event.GoBackToHomeScreen
import com.renvalio.serp.screen.ui.event.SearchRestaurantsEvent
import com.renvalio.serp.screen.ui.inputprocessor.BackNavigationInputProcessor
import com.renvalio.serp.screen.ui.inputprocessor.SearchActivityInputContext
import com.renvalio.serp.screen.ui.inputprocessor.SearchActivityInputProcessor
import com.renvalio.serp.screen.ui.inputprocessor.SearchActivityMenuInputProcessor
import com.renvalio.serp.screen.ui.renderer.SearchActivityRenderContext
import com.renvalio.serp.screen.ui.renderer.SearchActivityRenderer
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.serp.screen.viewmodel.ViewModelFactory
import com.renvalio.utilities.ui.ScreenUtils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import javax.inject.Inject

/**
 * Hosts the restaurant results for the search in its launching intent: the list, the cuisine
 * carousel, the filter screens, dish search and the active basket finder. The fragments take
 * their dependencies from featureComponent and share the activity's SerpViewModel.
 */
@FlowPreview
@ExperimentalCoroutinesApi
class SearchResultsActivity : AppCompatActivity(), MenuChangerCallback, CuisinesFiltersScreenOpener {

    /**
     * Each lateinit field below is filled by featureComponent.inject in injectDependencies;
     * reading one before onCreate throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var screenUtils: ScreenUtils
    @Inject
    lateinit var restaurantDispatcher: Dispatcher.Restaurant
    @Inject
    lateinit var menuDispatcher: Dispatcher.Menu
    @Inject
    lateinit var homeDispatcher: Dispatcher.Home
    @Inject
    lateinit var featureFlagManager: FeatureFlagManager
    @Inject
    lateinit var globalMenuFeature: GlobalMenuFeature
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var cuisineCarouselSeeMoreFeature: CuisineCarouselSeeMoreFeature
    @Inject
    lateinit var refineWidgetExperimentHandler: Model.RefineWidgetExperimentHandler
    @Inject
    lateinit var dishSearchFeatureHandler: DishSearchFeatureHandler
    @Inject
    lateinit var activeBasketFinderFeature: ActiveBasketFinderFeature
    @Inject
    lateinit var predictiveDishSearchFeatureHandler: PredictiveDishSearchFeatureHandler

    /**
     * Stays null until injectDependencies runs; after that the same component is reused, not
     * rebuilt.
     */
    internal var featureComponent: SearchResultComponent? = null

    /**
     * viewModel, viewHolder and searchActivityFragmentManager are set in onCreate, so
     * isRefineFragmentEmbedded and isSearchOverlayVisible throw if called before it.
     */
    private lateinit var viewModel: SerpViewModel
    private lateinit var viewHolder: SearchActivityViewHolder
    private lateinit var searchActivityFragmentManager: SearchActivityFragmentManager
    /**
     * Starts by honouring overlay focus changes and skipping the first overlay query text change;
     * the same instance goes into both the input and the render context.
     */
    private val uiState = SearchActivityUiState(
        ignoreSearchOverlayFocusChange = false,
        skipInitialSearchOverlayQueryTextChange = true
    )

    /**
     * Tablet layouts embed the refine screen beside the list instead of opening it over it.
     */
    val isRefineFragmentEmbedded: Boolean
        get() = isTabletModeOn(viewHolder.refineContainer)

    fun isSearchOverlayVisible(): Boolean = viewHolder.searchOverlay.isVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must exist before super.onCreate, which restores the fragments that read
        // it.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_results)
        viewHolder = SearchActivityViewHolder(findViewById(R.id.serp_main))
        // Scoped to this activity, so fragments that ask the same provider for the activity get
        // this instance, and it outlives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SerpViewModel::class.java)
        searchActivityFragmentManager = SearchActivityFragmentManager(supportFragmentManager)

        setupToolbar(viewHolder, this)
        setUpCuisinesCarousel()
        // dishSearchView is nullable in the view holder, and nothing is set when it is null.
        viewHolder.dishSearchView?.visibility = dishSearchFeatureHandler.getDishSearchViewVisibility()
        viewHolder.searchOverlay.searchView.queryHint = dishSearchFeatureHandler.getSearchViewHint(resources)
        // Must come after setContentView, because isRefineFragmentEmbedded reads the inflated
        // refineContainer; savedInstanceState lets the manager tell a fresh start from a restore.
        searchActivityFragmentManager.setUpFragments(savedInstanceState, isRefineFragmentEmbedded)

        val inputContext = SearchActivityInputContext(
            viewHolder,
            viewModel,
            this,
            uiState,
            searchActivityFragmentManager,
            dishSearchFeatureHandler,
            activeBasketFinderFeature,
            homeDispatcher
        )
        // Input and back handling are wired before rendering starts, and both share inputContext
        // and its uiState.
        SearchActivityInputProcessor.configureInputProcessor(inputContext)
        BackNavigationInputProcessor.processBackButtonClicks().run(inputContext)

        SearchActivityRenderer.renderSearchActivity(
            SearchActivityRenderContext(
                viewHolder,
                viewModel,
                this,
                searchActivityFragmentManager,
                uiState,
                dishSearchFeatureHandler,
                predictiveDishSearchFeatureHandler,
                refineWidgetExperimentHandler,
                resources,
                screenUtils
            )
        )
        handleNavigation(viewModel, this, featureFlagManager, menuDispatcher)

        // Runs last, so input, rendering and navigation are all set up before the first search
        // event is dispatched.
        search(intent)
    }

    /**
     * A new search launched while this screen is on top arrives here, as the dispatcher reuses
     * the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would still return the launching intent after this new
        // search.
        setIntent(intent)
        // Rerun for the new intent before searching, as onCreate does.
        setupToolbar(viewHolder, this)
        search(intent)
    }

    private fun search(intent: Intent) {
        val searchQuery = SearchQueryMapper.map(intent)
        // A dish in the link starts a dish search, which stores the query itself.
        if (searchQuery.dishQuery != null) {
            // For example, a query with dishQuery "pizza" goes here, while a query with only a
            // postcode goes to SearchRestaurantsEvent.
            viewModel.dispatchUiEvent(DishSearchFromDeeplink(searchQuery))
        } else {
            viewModel.dispatchUiEvent(SearchRestaurantsEvent(searchQuery))
        }
    }

    private fun setUpCuisinesCarousel() {
        viewHolder.cuisinesCarouselRecyclerView?.apply {
            // Horizontal and not reversed, so the cuisines scroll sideways from the first item.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter gets the shared viewModel, so its cuisine taps reach the same state as
            // the list.
            adapter = CuisineCarouselAdapter(this@SearchResultsActivity, viewModel, imageLoader)
        }
    }

    private fun injectDependencies() {
        // The guard keeps an existing component instead of building a second one.
        if (featureComponent == null) {
            featureComponent = DaggerSearchResultComponent.builder()
                .appComponent(AppComponent.instance)
                .activity(this)
                .build()
        }
        // Fills every @Inject field above; nothing may use them before this line runs.
        featureComponent?.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_results, menu)
        // The items are inflated first and super then decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The processor returns true when it handled the item; only otherwise does super get the
     * click.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        SearchActivityMenuInputProcessor.configureMenuInputProcessor(
            item,
            viewHolder,
            viewModel,
            this,
            searchActivityFragmentManager
        ) || super.onOptionsItemSelected(item)

    /**
     * With the refine screen embedded there is nothing for the refine item to open.
     */
    override fun changeMenu(menu: Menu) {
        // The safe call leaves a menu without the refine item unchanged.
        menu.findItem(R.id.menu_refine)?.isVisible = !isRefineFragmentEmbedded
    }

    override fun openCuisinesFiltersScreen() {
        searchActivityFragmentManager.openCuisineFiltersScreen()
    }

    override fun finish() {
        // Every call to finish dispatches GoBackToHomeScreen first, while the activity and its
        // view model are still alive.
        viewModel.dispatchUiEvent(GoBackToHomeScreen())
        super.finish()
    }
}
