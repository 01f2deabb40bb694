/*
 * Shows one menu category and routes its user actions through a view model shared with the host
 * activity. Arguments built by newInstance are read in onActivityCreated, after injection, and
 * there the two view binders, the dialog builder and the item adapter are built. Taps on items,
 * the allergy row, search and dialog buttons are sent to the view model as UI events. The view
 * model answers through LiveData that observeViewModel routes to dialogs, the item bottom sheet or
 * other screens. The binding lives only from onCreateView to onDestroyView, so every view call
 * must fall inside that span.
 */
package com.renvalio.menu.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.logging.CrashLogger
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.analytics.categoryScreenEvent
import com.renvalio.menu.analytics.getAllergensDialogEvent
import com.renvalio.menu.analytics.searchMenuFromCategoryPageEvent
import com.renvalio.menu.databinding.CategoryBinding
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.model.ViewItems
import com.renvalio.menu.ui.adapter.CategoryAdapter
import com.renvalio.menu.ui.adapter.viewbinder.ItemBinder
import com.renvalio.menu.ui.event.AllergensSelectedEvent
import com.renvalio.menu.ui.event.EditItemInCategoryEvent
import com.renvalio.menu.ui.event.GoToAllergenScreenEvent
import com.renvalio.menu.ui.event.GoToHomeScreenEvent
import com.renvalio.menu.ui.event.GoToItemSelectorScreenEvent
import com.renvalio.menu.ui.event.GoToSearchScreenEvent
import com.renvalio.menu.ui.event.GoToSerpScreenWithAreaIdEvent
import com.renvalio.menu.ui.event.GoToSerpScreenWithGeoLocationEvent
import com.renvalio.menu.ui.event.NavigateUpEvent
import com.renvalio.menu.ui.event.RetryEvent
import com.renvalio.menu.ui.event.SearchSelectedEvent
import com.renvalio.menu.ui.event.SwitchToCollectionEvent
import com.renvalio.menu.ui.util.DialogBuilder
import com.renvalio.menu.ui.viewbinder.BasketTrayOwnerView
import com.renvalio.menu.ui.viewbinder.BasketTrayViewBinder
import com.renvalio.menu.ui.viewbinder.CategoryListView
import com.renvalio.menu.ui.viewbinder.CategoryViewBinder
import com.renvalio.menu.ui.viewbinder.IncompleteStatusFormatter
import com.renvalio.menu.viewmodel.MenuViewModel
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.ui.PhoneUtils
import com.renvalio.utilities.ui.ScreenUtils
import com.renvalio.utilities.viewmodel.ViewModelFactory
import com.renvalio.widget.RenvaLioDialog
import com.renvalio.widget.RenvaLioDialogCallback
import javax.inject.Inject

/**
 * Passes itself to CategoryViewBinder as the CategoryListView and to BasketTrayViewBinder as the
 * tray owner, so those binders draw through the override methods below. It also passes itself to
 * DialogBuilder, which makes it the callback for the error and allergen dialogs.
 */
class MenuCategoryFragment : Fragment(), CategoryListView, BasketTrayOwnerView, RenvaLioDialogCallback {

    /**
     * The view model is shared with the activity, so every fragment on it sees the same state. The
     * factory lambda reads viewModelFactory, which is injected only in onActivityCreated, so
     * the view model must not be touched before injection.
     */
    private val viewModel: MenuViewModel by activityViewModels {
        viewModelFactory
    }

    @Inject
    lateinit var countryCode: CountryCode

    @Inject
    lateinit var screenUtils: ScreenUtils

    @Inject
    lateinit var serpDispatcher: Dispatcher.Serp

    @Inject
    lateinit var homeDispatcher: Dispatcher.Home

    /**
     * These five fields are assigned only in onActivityCreated; touching any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var viewBinder: CategoryViewBinder
    private lateinit var basketTrayViewBinder: BasketTrayViewBinder
    private lateinit var itemIds: List<String>
    private lateinit var dialogBuilder: DialogBuilder

    /**
     * Defaults hold until the arguments are read; an absent key leaves an empty string or false.
     * The offer flags go into every EditItemInCategoryEvent, and the allergen strings feed
     * ItemSelector, AllergensSelectedEvent and the allergen analytics.
     */
    private var allergenPhone: String = ""
    private var allergenUrl: String = ""
    private var offerBogof: Boolean = false
    private var offerBogohp: Boolean = false

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Stays empty if the argument is absent, and is also the fallback when a GoToSearchScreenEvent
     * carries no restaurant id.
     */
    private var restaurantId: String = ""
    private var _binding: CategoryBinding? = null

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, because _binding is
     * null outside that span.
     */
    private val binding: CategoryBinding
        get() = _binding!!

    @Inject
    lateinit var itemBinder: ItemBinder

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached here (false), because the fragment manager adds the returned root to the
        // container itself; translationZ 2f draws it above siblings with a lower z.
        return CategoryBinding.inflate(inflater, container, false).apply {
            root.translationZ = 2f
            _binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment no longer holds the destroyed view hierarchy; any
        // later binding access fails fast.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        crashLogger.logBreadcrumb("onResume", "Global MenuCategoryFragment")
    }

    /**
     * Setup needs both the injected fields and the binding, so it runs here. The host is cast to
     * MenuActivity for injection, which throws ClassCastException under any other activity, and
     * injection must come before the first read of viewModel.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing titles fail fast here, before anything is bound.
        requireNotNull(requireArguments().getString(EXTRA_CATEGORY_TITLE)) {
            "Category title can't be null and must be passed through as an argument value"
        }
        (activity as MenuActivity).menuComponent.inject(this)
        viewBinder = CategoryViewBinder(this)
        // Gets the tray view itself plus this fragment, which shows or hides the tray through
        // showBasketTray and hideBasketTray.
        basketTrayViewBinder = BasketTrayViewBinder(
            binding.basketTray,
            this,
            moneyFormatter,
            IncompleteStatusFormatter(),
            requireContext(),
        )

        dialogBuilder = DialogBuilder(requireContext(), parentFragmentManager)

        // restaurantId is read before the adapter is built, because the adapter depends on it.
        requireArguments().also {
            restaurantId = it.getString(EXTRA_CATEGORY_RESTAURANT_ID) ?: ""
        }

        // The click lambda reads restaurantId and the offer flags when a tap happens, not when the
        // adapter is built. That is why the flags, set a few lines later, still reach each
        // EditItemInCategoryEvent.
        categoryAdapter = CategoryAdapter(
            itemBinder,
            imageLoader,
            restaurantId,
        ) { item ->
            viewModel.dispatchUiEvent(
                EditItemInCategoryEvent(
                    item,
                    restaurantId,
                    offerBogof,
                    offerBogohp,
                )
            )
        }
        // The method reference fits View.OnClickListener; the clicked view is passed but the
        // handler builds its event from the stored allergen fields only.
        binding.allergyInformation.setOnClickListener(::handleAllergyInfoClick)
        binding.basketTray.setOnClickListener { navigateToBasket() }
        setupToolbar()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = categoryAdapter
        }

        // Missing extras fall back to empty values: no item ids, no offers and empty strings.
        requireArguments().also { bundle ->
            itemIds = bundle.getStringArrayList(EXTRA_CATEGORY_ITEM_IDS) ?: emptyList()
            // Bundle.getBoolean returns false when the key is missing, so a category without offer
            // flags shows neither offer.
            offerBogof = bundle.getBoolean(EXTRA_CATEGORY_OFFER_BOGOF)
            offerBogohp = bundle.getBoolean(EXTRA_CATEGORY_OFFER_BOGOHP)
            // The two-argument getString gives the empty string only when the key is absent or
            // mapped to null.
            val title = bundle.getString(EXTRA_CATEGORY_TITLE, "")
            val description = bundle.getString(EXTRA_CATEGORY_DESCRIPTION, "")
            allergenPhone = bundle.getString(EXTRA_CATEGORY_ALLERGEN_PHONE, "")
            allergenUrl = bundle.getString(EXTRA_CATEGORY_ALLERGEN_URL, "")
            viewBinder.bind(title, description, offerBogof, offerBogohp)
        }

        // The observers read viewBinder, basketTrayViewBinder, itemIds and the dialog builder, so
        // they are registered only after all of these are set.
        observeViewModel()
        // Logged on each onActivityCreated, so a recreated fragment logs the screen event again.
        eventLogger.logEvent(categoryScreenEvent)
    }

    private fun showHomeScreen() {
        homeDispatcher.goToHomeScreen(requireActivity(), true)
    }

    /**
     * The area id travels as the Postcode argument; no coordinates are sent on this path.
     */
    private fun showSearchResults(areaId: String) {
        serpDispatcher.goToRestaurantResultsScreen(
            requireActivity(),
            Dispatcher.Serp.Args.Postcode(areaId)
        )
    }

    private fun showLocationResults(areaId: String, latitude: Double, longitude: Double) {
        serpDispatcher.goToRestaurantResultsScreen(
            requireActivity(),
            Dispatcher.Serp.Args.LatLong(latitude, longitude, areaId)
        )
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch a null binding. getContentIfNotHandled yields each event once; a handled
        // event or a null wrapper falls to the else branch, along with event types this screen
        // does not handle.
        viewModel.getNavigationEvent().observe(viewLifecycleOwner) {
            when (val event = it?.getContentIfNotHandled()) {
                is GoToItemSelectorScreenEvent -> showItemSelector(event)
                is GoToAllergenScreenEvent -> showAllergyDialog(event)
                is GoToSerpScreenWithGeoLocationEvent -> showLocationResults(
                    event.areaId,
                    event.latitude,
                    event.longitude,
                )
                is GoToSerpScreenWithAreaIdEvent -> showSearchResults(event.areaId)
                is GoToHomeScreenEvent -> showHomeScreen()
                is GoToSearchScreenEvent -> showMenuSearch(event.restaurantId ?: restaurantId)
                else -> Unit
            }
        }
        viewModel.getDisplayItemData().observe(viewLifecycleOwner) { displayItems ->
            if (displayItems != null) {
                // Null updates are ignored; each non-null list is bound together with the
                // category's itemIds.
                viewBinder.bind(displayItems.items, itemIds)
            }
        }
        viewModel.getDisplayBasketTrayData().observe(viewLifecycleOwner) { displayBasketTray ->
            if (displayBasketTray != null) {
                basketTrayViewBinder.bind(displayBasketTray)
            }
        }
        // Each error is shown once; the dialog builder keeps a second error dialog from stacking.
        viewModel.getErrorMessageData().observe(viewLifecycleOwner) { errorEvent ->
            errorEvent?.getErrorIfShowing()?.let { error ->
                dialogBuilder.showErrorDialog(error, this)
            }
        }
    }

    /**
     * The analytics flags come from the event's own values, not from the fragment fields. For
     * example, an empty phone and a set URL log (false, true, "view_dialog").
     */
    private fun showAllergyDialog(event: GoToAllergenScreenEvent) {
        eventLogger.logEvent(
            getAllergensDialogEvent(
                event.phoneNumber.isNotEmpty(),
                event.allergenUrl.isNotEmpty(),
                "view_dialog",
            ),
        )

        dialogBuilder.showAllergenDialog(
            crashLogger,
            event.phoneNumber,
            event.allergenUrl,
            this,
        )
    }

    override fun showBasketTray() {
        binding.basketTray.visibility = View.VISIBLE
    }

    /**
     * The animation arguments are enter, exit, popEnter, popExit: the basket slides in from the
     * right on the way in and slides out on back. The unnamed back-stack entry makes back return
     * to this category.
     */
    private fun navigateToBasket() {
        val basketFragment = BasketFragment()
        parentFragmentManager.apply {
            beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.no_anim,
                    R.anim.no_anim,
                    R.anim.slide_out_right,
                )
                .replace(R.id.menu_container, basketFragment)
                .addToBackStack(null /* name */)
                .commit()
        }
    }

    /**
     * Dialogs are told apart only by tag; the tertiary button retries after an error and switches
     * to collection on the postcode dialog, and other tags do nothing.
     */
    override fun onDialogTertiaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        if (fragmentTag == DialogBuilder.TAG_ERROR_DIALOG) {
            viewModel.dispatchUiEvent(RetryEvent)
        } else if (fragmentTag == DialogBuilder.TAG_POSTCODE_NOT_DELIVERABLE_DIALOG) {
            viewModel.dispatchUiEvent(SwitchToCollectionEvent)
        }
    }

    override fun onDialogPrimaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        if (fragmentTag == DialogBuilder.TAG_POSTCODE_NOT_DELIVERABLE_DIALOG) {
            viewModel.dispatchUiEvent(NavigateUpEvent)
        }
    }

    override fun onDialogDismissed(fragmentTag: String?, payload: Bundle?) {
        // The fragment manager is null once the fragment is detached, and then nothing runs. The
        // error dialog is looked up to read its navigate-to-landing flag; a missing dialog,
        // missing arguments or false all count as no, and the fragment stays.
        val manager = fragmentManager ?: return
        if (fragmentTag == DialogBuilder.TAG_ERROR_DIALOG) {
            val dialog = manager.findFragmentByTag(DialogBuilder.TAG_ERROR_DIALOG)
            if (dialog?.arguments?.getBoolean(DialogBuilder.ARG_PARAM_NAVIGATE_TO_LANDING_PAGE, false) == true) {
                closeFragment()
            }
        } else if (fragmentTag == DialogBuilder.TAG_ALLERGENS) {
            eventLogger.logEvent(
                getAllergensDialogEvent(
                    allergenPhone.isNotEmpty(),
                    allergenUrl.isNotEmpty(),
                    "click_close",
                ),
            )
        }
    }

    override fun onDialogDescriptionLinkClicked(fragmentTag: String?, payload: Bundle?) {
        if (fragmentTag == DialogBuilder.TAG_ALLERGENS) {
            // A null payload or missing key gives the empty string, which is then handled as the
            // phone choice.
            val url = payload?.getString(RenvaLioDialog.KEY_URL, "") ?: ""
            // An empty URL means the phone number was chosen.
            if (url.isEmpty()) {
                eventLogger.logEvent(
                    getAllergensDialogEvent(
                        allergenPhone.isNotEmpty(),
                        allergenUrl.isNotEmpty(),
                        "click_phone",
                    ),
                )
                // The phone tap is logged even when there is no number, but dialling happens only
                // if one exists.
                if (allergenPhone.isNotEmpty()) {
                    PhoneUtils.dialPhoneNumber(requireContext(), allergenPhone)
                }
            } else {
                eventLogger.logEvent(
                    getAllergensDialogEvent(
                        allergenPhone.isNotEmpty(),
                        allergenUrl.isNotEmpty(),
                        "click_url",
                    ),
                )
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    private fun setupToolbar() {
        binding.categoryToolbar.apply {
            inflateMenu(R.menu.menu_category_page)

            setOnMenuItemClickListener { onToolbarMenuItemClicked(it) }
            setNavigationOnClickListener { onNavigationClicked(it) }
            navigationContentDescription = getString(R.string.up_content_description)
        }
    }

    /**
     * Returning true marks the search item as consumed; any other id returns false so the toolbar
     * can handle it elsewhere.
     */
    private fun onToolbarMenuItemClicked(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            viewModel.dispatchUiEvent(SearchSelectedEvent(ViewItems.FromSearch(restaurantId)))
            eventLogger.logEvent(searchMenuFromCategoryPageEvent)
            return true
        }
        return false
    }

    private fun showItemSelector(event: GoToItemSelectorScreenEvent) {
        // The tag lookup keeps a second bottom sheet from opening while one is already in the
        // manager, for example after two quick item events.
        if (parentFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            ItemSelector.newInstance(
                event.isComplexItem,
                event.offerBogof,
                event.offerBogohp,
                event.basketActionOriginTracking,
                allergenUrl,
                allergenPhone,
            ).show(
                /* manager = */ parentFragmentManager,
                /* tag = */ BOTTOM_SHEET_TAG,
            )
        }
    }

    private fun onNavigationClicked(view: View) {
        (activity as MenuActivity).onBackPressed()
    }

    /**
     * Dismisses only when the tagged fragment really is an ItemSelector; a missing one is a no-op.
     */
    private fun dismissItemSelector() {
        val selector = parentFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG)
        if (selector is ItemSelector) {
            selector.dismiss()
        }
    }

    private fun handleAllergyInfoClick(view: View) {
        viewModel.dispatchUiEvent(AllergensSelectedEvent(allergenPhone, allergenUrl))
    }

    /**
     * These keys are shared by newInstance, which writes them, and onActivityCreated, which reads
     * them back; renaming one on only one side makes that value silently fall back to its default.
     */
    companion object {
        private const val EXTRA_CATEGORY_TITLE = "EXTRA_CATEGORY_TITLE"
        private const val EXTRA_CATEGORY_DESCRIPTION = "EXTRA_CATEGORY_DESCRIPTION"
        private const val EXTRA_CATEGORY_ITEM_IDS = "EXTRA_CATEGORY_ITEM_IDS"
        private const val EXTRA_CATEGORY_OFFER_BOGOF = "EXTRA_CATEGORY_OFFER_BOGOF"
        private const val EXTRA_CATEGORY_OFFER_BOGOHP = "EXTRA_CATEGORY_OFFER_BOGOHP"
        private const val EXTRA_CATEGORY_ALLERGEN_PHONE = "EXTRA_CATEGORY_ALLERGEN_PHONE"
        private const val EXTRA_CATEGORY_RESTAURANT_ID = "EXTRA_CATEGORY_RESTAURANT_ID"
        private const val EXTRA_CATEGORY_ALLERGEN_URL = "EXTRA_CATEGORY_ALLERGEN_URL"
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_TAG"

        /**
         * Creates a new instance of [MenuCategoryFragment]. The extra arguments are:
         * <ul>
         *     <li><b>EXTRA_CATEGORY_TITLE:</b> UI title of this category</li>
         *     <li><b>EXTRA_CATEGORY_DESCRIPTION:</b> Long description of this category</li>
         *     <li><b>EXTRA_CATEGORY_ITEM_IDS:</b> Unique IDs of items to display in this category</li>
         *     <li><b>EXTRA_CATEGORY_OFFER_BOGOF:</b> Flag to toggle the "buy one, get one free" offer</li>
         *     <li><b>EXTRA_CATEGORY_OFFER_BOGOHP:</b> Flag to toggle the "buy one, get one half price"
         *     offer</li>
         *     <li><b>EXTRA_CATEGORY_ALLERGEN_PHONE:</b> Allergen phone number</li>
         *     <li><b>EXTRA_CATEGORY_RESTAURANT_ID:</b> Restaurant ID for this category</li>
         *     <li><b>EXTRA_CATEGORY_ALLERGEN_URL:</b> Allergen URL</li>
         * </ul>
         * @return new instance of [MenuCategoryFragment] with the arguments set
         */
        @Suppress("LongParameterList")
        fun newInstance(
            title: String,
            description: String,
            items: List<String>,
            offerBogof: Boolean,
            offerBogohp: Boolean,
            phoneNumber: String,
            restaurantId: String,
            restaurantAllergenUrl: String,
        ): MenuCategoryFragment {
            // The list is copied into an ArrayList because Bundle.putStringArrayList takes only an
            // ArrayList.
            return MenuCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CATEGORY_TITLE, title)
                    putString(EXTRA_CATEGORY_ALLERGEN_PHONE, phoneNumber)
                    putString(EXTRA_CATEGORY_RESTAURANT_ID, restaurantId)
                    putString(EXTRA_CATEGORY_DESCRIPTION, description)
                    putBoolean(EXTRA_CATEGORY_OFFER_BOGOF, offerBogof)
                    putBoolean(EXTRA_CATEGORY_OFFER_BOGOHP, offerBogohp)
                    putStringArrayList(EXTRA_CATEGORY_ITEM_IDS, ArrayList(items))
                    putString(EXTRA_CATEGORY_ALLERGEN_URL, restaurantAllergenUrl)
                }
            }
        }
    }

    /**
     * Same animations as the basket transition, but the back-stack entry is named "root_fragment",
     * so a pop by that name can find it.
     */
    private fun showMenuSearch(restaurantId: String) {
        val fragment = MenuSearchFragment.newInstance(restaurantId)
        parentFragmentManager.apply {
            beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.no_anim,
                    R.anim.no_anim,
                    R.anim.slide_out_right,
                )
                .replace(R.id.menu_container, fragment)
                .addToBackStack("root_fragment")
                .commit()
        }
    }

    override fun setToolbarTitle(title: String) {
        binding.categoryToolbar.title = title
    }

    /**
     * Both offer methods write the same view, so if both run, the later call's text wins.
     */
    override fun showToolbarBogofMessage() {
        binding.apply {
            categoryOffer.setText(R.string.bogof)
            categoryOffer.visibility = View.VISIBLE
        }
    }

    override fun showToolbarBogohpMessage() {
        binding.apply {
            categoryOffer.setText(R.string.bogohp)
            categoryOffer.visibility = View.VISIBLE
        }
    }

    override fun showDescription(description: String) {
        binding.apply {
            categoryDescription.text = description
            categoryDescription.visibility = View.VISIBLE
        }
    }

    /**
     * Hiding also removes the divider, while showDescription leaves the divider's visibility as it
     * is.
     */
    override fun hideDescription() {
        binding.apply {
            categoryDescription.visibility = View.GONE
            descriptionDivider.visibility = View.GONE
        }
    }

    override fun setItems(displayItems: List<DisplayItem>) {
        // The update is posted to the view's message queue, so it runs after the current pass;
        // with no view, the list is dropped rather than queued.
        view?.post { categoryAdapter.setListData(displayItems) }
    }

    override fun showProgress() {
        categoryAdapter.showCategoryPlaceHolders()
    }

    /**
     * The item bottom sheet is dismissed first so it does not stay on screen, then the top
     * back-stack entry is popped at once rather than on the next frame.
     */
    private fun closeFragment() {
        dismissItemSelector()
        parentFragmentManager.popBackStackImmediate()
    }

    override fun hideBasketTray() {
        binding.basketTray.visibility = View.GONE
    }
}
