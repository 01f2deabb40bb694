/*
 * Runs the menu search screen. Each change to the query text is sent to the MenuViewModel shared
 * with the activity, and the fragment renders the search results, empty state, basket tray, item
 * selector sheet and error dialogs that the view model publishes through LiveData. The view is
 * inflated in onCreateView, but injection, binders, adapter, listeners and observers are only set
 * up in onActivityCreated. Anything that reads the view model or a lateinit field must therefore
 * run after that point. SearchViewBinder and BasketTrayViewBinder get this fragment as their
 * SearchListView and BasketTrayOwnerView. The dialog callbacks at the end can retry the request or
 * pop back to the root entry.
 */
package com.renvalio.menu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.logging.CrashLogger
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.analytics.searchMenuCancelledEvent
import com.renvalio.menu.analytics.searchMenuNoResultsEvent
import com.renvalio.menu.analytics.searchScreenEvent
import com.renvalio.menu.databinding.MenuSearchBinding
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.ui.adapter.SearchAdapter
import com.renvalio.menu.ui.adapter.viewbinder.ItemBinder
import com.renvalio.menu.ui.event.EditItemInSearchEvent
import com.renvalio.menu.ui.event.GoToItemSelectorScreenEvent
import com.renvalio.menu.ui.event.RetryEvent
import com.renvalio.menu.ui.event.SearchMenuEvent
import com.renvalio.menu.ui.util.DialogBuilder
import com.renvalio.menu.ui.viewbinder.BasketTrayOwnerView
import com.renvalio.menu.ui.viewbinder.BasketTrayViewBinder
import com.renvalio.menu.ui.viewbinder.IncompleteStatusFormatter
import com.renvalio.menu.ui.viewbinder.SearchListView
import com.renvalio.menu.ui.viewbinder.SearchViewBinder
import com.renvalio.menu.viewmodel.MenuViewModel
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.ui.Keyboard.hideKeyboard
import com.renvalio.utilities.ui.ScreenUtils
import com.renvalio.utilities.viewmodel.ViewModelFactory
import com.renvalio.widget.RenvaLioDialogCallback
import javax.inject.Inject

public class MenuSearchFragment : Fragment(), SearchListView, BasketTrayOwnerView, RenvaLioDialogCallback {
    @Inject
    internal lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var screenUtils: ScreenUtils

    @Inject
    internal lateinit var itemBinder: ItemBinder

    @Inject
    internal lateinit var moneyFormatter: MoneyFormatter

    @Inject
    internal lateinit var eventLogger: EventLogger

    @Inject
    internal lateinit var crashLogger: CrashLogger

    @Inject
    internal lateinit var imageLoader: ImageLoader

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so a fragment kept on
     * the back stack does not hold a destroyed view hierarchy.
     */
    private var _binding: MenuSearchBinding? = null

    // Shared with the hosting activity so the menu and the search see the same state.
    // viewModelFactory is read only when the view model is first created, so viewModel must not
    // be touched before inject() runs in onActivityCreated.
    private val viewModel: MenuViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example from a late callback.
     */
    private val binding: MenuSearchBinding
        get() = _binding!!

    private lateinit var viewBinder: SearchViewBinder

    private lateinit var basketTrayViewBinder: BasketTrayViewBinder

    private var restaurantId = ""
    /**
     * The phone number and allergen link start empty and are filled from display menu data, so an
     * item selector opened before that data arrives receives empty strings.
     */
    private var restaurantPhoneNumber = ""
    private var allergenUrl = ""
    /**
     * Allows one no-results event per empty state; setItems re-arms it, so results, then
     * no results, then results, then no results logs twice.
     */
    private var logViewPending = true

    private lateinit var dialogBuilder: DialogBuilder

    private lateinit var searchAdapter: SearchAdapter

    /**
     * The order matters: inject comes first because the view model and the injected fields need
     * it, and both binders are built before observeViewModel because observers can fire at once
     * with the current LiveData values.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as MenuActivity).menuComponent.inject(this)

        viewBinder = SearchViewBinder(this)
        basketTrayViewBinder = BasketTrayViewBinder(
            binding.basketTrayView,
            this,
            moneyFormatter,
            IncompleteStatusFormatter(),
            requireContext(),
        )

        // A missing restaurant id becomes an empty string.
        restaurantId = requireArguments().getString(EXTRA_SEARCH_RESTAURANT_ID).orEmpty()
        dialogBuilder = DialogBuilder(requireContext(), parentFragmentManager)

        // The click listener reads restaurantId when the click happens, so each edit event carries
        // the id taken from the arguments.
        searchAdapter = SearchAdapter(
            itemBinder = itemBinder,
            imageLoader = imageLoader,
            restaurantId = restaurantId,
            clickListener = { item ->
                viewModel.dispatchUiEvent(EditItemInSearchEvent(item, restaurantId))
            },
        )

        setupToolbar()
        setupSearchView()
        binding.basketTrayView.setOnClickListener { openBasketFragment() }
        binding.searchRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = searchAdapter
        }

        // viewLifecycleOwner is valid here because onActivityCreated runs after onCreateView has
        // returned a view.
        observeViewModel()

        // This is logged each time onActivityCreated runs, including after the activity is
        // recreated.
        eventLogger.logEvent(searchScreenEvent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = MenuSearchBinding.inflate(inflater, container, false).apply {
            root.translationZ = DEFAULT_TRANSLATION_DP
        }

        // The close button logs a cancel, hides the keyboard and pops the top back stack entry
        // directly.
        binding.closeSearchButton.setOnClickListener {
            eventLogger.logEvent(searchMenuCancelledEvent)
            hideKeyboard(binding.root)
            parentFragmentManager.popBackStack()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        crashLogger.logBreadcrumb("onResume", "Global MenuSearchFragment")
    }

    override fun showBasketTray() {
        binding.basketTrayView.visibility = View.VISIBLE
    }

    override fun hideBasketTray() {
        binding.basketTrayView.visibility = View.GONE
    }

    /**
     * The tag check stops a second navigation event from stacking another bottom sheet while one
     * is already shown.
     */
    private fun showItemSelector(event: GoToItemSelectorScreenEvent) {
        if (parentFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            hideKeyboard(binding.searchView)
            val itemSelector = ItemSelector.newInstance(event.isComplexItem, event.offerBogof, event.offerBogohp, event.basketActionOriginTracking,
                allergenUrl, restaurantPhoneNumber)
            itemSelector.show(parentFragmentManager, BOTTOM_SHEET_TAG)
        }
    }

    /**
     * The cast relies on onActivityCreated having installed searchAdapter as the list's adapter.
     */
    override fun showProgress() {
        (binding.searchRecyclerView.adapter as SearchAdapter).showCategoryPlaceHolders()
    }

    /**
     * The list update is posted to the view's queue and runs later, while the no-results flag is
     * re-armed right away. If the view is already gone, nothing is posted but the flag is still
     * reset.
     */
    override fun setItems(displayItems: List<DisplayItem>) {
        view?.post {
            searchAdapter.setListData(displayItems)
        }
        logViewPending = true
    }

    override fun showNoSearchResults() {
        // The list is cleared right away rather than posted, and the empty state is shown over it.
        searchAdapter.setListData(emptyList())
        binding.emptyStateContainer.isVisible = true

        if (logViewPending) {
            eventLogger.logEvent(searchMenuNoResultsEvent)
            logViewPending = false
        }
    }

    /**
     * A restaurant gone offline has nothing to search, so the offline dialog is shown instead.
     */
    override fun handleTempOffline() {
        dialogBuilder.showOfflineDialog(this)
    }

    override fun hideNoSearchResults() {
        binding.emptyStateContainer.isVisible = false
    }

    /**
     * The toolbar's up button goes through the activity's back handling, while the close button
     * pops the fragment back stack itself.
     */
    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationOnClickListener {
                eventLogger.logEvent(searchMenuCancelledEvent)
                hideKeyboard(it)
                (activity as MenuActivity).onBackPressed()
            }
            navigationContentDescription = getString(R.string.up_content_description)
        }
    }

    private fun setupSearchView() {
        val searchView = binding.searchView
        // The hint is set before the saved query is restored, so the hint only shows when no query
        // is restored.
        searchView.queryHint = getString(R.string.search_view_hint)

        // The listener is attached before the saved query is restored, so the setQuery call below
        // fires onQueryTextChange and sends a SearchMenuEvent for the restored text.
        setQueryListener(searchView)

        // Taken only once, so a later change to the search query does not overwrite what the user
        // is typing.
        viewModel.getSearchQueryData().value?.let {
            searchView.setQuery(it, false)
        }
    }

    /**
     * Hides the keyboard first so it does not stay open over the basket.
     */
    private fun openBasketFragment() {
        hideKeyboard(binding.searchView)

        val basketFragment = BasketFragment()
        // The basket replaces the contents of menu_container and is added to the back stack, so
        // back returns to search. It slides in from the right when entering and slides out to the
        // right when popped, while the outgoing and returning screens do not animate.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.no_anim, R.anim.no_anim, R.anim.slide_out_right)
            .replace(R.id.menu_container, basketFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun observeViewModel() {
        viewModel.getNavigationEvent().observe(viewLifecycleOwner) {
            // getContentIfNotHandled hands out each event once, so a view recreated after a
            // configuration change does not replay navigation; a null or already-handled event
            // matches no branch.
            when (val navigationEvent = it?.getContentIfNotHandled()) {
                is GoToItemSelectorScreenEvent -> this.showItemSelector(navigationEvent)
                else -> Unit
            }
        }

        // The restaurant's phone number and allergen link go to the item selector.
        viewModel.getDisplayMenuData().observe(viewLifecycleOwner) { displayMenu ->
            displayMenu?.let {
                restaurantPhoneNumber = it.restaurantPhoneNumber
                allergenUrl = it.allergenUrl
            }
        }

        // A null value is skipped; otherwise viewBinder receives the search items and drives this
        // fragment through its SearchListView methods.
        viewModel.getDisplaySearchItemsData().observe(viewLifecycleOwner) {
            it?.let { viewBinder.bind(it) }
        }

        viewModel.getDisplayBasketTrayData().observe(viewLifecycleOwner) {
            it?.let { basketTrayViewBinder.bind(it) }
        }

        // No dialog is shown when the error event is null or yields no error.
        viewModel.getErrorMessageData().observe(viewLifecycleOwner) { errorEvent ->
            errorEvent?.getErrorIfShowing()?.let { error ->
                dialogBuilder.showErrorDialog(error, this)
            }
        }
    }

    /**
     * Every text change dispatches a search, so typing "piz" sends three events, for "p", "pi" and
     * "piz". Returning true marks both callbacks as handled.
     */
    private fun setQueryListener(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.dispatchUiEvent(SearchMenuEvent(newText))
                return true
            }

            // Submitting only clears focus, since the submitted text has already been searched
            // while it was typed.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                return true
            }
        })
    }

    /**
     * Reacts only to the error dialog. It reads that dialog's navigate-to-landing flag from its
     * arguments, and missing arguments or a missing flag count as false.
     */
    override fun onDialogDismissed(fragmentTag: String?, payload: Bundle?) {
        if (fragmentTag == DialogBuilder.TAG_ERROR_DIALOG) {
            (parentFragmentManager.findFragmentByTag(DialogBuilder.TAG_ERROR_DIALOG))?.let {
                val refreshRequired = it.arguments?.getBoolean(DialogBuilder.ARG_PARAM_NAVIGATE_TO_LANDING_PAGE) ?: false
                if (refreshRequired) popToRootFragment()
            }
        }
    }

    /**
     * Pops every entry above the one named "root_fragment", and that entry too, because of
     * POP_BACK_STACK_INCLUSIVE.
     */
    private fun popToRootFragment() = parentFragmentManager.popBackStack("root_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)

    /**
     * Only the error dialog's tertiary button triggers a retry; tertiary clicks from other dialogs
     * are ignored.
     */
    override fun onDialogTertiaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        if (fragmentTag == DialogBuilder.TAG_ERROR_DIALOG) {
            viewModel.dispatchUiEvent(RetryEvent)
        }
    }

    public companion object {
        private const val EXTRA_SEARCH_RESTAURANT_ID = "EXTRA_SEARCH_RESTAURANT_ID"
        /**
         * This tag is shared by the show call and the lookup in showItemSelector, and the
         * duplicate guard depends on them matching.
         */
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_TAG"
        /**
         * Used as the root view's translationZ when the binding is inflated.
         */
        private const val DEFAULT_TRANSLATION_DP = 2f

        /**
         * Use this instead of the constructor, so the restaurant id is in the arguments that
         * onActivityCreated reads with requireArguments.
         */
        public fun newInstance(
            restaurantId: String,
        ): MenuSearchFragment = MenuSearchFragment().apply {
            // Kept in arguments so the restaurant id survives the fragment being recreated.
            arguments = Bundle().apply {
                putString(EXTRA_SEARCH_RESTAURANT_ID, restaurantId)
            }
        }
    }
}
