package com.renvalio.menu.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.material.snackbar.Snackbar
import com.renvalio.menu.analytics.AnalyticsEvents
import com.renvalio.menu.model.DisplayCategoryOfferMessage
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.model.ProductItem
import com.renvalio.menu.ui.adapter.CategoryAdapter
import com.renvalio.navigation.destinations.location.PeldaBexDestination
import com.renvalio.widgets.FragmentResultHandler
import com.renvalio.widgets.StatusBarOwner
import activityresult.AddressAutocompleteDestinationForResult
import activityresult.registerForDestinationResult
import baskettray.BasketTray
import country.CountryCode
import crashlogging.CrashLogger
import databinding.CategoryBinding
import decorations.ItemSpacingDecoration
import destinations.EmptyDestination
import app.menu.dialogs.CalorieIntakeMessageResolver
import app.menu.dialogs.MenuDialogs
import dialogs.handleShowDialogEvent
import errordialog.DisplayErrorDialogDelegate
import events.ActivityResultEvent
import app.event.AllergensSelectedEvent
import events.CloseCategoryEvent
import events.DismissSnackbarEvent
import app.event.EditItemInCategoryEvent
import events.ErrorDialogRetryEvent
import events.ErrorShownEvent
import events.ExpandBasketTrayEvent
import app.event.GoToAllergenAndNutritionScreenEvent
import app.event.GoToAllergenScreenEvent
import events.GoToDestinationEvent
import app.event.GoToItemSelectorScreenEvent
import events.GoToMapLocationEvent
import events.GoToMapSearchEvent
import app.event.GoToSearchScreenEvent
import events.ItemRemovedEvent
import events.OpenAddressAutocompleteEvent
import events.OpenSearch
import events.PostcodeDialogCancelledEvent
import events.PostcodeDialogConfirmedEvent
import events.ProductClickEvent
import events.ShowDialogEvent
import events.ShowMessageSnackbarEvent
import events.UndoRemoveItemEvent
import events.UndoableEvent
import events.ViewCyneZaEvent
import featureflags.FeatureFlagManager
import features.MenuCardPriceBelowTitleFeature
import app.menu.features.MenuDisplayAllergensFromItemSelectorFeature
import app.menu.features.MenuOneAppQuickAddFlag
import app.format.PriceFormatter
import iconography.IconographyFormatFactory
import images.ImageLoader
import itembinder.DisplayItems
import itembinder.DisplayItemsMapper
import itembinder.OrderStatusCancelledUiModelFactory
import logging.MenuLogger
import mapdestination.MapDestination
import menudata.DisplayBasketTray
import menuresources.R
import menuresources.underline
import navigation.Navigator
import phone.PhoneCaller
import screentitle.toolbarTitleHolder
import screentitle.updateScreenTitle
import servicetype.ServiceType
import text.asString
import app.routing.EventLogger
import tracking.menuOrigin
import uikit.resolveColorAttribute
import uikit.showStyled
import app.menu.display2.BasketTrayPresenter
import app.menu.display2.BasketTrayView
import app.menu.display2.CategoryOfferFormatter
import viewbinder.CategoryViewBinder
import app.menu.display2.MenuView
import menu.viewmodel.MenuViewModel
import menu.viewmodel.MenuViewModelFactory
import viewmodelfactory.EmptyObserver
import viewmodelfactory.SavedStateViewModelFactory
import javax.inject.Inject

class MenuCategoryFragment : Fragment(), MenuView, BasketTrayView, FragmentResultHandler {

    /**
     * The view model is shared with the activity, so every fragment on it sees the same state. The
     * factory lambda reads menuViewModelFactory, which is injected only in onActivityCreated, so
     * the view model must not be touched before injection.
     */
    private val viewModel: MenuViewModel by activityViewModels {
        SavedStateViewModelFactory(activity as SavedStateRegistryOwner) { menuViewModelFactory }
    }

    @Inject
    lateinit var countryCode: CountryCode

    @Inject
    lateinit var menuCalorieIntakeMessageResolver: CalorieIntakeMessageResolver

    @Inject
    lateinit var menuLogger: MenuLogger

    @Inject
    lateinit var iconographyFormatFactory: IconographyFormatFactory

    @Inject
    lateinit var resolveCategoryOfferText: CategoryOfferFormatter

    @Inject
    lateinit var menuOneAppQuickAddFeature: MenuOneAppQuickAddFlag

    @Inject
    lateinit var menuDisplayAllergensFromItemSelectorFeature: MenuDisplayAllergensFromItemSelectorFeature

    @Inject
    lateinit var menuCardPriceBelowTitleFeature: MenuCardPriceBelowTitleFeature

    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var viewBinder: CategoryViewBinder
    private lateinit var basketTrayViewBinder: BasketTrayPresenter
    private lateinit var itemIds: List<String>
    private lateinit var addressAutoCompleteDestinationForResult: AddressAutocompleteDestinationForResult
    private lateinit var displayErrorDialogDelegate: DisplayErrorDialogDelegate

    private var allergenPhone: String = ""
    private var allergenUrl: String = ""
    /**
     * These keep their defaults until onActivityCreated reads the arguments.
     */
    private var offerBogof: Boolean = false
    private var offerBogohp: Boolean = false
    private var showGridLayout: Boolean = false

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var menuViewModelFactory: MenuViewModelFactory

    private var restaurantId: String = ""
    private var offerMessage: DisplayCategoryOfferMessage = DisplayCategoryOfferMessage.None
    private var _binding: CategoryBinding? = null

    /**
     * This throws between onDestroyView and the next onCreateView. View callbacks must not run
     * outside that window.
     */
    private val binding: CategoryBinding
        get() = _binding!!

    @Inject
    lateinit var itemBinder: DisplayItems

    @Inject
    lateinit var groceryListProductBinder: DisplayItemsMapper

    @Inject
    lateinit var groceryGridProductBinder: OrderStatusCancelledUiModelFactory

    @Inject
    lateinit var currencyFormatter: PriceFormatter

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return CategoryBinding.inflate(inflater, container, false).apply {
            // This lifts the root by 2 on the z axis, so it draws above siblings in the same
            // parent that have a lower z.
            root.translationZ = 2f
            _binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view so the fragment never holds a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        crashLogger.log("onResume", "Global MenuCategoryFragment")
        // The title is reapplied on every resume, which restores it after other screens change the
        // toolbar.
        val title = requireArguments().getString(EXTRA_CATEGORY_TITLE) ?: ""
        updateScreenTitle(title, toolbarTitleHolder(binding.categoryToolbar))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing titles fail fast here. Because onResume runs after this, its empty fallback
        // never applies.
        requireNotNull(requireArguments().getString(EXTRA_CATEGORY_TITLE)) {
            "Category title can't be null and must be passed through as an argument value"
        }
        (activity as MenuActivity).menuComponent.inject(this)
        viewBinder = CategoryViewBinder(
            this,
            menuCalorieIntakeMessageResolver,
            featureFlagManager,
            resolveCategoryOfferText,
            menuDisplayAllergensFromItemSelectorFeature,
        )
        basketTrayViewBinder = BasketTrayPresenter(this)

        displayErrorDialogDelegate = createDialogDelegate()

        // restaurantId and showGridLayout are read before the adapter and layout manager are
        // built, because both depend on them.
        requireArguments().also {
            restaurantId = it.getString(EXTRA_CATEGORY_RESTAURANT_ID) ?: ""
            showGridLayout = it.getBoolean(EXTRA_SHOW_GRID_LAYOUT)
        }

        // The edit callback reads offerBogof and offerBogohp when it is invoked, not now. They are
        // still false here and are assigned further down.
        categoryAdapter = CategoryAdapter(
            itemBinder,
            imageLoader,
            groceryGridProductBinder,
            groceryListProductBinder,
            restaurantId,
            { item ->
                viewModel.dispatch(
                    EditItemInCategoryEvent(
                        item,
                        restaurantId,
                        offerBogof,
                        offerBogohp,
                    )
                )
            },
            iconographyFormatFactory,
            { item: ProductItem ->
                viewModel.dispatch(ProductClickEvent(item))
            },
            menuOneAppQuickAddFeature,
            menuCardPriceBelowTitleFeature,
        )
        binding.allergyInformationLayout.allergyInformation.setOnClickListener(::handleAllergyInfoClick)
        (this.requireActivity() as StatusBarOwner).setStatusBarLight()
        setupToolbar()
        binding.recyclerView.apply {
            if (showGridLayout) {
                // The column count comes from resources, so it can differ by configuration.
                val columnCount = resources.getInteger(R.integer.menu_category_product_column_count)
                layoutManager = GridLayoutManager(
                    /* context = */ requireContext(),
                    /* spanCount = */ columnCount,
                )
                addItemDecoration(
                    /* decor = */ ItemSpacingDecoration(resources, crashLogger)
                )
            } else {
                layoutManager = LinearLayoutManager(activity)
            }
            adapter = categoryAdapter
        }

        // Missing extras fall back to empty values: no item ids, no offers, None for the offer
        // message, and empty strings.
        requireArguments().also { bundle ->
            itemIds = bundle.getStringArrayList(EXTRA_CATEGORY_ITEM_IDS) ?: emptyList()
            offerBogof = bundle.getBoolean(EXTRA_CATEGORY_OFFER_BOGOF)
            offerBogohp = bundle.getBoolean(EXTRA_CATEGORY_OFFER_BOGOHP)
            offerMessage = bundle.getParcelable<DisplayCategoryOfferMessage>(
                EXTRA_CATEGORY_OFFER_MESSAGE,
            ) ?: DisplayCategoryOfferMessage.None
            val title = bundle.getString(EXTRA_CATEGORY_TITLE, "")
            val description = bundle.getString(EXTRA_CATEGORY_DESCRIPTION, "")
            allergenPhone = bundle.getString(EXTRA_CATEGORY_ALLERGEN_PHONE, "")
            allergenUrl = bundle.getString(EXTRA_CATEGORY_ALLERGEN_URL, "")
            viewBinder.bind(title, description, offerBogof, offerBogohp, offerMessage)
        }

        // The observers read viewBinder, basketTrayViewBinder, itemIds and the error dialog
        // delegate, so they are registered only after all of these are set.
        observeViewModel()
        eventLogger.log(AnalyticsEvents.screenViewed())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every result from the address flow is forwarded to the view model. The view model itself
        // is resolved only when the first result arrives, which is after injection.
        addressAutoCompleteDestinationForResult =
            registerForDestinationResult(this) { activityResult ->
                viewModel.dispatch(ActivityResultEvent(activityResult))
            }
    }

    private fun showNavigatorDestination() {
        navigator.navigate(requireActivity(), EmptyDestination())
    }

    private fun showSearchDestination(searchQuery: String) {
        navigator.navigate(
            requireActivity(),
            MapDestination(MapDestination.Query.Text(searchQuery))
        )
    }

    private fun showLocationDestination(locationName: String, latitude: Double, longitude: Double) {
        navigator.navigate(
            requireActivity(),
            MapDestination(MapDestination.Query.Location(latitude, longitude, locationName))
        )
    }

    private fun observeViewModel() {
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            // A null event falls through to else and does nothing.
            when (val event = it?.getContentIfNotHandled()) {
                is GoToItemSelectorScreenEvent -> showItemSelector(event)
                is GoToAllergenScreenEvent -> showAllergyDialog(event)
                is GoToAllergenAndNutritionScreenEvent -> showAllergyReminderDialog(event)
                is GoToMapLocationEvent -> showLocationDestination(
                    event.locationName,
                    event.latitude,
                    event.longitude,
                )
                is GoToMapSearchEvent -> showSearchDestination(event.query)
                is GoToDestinationEvent -> showNavigatorDestination()
                is CloseCategoryEvent -> closeFragment()
                is GoToSearchScreenEvent -> showMenuSearch(event.searchQuery)
                is ShowDialogEvent -> handleShowDialogEvent(
                    lifecycleScope,
                    parentFragmentManager,
                    viewModel,
                    event,
                    menuLogger,
                )
                is OpenAddressAutocompleteEvent -> openAddressAutocomplete()
                else -> Unit
            }
        }
        viewModel.serviceState.observe(viewLifecycleOwner) { serviceState ->
            if (serviceState != null) {
                // The category page is left when every service type is offered again.
                if (serviceState.serviceType == ServiceType.ALL_SERVICES) {
                    popBackStack()
                } else {
                    // itemIds is lateinit and is assigned in onActivityCreated, ahead of
                    // observeViewModel. Moving the observation earlier would make this line throw.
                    viewBinder.bindServiceState(serviceState, itemIds)
                }
            }
        }
        viewModel.basketTray.observe(viewLifecycleOwner) { displayBasketTray ->
            if (displayBasketTray != null) {
                basketTrayViewBinder.bind(displayBasketTray)
            }
        }
        // Only the first error in the list is shown per emission. ErrorShownEvent is dispatched
        // straight after it is displayed.
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            errors?.firstOrNull()?.let { error ->
                displayErrorDialogDelegate.showErrorDialog(error)
                viewModel.dispatch(ErrorShownEvent(error))
            }
        }
        viewModel.basketEvents.observe(viewLifecycleOwner) {
            val event = it?.getContentIfNotHandled()
            if (event is ItemRemovedEvent) {
                showItemRemovedSnackbar(UndoRemoveItemEvent(event.item))
            }
        }
        // An observer that does nothing still keeps backgroundState active for as long as the view
        // exists.
        viewModel.backgroundState.observe(viewLifecycleOwner, EmptyObserver())
        viewModel.snackbarEvents.observe(viewLifecycleOwner) { event ->
            if (event is ShowMessageSnackbarEvent) {
                showMessageSnackbar(event)
            }
        }
    }

    private fun showAllergyDialog(event: GoToAllergenScreenEvent) {
        // The analytics flags record whether a phone number and a URL were present, not their
        // values.
        eventLogger.log(
            AnalyticsEvents.viewDialog(
                event.phoneNumber.isNotEmpty(),
                event.allergenUrl.isNotEmpty(),
                "view_dialog",
            ),
        )

        MenuDialogs(requireContext(), fragmentManager).showAllergyDialog(
            crashLogger,
            event,
            this,
        )
    }

    private fun showAllergyReminderDialog(event: GoToAllergenAndNutritionScreenEvent) {
        // The first flag is always false because this dialog receives no phone number.
        eventLogger.log(
            AnalyticsEvents.viewDialog(
                false,
                event.allergenUrl.isNotEmpty(),
                "view_dialog",
            ),
        )

        MenuDialogs(requireContext(), fragmentManager).showAllergenDialog(
            crashLogger,
            event.message,
            event.allergenUrl,
            this,
            countryCode,
        )
    }

    override fun showBasketTray(displayBasketTray: DisplayBasketTray) {
        binding.basketTray.apply {
            visibility = View.VISIBLE
            setContent {
                BasketTray(
                    displayBasketTray,
                    { viewModel.dispatch(ExpandBasketTrayEvent) },
                    { navigateToBasket() },
                )
            }
        }
    }

    /**
     * This differs from showBasketTray only in its second action: it dispatches
     * ViewCyneZaEvent instead of opening BasketFragment.
     */
    override fun showBasketTrayForGroup(displayBasketTray: DisplayBasketTray) {
        binding.basketTray.apply {
            visibility = View.VISIBLE
            setContent {
                BasketTray(
                    displayBasketTray,
                    { viewModel.dispatch(ExpandBasketTrayEvent) },
                    { viewModel.dispatch(ViewCyneZaEvent) },
                )
            }
        }
    }

    private fun navigateToBasket() {
        val basketFragment = BasketFragment()
        parentFragmentManager.apply {
            // The animations are enter, exit, pop enter and pop exit. The basket slides in from
            // the right and slides out on back, while this page does not move.
            beginTransaction()
                .setCustomAnimations(
                    transitions.R.anim.slide_in_right,
                    R.anim.no_anim,
                    R.anim.no_anim,
                    transitions.R.anim.slide_out_right,
                )
                .replace(R.id.menu_container, basketFragment)
                .addToBackStack(null /* name */)
                .commit()
        }
    }

    override fun onPositiveButtonClicked(tag: String?, bundle: Bundle?) {
        if (tag == "error_dialog") {
            // If the error dialog can no longer be found, no retry is dispatched. A missing flag
            // counts as false.
            val dialog = parentFragmentManager.findFragmentByTag("error_dialog") ?: return
            val refreshMenuRequired = dialog.arguments?.getBoolean("refresh_menu_required") ?: false
            viewModel.dispatch(ErrorDialogRetryEvent(refreshMenuRequired))
        } else if (tag == "postcode_not_deliverable_dialog") {
            viewModel.dispatch(PostcodeDialogConfirmedEvent)
        }
    }

    override fun onNegativeButtonClicked(tag: String?, bundle: Bundle?) {
        if (tag == "postcode_not_deliverable_dialog") {
            viewModel.dispatch(PostcodeDialogCancelledEvent)
        }
    }

    override fun onDialogDismissed(tag: String?, bundle: Bundle?) {
        // The manager is null once the fragment is detached, and then the dismissal is ignored.
        val manager = fragmentManager ?: return
        if (tag == "error_dialog") {
            val dialog = manager.findFragmentByTag("error_dialog")
            // Dismissing an error dialog that asked for a menu refresh also leaves this category.
            if (dialog?.arguments?.getBoolean("refresh_menu_required", false) == true) {
                closeFragment()
            }
        } else if (tag == "tag_allergens") {
            eventLogger.log(
                AnalyticsEvents.viewDialog(
                    allergenPhone.isNotEmpty(),
                    allergenUrl.isNotEmpty(),
                    "click_close",
                ),
            )
        }
    }

    override fun onDialogActionClicked(tag: String?, bundle: Bundle?) {
        if (tag == "tag_allergens") {
            val url = bundle?.getString("KEY_URL", "") ?: ""
            // An empty URL means the phone number was chosen.
            if (url.isEmpty()) {
                eventLogger.log(
                    AnalyticsEvents.viewDialog(
                        allergenPhone.isNotEmpty(),
                        allergenUrl.isNotEmpty(),
                        "click_phone",
                    ),
                )
                // The click is logged even when no phone number exists. The call itself is made
                // only if one does.
                if (allergenPhone.isNotEmpty()) {
                    PhoneCaller.call(requireContext(), allergenPhone)
                }
            } else {
                eventLogger.log(
                    AnalyticsEvents.viewDialog(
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
            val searchMenuItem: MenuItem = menu.findItem(R.id.menu_search)

            searchMenuItem.apply {
                icon = iconographyFormatFactory.get(
                    designsystem.R.drawable.ic_pie_functionality_search,
                    IconographyFormatFactory.Size.MEDIUM,
                    context.resolveColorAttribute(designsystem.R.attr.jetColorContentInteractiveBrand),
                    requireContext(),
                )
            }

            setOnMenuItemClickListener { onToolbarMenuItemClicked(it) }
            setNavigationOnClickListener { onNavigationClicked(it) }
            navigationContentDescription = getString(R.string.up_content_description)
        }
    }

    private fun onToolbarMenuItemClicked(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            viewModel.dispatch(OpenSearch(restaurantId))
            eventLogger.log(AnalyticsEvents.searchTapped())
            return true
        }
        return false
    }

    private fun showItemSelector(event: GoToItemSelectorScreenEvent) {
        // The tag check keeps a repeated event from stacking a second item selector on top of the
        // first.
        if (requireFragmentManager().findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            ItemSelector.newInstance(
                event.item,
                event.offerBogof,
                event.offerBogohp,
                event.restaurantId,
                event.phoneNumber,
                event.allergenUrl,
            ).show(
                /* manager = */ requireFragmentManager(),
                /* tag = */ BOTTOM_SHEET_TAG,
            )
        }
    }

    /**
     * The up button goes through the activity's back handling rather than popping directly.
     */
    private fun onNavigationClicked(view: View) {
        (activity as MenuActivity).onBackPressed()
    }

    private fun dismissItemSelector() {
        val selector = requireFragmentManager().findFragmentByTag(BOTTOM_SHEET_TAG)
        if (selector is ItemSelector) {
            selector.dismiss()
        }
    }

    private fun popBackStack() {
        parentFragmentManager.popBackStack()
    }

    private fun handleAllergyInfoClick(view: View) {
        viewModel.dispatch(AllergensSelectedEvent(allergenPhone, allergenUrl))
    }

    private fun createDialogDelegate(): DisplayErrorDialogDelegate {
        return DisplayErrorDialogDelegate(
            MenuDialogs(requireContext(), parentFragmentManager),
            this,
            viewModel,
            eventLogger,
        )
    }

    private fun showMessageSnackbar(uiEvent: ShowMessageSnackbarEvent) {
        // When shouldShow is false, nothing is shown. The indefinite snackbar stays until OK is
        // tapped, which dispatches DismissSnackbarEvent.
        if (uiEvent.shouldShow) {
            Snackbar.make(
                binding.coordinatorLayout,
                uiEvent.message.asString(resources),
                Snackbar.LENGTH_INDEFINITE,
            ).apply {
                setAction(R.string.ok) { viewModel.dispatch(DismissSnackbarEvent) }
            }.showStyled()
        }
    }

    private fun showItemRemovedSnackbar(uiEvent: UndoableEvent) {
        // Undo dispatches the event carrying the removed item, so the item can be restored.
        Snackbar.make(binding.coordinatorLayout, R.string.item_removed, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.undo) { viewModel.dispatch(uiEvent) }
        }.showStyled()
    }

    companion object {
        private const val EXTRA_CATEGORY_TITLE = "EXTRA_CATEGORY_TITLE"
        private const val EXTRA_CATEGORY_DESCRIPTION = "EXTRA_CATEGORY_DESCRIPTION"
        private const val EXTRA_CATEGORY_ITEM_IDS = "EXTRA_CATEGORY_ITEM_IDS"
        private const val EXTRA_CATEGORY_OFFER_BOGOF = "EXTRA_CATEGORY_OFFER_BOGOF"
        private const val EXTRA_CATEGORY_OFFER_BOGOHP = "EXTRA_CATEGORY_OFFER_BOGOHP"
        private const val EXTRA_CATEGORY_OFFER_MESSAGE = "EXTRA_CATEGORY_OFFER_MESSAGE"
        private const val EXTRA_CATEGORY_ALLERGEN_PHONE = "EXTRA_CATEGORY_ALLERGEN_PHONE"
        private const val EXTRA_CATEGORY_RESTAURANT_ID = "EXTRA_CATEGORY_RESTAURANT_ID"
        private const val EXTRA_CATEGORY_ALLERGEN_URL = "EXTRA_CATEGORY_ALLERGEN_URL"
        private const val EXTRA_SHOW_GRID_LAYOUT = "EXTRA_SHOW_GRID_LAYOUT"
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
         *     <li><b>EXTRA_CATEGORY_OFFER_MESSAGE:</b> Offer message to display at the top of this category</li>
         *     <li><b>EXTRA_CATEGORY_ALLERGEN_PHONE:</b> Allergen phone number</li>
         *     <li><b>EXTRA_CATEGORY_RESTAURANT_ID:</b> Restaurant ID for this category</li>
         *     <li><b>EXTRA_CATEGORY_ALLERGEN_URL:</b> Allergen URL</li>
         *     <li><b>EXTRA_SHOW_GRID_LAYOUT:</b> Flag to show the items in a grid layout</li>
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
            offerMessage: DisplayCategoryOfferMessage,
            phoneNumber: String,
            restaurantId: String,
            restaurantAllergenUrl: String,
            showGridLayout: Boolean,
        ): MenuCategoryFragment {
            return MenuCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CATEGORY_TITLE, title)
                    putString(EXTRA_CATEGORY_ALLERGEN_PHONE, phoneNumber)
                    putString(EXTRA_CATEGORY_RESTAURANT_ID, restaurantId)
                    putString(EXTRA_CATEGORY_DESCRIPTION, description)
                    putBoolean(EXTRA_CATEGORY_OFFER_BOGOF, offerBogof)
                    putBoolean(EXTRA_CATEGORY_OFFER_BOGOHP, offerBogohp)
                    putParcelable(EXTRA_CATEGORY_OFFER_MESSAGE, offerMessage)
                    // The bundle needs an ArrayList, so the list is copied into one.
                    putStringArrayList(EXTRA_CATEGORY_ITEM_IDS, ArrayList(items))
                    putString(EXTRA_CATEGORY_ALLERGEN_URL, restaurantAllergenUrl)
                    putBoolean(EXTRA_SHOW_GRID_LAYOUT, showGridLayout)
                }
            }
        }
    }

    private fun showMenuSearch(searchQuery: String) {
        val fragment = MenuSearchFragment.newInstance(searchQuery, showGridLayout)
        parentFragmentManager.apply {
            // The entry is named "root_fragment", unlike the unnamed basket entry, so it can be
            // addressed by name when popping.
            beginTransaction()
                .setCustomAnimations(
                    transitions.R.anim.slide_in_right,
                    R.anim.no_anim,
                    R.anim.no_anim,
                    transitions.R.anim.slide_out_right,
                )
                .replace(R.id.menu_container, fragment)
                .addToBackStack("root_fragment")
                .commit()
        }
    }

    override fun setTitle(title: String) {
        binding.categoryToolbar.title = title
    }

    override fun showOfferText(offerText: String) {
        binding.apply {
            categoryOffer.text = offerText
            categoryOffer.visibility = View.VISIBLE
        }
    }

    override fun hideOfferText() {
        binding.categoryOffer.visibility = View.GONE
    }

    override fun showDescription(description: String) {
        binding.apply {
            categoryDescription.text = description
            categoryDescription.visibility = View.VISIBLE
        }
    }

    override fun hideDescription() {
        binding.apply {
            categoryDescription.visibility = View.GONE
            descriptionDivider.visibility = View.GONE
        }
    }

    override fun showAllergyInformation() {
        binding.allergyInformationLayout.root.visibility = View.VISIBLE
        binding.allergyInformationLayout.allergyInformation.underline()
    }

    override fun showSearchMenuItem() {
        binding.categoryToolbar.menu.findItem(R.id.menu_search).isVisible = true
    }

    /**
     * This is the same adapter as categoryAdapter, reached through the RecyclerView.
     */
    override fun refreshItems() {
        (binding.recyclerView.adapter as CategoryAdapter).notifyItemsChanged()
    }

    override fun showDisplayItems(displayItems: List<DisplayItem>) {
        // Posting defers the submit until after the pending UI messages. If there is no view, the
        // items are dropped.
        view?.post { categoryAdapter.submitItems(displayItems) }
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun showError(messageRes: Int) {
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.errorLayout.errorMessage.setText(messageRes)
    }

    private fun openAddressAutocomplete() {
        navigator.navigate(
            requireActivity(),
            addressAutoCompleteDestinationForResult.apply {
                launch(
                    PeldaBexDestination(
                        PeldaBexDestination.AddressAutocompleteParams(menuOrigin()),
                    ),
                )
            },
        )
    }

    /**
     * The selector is dismissed first so it does not outlive the category. The immediate pop then
     * removes this page before the method returns.
     */
    private fun closeFragment() {
        dismissItemSelector()
        parentFragmentManager.popBackStackImmediate()
    }

    override fun hideBasketTray() {
        binding.basketTray.visibility = View.GONE
    }
}
