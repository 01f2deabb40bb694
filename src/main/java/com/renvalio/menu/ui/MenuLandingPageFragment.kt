package com.renvalio.menu.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import accountdestination.AccountDestination
import animations.R as AnimR
import busybanner.MenuBusyBannerTextFeature
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.renvalio.menu.analytics.actionButtonClickedEvent
import com.renvalio.menu.analytics.allergenDialogEvent
import com.renvalio.menu.analytics.deliveryFeesDialogEvent
import com.renvalio.menu.analytics.infoDialogEvent
import com.renvalio.menu.analytics.itemActionsDialogEvent
import com.renvalio.menu.analytics.itemActionsMessageDialogEvent
import com.renvalio.menu.analytics.locationChangedEvent
import com.renvalio.menu.analytics.menuLandingViewedEvent
import com.renvalio.menu.analytics.searchClickedEvent
import com.renvalio.menu.analytics.serviceAreaChangedEvent
import com.renvalio.menu.analytics.serviceTypeItemDialogEvent
import com.renvalio.menu.analytics.trackDishShowcaseClick
import com.renvalio.menu.valvivan.CreateGroupOrderParams
import com.renvalio.menu.valvivan.ValviVanFragment
import com.renvalio.menu.valvivan.JoinGroupOrderParams
import com.renvalio.menu.model.AddItemToBasket
import com.renvalio.menu.model.DisplayCategoryOfferMessage
import com.renvalio.menu.model.DisplayDeliveryFees
import com.renvalio.menu.model.DisplayDeliveryInfo
import com.renvalio.menu.model.ItemActions
import com.renvalio.menu.model.LocationInfo
import com.renvalio.menu.model.ViewItems
import com.renvalio.navigation.destinations.location.PeldaBexDestination
import com.squareup.picasso.Picasso
import composesheet.showComposeBottomSheet
import crashlogging.CrashLogger
import destinationresult.DestinationForResult
import destinationresult.registerDestinationForResult
import dialogdelegate.DisplayErrorDialogDelegate
import dialogdelegate.MenuDialogDelegate
import directionsdestination.DirectionsDestination
import app.routing.EventLogger
import eventlogging.EventOrigins
import eventtracking.EventTracker
import experiments.ExperimentProvider
import griddecoration.GridDecoration
import griddecoration.replaceItemDecoration
import iconography.IconographyFormatFactory
import imageloader.ImageLoader
import imageloader.withScope
import imagesize.ImageSize
import infodestination.RestaurantInfoDestination
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import landing.BasketTrayViewBinder
import landing.BusyBannerViewBinder
import landing.HeaderViewBinder
import landing.LandingInfoBinder
import landing.MenuLandingPageView
import landing.OneAppHeaderView
import landing.OneAppHeaderViewBinder
import landing.ResolveCategoryOfferText
import landing.ServiceInfoToggleBinder
import landing.ServiceTypeToggleView
import landing.ViewBinder
import landing.bindOneAppHeader
import landingadapter.CategoriesAdapter
import landingadapter.CategoryNavigationAdapter
import landingadapter.HeaderAdapter
import landingadapter.ItemsAdapter
import landingadapter.ListItem
import landingadapter.buildListItems
import landingdecoration.CategoryItemDecoration
import landingdecoration.HeaderOffsetListener
import landingheader.HeaderTooltip
import landingheader.HeaderTooltipController
import liveevent.observeNonNull
import locale.CountryCode
import logotransform.RoundedLogoTransformation
import menubinding.MenuLandingPageBinding
import menudialogs.MenuDialogProvider
import app.menu.dialogs.MenuDialogs
import menudialogs.showItemOptions
import menudisplay.CategorySelectionSource
import menudisplay.DisplayBasketTray
import app.basket.display.DisplayMenu
import menudisplay.RestaurantInfo
import menudisplay.ServiceTypeItem
import menuevent.ActionButtonClicked
import menuevent.AddDishItem
import menuevent.AddDishItemRequested
import menuevent.AddItemToBasketClicked
import menuevent.AddProductItem
import menuevent.AddProductRequested
import menuevent.AddressResultReceived
import menuevent.AllergenInfoClicked
import menuevent.BannerClicked
import menuevent.BasketUpdated
import menuevent.CategoryClicked
import menuevent.CategorySelected
import menuevent.DeliveryInfoLoaded
import menuevent.DishShowcaseItemClicked
import menuevent.ErrorShown
import menuevent.ErrorSnackbarState
import menuevent.HeaderInfoClicked
import menuevent.HeaderUpdated
import menuevent.ItemClicked
import menuevent.ListUpdated
import menuevent.MenuEvent
import menuevent.MenuRefreshed
import menuevent.NavigateUpFromRoot
import menuevent.OpenAccount
import menuevent.OpenAddressAutocomplete
import menuevent.OpenCategory
import menuevent.OpenDirectionsToAddress
import menuevent.OpenDirectionsToLocation
import menuevent.OpenDishItem
import menuevent.OpenProductDetails
import menuevent.OpenSearch
import menuevent.PromotionClicked
import menuevent.RetryClicked
import menuevent.SearchClicked
import menuevent.ServiceTypeSelected
import menuevent.ShowAlcoholLicense
import menuevent.ShowAllCategories
import menuevent.ShowAllergenInfo
import menuevent.ShowAllergenPopup
import menuevent.ShowDeliveryFees
import menuevent.ShowDeliveryInfo
import menuevent.ShowDishItemDetails
import menuevent.ShowFeesAndCharges
import menuevent.ShowInfoDialog
import menuevent.ShowItemActions
import menuevent.ShowItemActionsMessage
import menuevent.ShowItemOptions
import menuevent.ShowItemSelector
import menuevent.ShowProductDetails
import menuevent.ShowReviews
import menuevent.ShowServiceTypeItem
import menuevent.SnackbarDismissed
import menuevent.StampCardLinkClicked
import menuevent.StartGroupOrder
import menuevent.ToolbarUpdated
import menuevent.TrayUpdated
import menufeatures.MenuCardPriceBelowTitleFeature
import menufeatures.MenuCompactHeaderFeature
import menufeatures.MenuExtraInfoFeature
import menufeatures.MenuOneAppHeaderFeature
import menufeatures.MenuOneAppQuickAddFeature
import menufeatures.MenuOneAppQuickAddHighlightsFeature
import menulogging.MenuLogger
import menuresources.R
import menuscroll.categoryHeaderPositions
import menuscroll.categoryIdAtPosition
import menuscroll.categoryIndexOf
import menuscroll.createSmoothScroller
import menuscroll.itemPositionOf
import menuscroll.jumpNear
import menu.viewmodel.MenuViewModel
import menu.viewmodel.MenuViewModelFactory
import moneyformat.MoneyFormatter
import navigator.Navigator
import pie.R as PieR
import piecolors.colorStateListOf
import piesizes.ServiceToggleSizes
import pietheme.classicShow
import pietheme.resolveColor
import reviewsdestination.ReviewsDestination
import screen.PostcodeConverter
import screen.accessibilityTargetOf
import screen.announceScreen
import app.menu.model.ServiceType
import sheetcompat.SheetBackHandler
import stampcard.StampCard
import stampcardanalytics.StampCardWidgetAnalytics
import stampcarddestination.StampCardHelpDestination
import stampcardui.StampCardAnalyticsEffect
import stampcardui.StampCardInfoSheet
import stampcardui.StampCardProgress
import uicommon.ColoredPlaceholderDrawable
import uicommon.DialogButtonListener
import uicommon.R as UiCommonR
import uitext.TextResource
import uitext.asString
import viewextensions.Dimension
import viewextensions.PhoneDialer
import viewextensions.applyInsetBottom
import viewextensions.applyInsetLeft
import viewextensions.applyInsetRight
import viewextensions.applyInsetTop
import viewextensions.hide
import viewextensions.show
import viewmodelfactory.NoOpObserver

class MenuLandingPageFragment :
    Fragment(),
    MenuLandingPageView,
    ServiceTypeToggleView,
    DialogButtonListener,
    MenuDialogDelegate.Listener,
    HeaderTooltip,
    OneAppHeaderView {

    lateinit var restaurantId: String

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dishBinder: binder.DishBinder

    @Inject
    lateinit var headerBinder: binder.HeaderBinder

    @Inject
    lateinit var serviceInfoToggleBinder: ServiceInfoToggleBinder

    @Inject
    lateinit var dishShowcaseBinder: binder.DishShowcaseBinder

    @Inject
    lateinit var landingPageCategoryBinder: binder.LandingPageCategoryBinder

    @Inject
    lateinit var categoryHorizontalBinder: binder.CategoryHorizontalBinder

    @Inject
    lateinit var landingInfoBinder: LandingInfoBinder

    @Inject
    lateinit var itemBinder: binder.ItemBinder

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var menuViewModelFactory: MenuViewModelFactory

    @Inject
    lateinit var menuDialogProvider: MenuDialogProvider

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @Inject
    lateinit var menuBusyBannerTextFeature: MenuBusyBannerTextFeature

    @Inject
    lateinit var experimentProvider: ExperimentProvider

    @Inject
    lateinit var countryCode: CountryCode

    @Inject
    lateinit var menuExtraInfoFeature: MenuExtraInfoFeature

    @Inject
    lateinit var menuCompactHeaderFeature: MenuCompactHeaderFeature

    @Inject
    lateinit var menuLogger: MenuLogger

    @Inject
    lateinit var postcodeConverter: PostcodeConverter

    @Inject
    lateinit var resolveCategoryOfferText: ResolveCategoryOfferText

    @Inject
    lateinit var menuOneAppHeaderFeature: MenuOneAppHeaderFeature

    @Inject
    lateinit var menuOneAppQuickAddFeature: MenuOneAppQuickAddFeature

    @Inject
    lateinit var menuOneAppQuickAddHighlightsFeature: MenuOneAppQuickAddHighlightsFeature

    @Inject
    lateinit var menuEntryPoint: String

    @Inject
    lateinit var iconographyFormatFactory: IconographyFormatFactory

    @Inject
    lateinit var stampCardWidgetAnalytics: StampCardWidgetAnalytics

    @Inject
    lateinit var landingPageImageCategoryBinder: binder.LandingPageImageCategoryBinder

    @Inject
    lateinit var menuCardPriceBelowTitleFeature: MenuCardPriceBelowTitleFeature

    private lateinit var viewBinder: ViewBinder

    private lateinit var restaurantSeoName: String

    private lateinit var dishVariationId: String

    private lateinit var dialogDelegate: DialogButtonListener

    private lateinit var displayErrorDialogDelegate: DisplayErrorDialogDelegate

    /**
     * The binding exists only between onCreateView and onDestroyView. Reading binding outside that
     * window throws, and that includes listeners and adapter callbacks firing late.
     */
    private var _binding: MenuLandingPageBinding? = null

    private val binding: MenuLandingPageBinding
        get() = _binding!!

    private lateinit var addressAutoCompleteDestinationForResult: DestinationForResult

    private lateinit var locationInfo: LocationInfo

    /**
     * The adapters are lazy and belong to the fragment, not the view. They outlive view recreation
     * and are re-attached to the new RecyclerViews.
     */
    private val headerAdapter by lazy { createHeaderAdapter() }

    private val categoryNavigationAdapter by lazy { createCategoryNavigationAdapter() }

    private val itemsAdapter by lazy { createItemsAdapter() }

    private val categoriesAdapter by lazy { createCategoriesAdapter() }

    private val openStampCardHelp: (Context) -> Unit = {
        navigator.navigate(it, StampCardHelpDestination())
    }

    private val trackStampCardSheet: (Boolean) -> Unit = {
        stampCardWidgetAnalytics.onSheetVisibilityChanged(it)
    }

    /**
     * The model is scoped to the activity, so it is shared with the other screens in
     * menu_container and survives this fragment's view being recreated.
     */
    private val menuViewModel: MenuViewModel by activityViewModels { menuViewModelFactory }

    private var systemBarInsets: Insets = Insets.NONE

    private var listItems: List<ListItem> = emptyList()

    /**
     * These are the positions in listItems that hold category headers. They are recomputed on
     * every showOneAppMenu and read by the scroll listener and gridItemOffsets.
     */
    private var categoryPositions: List<Int> = emptyList()

    // Hides the one-app service type toggle while the toolbar is collapsed
    private val isToolbarCollapsed = MutableStateFlow(false)

    val headerTooltip: HeaderTooltip by lazy { HeaderTooltipController(this, isToolbarCollapsed) }

    /**
     * Category header rows get an empty offset rect, so the grid spacing applies only to item
     * cells and headers stay full width.
     */
    private val gridItemOffsets: (Int, GridDecoration.Position, Rect) -> Unit by lazy {
        { position: Int, _: GridDecoration.Position, outRect: Rect ->
            if (position in categoryPositions) {
                outRect.setEmpty()
            }
        }
    }

    private val gridDecoration by lazy {
        GridDecoration(resources, crashLogger, 0, 0, onItemOffsets = gridItemOffsets)
    }

    private fun createCategoriesAdapter(): CategoriesAdapter =
        CategoriesAdapter(
            { menuViewModel.dispatch(HeaderInfoClicked) },
            { phoneNumber, allergenUrl ->
                menuViewModel.dispatch(AllergenInfoClicked(phoneNumber, allergenUrl))
            },
            {
                menuViewModel.dispatch(SearchClicked(ViewItems.FromSearch(restaurantId)))
                eventLogger.log(searchClickedEvent())
            },
            { menuViewModel.dispatch(RetryClicked) },
            { category ->
                menuViewModel.dispatch(CategoryClicked(ViewItems.FromCategory(category)))
            },
            { dishItem, position ->
                menuViewModel.dispatch(DishShowcaseItemClicked(ViewItems.FromMenuLandingPageWithDishShowcase(dishItem)))
                trackDishShowcaseClick(dishItem, position, eventTracker)
            },
            { stampCardGeneralInfo -> goToStampCardMoreInfoScreen(stampCardGeneralInfo) },
            { stampCard -> showStampCardHelpBottomSheet(stampCard) },
            { onStampCardLinkClicked() },
            { serviceType -> menuViewModel.dispatch(ServiceTypeSelected(serviceType)) },
            { menuViewModel.dispatch(BannerClicked) },
            { menuViewModel.dispatch(PromotionClicked) },
            { layoutManager ->
                binding.appBarLayout.addOnOffsetChangedListener(
                    AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                        if (verticalOffset < 0) {
                            layoutManager.trackVisibleItems()
                        }
                    },
                )
            },
            { layoutManager ->
                binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                    layoutManager.trackVisibleItems()
                }
            },
            { dishItem ->
                menuViewModel.dispatch(AddItemToBasketClicked(AddItemToBasket.FromDishShowcase(dishItem)))
            },
            headerBinder,
            dishShowcaseBinder,
            dishBinder,
            landingPageCategoryBinder,
            landingPageImageCategoryBinder,
            imageLoader,
            moneyFormatter,
            eventLogger,
            eventTracker,
            crashLogger,
            lifecycleScope,
            menuLogger,
            menuOneAppQuickAddHighlightsFeature,
            iconographyFormatFactory,
        )

    private fun openCategory(
        categoryName: String,
        categoryId: String,
        selectedCategoryId: String,
        primaryCuisine: String,
        categoryOffers: List<String>,
        hasCategorySoldOutItems: Boolean,
        hasSubcategories: Boolean,
        categoryOfferMessage: DisplayCategoryOfferMessage,
        isTransitingFromTopCategories: Boolean,
    ) {
        // All screens pushed over the landing page share the back stack name "root_fragment", so
        // they can be popped together by that name. The new screen slides in from the right and
        // slides out on pop, while the landing page stays still.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(AnimR.anim.slide_in_right, R.anim.no_anim, R.anim.no_anim, AnimR.anim.slide_out_right)
            .q(
                R.id.menu_container,
                MenuCategoryFragment.newInstance(
                    categoryName,
                    categoryId,
                    categoryOffers,
                    hasCategorySoldOutItems,
                    hasSubcategories,
                    categoryOfferMessage,
                    selectedCategoryId,
                    restaurantId,
                    primaryCuisine,
                    isTransitingFromTopCategories,
                ),
            )
            .addToBackStack("root_fragment")
            .i()
    }

    private fun createCategoryNavigationAdapter(): CategoryNavigationAdapter =
        CategoryNavigationAdapter(categoryHorizontalBinder) { id ->
            menuViewModel.dispatch(CategorySelected(id, CategorySelectionSource.FROM_CATEGORY_NAVIGATION_BAR))
        }

    private fun openDirectionsToAddress(address: String) {
        navigator.navigate(
            requireActivity(),
            DirectionsDestination(DirectionsDestination.Target.Address(address)),
        )
    }

    private fun createHeaderAdapter(): HeaderAdapter {
        val adapter =
            HeaderAdapter(
                { menuViewModel.dispatch(HeaderInfoClicked) },
                { phoneNumber, allergenUrl ->
                    menuViewModel.dispatch(AllergenInfoClicked(phoneNumber, allergenUrl))
                },
                {
                    menuViewModel.dispatch(SearchClicked(ViewItems.FromSearch(restaurantId)))
                    eventLogger.log(searchClickedEvent())
                },
                { stampCardGeneralInfo -> goToStampCardMoreInfoScreen(stampCardGeneralInfo) },
                { stampCard -> showStampCardHelpBottomSheet(stampCard) },
                { onStampCardLinkClicked() },
                { serviceType -> menuViewModel.dispatch(ServiceTypeSelected(serviceType)) },
                { menuViewModel.dispatch(BannerClicked) },
                { menuViewModel.dispatch(PromotionClicked) },
                headerBinder,
                moneyFormatter,
                eventLogger,
                lifecycleScope,
                menuLogger,
            )
        // PREVENT_WHEN_EMPTY holds back saved scroll state until the adapter has items. A restored
        // view keeps its position instead of losing it on an empty first bind.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        return adapter
    }

    private fun openDirectionsToLocation(
        address: String,
        latitude: Double,
        longitude: Double,
    ) {
        navigator.navigate(
            requireActivity(),
            DirectionsDestination(DirectionsDestination.Target.Coordinates(latitude, longitude, address)),
        )
    }

    private fun createItemsAdapter(): ItemsAdapter {
        // screenWidthDp is the current width, so in landscape it is the long side. Any landscape
        // configuration at least 600 dp wide counts here; a 1280 dp wide screen passes, a 560 dp
        // one does not.
        val isLandscapeTablet =
            resources.configuration.screenWidthDp >= 600 &&
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val adapter =
            ItemsAdapter(
                { menuViewModel.dispatch(RetryClicked) },
                { displayItem ->
                    menuViewModel.dispatch(ItemClicked(ViewItems.FromMenuLandingPage(displayItem)))
                },
                { dishItem, position ->
                    menuViewModel.dispatch(DishShowcaseItemClicked(ViewItems.FromMenuLandingPageWithDishShowcase(dishItem)))
                    trackDishShowcaseClick(dishItem, position, eventTracker)
                },
                { layoutManager ->
                    binding.appBarLayout.addOnOffsetChangedListener(
                        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                            if (verticalOffset < 0) {
                                layoutManager.trackVisibleItems()
                            }
                        },
                    )
                },
                { layoutManager ->
                    binding.headerRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                        layoutManager.trackVisibleItems()
                    }
                },
                { productItem ->
                    menuViewModel.dispatch(AddItemToBasketClicked(AddItemToBasket.FromMenuLandingPage(productItem)))
                },
                { dishItem ->
                    menuViewModel.dispatch(AddItemToBasketClicked(AddItemToBasket.FromDishShowcase(dishItem)))
                },
                imageLoader,
                resolveCategoryOfferText,
                dishShowcaseBinder,
                dishBinder,
                itemBinder,
                eventLogger,
                eventTracker,
                crashLogger,
                iconographyFormatFactory,
                menuOneAppQuickAddFeature,
                menuOneAppQuickAddHighlightsFeature,
                isLandscapeTablet,
                menuCardPriceBelowTitleFeature,
            )
        // This uses the same restoration rule as the header adapter. The position is kept until
        // items arrive.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        return adapter
    }

    private fun onStampCardLinkClicked() {
        menuViewModel.dispatch(StampCardLinkClicked)
    }

    /**
     * The update events need no handling here, and any other unmatched event is ignored.
     */
    private fun handleEvent(event: MenuEvent) {
        when (event) {
            is ShowReviews -> openReviews(event.restaurantInfo)
            is ShowAllergenPopup -> showAllergenPopup(event)
            is ShowDeliveryFees -> showDeliveryFees(event.deliveryFees)
            is ShowAllergenInfo -> showAllergenInfo(event)
            is ShowInfoDialog -> showInfoDialog()
            is ShowItemActions -> showItemActions(event.itemActions)
            is ShowItemActionsMessage -> showItemActionsMessage(event.itemActions, event.message)
            is ShowServiceTypeItem ->
                showServiceTypeItem(
                    event.itemActions,
                    event.dishItem,
                    event.isOperatorAllowedToPlaceOrder,
                    event.isFolded,
                    event.serviceType,
                )
            is OpenCategory ->
                openCategory(
                    event.category.name,
                    event.category.id,
                    event.selectedCategoryId,
                    event.primaryCuisine,
                    event.category.offerTexts,
                    event.category.hasSoldOutItems,
                    event.category.hasSubcategories,
                    event.category.offerMessage,
                    event.isTransitingFromTopCategories,
                )
            is OpenDirectionsToLocation -> openDirectionsToLocation(event.address, event.latitude, event.longitude)
            is OpenDirectionsToAddress -> openDirectionsToAddress(event.address)
            is OpenAccount -> openAccount()
            is OpenSearch -> openSearch(event.restaurantId!!, event.isOperatorAllowed)
            is ShowAlcoholLicense -> showAlcoholLicense()
            is ShowDeliveryInfo -> showDeliveryInfo()
            is ShowItemSelector -> showItemSelector(event)
            is ShowItemOptions ->
                showItemOptions(lifecycleScope, parentFragmentManager, menuViewModel, event, menuLogger)
            is OpenAddressAutocomplete -> openAddressAutocomplete()
            is ShowAllCategories -> showAllCategories(event)
            is ShowProductDetails -> openProductDetails(event)
            is BasketUpdated, is MenuRefreshed, is HeaderUpdated, is ListUpdated, is TrayUpdated, is ToolbarUpdated -> Unit
            is ShowDishItemDetails -> openDishItem(event)
            is AddProductRequested -> addProductItem(event)
            is AddDishItemRequested -> addDishItem(event)
            is StartGroupOrder -> startGroupOrder(event)
            is ShowFeesAndCharges ->
                showFeesAndCharges(
                    event.deliveryInfo,
                    event.showDefaultFeeItems,
                    event.showDeliveryConditionalItems,
                    event.showDeliveryMinimumOrderValue,
                )
            else -> Unit
        }
    }

    /**
     * restaurantId is lateinit and is first set by the menu observer or setRestaurantIdValue.
     * Reads before that throw, which is why the basket tray click checks this first.
     */
    private fun isRestaurantIdInitialized(): Boolean = ::restaurantId.isInitialized

    private fun addDishItem(event: AddDishItemRequested) {
        val item = event.dishItem
        menuViewModel.dispatch(AddDishItem(item))
    }

    /**
     * The listener keeps the category bar in step with the item list. The bar is only
     * re-highlighted when the category id changes, but CategorySelected is dispatched on every
     * scroll callback. The selectedCategory observer ignores this source.
     */
    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                private var lastValue = ""

                fun updateCategory(value: String) {
                    if (lastValue != value) {
                        lastValue = value
                        highlightCategory(value)
                    }
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    // listItems is only filled by showOneAppMenu, so in the classic layout this
                    // listener does nothing.
                    if (listItems.isNotEmpty()) {
                        // GridLayoutManager extends LinearLayoutManager, so this cast holds for
                        // both layouts setupCategoriesLayout can install. Any other manager throws
                        // here.
                        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                        // The position is offset by one before its category is looked up.
                        val position = layoutManager.m2() + 1
                        updateCategory(categoryIdAtPosition(categoryPositions, position, menuViewModel.currentMenu))
                        menuViewModel.dispatch(
                            CategorySelected(lastValue, CategorySelectionSource.FROM_ITEMS_LIST_SCROLL_LISTENER),
                        )
                    }
                }
            },
        )
    }

    private fun openDishItem(event: ShowDishItemDetails) {
        val item = event.dishItem
        menuViewModel.dispatch(OpenDishItem(item.productId, item.variationId, item.categoryId))
    }

    private fun openRestaurantInfo() {
        navigator.navigate(requireActivity(), RestaurantInfoDestination(restaurantSeoName, restaurantId))
    }

    private fun openProductDetails(event: ShowProductDetails) {
        menuViewModel.dispatch(OpenProductDetails(event.productId, restaurantId))
    }

    private fun navigateUp() {
        val activity = requireActivity()
        // At the task root, finishing would leave the task, so the view model handles the up
        // action. Otherwise finishing returns to the previous activity.
        when (activity.isTaskRoot) {
            true -> menuViewModel.dispatch(NavigateUpFromRoot)
            false -> activity.finish()
        }
    }

    private fun addProductItem(event: AddProductRequested) {
        val item = event.productItem
        menuViewModel.dispatch(AddProductItem(item))
    }

    private fun observeViewModel() {
        // Each wrapped event yields its content once. A second delivery, for example to observers
        // of a recreated view, gets null and is skipped.
        menuViewModel.addressChangeEvents.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { change ->
                eventLogger.log(serviceAreaChangedEvent(change.serviceArea))
                eventLogger.log(locationChangedEvent(change.location, postcodeConverter))
            }
        }
        menuViewModel.events.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { handleEvent(it) }
        }
        menuViewModel.menu.observe(viewLifecycleOwner) { menu ->
            menu?.let {
                // With the one-app header on, the toolbar title is left to the header's collapse
                // handling, through showToolbarTitle and clearToolbarTitle.
                if (!menuOneAppHeaderFeature.isEnabled()) {
                    binding.menuToolbar.title = it.restaurantName
                }
                // restaurantId is stored before bindMenu because callbacks triggered from binding
                // can read it.
                restaurantId = it.restaurantId
                viewBinder.bindMenu(it, this::openRestaurantInfo, this)
                bindOneAppHeader(isToolbarCollapsed.value, this::positionOneAppHeader, this, menuOneAppHeaderFeature)
            }
        }
        // Only the first queued error is shown. ErrorShown is dispatched straight after it is
        // displayed.
        menuViewModel.errors.observe(viewLifecycleOwner) { errors ->
            errors?.firstOrNull()?.let { error ->
                displayErrorDialogDelegate.show(error)
                menuViewModel.dispatch(ErrorShown(error))
            }
        }
        // Observing with no action keeps loadingState active for as long as this view lives.
        menuViewModel.loadingState.observe(viewLifecycleOwner, NoOpObserver())
        menuViewModel.basketTray.observe(viewLifecycleOwner) { basketTray ->
            basketTray?.let { viewBinder.bindBasketTray(it) }
        }
        menuViewModel.selectedCategory.observe(viewLifecycleOwner) { selection ->
            if (selection.source != CategorySelectionSource.FROM_ITEMS_LIST_SCROLL_LISTENER) {
                scrollToItem(itemPositionOf(listItems, selection.categoryId))
            }
        }
        menuViewModel.snackbarState.observe(viewLifecycleOwner) { state ->
            state?.let {
                if (it is ErrorSnackbarState) {
                    showErrorSnackbar(it)
                }
            }
        }
    }

    private fun createGridLayoutManager(
        recyclerView: RecyclerView,
        columnsCount: Int,
    ): GridLayoutManager {
        // The span lookup casts the adapter on every call. It only holds while recyclerView uses
        // categoriesAdapter, which showMenu binds right after installing this manager.
        val manager = GridLayoutManager(activity, columnsCount)
        manager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    (recyclerView.adapter as CategoriesAdapter).getSpanSize(position, columnsCount)
            }
        return manager
    }

    private fun scrollCategoriesTo(position: Int) {
        val context = binding.root.context
        val smoothScroller = createSmoothScroller(position, context, 50f)
        binding.categoryRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun updateHeaderScrimHeight() {
        binding.headerScrim.updateLayoutParams {
            // The scrim covers the fixed header area plus the status bar; for example, 189 px plus
            // a 63 px top inset gives 252 px.
            height = resources.getDimensionPixelSize(PieR.dimen.grid_72) + systemBarInsets.top
        }
    }

    /**
     * The smooth scroll starts after jumpNear has acted on the current and target positions, so it
     * runs from wherever the list was left.
     */
    private fun scrollToItem(position: Int) {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        jumpNear(layoutManager.m2(), position) { binding.recyclerView.w1(it) }
        val context = binding.root.context
        val smoothScroller = createSmoothScroller(position, context, 30f)
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun setupCategoriesLayout(hasImageCategories: Boolean) {
        val columnCount =
            if (hasImageCategories) {
                resources.getInteger(R.integer.menu_landing_image_category_column_count)
            } else {
                resources.getInteger(R.integer.menu_landing_category_column_count)
            }
        val manager =
            if (columnCount > 1) {
                createGridLayoutManager(binding.recyclerView, columnCount)
            } else {
                LinearLayoutManager(activity)
            }
        binding.recyclerView.apply {
            layoutManager = manager
            // The grid decoration is removed again when switching back to a linear list, so no
            // grid spacing is left behind.
            replaceItemDecoration(if (layoutManager is GridLayoutManager) gridDecoration else null)
        }
    }

    private fun setupOneAppLists() {
        binding.headerRecyclerView.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(activity)
            adapter = headerAdapter
        }
        binding.categoryRecyclerView.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            replaceItemDecoration(CategoryItemDecoration(resources))
            adapter = categoryNavigationAdapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        // Decoration offsets are cached until the next layout, so they are
                        // recomputed on each scroll of the category bar to follow item positions.
                        this@apply.invalidateItemDecorations()
                    }
                },
            )
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = itemsAdapter
        }
    }

    private fun positionOneAppExpandedImage() {
        with(binding) {
            val topMargin =
                menuToolbar.height +
                    resources.getDimensionPixelSize(R.dimen.menu_one_app_landing_header_image_top_padding)
            oneAppExpandedImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = topMargin
            }
        }
    }

    private fun setupToolbar() {
        binding.menuToolbar.apply {
            x(R.menu.menu_landing_page)
            val searchItem = menu.findItem(R.id.menu_search)
            searchItem.icon =
                iconographyFormatFactory.create(
                    PieR.drawable.ic_pie_functionality_search,
                    IconographyFormatFactory.Size.MEDIUM,
                    context.resolveColor(PieR.attr.jetColorInteractiveLight),
                    requireContext(),
                )
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_search) {
                    menuViewModel.dispatch(SearchClicked(ViewItems.FromSearch(restaurantId)))
                    eventLogger.log(searchClickedEvent())
                    true
                } else {
                    false
                }
            }
            setNavigationOnClickListener { navigateUp() }
        }
    }

    private fun createPlaceholderDrawable(): Drawable {
        val drawable = ColoredPlaceholderDrawable(requireContext())
        drawable.setColor(
            colorStateListOf(requireContext(), requireContext().resolveColor(PieR.attr.jetColorBackgroundDefault)),
        )
        return drawable
    }

    private fun setupEdgeToEdge() {
        val activity = requireActivity()
        // Resetting to NONE makes the first inset dispatch for a new view differ from the stored
        // value. That way the content, toolbar and scrim insets are applied again after view
        // recreation.
        systemBarInsets = Insets.NONE
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.h())
            // Insets are re-applied only when the system bar insets actually change. The insets
            // are returned unconsumed, so child views still receive them.
            if (systemBars != systemBarInsets) {
                systemBarInsets = systemBars
                applyContentInsets()
                applyToolbarInsets()
                updateHeaderScrimHeight()
            }
            insets
        }
        // Removing the toolbar layout's own inset listener leaves the top inset to be applied
        // once, through applyToolbarInsets, rather than also by the collapsing layout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarLayout, null)
    }

    private fun showAlcoholLicense() {
        val fragment = MenuAlcoholLicenseFragment.newInstance()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(AnimR.anim.slide_in_right, R.anim.no_anim, R.anim.no_anim, AnimR.anim.slide_out_right)
            .q(R.id.menu_container, fragment)
            .addToBackStack("root_fragment")
            .i()
    }

    private fun showAllCategories(event: ShowAllCategories) {
        // The tag check stops repeated events or quick taps from stacking a second copy of the
        // sheet.
        if (parentFragmentManager.findFragmentByTag("TAG_ALL_CATEGORIES") == null) {
            AllCategoriesBottomSheetFragment.newInstance(event.categories)
                .show(parentFragmentManager, "TAG_ALL_CATEGORIES")
        }
    }

    private fun showAllergenInfo(event: ShowAllergenInfo) {
        // The first flag is always false for this dialog. Only whether an allergen url exists
        // varies.
        eventLogger.log(allergenDialogEvent(false, event.allergenUrl.isNotEmpty(), "view_dialog"))
        MenuDialogs(requireContext(), parentFragmentManager)
            .showAllergenInfo(crashLogger, event.phoneNumber, event.allergenUrl, this, countryCode)
    }

    /**
     * Unlike showAllergenInfo, the popup reports whether a phone number is present as well.
     */
    private fun showAllergenPopup(event: ShowAllergenPopup) {
        eventLogger.log(
            allergenDialogEvent(event.phoneNumber.isNotEmpty(), event.allergenUrl.isNotEmpty(), "view_dialog"),
        )
        MenuDialogs(requireContext(), parentFragmentManager).showAllergenPopup(crashLogger, event, this)
    }

    private fun openBasket(skipEnterAnimation: Boolean = false) {
        val fragment = BasketFragment.newInstance(skipEnterAnimation)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                if (skipEnterAnimation) R.anim.no_anim else AnimR.anim.slide_in_right,
                R.anim.no_anim,
                R.anim.no_anim,
                AnimR.anim.slide_out_right,
            )
            .q(R.id.menu_container, fragment)
            .addToBackStack("root_fragment")
            .i()
    }

    private fun showItemActionsMessage(
        itemActions: ItemActions,
        message: String,
    ) {
        eventLogger.log(itemActionsMessageDialogEvent())
        MenuDialogs(requireContext(), parentFragmentManager).showItemActionsMessage(itemActions, message, this)
    }

    private fun showDeliveryFees(deliveryFees: DisplayDeliveryFees) {
        eventLogger.log(deliveryFeesDialogEvent())
        MenuDialogs(requireContext(), parentFragmentManager).showDeliveryFees(this, deliveryFees, moneyFormatter)
    }

    private fun showDeliveryInfo() {
        menuViewModel.deliveryInfo.observeNonNull(viewLifecycleOwner) {
            viewLifecycleOwner.lifecycleScope.f {
                menuViewModel.dispatch(DeliveryInfoLoaded)
            }
        }
    }

    private fun showFeesAndCharges(
        deliveryInfo: DisplayDeliveryInfo,
        showDefaultFeeItems: Boolean,
        showDeliveryConditionalItems: Boolean,
        showDeliveryMinimumOrderValue: Boolean,
    ) {
        // Only one fees and charges sheet is shown at a time, keyed by its tag.
        if (parentFragmentManager.findFragmentByTag("TAG_FEES_AND_CHARGES") == null) {
            FeesAndChargesBottomSheetFragment.newInstance(
                deliveryInfo,
                showDefaultFeeItems,
                showDeliveryConditionalItems,
                showDeliveryMinimumOrderValue,
            ).show(parentFragmentManager, "TAG_FEES_AND_CHARGES")
        }
    }

    private fun showItemSelector(event: ShowItemSelector) {
        // Only one item selector is shown at a time, keyed by "BOTTOM_SHEET_TAG".
        if (parentFragmentManager.findFragmentByTag("BOTTOM_SHEET_TAG") == null) {
            ItemSelector.newInstance(
                event.items,
                event.categoryName,
                event.selectedItemId,
                event.isOperatorAllowedToPlaceOrder,
                event.isFolded,
                event.serviceType,
            ).show(parentFragmentManager, "BOTTOM_SHEET_TAG")
        }
    }

    private fun openAddressAutocomplete() {
        navigator.navigate(
            requireActivity(),
            addressAutoCompleteDestinationForResult.apply {
                setDestination(
                    PeldaBexDestination(
                        PeldaBexDestination.AddressAutocompleteParams(EventOrigins.menu()),
                    ),
                )
            },
        )
    }

    private fun showInfoDialog() {
        eventLogger.log(infoDialogEvent())
        MenuDialogs(requireContext(), parentFragmentManager).showInfo(this)
    }

    private fun showItemActions(itemActions: ItemActions) {
        eventLogger.log(itemActionsDialogEvent())
        MenuDialogs(requireContext(), parentFragmentManager).showItemActions(itemActions, this)
    }

    private fun showServiceTypeItem(
        itemActions: ItemActions,
        dishItem: ServiceTypeItem,
        isOperatorAllowedToPlaceOrder: Boolean,
        isFolded: Boolean,
        serviceType: ServiceType,
    ) {
        eventLogger.log(serviceTypeItemDialogEvent())
        MenuDialogs(requireContext(), parentFragmentManager)
            .showServiceTypeItem(itemActions, dishItem, isOperatorAllowedToPlaceOrder, isFolded, serviceType, this)
    }

    private fun openReviews(restaurantInfo: RestaurantInfo) {
        navigator.navigate(
            requireActivity(),
            ReviewsDestination(
                restaurantInfo.restaurantId,
                restaurantInfo.restaurantName,
                restaurantInfo.ratingCount,
                restaurantInfo.rating,
                false,
            ),
        )
    }

    private fun openSearch(
        restaurantId: String,
        isOperatorAllowed: Boolean,
    ) {
        // The search screen also gets a tag so it can be found by "MenuSearchFragment".
        val fragment = MenuSearchFragment.newInstance(restaurantId, isOperatorAllowed)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(AnimR.anim.slide_in_right, R.anim.no_anim, R.anim.no_anim, AnimR.anim.slide_out_right)
            .r(R.id.menu_container, fragment, "MenuSearchFragment")
            .addToBackStack("root_fragment")
            .i()
    }

    private fun showStampCardHelpBottomSheet(stampCard: StampCard) {
        showComposeBottomSheet { state, modifier ->
            StampCardInfoSheet(
                state,
                stampCardProgress(stampCard.percentage),
                trackStampCardSheet,
                openStampCardHelp,
                modifier,
            ) {
                StampCardSummary(stampCard, moneyFormatter)
            }
            SheetBackHandler(state)
            StampCardAnalyticsEffect(stampCardWidgetAnalytics)
        }
    }

    /**
     * An indefinite snackbar stays until its OK action is pressed. SnackbarDismissed is dispatched
     * only from that action.
     */
    private fun showErrorSnackbar(state: ErrorSnackbarState) {
        if (state.isVisible) {
            val snackbar =
                Snackbar.make(binding.coordinatorLayout, state.message.asString(resources), Snackbar.LENGTH_INDEFINITE)
                    .apply {
                        setAction(R.string.ok) { menuViewModel.dispatch(SnackbarDismissed) }
                    }
            snackbar.classicShow()
        }
    }

    private fun highlightCategory(categoryId: String) {
        // The same index both selects the tab and scrolls the bar to it.
        val index = categoryIndexOf(menuViewModel.currentMenu, categoryId)
        categoryNavigationAdapter.setSelectedPosition(index)
        scrollCategoriesTo(index)
    }

    private fun applyContentInsets() {
        binding.contentLayout.apply {
            applyInsetLeft(systemBarInsets.left)
            applyInsetRight(systemBarInsets.right)
            applyInsetBottom(systemBarInsets.bottom)
        }
    }

    private fun applyToolbarInsets() {
        binding.menuToolbar.applyInsetTop(systemBarInsets.top)
    }

    private fun positionServiceTypeToggle() {
        // This centres the toggle vertically in the toolbar. A 147 px toolbar and a 105 px toggle
        // leave 42 px, so the toggle sits 21 px below the toolbar's top.
        val toolbarHeight = binding.menuToolbar.height.toFloat()
        val offset = toolbarHeight - Dimension.toPx(ServiceToggleSizes.height, resources)
        val top = binding.menuToolbar.y + offset / 2
        binding.deliveryCollectionToggle.y = top
    }

    /**
     * The target is fixed at 60.0 and progress scales it by percentage, so 40 gives 24.0 and 100
     * gives 60.0. Both are formatted as money.
     */
    private fun stampCardProgress(stampCardPercentage: Int): StampCardProgress =
        StampCardProgress(
            stampCardPercentage,
            moneyFormatter.format(60.0),
            moneyFormatter.format(stampCardPercentage * 60.0 / 100.0),
        )

    private fun createDisplayErrorDialogDelegate(): DisplayErrorDialogDelegate {
        val dialogs = MenuDialogs(requireContext(), parentFragmentManager)
        return DisplayErrorDialogDelegate(dialogs, this, menuViewModel, eventLogger)
    }

    private fun startGroupOrder(event: StartGroupOrder) {
        val params =
            CreateGroupOrderParams(
                event.restaurantSeoName,
                event.restaurantId,
                event.locationInfo,
                event.dishVariationId,
                event.dishOptimisationId,
                event.dishId,
            )
        // The enter and exit animations are none here. Only the pop animations slide.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.no_anim, R.anim.no_anim, AnimR.anim.slide_in_right, AnimR.anim.slide_out_right)
            .q(R.id.menu_container, ValviVanFragment.newCreateInstance(event.restaurantName, params))
            .addToBackStack("root_fragment")
            .i()
    }

    private fun openAccount() {
        navigator.navigate(requireActivity(), AccountDestination())
    }

    override fun showTooltip() {
        headerTooltip.showTooltip()
    }

    override fun hideNavigationIcon() {
        binding.menuToolbar.navigationIcon = null
    }

    override fun showOneAppCollectionOnly(collectionText: String?) {
        binding.oneAppDeliveryCollectionToggle.apply {
            setCollectionText(collectionText)
            setServiceType(ServiceType.COLLECTION)
            title = getString(R.string.collection_only)
            setSupportedServiceTypes(listOf(ServiceType.COLLECTION))
            setLogger(eventLogger)
            // The toggle stays hidden while the toolbar is collapsed and appears when the header
            // expands again.
            isGone = isToolbarCollapsed.value
        }
    }

    override fun showExpandedImage() {
        binding.expandedImage.show()
    }

    override fun showBasketTray(displayBasketTray: DisplayBasketTray) {
        // Both the container and the compose view are made visible, because hideBasketTray hides
        // only the container.
        binding.basketTrayContainer.visibility = View.VISIBLE
        binding.basketTrayComposeView.visibility = View.VISIBLE
        binding.basketTrayComposeView.setContent {
            BasketTrayContent(displayBasketTray) {
                // A tap before restaurantId is known does nothing rather than throwing.
                if (isRestaurantIdInitialized()) {
                    openBasket()
                }
            }
        }
    }

    /**
     * This opens the same stamp card sheet as showStampCardHelpBottomSheet, but without the
     * summary content.
     */
    fun goToStampCardMoreInfoScreen(stampCardGeneralInfo: StampCard.GeneralInfo) {
        showComposeBottomSheet { state, modifier ->
            StampCardInfoSheet(
                state,
                stampCardProgress(stampCardGeneralInfo.percentage),
                trackStampCardSheet,
                openStampCardHelp,
                modifier,
            )
            SheetBackHandler(state)
            StampCardAnalyticsEffect(stampCardWidgetAnalytics)
        }
    }

    override fun showRestaurantIcon() {
        binding.restaurantIconImageView.show()
    }

    override fun loadExpandedImage(
        imageId: Long,
        primaryCuisine: String,
        aspectRatioStr: String?,
    ) {
        // The requested image size is fixed, and the loader is tied to the view's lifecycle so
        // loading stops with the view.
        val imageSize = ImageSize(1500, 600)
        val scopedLoader = imageLoader.withScope(viewLifecycleOwner.lifecycleScope)
        scopedLoader.load(binding.expandedImage, imageId, primaryCuisine, imageSize, aspectRatioStr) { loaded ->
            if (!loaded) {
                showImagePlaceholder()
            }
        }
    }

    override fun showServiceTypeToggle(
        deliveryText: String?,
        collectionText: String?,
        currentServiceType: ServiceType,
        toServiceType: ServiceType,
        serviceSwitchClickListener: (ServiceType) -> Unit,
    ) {
        binding.deliveryCollectionToggle.apply {
            setDeliveryText(deliveryText)
            setCollectionText(collectionText)
            setServiceType(currentServiceType)
            setOtherServiceType(toServiceType)
            setClickListener(serviceSwitchClickListener)
            setLogger(eventLogger)
        }.show()
    }

    override fun showCollectionOnly(collectionText: String?) {
        binding.deliveryCollectionToggle.apply {
            setCollectionText(collectionText)
            setServiceType(ServiceType.COLLECTION)
            title = getString(R.string.collection_only)
            setSupportedServiceTypes(listOf(ServiceType.COLLECTION))
            setLogger(eventLogger)
        }.show()
    }

    override fun onPositiveButtonClicked(
        tag: String?,
        bundle: Bundle?,
    ) {
        dialogDelegate.onPositiveButtonClicked(tag, bundle)
    }

    /**
     * The ShowToast lint check looks for make without show. Here the snackbar is shown through
     * classicShow, which the check does not recognise.
     */
    @SuppressLint("ShowToast")
    override fun setOneAppToggleUnavailableMessage(snackBarMessage: TextResource) {
        val toggle = binding.oneAppDeliveryCollectionToggle
        toggle.setClickListener {
            val snackbar =
                Snackbar.make(binding.root, snackBarMessage.asString(toggle.resources), Snackbar.LENGTH_SHORT)
            // Anchoring to the basket tray keeps the snackbar above the tray instead of covering
            // it.
            snackbar.anchorView = binding.basketTrayContainer
            snackbar.classicShow()
        }
    }

    override fun onNegativeButtonClicked(
        tag: String?,
        bundle: Bundle?,
    ) {
        dialogDelegate.onNegativeButtonClicked(tag, bundle)
    }

    override fun showToolbarTitle() {
        binding.menuToolbar.title = menuViewModel.currentMenu?.restaurantName
    }

    override fun showCuisines(cuisines: String) {
        with(binding) {
            cuisinesText.visibility = View.VISIBLE
            // Cuisines may carry HTML markup, which is rendered as styled text in legacy mode.
            cuisinesText.text = HtmlCompat.fromHtml(cuisines, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        }
    }

    override fun loadLogo(url: String) {
        val borderWidth = resources.getDimensionPixelSize(R.dimen.logo_border_width)
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.logo_rounded_corner_radius)
        val transformation =
            RoundedLogoTransformation(
                requireContext(),
                cornerRadius,
                0,
                RoundedLogoTransformation.Corners.ALL,
                borderWidth,
            )
        (if (url.isEmpty()) picasso.load(UiCommonR.drawable.default_logo) else picasso.load(url))
            .transform(transformation)
            .d(UiCommonR.drawable.default_logo)
            .into(binding.restaurantIconImageView)
    }

    override fun showHeaderScrim() {
        binding.headerScrim.show()
    }

    override fun observeDeliveryInfo() {
        menuViewModel.deliveryInfo.observeNonNull(viewLifecycleOwner) {
            menuViewModel.dispatch(DeliveryInfoLoaded)
        }
    }

    override fun revealOneAppServiceTypeToggle() {
        binding.oneAppDeliveryCollectionToggle.show()
    }

    override fun openBasketWithoutAnimation() {
        openBasket(true)
    }

    fun setRestaurantIdValue(value: String) {
        restaurantId = value
    }

    override fun showOneAppServiceTypeToggle(
        deliveryText: String?,
        collectionText: String?,
        currentServiceType: ServiceType,
        toServiceType: ServiceType,
        serviceSwitchClickListener: (ServiceType) -> Unit,
    ) {
        binding.oneAppDeliveryCollectionToggle.apply {
            setDeliveryText(deliveryText)
            setCollectionText(collectionText)
            setServiceType(currentServiceType)
            setOtherServiceType(toServiceType)
            setClickListener(serviceSwitchClickListener)
            setLogger(eventLogger)
            // This uses the same collapsed-toolbar rule as the collection-only toggle.
            isGone = isToolbarCollapsed.value
        }
    }

    override fun hideRestaurantInfoButton() {
        binding.restaurantInfoButton.visibility = View.GONE
    }

    override fun clearToolbarTitle() {
        binding.menuToolbar.title = ""
    }

    override fun loadOneAppLogo(url: String) {
        val borderWidth = resources.getDimensionPixelSize(R.dimen.logo_border_width)
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.one_app_logo_rounded_corner_radius)
        val transformation =
            RoundedLogoTransformation(
                requireContext(),
                cornerRadius,
                0,
                RoundedLogoTransformation.Corners.ALL,
                borderWidth,
            )
        (if (url.isEmpty()) picasso.load(UiCommonR.drawable.default_logo) else picasso.load(url))
            .transform(transformation)
            .d(UiCommonR.drawable.default_logo)
            .into(binding.oneAppRestaurantIconImageView)
    }

    override fun onNeutralButtonClicked(
        tag: String?,
        bundle: Bundle?,
    ) {
        dialogDelegate.onNeutralButtonClicked(tag, bundle)
    }

    override fun openUrl(url: String) {
        // Uri.parse does not validate the string. startActivity throws ActivityNotFoundException
        // when no app can handle the view intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        requireActivity().startActivity(intent)
    }

    override fun showOneAppMenu(
        isOperatorAllowed: Boolean,
        displayMenu: DisplayMenu,
    ) {
        // categoryRecyclerView only receives an adapter in setupOneAppLists. A null adapter
        // therefore marks a view that has not been set up yet, and a freshly inflated view starts
        // null again.
        if (binding.categoryRecyclerView.adapter == null) {
            setupOneAppLists()
        }
        binding.actionButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                eventLogger.log(actionButtonClickedEvent())
                menuViewModel.dispatch(ActionButtonClicked)
            }
        }
        // listItems and categoryPositions are replaced before the adapters are fed. The scroll
        // listener and grid decoration then read positions that match the submitted list.
        listItems = buildListItems(displayMenu, isOperatorAllowed)
        categoryPositions = categoryHeaderPositions(listItems)
        headerAdapter.bind(displayMenu, requireActivity().intent)
        categoryNavigationAdapter.submitList(displayMenu.categories)
        itemsAdapter.submitItems(displayMenu.restaurantId, listItems)
    }

    override fun callRestaurant(restaurantPhoneNumber: String) {
        PhoneDialer.dial(requireContext(), restaurantPhoneNumber)
    }

    override fun hideOneAppServiceTypeToggle() {
        binding.oneAppDeliveryCollectionToggle.hide()
    }

    override fun showMenu(
        isOperatorAllowed: Boolean,
        displayMenu: DisplayMenu,
    ) {
        setupCategoriesLayout(displayMenu.hasImageCategories)
        categoriesAdapter.bind(isOperatorAllowed, displayMenu, requireActivity().intent)
    }

    override fun showOneAppExpandedImage() {
        binding.oneAppExpandedImage.show()
    }

    override fun removeOneAppServiceTypeToggle() {
        binding.oneAppDeliveryCollectionToggle.hide()
    }

    override fun showOneAppDefaultLogo() {
        binding.oneAppRestaurantIconImageView.setImageResource(UiCommonR.drawable.default_logo)
    }

    override fun hideTooltip() {
        headerTooltip.hideTooltip()
    }

    override fun showDeliveryOnly(deliveryText: String?) {
        binding.deliveryCollectionToggle.apply {
            setDeliveryText(deliveryText)
            setServiceType(ServiceType.DELIVERY)
            title = getString(R.string.menu_delivery_only)
            setSupportedServiceTypes(listOf(ServiceType.DELIVERY))
            setLogger(eventLogger)
        }.show()
    }

    override fun hideBasketTray() {
        binding.basketTrayContainer.visibility = View.GONE
    }

    /**
     * Tapping the toggle now only explains why switching is unavailable. This replaces any
     * service-switch listener set earlier.
     */
    @SuppressLint("ShowToast")
    override fun setToggleUnavailableMessage(snackBarMessage: TextResource) {
        val toggle = binding.deliveryCollectionToggle
        toggle.setClickListener {
            val snackbar =
                Snackbar.make(binding.root, snackBarMessage.asString(toggle.resources), Snackbar.LENGTH_SHORT)
            snackbar.anchorView = binding.basketTrayContainer
            snackbar.classicShow()
        }
    }

    override fun updateBasketTray(displayBasketTray: DisplayBasketTray) {
        binding.basketTrayContainer.visibility = View.VISIBLE
        binding.basketTrayComposeView.visibility = View.VISIBLE
        binding.basketTrayComposeView.setContent {
            BasketTrayContent(displayBasketTray) {
                if (isRestaurantIdInitialized()) {
                    openBasket()
                }
            }
        }
    }

    override fun showRestaurantInfoButton() {
        binding.restaurantInfoButton.visibility = View.VISIBLE
    }

    override fun handleDeepLink(intent: Intent) {
        categoriesAdapter.handleDeepLink(intent)
    }

    override fun joinGroupOrderIfNeeded() {
        val intent = requireActivity().intent
        val groupOrderId = intent.getStringExtra("group_order_id")
        val groupOrderName = intent.getStringExtra("group_order_name")
        // A group order is joined only when the launching intent carries group_order_id. The name
        // extra may be null.
        if (groupOrderId != null && parentFragmentManager.findFragmentByTag("tag_group_order") == null) {
            val params = JoinGroupOrderParams(restaurantSeoName, groupOrderId, groupOrderName)
            val fragment = ValviVanFragment.newJoinInstance(groupOrderId, params)
            parentFragmentManager.beginTransaction()
                .b(R.id.menu_container, fragment)
                .addToBackStack("tag_group_order")
                .i()
        }
    }

    override fun hideServiceTypeToggle() {
        binding.deliveryCollectionToggle.hide()
    }

    override fun showSearchMenuItem() {
        binding.menuToolbar.menu.findItem(R.id.menu_search).isVisible = true
    }

    override fun hideCuisines() {
        binding.cuisinesText.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        (activity as MenuActivity).menuComponent.inject(this)
        super.onAttach(context)
        // The result registration is made while attaching, before the view exists. The same holder
        // is then reused by every openAddressAutocomplete call.
        addressAutoCompleteDestinationForResult =
            registerDestinationForResult(this) { result ->
                menuViewModel.dispatch(AddressResultReceived(result))
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding =
            MenuLandingPageBinding.inflate(inflater, container, false).apply {
                root.translationZ = 0f
            }
        // Edge-to-edge drawing and the inset handling are only set up when the one-app header is
        // off.
        if (!menuOneAppHeaderFeature.isEnabled()) {
            setupEdgeToEdge()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super so the fragment holds no views once they are
        // destroyed.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        crashLogger.log("onResume", "Global MenuLandingPageFragment")
        val label = requireContext().getString(R.string.menu_screen_label)
        announceScreen(this, label, accessibilityTargetOf(binding.menuToolbar))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // viewBinder is rebuilt for each view. It must exist before observeViewModel, because the
        // menu and basket tray observers call it.
        viewBinder =
            ViewBinder(
                HeaderViewBinder(this, menuOneAppHeaderFeature),
                OneAppHeaderViewBinder(this, menuOneAppHeaderFeature),
                BasketTrayViewBinder(this),
                BusyBannerViewBinder(this, resources, menuBusyBannerTextFeature),
                serviceInfoToggleBinder,
            )
        displayErrorDialogDelegate = createDisplayErrorDialogDelegate()
        // Both values below depend on the toolbar's measured height, which is zero until the first
        // layout pass, so they are computed in doOnLayout. The scrim trigger is the top inset plus
        // toolbar height plus one pixel; for example, a 63 px status bar and a 147 px toolbar give
        // 211.
        binding.toolbarLayout.doOnLayout { layout ->
            (layout as CollapsingToolbarLayout).setScrimVisibleHeightTrigger(
                systemBarInsets.top + binding.menuToolbar.height + 1,
            )
            // The collapse threshold handed to HeaderOffsetListener depends on the header style.
            // With the one-app header it is the header image height plus the toolbar height.
            // Otherwise it is twice the toolbar height, so a 147 px toolbar gives 294.
            val headerHeight =
                if (menuOneAppHeaderFeature.isEnabled()) {
                    positionOneAppExpandedImage()
                    // A zero inset starts the toolbar content right after the navigation icon.
                    binding.menuToolbar.contentInsetStartWithNavigation = 0
                    resources.getDimension(R.dimen.menu_one_app_landing_header_image_height).toInt() +
                        binding.menuToolbar.height
                } else {
                    positionServiceTypeToggle()
                    binding.menuToolbar.height * 2
                }
            val offsetListener =
                HeaderOffsetListener(
                    this,
                    binding.appBarLayout,
                    headerHeight,
                    isToolbarCollapsed,
                    menuOneAppHeaderFeature,
                )
            offsetListener.setListeners(this::showToolbarTitle, menuViewModel::dispatch)
            binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        }
        // restaurantSeoName and dishVariationId fall back to empty strings when absent.
        val arguments = requireArguments()
        restaurantSeoName = arguments.getString("restaurantSeoName") ?: ""
        // The location is required. newInstance always puts it, and a missing value throws here.
        locationInfo = arguments.getParcelable<LocationInfo>("ARGS_LOCATION_INFO")!!
        dishVariationId = arguments.getString("ARGS_DISH_VARIATION_ID") ?: ""
        dialogDelegate = MenuDialogDelegate(menuViewModel, parentFragmentManager, eventLogger, this)
        setupToolbar()
        binding.restaurantInfoButton.setOnClickListener { openRestaurantInfo() }
        // bindIntent runs only when initialise returns true. A repeated onViewCreated where it
        // returns false leaves the intent unbound.
        if (menuViewModel.initialise(restaurantSeoName, locationInfo, dishVariationId)) {
            viewBinder.bindIntent(requireActivity().intent)
        }
        // The classic layout starts with categoriesAdapter in a linear list. showMenu may switch
        // it to a grid, and showOneAppMenu replaces the adapter with itemsAdapter.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = categoriesAdapter
        }
        // Observers are registered after viewBinder, displayErrorDialogDelegate and the adapters
        // are ready. Values LiveData delivers at registration then find everything they touch in
        // place.
        observeViewModel()
        setupScrollListener()
        eventLogger.log(menuLandingViewedEvent())
    }

    override fun showDefaultLogo() {
        binding.restaurantIconImageView.setImageResource(UiCommonR.drawable.default_logo)
    }

    override fun showOneAppDeliveryOnly(deliveryText: String?) {
        binding.oneAppDeliveryCollectionToggle.apply {
            setDeliveryText(deliveryText)
            setServiceType(ServiceType.DELIVERY)
            title = getString(R.string.menu_delivery_only)
            setSupportedServiceTypes(listOf(ServiceType.DELIVERY))
            setLogger(eventLogger)
            isGone = isToolbarCollapsed.value
        }
    }

    override fun loadOneAppExpandedImage(
        imageId: Long,
        primaryCuisine: String,
        aspectRatioStr: String?,
    ) {
        // This is the same sizing and lifecycle scoping as loadExpandedImage, applied to the
        // one-app image.
        val imageSize = ImageSize(1500, 600)
        val scopedLoader = imageLoader.withScope(viewLifecycleOwner.lifecycleScope)
        scopedLoader.load(binding.oneAppExpandedImage, imageId, primaryCuisine, imageSize, aspectRatioStr) { loaded ->
            if (!loaded) {
                showOneAppImagePlaceholder()
            }
        }
    }

    override fun positionOneAppHeader() {
        with(binding) {
            val topMargin =
                menuToolbar.height + resources.getDimensionPixelSize(R.dimen.menu_one_app_landing_header_top_margin)
            landingHeaderContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = topMargin
            }
        }
    }

    override fun dismissTooltip() {
        headerTooltip.dismissTooltip()
    }

    override fun hideSearchMenuItem() {
        binding.menuToolbar.menu.findItem(R.id.menu_search).isVisible = false
    }

    fun showOneAppImagePlaceholder() {
        binding.oneAppExpandedImage.setImageDrawable(createPlaceholderDrawable())
    }

    override fun onDialogCancelled(
        tag: String?,
        bundle: Bundle?,
    ) {
        dialogDelegate.onDialogCancelled(tag, bundle)
    }

    fun showImagePlaceholder() {
        binding.expandedImage.setImageDrawable(createPlaceholderDrawable())
    }

    override fun showRestaurantName(name: String) {
        binding.restaurantNameText.text = name
    }

    override fun showOneAppRestaurantIcon() {
        binding.oneAppRestaurantIconImageView.show()
    }

    override fun showInfoBanner(
        title: String,
        description: String,
        iconRes: Int,
    ) {
        binding.infoBanner.bind(title, description, iconRes)
        binding.infoBanner.animateIn(500L)
    }

    companion object {
        /**
         * The argument keys written here must match the ones read in onViewCreated.
         */
        fun newInstance(
            restaurantSeoName: String,
            locationInfo: LocationInfo,
            fromDeepLink: Boolean,
            dishVariationId: String,
        ): MenuLandingPageFragment {
            val fragment = MenuLandingPageFragment()
            val bundle = Bundle()
            bundle.putString("restaurantSeoName", restaurantSeoName)
            bundle.putParcelable("ARGS_LOCATION_INFO", locationInfo)
            bundle.putBoolean("Dispatcher.DeepLink", fromDeepLink)
            bundle.putString("ARGS_DISH_VARIATION_ID", dishVariationId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
