package com.renvalio.menu.ui

import a70.MenuLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistryOwner
import app.basket.display.DisplayBasketTray
import b90.Navigator
import app.menu.adapter.SearchAdapter
import com.renvalio.menu.analytics.AnalyticsEvents
import com.renvalio.menu.model.DisplayItem
import com.renvalio.navigation.destinations.location.PeldaBexDestination
import d80.BasketTray
import d90.ActivityResultDestination
import d90.ActivityResultDestinations
import f60.ImageLoader
import app.menu.display.DisplayItems
import app.menu.display.DisplayItemsMapper
import app.menu.display.OrderStatusCancelledUiModelFactory
import g60.R
import javax.inject.Inject
import app.ui.binding.MenuSearchBinding
import l80.DisplayErrorDialogDelegate
import app.event.ActivityResultEvent
import app.event.ClearAllergensEvent
import app.event.ContinueCheckoutEvent
import app.event.DismissBannerEvent
import app.event.DismissDisplayStatusEvent
import app.event.EditItemInSearchEvent
import app.event.GoToHomeEvent
import app.event.GoToItemSelectorScreenEvent
import app.event.ProductSelectedEvent
import app.event.RetryEvent
import app.event.ReturnEvent
import app.event.SearchQueryChangedEvent
import app.event.ShowDialogEvent
import nk0.UiHelper
import nk0.hideKeyboard
import app.menu.dialogs.MenuDialogLauncher
import app.menu.dialogs.MenuDialogs
import ok0.IconographyFormatFactory
import ol0.ResultHandler
import ol0.StatusBarOwner
import app.menu.display2.BasketTrayPresenter
import app.menu.display2.BasketTrayView
import app.menu.display2.SearchPresenter
import app.menu.display2.SearchView2
import qb0.GridSpacingDecoration
import rk0.EventObserver
import rk0.ViewModelProviderFactory
import menu.viewmodel.MenuViewModel
import menu.viewmodel.MenuViewModelFactory
import app.format.PriceFormatter
import sx.FeatureFlagManager
import app.menu.features.MenuCardPriceBelowTitleFeature
import app.menu.features.MenuOneAppQuickAddFlag
import app.menu.features.MenuRemoteItemSearchFlag
import v50.CrashLogger
import app.livedata.observeOnce
import app.routing.EventLogger
import app.routing.addressAutocompleteOrigin

public class MenuSearchFragment : Fragment(), SearchView2, BasketTrayView, ResultHandler {
    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var menuLogger: MenuLogger

    @Inject
    internal lateinit var basketFeature: MenuRemoteItemSearchFlag

    @Inject
    internal lateinit var menuOneAppQuickAddFeature: MenuOneAppQuickAddFlag

    @Inject
    internal lateinit var iconographyFormatFactory: IconographyFormatFactory

    @Inject
    internal lateinit var menuCardPriceBelowTitleFeature: MenuCardPriceBelowTitleFeature

    @Inject
    internal lateinit var sessionStore: FeatureFlagManager

    @Inject
    internal lateinit var menuViewModelFactory: MenuViewModelFactory

    @Inject
    internal lateinit var uiHelper: UiHelper

    @Inject
    internal lateinit var itemBinder: DisplayItems

    @Inject
    internal lateinit var groceryListProductBinder: DisplayItemsMapper

    @Inject
    internal lateinit var groceryGridProductBinder: OrderStatusCancelledUiModelFactory

    @Inject
    internal lateinit var resourceProvider: PriceFormatter

    @Inject
    internal lateinit var eventLogger: EventLogger

    @Inject
    internal lateinit var crashLogger: CrashLogger

    @Inject
    internal lateinit var imageLoader: ImageLoader

    private var _binding: MenuSearchBinding? = null

    // Shared with the hosting activity so the menu and the search see the same state
    private val viewModel: MenuViewModel by createViewModelLazy(
        MenuViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        {
            // menuViewModelFactory is read only when the view model is first created, so viewModel
            // must not be touched before inject() runs in onActivityCreated; the first use is
            // createDisplayErrorDialogDelegate, after injection.
            ViewModelProviderFactory(
                activity as SavedStateRegistryOwner,
                factory = { menuViewModelFactory },
            )
        },
    )

    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding: MenuSearchBinding
        get() = _binding!!

    private lateinit var viewBinder: SearchPresenter

    private lateinit var basketTrayViewBinder: BasketTrayPresenter

    private var restaurantId = ""
    /**
     * Allows one searchEmpty event per empty state; showDisplayItems re-arms it, so results, then
     * no results, then results, then no results logs twice.
     */
    private var logViewPending = true
    private var showGridLayout = false

    private lateinit var addressAutocompleteDestinationForResult: ActivityResultDestination
    private lateinit var displayErrorDialogDelegate: DisplayErrorDialogDelegate

    private lateinit var searchAdapter: SearchAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback feeds the returned result back into the shared view model as an
        // ActivityResultEvent.
        addressAutocompleteDestinationForResult = ActivityResultDestinations.register(this) { result ->
            viewModel.handleEvent(ActivityResultEvent(result))
        }
    }

    /**
     * Runs after onCreateView, so binding is already set here; the listeners made in onCreateView
     * use injected fields only when clicked, which is after injection.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val menuActivity = activity as MenuActivity
        menuActivity.menuComponent.inject(this)

        viewBinder = SearchPresenter(this)
        basketTrayViewBinder = BasketTrayPresenter(this)

        // A missing restaurant id becomes an empty string; a missing grid flag reads as false.
        restaurantId = requireArguments().getString(EXTRA_SEARCH_RESTAURANT_ID).orEmpty()
        showGridLayout = requireArguments().getBoolean(EXTRA_SHOW_GRID_LAYOUT)
        displayErrorDialogDelegate = createDisplayErrorDialogDelegate()

        searchAdapter = SearchAdapter(
            itemBinder = itemBinder,
            imageLoader = imageLoader,
            groceryProductGridBinder = groceryGridProductBinder,
            groceryProductListBinder = groceryListProductBinder,
            restaurantId = restaurantId,
            onCtaItemClicked = { item ->
                viewModel.handleEvent(EditItemInSearchEvent(item, restaurantId))
            },
            showGridLayout = showGridLayout,
            iconographyFormatFactory = iconographyFormatFactory,
            onProductItemClicked = { product ->
                viewModel.handleEvent(ProductSelectedEvent(product))
            },
            menuOneAppQuickAddFeature = menuOneAppQuickAddFeature,
            menuCardPriceBelowTitleFeature = menuCardPriceBelowTitleFeature,
        )

        (requireActivity() as StatusBarOwner).updateStatusBar()
        setupToolbar()
        setupSearchView()
        binding.errorState.retryButton.setOnClickListener {
            // Retry re-sends the text currently in the search box as a fresh query change.
            viewModel.handleEvent(SearchQueryChangedEvent(binding.searchBar.searchOverlay.searchView.query.toString()))
        }
        binding.searchRecyclerView.apply {
            if (showGridLayout) {
                // The column count comes from resources, so it can differ between screen sizes and
                // orientations.
                val gridSpanCount = resources.getInteger(R.integer.menu_category_product_column_count)
                layoutManager = GridLayoutManager(requireContext(), gridSpanCount)
                addItemDecoration(GridSpacingDecoration(resources, crashLogger))
            } else {
                layoutManager = LinearLayoutManager(activity)
            }
            adapter = searchAdapter
        }

        observeViewModel()

        eventLogger.log(AnalyticsEvents.searchOpened())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = MenuSearchBinding.inflate(inflater, container, false).apply {
            root.translationZ = DEFAULT_TRANSLATION_DP
        }

        binding.emptyState.closeSearchButton.setOnClickListener {
            eventLogger.log(AnalyticsEvents.searchClosed())
            // The keyboard is hidden before the pop, while the view still holds focus.
            hideKeyboard(binding.root)
            parentFragmentManager.popBackStack()
        }

        setupSearchOverlay()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        crashLogger.log("onResume", "Global MenuSearchFragment")
    }

    override fun forwardFragmentResult(
        requestKey: String,
        result: Bundle,
    ) = super<ResultHandler>.forwardFragmentResult(requestKey, result)

    /**
     * Ending a load hides the error container; this screen has no separate loading view.
     */
    override fun hideLoading() {
        binding.errorState.errorContainer.isVisible = false
    }

    override fun onCompletedResult(
        requestKey: String,
        result: Bundle,
    ) = super<ResultHandler>.onCompletedResult(requestKey, result)

    override fun onCancelledResult(
        requestKey: String,
        result: Bundle,
    ) = super<ResultHandler>.onCancelledResult(requestKey, result)

    override fun showBasketTray(displayBasketTray: DisplayBasketTray) {
        binding.basketTrayView.visibility = View.VISIBLE
        binding.basketTrayView.setContent {
            BasketTray(
                displayBasketTray,
                { viewModel.handleEvent(ContinueCheckoutEvent) },
                { openBasketFragment() },
            )
        }
    }

    /**
     * For a group order, the tray's second action sends ClearAllergensEvent instead of opening the
     * basket.
     */
    override fun showBasketTrayForGroup(displayBasketTray: DisplayBasketTray) {
        binding.basketTrayView.visibility = View.VISIBLE
        binding.basketTrayView.setContent {
            BasketTray(
                displayBasketTray,
                { viewModel.handleEvent(ContinueCheckoutEvent) },
                { viewModel.handleEvent(ClearAllergensEvent) },
            )
        }
    }

    override fun hideBasketTray() {
        binding.basketTrayView.visibility = View.GONE
    }

    override fun showError() {
        binding.errorState.errorContainer.isVisible = true
    }

    private fun showItemSelector(event: GoToItemSelectorScreenEvent) {
        // The tag check stops a second item selector from opening while one is already in the
        // fragment manager, for example after a quick double tap.
        if (parentFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            hideKeyboard(binding.searchBar.searchOverlay)
            val itemSelector = ItemSelector.newInstance(event.isComplexItem, event.isOfferBogof, event.isOfferBogohp, event.basketActionOriginTracking,
                event.restaurantAllergenUrl, event.restaurantPhoneNumber)
            itemSelector.show(parentFragmentManager, BOTTOM_SHEET_TAG)
        }
    }

    /**
     * The adapter set in onActivityCreated is the same searchAdapter, so this cast holds.
     */
    override fun showNoResults() {
        (binding.searchRecyclerView.adapter as SearchAdapter).showPlaceholders()
    }

    override fun showDisplayItems(displayItems: List<DisplayItem>) {
        // Items are applied on the next pass of the view's message queue; if the view is already
        // gone, view is null and the items are dropped, while logViewPending is still reset.
        view?.post {
            searchAdapter.setItems(displayItems)
        }
        logViewPending = true
    }

    override fun showEmptyResults() {
        binding.emptyState.emptyStateContainer.isVisible = true

        if (logViewPending) {
            eventLogger.log(AnalyticsEvents.searchEmpty())
            logViewPending = false
        }
    }

    override fun showAllServices() {
        parentFragmentManager.popBackStack()
    }

    override fun hideSearchStatus() {
        binding.emptyState.emptyStateContainer.isVisible = false
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener {
                (activity as MenuActivity).onBackPressed()
            }
            navigationContentDescription = getString(R.string.up_content_description)
        }
    }

    private fun setupSearchView() {
        val searchView = binding.searchBar.searchOverlay.searchView
        searchView.queryHint = getString(R.string.search_view_hint)

        // The listener is attached before the saved query is restored, so the setQuery call below
        // fires onQueryTextChange and sends a SearchQueryChangedEvent for the restored text.
        setQueryListener(searchView)

        // Bound to the fragment's lifecycle, not the view's, and taken only once, so a later
        // change to searchQuery does not overwrite what the user is typing.
        viewModel.searchQuery.observeOnce(this) {
            binding.searchBar.searchOverlay.searchView.setQuery(it, false)
        }

        binding.searchBar.searchOverlay.setUpButtonClickListener {
            eventLogger.log(AnalyticsEvents.searchClosed())
            hideKeyboard(it)
            parentFragmentManager.popBackStack()
        }
    }

    private fun openBasketFragment() {
        hideKeyboard(binding.searchBar.searchOverlay)

        val basketFragment = BasketFragment()
        // Slides the basket in from the right and slides it back out on pop; addToBackStack lets
        // back return to the search.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(aq.R.anim.slide_in_right, R.anim.no_anim, R.anim.no_anim, aq.R.anim.slide_out_right)
            .replace(R.id.menu_container, basketFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun launchAddressAutocomplete() {
        val activity = requireActivity()
        addressAutocompleteDestinationForResult.launch(
            PeldaBexDestination(
                PeldaBexDestination.AddressAutocompleteParams(
                    addressAutocompleteOrigin()
                )
            )
        )
        navigator.navigate(activity, addressAutocompleteDestinationForResult)
    }

    private fun setupSearchOverlay() {
        // Runs once, just before the first draw, so the overlay gets the query the SearchView
        // holds after layout.
        binding.root.doOnPreDraw {
            val currentQuery = binding.searchBar.searchOverlay.searchView.query
            binding.searchBar.searchOverlay.updateQuery(currentQuery, false)
        }
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            // contentIfNotHandled hands out each event once, so a view recreated after a
            // configuration change does not replay navigation; a null or already-handled event
            // matches no branch.
            when (val navigationEvent = it?.contentIfNotHandled) {
                is GoToItemSelectorScreenEvent -> this.showItemSelector(navigationEvent)
                is ShowDialogEvent -> MenuDialogLauncher.show(
                    lifecycleScope,
                    parentFragmentManager,
                    viewModel,
                    navigationEvent,
                    menuLogger,
                )

                is ReturnEvent -> launchAddressAutocomplete()
            }
        }

        viewModel.searchResults.observe(viewLifecycleOwner) {
            it?.let { viewBinder.render(it) }
        }

        viewModel.basketTray.observe(viewLifecycleOwner) {
            it?.let { basketTrayViewBinder.bindBasketTray(it) }
        }

        viewModel.messages.observe(viewLifecycleOwner) {
            it?.let {
                // Only the head of the list is shown and then dismissed through the view model;
                // the other messages are not shown by this emission.
                it.firstOrNull()?.let { displayStatus ->
                    displayErrorDialogDelegate.show(displayStatus)
                    viewModel.handleEvent(DismissDisplayStatusEvent(displayStatus))
                }
            }
        }

        viewModel.itemSelectorEventsLive.observe(viewLifecycleOwner, EventObserver())
    }

    private fun setQueryListener(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the change as handled, so SearchView does not act on it
            // further.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.handleEvent(SearchQueryChangedEvent(newText))
                return true
            }

            // Results already follow every text change, so submit only drops focus, which closes
            // the keyboard.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                return true
            }
        })
    }

    override fun onPostcodeNotDeliverable(
        requestKey: String,
        result: Bundle,
    ) {
        // Other request keys are ignored here.
        if (requestKey == "postcode_not_deliverable_dialog") {
            viewModel.handleEvent(GoToHomeEvent)
        }
    }

    override fun onErrorDialogDismissed(requestKey: String, result: Bundle) {
        if (requestKey == "error_dialog") {
            (parentFragmentManager.findFragmentByTag("error_dialog"))?.let {
                // A missing arguments bundle or missing key counts as no refresh, and then the
                // back stack is left alone.
                val refreshRequired = it.arguments?.getBoolean("refresh_menu_required") ?: false
                if (refreshRequired) popToRootFragment()
            }
        }
    }

    /**
     * Inclusive pop also removes the entry named "root_fragment"; if no entry has that name,
     * nothing is popped.
     */
    private fun popToRootFragment() = parentFragmentManager.popBackStack("root_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)

    override fun onErrorDialogResult(requestKey: String, result: Bundle) {
        if (requestKey == "error_dialog") {
            // If the dialog has already been removed, no RetryEvent is sent at all.
            val errorDialog = parentFragmentManager.findFragmentByTag("error_dialog") ?: return
            val refreshRequired = errorDialog.arguments?.getBoolean("refresh_menu_required") ?: false
            viewModel.handleEvent(RetryEvent(refreshRequired))
        } else if (requestKey == "postcode_not_deliverable_dialog") {
            viewModel.handleEvent(DismissBannerEvent)
        }
    }

    /**
     * Needs a context and parentFragmentManager, so it can be built only once the fragment is
     * attached.
     */
    private fun createDisplayErrorDialogDelegate() = DisplayErrorDialogDelegate(
        displayErrorDialogChain = MenuDialogs(requireContext(), parentFragmentManager),
        eventListener = this,
        eventHandler = viewModel,
        eventLogger = eventLogger
    )

    public companion object {
        private const val EXTRA_SEARCH_RESTAURANT_ID = "EXTRA_SEARCH_RESTAURANT_ID"
        private const val EXTRA_SHOW_GRID_LAYOUT = "EXTRA_SHOW_GRID_LAYOUT"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_TAG"
        private const val DEFAULT_TRANSLATION_DP = 2f

        public fun createInstance(
            restaurantId: String,
            showGridLayout: Boolean,
        ): MenuSearchFragment = MenuSearchFragment().apply {
            // Kept in arguments so the restaurant id and layout choice survive the fragment being
            // recreated.
            arguments = Bundle().apply {
                putString(EXTRA_SEARCH_RESTAURANT_ID, restaurantId)
                putBoolean(EXTRA_SHOW_GRID_LAYOUT, showGridLayout)
            }
        }
    }
}
