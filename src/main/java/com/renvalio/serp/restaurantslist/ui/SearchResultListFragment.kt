/*
 * Shows the restaurant search results and switches between the list, loading placeholders, the
 * generic error or empty view, the dish search views and the skip closed layout, according to
 * results from a SerpViewModel kept in the hosting activity's view model store. onCreateView binds
 * views, injects dependencies, builds the RecyclerView with its adapter and layout manager, and
 * then starts observing restaurantsAndFiltersResult. Each emission picks a layout manager, a
 * background and a visible container by its status, and stores serpUiState. onPrepareOptionsMenu
 * reads that state later, which is why most emissions invalidate the options menu. User actions
 * such as pull to refresh, sort items, card taps, banner callbacks and dish search links go back
 * to the view model as events through dispatchUiEvent.
 */
package com.renvalio.serp.restaurantslist.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.OffersTextSourceFeature
import com.renvalio.experiment.fullstack.SerpEtaOnCardsFeature
import com.renvalio.media.ImageLoader
import com.renvalio.serp.R
import com.renvalio.serp.R2
import com.renvalio.serp.campaigns.CheekyTuesdayFeatureHelper
import com.renvalio.serp.cuisinesfilters.ui.RefineFragment
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler
import com.renvalio.serp.featureflags.SerpDeliveryPriceBandsFeature
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.otherfilters.ui.GlobalFiltersFragment
import com.renvalio.serp.restaurantslist.ui.adapter.AdapterDataModifiedObserver
import com.renvalio.serp.restaurantslist.ui.adapter.RestaurantCardAdapter
import com.renvalio.serp.restaurantslist.ui.adapter.binder.CheekyTuesdayBannerBinder
import com.renvalio.serp.restaurantslist.ui.adapter.binder.RestaurantCardBinder
import com.renvalio.serp.restaurantslist.ui.adapter.binder.SectionHeaderBinder
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.MenuChangerCallback
import com.renvalio.serp.screen.ui.SearchResultsActivity
import com.renvalio.serp.screen.ui.event.CheekyTuesdayBannerClicked
import com.renvalio.serp.screen.ui.event.CheekyTuesdayBannerDisplayed
import com.renvalio.serp.screen.ui.event.DishSearchEvent
import com.renvalio.serp.screen.ui.event.DishSearchQuerySource
import com.renvalio.serp.screen.ui.event.GlobalFilterChanged
import com.renvalio.serp.screen.ui.event.RefreshRestaurantsEvent
import com.renvalio.serp.screen.ui.event.RestaurantChosenEvent
import com.renvalio.serp.screen.ui.event.RestaurantListDisplayedEvent
import com.renvalio.serp.screen.ui.event.SortingChangedEvent
import com.renvalio.serp.screen.ui.event.SortingType
import com.renvalio.serp.screen.viewmodel.FiltersResult
import com.renvalio.serp.screen.viewmodel.RestaurantAndFilterResult
import com.renvalio.serp.screen.viewmodel.Result
import com.renvalio.serp.screen.viewmodel.SerpResult
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.serp.screen.viewmodel.ViewModelFactory
import com.renvalio.utilities.formatting.DistanceFormatter
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.widget.OfferBannerView
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Implements OnRefreshListener itself, so onCreateView can register the fragment as the refresh
 * listener. The annotations mark that it uses experimental coroutine and Flow APIs.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class SearchResultListFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Uses the activity's ViewModelStore rather than the fragment's, so the same SerpViewModel
     * instance outlives this fragment's view. The factory lambda reads viewModelFactory only when
     * the value is first needed, and that must happen after injection in onCreateView.
     */
    private val serpViewModelLazy = createViewModelLazy(
            SerpViewModel::class,
            { (activity as FragmentActivity).viewModelStore },
            factoryProducer = { viewModelFactory })
    /**
     * Read on first access from an integer resource, which can vary by configuration qualifiers.
     * requireContext throws if this runs before the fragment is attached.
     */
    private val columnCountLazy: Lazy<Int> = lazy { requireContext().resources.getInteger(R.integer.restaurant_list_column_count) }

    /**
     * The last refinement state taken from the view model. It starts hidden, so the sort, refine
     * and filter by name items stay hidden until a successful result arrives. It is reset to
     * hidden on loading and on error.
     */
    private var serpUiState = SerpResult.SerpUiState.HIDE_ALL_REFINEMENT

    /**
     * All injected fields are filled by featureComponent.inject in onCreateView. Reading any of
     * them before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var picasso: Picasso
    @Inject
    lateinit var moneyFormatter: MoneyFormatter
    @Inject
    lateinit var colorParser: Model.ColorParser
    @Inject
    lateinit var distanceFormatter: DistanceFormatter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var cheekyTuesdayFeatureHelper: CheekyTuesdayFeatureHelper
    @Inject
    lateinit var etaOnCardsFeature: SerpEtaOnCardsFeature
    @Inject
    lateinit var offersTextSourceFeature: OffersTextSourceFeature
    @Inject
    lateinit var dishSearchFeatureHandler: DishSearchFeatureHandler
    @Inject
    lateinit var serpDeliveryPriceBandsFeature: SerpDeliveryPriceBandsFeature
    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Bound by ButterKnife.bind in onCreateView, which must run before setUpRecyclerView or any
     * show helper touches these views.
     */
    @BindView(R2.id.serp_recycler_list)
    lateinit var recyclerView: RecyclerView
    @BindView(R2.id.swipe_refresh_layout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    @BindView(R2.id.serp_container_error_or_empty)
    lateinit var errorOrEmptyView: LinearLayout
    @BindView(R2.id.serp_imageview_error_or_empty)
    lateinit var errorOrEmptyImage: ImageView
    @BindView(R2.id.serp_textview_error_or_empty)
    lateinit var errorOrEmptyText: TextView
    @BindView(R2.id.dish_search_empty_or_error_layout)
    lateinit var dishSearchEmptyOrErrorLayout: View
    @BindView(R2.id.dish_search_action_message_label)
    lateinit var dishSearchActionMessageLabel: TextView
    @BindView(R2.id.dish_search_error_primary_message_label)
    lateinit var dishSearchErrorPrimaryMessageLabel: TextView
    @BindView(R2.id.dish_search_error_secondary_message_label)
    lateinit var dishSearchErrorSecondaryMessageLabel: TextView
    @BindView(R2.id.skip_closed_content)
    lateinit var skipClosedLayout: View
    @BindView(R2.id.skip_offer_banner)
    lateinit var skipOfferBanner: OfferBannerView

    /**
     * String resources bound by ButterKnife together with the views. The two skip URLs are opened
     * in a browser by the click listeners set in bindEmptyOrErrorButtons.
     */
    @BindString(R2.string.skip_order_now_url)
    lateinit var skipOrderNowLink: String
    @BindString(R2.string.skip_faq_url)
    lateinit var skipFaqLink: String

    /**
     * noResultsDishSearch and viewAllResultsDishSearch are format strings, filled with the dish
     * query and the postcode argument respectively.
     */
    @BindString(R2.string.dish_search_no_results_format)
    lateinit var noResultsDishSearch: String
    @BindString(R2.string.dish_search_allergen_not_supported_primary_message)
    lateinit var allergenSearchNotSupportedDishSearch: String
    @BindString(R2.string.dish_search_allergen_not_supported_suggestion_message)
    lateinit var allergenSearchSuggestionDishSearch: String
    @BindString(R2.string.dish_search_network_error_primary_message)
    lateinit var networkErrorDishSearch: String
    @BindString(R2.string.dish_search_network_error_suggestion_message)
    lateinit var networkErrorSuggestionDishSearch: String
    @BindString(R2.string.dish_search_view_all_results)
    lateinit var viewAllResultsDishSearch: String

    /**
     * Subtitle labels that getSortingLabel picks from, one for each SortingType.
     */
    @BindString(R2.string.best_match_label)
    lateinit var bestMatchSortingType: String
    @BindString(R2.string.distance_label)
    lateinit var distanceSortingType: String
    @BindString(R2.string.rating_label)
    lateinit var ratingSortingType: String
    @BindString(R2.string.minimum_order_label)
    lateinit var minimumOrderSortingType: String
    @BindString(R2.string.offer_label)
    lateinit var offerSortingType: String
    @BindString(R2.string.delivery_fee_label)
    lateinit var deliveryFeeSortingType: String

    /**
     * Resolved on every read and never cached, so each read needs an attached context.
     */
    private val whiteColor: Int
        get() = ContextCompat.getColor(requireContext(), R.color.white)

    private val columnCount: Int
        get() = columnCountLazy.value

    private val viewModel: SerpViewModel
        get() = serpViewModelLazy.value

    /**
     * Casts the host without a check, so this fragment works only inside SearchResultsActivity;
     * any other host throws ClassCastException.
     */
    private val isRefineFragmentEmbedded: Boolean
        get() = (activity as SearchResultsActivity).isRefineFragmentEmbedded

    /**
     * Shows the base menu group, hides the refine group and lets the activity adjust the menu
     * through MenuChangerCallback before the default handling runs.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.setGroupVisible(R.id.menu_serp_group_base, true)
        menu.setGroupVisible(R.id.menu_serp_group_refine, false)
        (activity as MenuChangerCallback).changeMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The when is exhaustive over SortingType, so adding a type forces a label to be added here.
     * For example, NEAREST maps to the distance label.
     */
    private fun getSortingLabel(type: SortingType) = when (type) {
            SortingType.BEST_MATCH -> bestMatchSortingType
            SortingType.DELIVERY_FEE -> deliveryFeeSortingType
            SortingType.NEAREST -> distanceSortingType
            SortingType.MIN_ORDER -> minimumOrderSortingType
            SortingType.OFFERS -> offerSortingType
            SortingType.RATING -> ratingSortingType
        }

    /**
     * Chooses the container for a successful result. A non-empty list fades the RecyclerView in.
     * An empty list shows the first that applies: the dish search no results view if the handler
     * approves it for result.dishSearchActivated, the skip closed layout with a screen tracking
     * event if the SKIP_THE_DISHES_MESSAGING flag is on, and otherwise the generic container with
     * the no restaurants text.
     */
    private fun renderSerpResult(result: SerpResult) {
        if (result.displayRestaurants.isNotEmpty()) {
            val transition = TransitionSet()
                    .apply {
                        ordering = TransitionSet.ORDERING_SEQUENTIAL
                    }
                    .addTransition(Fade().apply { addTarget(recyclerView) })
            // Captures the current state of the root view, so the visibility changes that
            // showResultsList makes next are animated by the fade on recyclerView. It must come
            // before those changes.
            TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
            showResultsList()
        } else {
            if (dishSearchFeatureHandler.shouldDishSearchNoResultsViewBePresented(result.dishSearchActivated)) {
                showNoResultsMessage(result.searchQuery?.postcode, result.dishSearchQuery)
            } else {
                if (featureFlagManager.isFlagEnabled(Flag.SKIP_THE_DISHES_MESSAGING)) {
                    showSkipClosedLayout()
                    // Logged each time an empty result reaches this branch, so repeated emissions
                    // log repeated screen events.
                    eventLogger.logEvent(TrackingEvent.builder().setType("Screen").addData("screen", "/serp/no_results/skip").build())
                } else {
                    showErrorLayout()
                    // showErrorLayout only switches containers. showNoRestaurantsFound then fills
                    // the image and text inside the generic container.
                    showNoRestaurantsFound()
                }
            }
        }
    }

    /**
     * Pushes the list, the dish search state and the discount filter flags into the adapter. When
     * filtersResult is null, both discount flags become false.
     */
    private fun updateAdapter(result: SerpResult, filtersResult: FiltersResult?) {
        val adapter = recyclerView.adapter as RestaurantCardAdapter
        adapter.updateList(
                result.displayRestaurants,
                result.dishSearchActivated,
                result.dishSearchQuery,
                containsWithDiscountsFilter(filtersResult),
                hasWithDiscountsFilterUsed(filtersResult),
                requireContext()
        )
    }

    /**
     * True only when a filters result exists and its global filters contain WITH_DISCOUNTS. A null
     * result or null globalFilters gives false.
     */
    private fun containsWithDiscountsFilter(result: FiltersResult?) =
            result?.globalFilters?.contains(GlobalFilter.WITH_DISCOUNTS)
                    ?: false

    private fun hasWithDiscountsFilterUsed(result: FiltersResult?) =
            result?.hasWithDiscountsFilterBeenUsed ?: false

    /**
     * The observer is tied to viewLifecycleOwner, so it stops delivering when the view is
     * destroyed, and each run of onCreateView adds a new one. An emission whose restaurantsResult
     * is null is ignored entirely.
     */
    private fun observeRestaurantResults() {
        viewModel.restaurantsAndFiltersResult.observe(viewLifecycleOwner, Observer { result: RestaurantAndFilterResult ->
            val restaurantsResult = result.restaurantsResult
            val filtersResult: FiltersResult? = result.filtersResult
            restaurantsResult?.let {
                when (restaurantsResult.status) {
                    Result.Status.SUCCESS -> {
                        // SUCCESS must carry data; the !! throws NullPointerException if it does
                        // not.
                        val data = restaurantsResult.data!!
                        renderSerpResult(data)
                        // The adapter is updated after renderSerpResult has started the fade, so
                        // the new items appear within the animated change.
                        updateAdapter(data, filtersResult)
                        updateActionBarSubtitle(data.sortingType)
                        // Stored before the menu is invalidated at the end of this observer, so
                        // onPrepareOptionsMenu sees the new state.
                        serpUiState = data.serpUiState
                        recyclerView.run {
                            // Replaces the placeholder grid installed during LOADING with the real
                            // card layout manager.
                            layoutManager = createLayoutManager()
                            setBackgroundColor(whiteColor)
                        }

                        // Re-enables pull to refresh, which LOADING turned off, and stops any
                        // spinner that REFRESHING started.
                        swipeRefreshLayout.apply {
                            isEnabled = true
                            isRefreshing = false
                        }
                    }
                    Result.Status.LOADING -> {
                        // Loading hides all refinement, swaps in a placeholder grid on the
                        // secondary background and turns off pull to refresh, so the gesture
                        // cannot trigger while placeholders show.
                        serpUiState = SerpResult.SerpUiState.HIDE_ALL_REFINEMENT
                        recyclerView.run {
                            layoutManager = RestaurantCardsLayoutManagerProvider
                                    .createRestaurantPlaceholdersGridLayoutManager(
                                            context,
                                            columnCount
                                    )
                            setBackgroundColor(ContextCompat.getColor(context, R.color.background_secondary))
                        }

                        swipeRefreshLayout.apply {
                            isEnabled = false
                        }
                        showPlaceholders()
                    }
                    Result.Status.ERROR -> {
                        // The order matters. showErrorLayout first shows the generic container,
                        // and showErrorState may then replace it with a dish search view, because
                        // those helpers hide errorOrEmptyView again.
                        showErrorLayout()
                        serpUiState = SerpResult.SerpUiState.HIDE_ALL_REFINEMENT
                        showErrorState(restaurantsResult)

                        recyclerView.run {
                            layoutManager = createLayoutManager()
                            setBackgroundColor(whiteColor)
                        }

                        swipeRefreshLayout.apply {
                            isEnabled = true
                            isRefreshing = false
                        }
                    }
                    // A refresh only turns on the spinner. The current list, layout manager,
                    // serpUiState and menu are kept.
                    Result.Status.REFRESHING -> swipeRefreshLayout.isRefreshing = true
                }
                // Every status except REFRESHING can change serpUiState or the visible views, so
                // the menu is invalidated and onPrepareOptionsMenu runs again.
                if (restaurantsResult.status != Result.Status.REFRESHING) {
                    activity?.invalidateOptionsMenu()
                }
            }
        })
    }

    /**
     * Sets the subtitle only when neither the refine fragment nor the global filters fragment is
     * in the fragment manager, or when refine is embedded in the activity. Otherwise the subtitle
     * is left as it is. The if without braces guards only the assignment that follows.
     */
    private fun updateActionBarSubtitle(type: SortingType) {
        if (areCuisineFiltersScreenAndGlobalFiltersScreenHidden()  || isRefineFragmentEmbedded)
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = getSortingLabel(type)
    }

    /**
     * Builds the card grid with the current column count. It takes recyclerView and viewModel, so
     * it can only run after views are bound and dependencies injected.
     */
    private fun createLayoutManager() = RestaurantCardsLayoutManagerProvider
            .createRestaurantCardsGridLayoutManager(
                    context,
                    columnCount,
                    recyclerView,
                    viewModel
            )

    /**
     * The order is required. Views are bound first and dependencies injected next, because
     * setUpRecyclerView needs both the bound recyclerView and the injected binders.
     * observeRestaurantResults runs last, because its observer casts recyclerView.adapter to
     * RestaurantCardAdapter. featureComponent is asserted non-null, so the activity must have
     * created it before this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_search_result_list, container, false)
        ButterKnife.bind(this, root)
        (activity as SearchResultsActivity).featureComponent!!.inject(this)

        setUpRecyclerView()

        bindEmptyOrErrorButtons(root)

        observeRestaurantResults()

        swipeRefreshLayout.run {
            setColorSchemeResources(R.color.theme_primary)
        }
        // Turns on options menu callbacks, so onCreateOptionsMenu and onPrepareOptionsMenu are
        // called for this fragment.
        setHasOptionsMenu(true)
        swipeRefreshLayout.setOnRefreshListener(this)
        skipOfferBanner.setText(R.string.skip_new_customer_offer)
        return root
    }

    /**
     * Sent on every resume, including a return from another screen, and not only on first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.dispatchUiEvent(RestaurantListDisplayedEvent())
    }

    /**
     * Each sort item sends a SortingChangedEvent and updates the subtitle at once, before any new
     * result arrives. Handled ids return true; unknown ids go to the default handler, whose result
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.menu_sort_submenu_best_match -> {
                viewModel.dispatchUiEvent(SortingChangedEvent(SortingType.BEST_MATCH))
                updateActionBarSubtitle(SortingType.BEST_MATCH)
            }
            R.id.menu_sort_submenu_offer -> {
                viewModel.dispatchUiEvent(SortingChangedEvent(SortingType.OFFERS))
                updateActionBarSubtitle(SortingType.OFFERS)
            }
            R.id.menu_sort_submenu_distance -> {
                viewModel.dispatchUiEvent(SortingChangedEvent(SortingType.NEAREST))
                updateActionBarSubtitle(SortingType.NEAREST)
            }
            R.id.menu_sort_submenu_rating -> {
                viewModel.dispatchUiEvent(SortingChangedEvent(SortingType.RATING))
                updateActionBarSubtitle(SortingType.RATING)
            }
            R.id.menu_sort_submenu_min_order -> {
                viewModel.dispatchUiEvent(SortingChangedEvent(SortingType.MIN_ORDER))
                updateActionBarSubtitle(SortingType.MIN_ORDER)
            }

            R.id.menu_sort_submenu_delivery_fee -> {
                viewModel.dispatchUiEvent(SortingChangedEvent(SortingType.DELIVERY_FEE))
                updateActionBarSubtitle(SortingType.DELIVERY_FEE)
            }

            else ->
                return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Acts only when the distance sort item exists in the current menu. HIDE_ALL_REFINEMENT hides
     * refine, sort and filter by name. Both SHOW states rerun the activity's changeMenu and show
     * sort; they differ only in whether the distance option is visible. Filter by name may be
     * missing from the menu, hence the safe calls on it.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if ((menu.findItem(R.id.menu_sort_submenu_distance)) != null) {
            when (serpUiState) {
                SerpResult.SerpUiState.HIDE_ALL_REFINEMENT -> {
                        // Refine and sort are looked up without a null check, so they must be
                        // present whenever the distance item is.
                        menu.findItem(R.id.menu_refine).isVisible = false
                        menu.findItem(R.id.menu_sort).isVisible = false
                    menu.findItem(R.id.menu_filter_by_name)?.isVisible = false
                }

                SerpResult.SerpUiState.SHOW_ALL_BUT_SORT_BY_DISTANCE -> {
                        (activity as MenuChangerCallback).changeMenu(menu)
                        menu.findItem(R.id.menu_sort).isVisible = true
                        menu.findItem(R.id.menu_sort_submenu_distance).isVisible = false
                        menu.findItem(R.id.menu_filter_by_name)?.isVisible =
                                dishSearchFeatureHandler.shouldSearchMenuItemBeVisible(isRefineFragmentEmbedded)

                }

                SerpResult.SerpUiState.SHOW_ALL_REFINEMENT -> {
                        (activity as MenuChangerCallback).changeMenu(menu)
                        menu.findItem(R.id.menu_sort).isVisible = true
                        menu.findItem(R.id.menu_sort_submenu_distance).isVisible = true
                    menu.findItem(R.id.menu_filter_by_name)?.isVisible =
                            dishSearchFeatureHandler.shouldSearchMenuItemBeVisible(isRefineFragmentEmbedded)
                }
            }
        }
    }

    /**
     * Pull to refresh is forwarded as a RefreshRestaurantsEvent. The spinner stops only when a
     * later SUCCESS or ERROR emission sets isRefreshing to false.
     */
    override fun onRefresh() = viewModel.dispatchUiEvent(RefreshRestaurantsEvent())

    /**
     * Builds the adapter with its three binders and the selection callback, then adds spacing and
     * the layout manager, and registers a data observer that scrolls back to the first position
     * when the data changes. Spacing must come after the adapter is set, because
     * addRecyclerSpacing reads adapter with !!.
     */
    private fun setUpRecyclerView() {
        recyclerView.setBackgroundColor(whiteColor)

        val restaurantCardBinder = RestaurantCardBinder(

                etaOnCardsFeature,
                colorParser,
                cheekyTuesdayFeatureHelper,
                serpDeliveryPriceBandsFeature,
                offersTextSourceFeature
        )
        val sectionHeaderBinder = SectionHeaderBinder()
        // Routes the banner's display and click back to this fragment, which turns them into view
        // model events.
        val cheekyTuesdayBannerBinder = CheekyTuesdayBannerBinder (
            { onCheekyTuesdayBannerDisplayed() },
            { onCheekyTuesdayBannerClicked() })

        val inflater = LayoutInflater.from(recyclerView.context)

        recyclerView.adapter = RestaurantCardAdapter(
                picasso,
                moneyFormatter,
                distanceFormatter,
                restaurantCardBinder,
                sectionHeaderBinder,
                cheekyTuesdayBannerBinder,
                inflater,
                object : RestaurantSelectedListener {
                    // A tap passes the adapter position along with the restaurant, so the view
                    // model receives both.
                    override fun restaurantSelected(
                            adapterPosition: Int,
                            restaurant: DisplayRestaurant
                    ) {
                        viewModel.dispatchUiEvent(RestaurantChosenEvent(adapterPosition, restaurant))
                    }
                },
                imageLoader,
                viewModel,
                cheekyTuesdayFeatureHelper,
                dishSearchFeatureHandler
        )
        addRecyclerSpacing()
        // The first card layout manager. observeRestaurantResults replaces it on every SUCCESS,
        // LOADING or ERROR emission.
        recyclerView.layoutManager = createLayoutManager()

        (recyclerView.adapter as RestaurantCardAdapter).registerAdapterDataObserver(
                AdapterDataModifiedObserver { recyclerView.scrollToPosition(0) }
        )
    }

    /**
     * Pads the list vertically by grid_0 and adds a decorator that spaces the cards using the
     * column count and restaurant_card_horizontal_padding. Both dimensions are cut to whole pixels
     * by toInt.
     */
    private fun addRecyclerSpacing() {
        recyclerView.run {
            val resources = resources
            val defaultPadding = resources.getDimension(R.dimen.grid_0).toInt()
            val extraPadding = resources.getDimension(R.dimen.restaurant_card_horizontal_padding).toInt()
            setPadding(0, defaultPadding, 0, defaultPadding)
            addItemDecoration(RestaurantsRecyclerViewSpacingDecorator(adapter!!, columnCount, extraPadding))
        }
    }

    /**
     * The generic empty or error button goes back. The two skip links log a tracking event and
     * open their URL in a browser.
     */
    private fun bindEmptyOrErrorButtons(root: View) {
        root.findViewById<Button>(R.id.serp_empty_or_error_button).setOnClickListener({
            requireActivity().onBackPressed()
        })
        root.findViewById<Button>(R.id.skip_order_now).setOnClickListener({
            openExternalLink("maple closed - orderbutton", skipOrderNowLink)
        })
        root.findViewById<TextView>(R.id.skip_faq).setOnClickListener({
            openExternalLink("maple closed - faq", skipFaqLink)
        })
    }

    /**
     * Each container helper here sets all four containers (list, generic error, dish search and
     * skip closed), so exactly one is visible afterwards. Callers switch states without resetting
     * anything first.
     */
    private fun showResultsList() {
        swipeRefreshLayout.isVisible = true
        errorOrEmptyView.isVisible = false
        dishSearchEmptyOrErrorLayout.isVisible = false
        skipClosedLayout.isVisible = false
    }

    /**
     * Inside with, isVisible refers to errorOrEmptyView, so that container is the one shown.
     */
    private fun showErrorLayout() = with(errorOrEmptyView) {
        swipeRefreshLayout.isVisible = false
        isVisible = true
        dishSearchEmptyOrErrorLayout.isVisible = false
        skipClosedLayout.isVisible = false
    }

    /**
     * Placeholders are shown as adapter items inside the normal list container.
     */
    private fun showPlaceholders() {
        (recyclerView.adapter as RestaurantCardAdapter).showRestaurantPlaceholders()

        swipeRefreshLayout.isVisible = true
        errorOrEmptyView.isVisible = false
        dishSearchEmptyOrErrorLayout.isVisible = false
        skipClosedLayout.isVisible = false
    }

    /**
     * Fills the dish search view with the no results text, formatted with the dish query. It hides
     * the secondary line, which the other dish search states show.
     */
    private fun showNoResultsMessage(postcode: CharSequence?, dishSearchQuery: String?) {
        swipeRefreshLayout.isVisible = false
        errorOrEmptyView.isVisible = false
        dishSearchEmptyOrErrorLayout.isVisible = true
        skipClosedLayout.isVisible = false

        val dishSearchNoResultsMessage = String.format(noResultsDishSearch, dishSearchQuery)
        dishSearchErrorPrimaryMessageLabel.text = dishSearchNoResultsMessage
        dishSearchErrorSecondaryMessageLabel.isVisible = false

        setDishSearchActionMessage(postcode)
    }

    /**
     * Inside with, isVisible refers to dishSearchEmptyOrErrorLayout. Here the postcode argument
     * receives the action bar title from showErrorState.
     */
    private fun showAllergenSearchNotSupported(postcode: CharSequence?) = with(dishSearchEmptyOrErrorLayout) {
        swipeRefreshLayout.isVisible = false
        errorOrEmptyView.isVisible = false
        isVisible = true
        skipClosedLayout.isVisible = false

        dishSearchErrorPrimaryMessageLabel.text = allergenSearchNotSupportedDishSearch
        dishSearchErrorSecondaryMessageLabel.isVisible = true
        dishSearchErrorSecondaryMessageLabel.text = allergenSearchSuggestionDishSearch

        setDishSearchActionMessage(postcode)
        return@with
    }

    /**
     * Inside with, isVisible refers to skipClosedLayout, the only container left visible.
     */
    private fun showSkipClosedLayout() = with(skipClosedLayout) {
        swipeRefreshLayout.isVisible = false
        errorOrEmptyView.isVisible = false
        dishSearchEmptyOrErrorLayout.isVisible = false
        isVisible = true
    }

    /**
     * Same container handling as showAllergenSearchNotSupported, but with the network error texts.
     * The postcode argument again receives the action bar title.
     */
    private fun showNetworkError(postcode: CharSequence?) = with(dishSearchEmptyOrErrorLayout) {
        swipeRefreshLayout.isVisible = false
        errorOrEmptyView.isVisible = false
        isVisible = true
        skipClosedLayout.isVisible = false

        dishSearchErrorPrimaryMessageLabel.text = networkErrorDishSearch
        dishSearchErrorSecondaryMessageLabel.isVisible = true
        dishSearchErrorSecondaryMessageLabel.text = networkErrorSuggestionDishSearch

        setDishSearchActionMessage(postcode)
        return@with
    }

    /**
     * Fills the generic container but does not change which container is visible, so it must
     * follow showErrorLayout.
     */
    private fun showNoRestaurantsFound() {
        errorOrEmptyImage.setImageResource(R.drawable.restaurant_illustration)
        errorOrEmptyImage.visibility = View.VISIBLE

        errorOrEmptyText.setText(R.string.no_restaurants_found_label)
    }

    /**
     * Hides the image instead of setting one, so the unknown error shows text only.
     */
    private fun showUnknownError() {
        errorOrEmptyImage.visibility = View.GONE
        errorOrEmptyText.setText(R.string.error_unknown_message)
    }

    private fun showServerError() {
        errorOrEmptyImage.setImageResource(R.drawable.restaurant_illustration)
        errorOrEmptyImage.visibility = View.VISIBLE
        skipClosedLayout.isVisible = false
        errorOrEmptyText.setText(R.string.error_server_message)
    }

    private fun showConnectionError() {
        errorOrEmptyImage.setImageResource(R.drawable.icon_connection_error)
        errorOrEmptyImage.visibility = View.VISIBLE
        skipClosedLayout.isVisible = false
        errorOrEmptyText.setText(R.string.error_connection_message)
    }

    /**
     * Picks the error view by errorType. SERVER shows the allergen not supported view if the
     * handler approves result.errorCode, and otherwise the server error text. NETWORK shows the
     * dish search network view if the handler approves the activity, and otherwise the connection
     * error text. Any other type gives the unknown error. The action bar title, possibly null,
     * becomes the postcode argument of the dish search views.
     */
    private fun showErrorState(result: Result<SerpResult>) {
        val title = (activity as? AppCompatActivity)?.supportActionBar?.title
        when (result.errorType) {
            Result.ErrorType.SERVER -> {
                if (dishSearchFeatureHandler.shouldNoAllergenSearchSupportedViewBePresented(result.errorCode)) {
                    showAllergenSearchNotSupported(title)
                } else {
                    showServerError()
                }
            }
            Result.ErrorType.NETWORK -> {
                if (dishSearchFeatureHandler.shouldDishSearchNetworkErrorViewBePresented(activity as SearchResultsActivity)) {
                    showNetworkError(title)
                } else {
                    showConnectionError()
                }
            }
            else -> showUnknownError()
        }
    }

    /**
     * Logs the event before starting the ACTION_VIEW intent. startActivity throws
     * ActivityNotFoundException if no app can handle the URL.
     */
    private fun openExternalLink(eventAction: String, url: String) {
        eventLogger.logEvent(TrackingEvent
                .builder()
                .setType("Simple")
                .addData("eventAction", eventAction).build())
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requireActivity().startActivity(browserIntent)
    }

    private fun onCheekyTuesdayBannerDisplayed() = viewModel.dispatchUiEvent(CheekyTuesdayBannerDisplayed)

    /**
     * Turns on the WITH_DISCOUNTS global filter first and then reports the click, so the filter
     * change is dispatched before the banner event.
     */
    private fun onCheekyTuesdayBannerClicked() {
        viewModel.dispatchUiEvent(GlobalFilterChanged(true, GlobalFilter.WITH_DISCOUNTS))
        viewModel.dispatchUiEvent(CheekyTuesdayBannerClicked)
    }

    /**
     * The label shows the view all results text, formatted with the postcode argument. Tapping it
     * clears the dish query by sending an empty USER_INPUT search, then goes back.
     */
    private fun setDishSearchActionMessage(postcode: CharSequence?) {
        dishSearchActionMessageLabel.setOnClickListener {
            viewModel.dispatchUiEvent(DishSearchEvent("", DishSearchQuerySource.USER_INPUT))
            (activity as SearchResultsActivity).onBackPressed()
        }

        dishSearchActionMessageLabel.text = String.format(viewAllResultsDishSearch, postcode)
    }

    /**
     * True only when neither fragment is found under its simple class name tag. With no activity,
     * both lookups give null, so the result is true.
     */
    fun areCuisineFiltersScreenAndGlobalFiltersScreenHidden(): Boolean {
        return  activity?.supportFragmentManager?.findFragmentByTag(RefineFragment::class.java.simpleName) == null
                &&  activity?.supportFragmentManager?.findFragmentByTag(GlobalFiltersFragment::class.java.simpleName) == null
    }

    /**
     * Creates the fragment with no arguments, so no argument bundle is set.
     */
    companion object {

        @JvmStatic
        fun newInstance() = SearchResultListFragment()
    }
}
