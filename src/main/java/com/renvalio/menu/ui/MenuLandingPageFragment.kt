/*
 * Shows a restaurant's menu landing page (header, service info, offers, categories, dish showcase
 * and basket tray) and routes the user to the screens reached from it. Data flows one way:
 * MenuViewModel, shared with the hosting activity, publishes display models, and the fragment
 * hands them to LandingPageViewBinder, whose sub-binders call back into the LandingPageView,
 * BasketTrayOwnerView and DishShowcaseView methods here to set single widgets. User input goes the
 * other way, as UI events dispatched to the view model, which answers with navigation events that
 * handleEvent turns into fragment transactions, dialogs or other activities. Dialog answers return
 * through RenvaLioDialogCallback and are matched by dialog tag. Dependencies must be injected in
 * onAttach before onViewCreated builds the binders, and observers are registered last.
 */
package com.renvalio.menu.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.menu.model.ServiceType
import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature
import com.renvalio.experiment.fullstack.MenuBusyBannerTextFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.analytics.getAllergensDialogEvent
import com.renvalio.menu.analytics.getServiceTypeLandingScreenSwitchEvent
import com.renvalio.menu.analytics.getViewMenuEvent
import com.renvalio.menu.databinding.MenuLandingPageBinding
import com.renvalio.menu.featureflags.MenuDeliveryFeesInfoFeature
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.LocationInfo
import com.renvalio.menu.model.ViewItems
import com.renvalio.menu.ui.adapter.DishAdapter
import com.renvalio.menu.ui.adapter.LandingPageAdapter
import com.renvalio.menu.ui.adapter.viewbinder.DishBinder
import com.renvalio.menu.ui.adapter.viewbinder.DishShowcaseBinder
import com.renvalio.menu.ui.adapter.viewbinder.DishShowcaseView
import com.renvalio.menu.ui.event.AllergensSelectedEvent
import com.renvalio.menu.ui.event.CategoryFooterSelectedEvent
import com.renvalio.menu.ui.event.CategorySelectedEvent
import com.renvalio.menu.ui.event.DeliveryFeesInfoSelectedEvent
import com.renvalio.menu.ui.event.EditItemInDishShowcaseEvent
import com.renvalio.menu.ui.event.GoToAlcoholLicenseScreenEvent
import com.renvalio.menu.ui.event.GoToAllergenScreenEvent
import com.renvalio.menu.ui.event.GoToCollectionNowDeliveryLaterScreenEvent
import com.renvalio.menu.ui.event.GoToDeliveryFeesInfoScreenEvent
import com.renvalio.menu.ui.event.GoToFavouritesScreenEvent
import com.renvalio.menu.ui.event.GoToHomeScreenEvent
import com.renvalio.menu.ui.event.GoToItemSelectorScreenEvent
import com.renvalio.menu.ui.event.GoToLandingPageScreenEvent
import com.renvalio.menu.ui.event.GoToMcDonaldsAllergenScreenEvent
import com.renvalio.menu.ui.event.GoToOfflineScreenEvent
import com.renvalio.menu.ui.event.GoToOpenForCollectionOnlyScreenEvent
import com.renvalio.menu.ui.event.GoToPreorderScreenEvent
import com.renvalio.menu.ui.event.GoToProductScreenEvent
import com.renvalio.menu.ui.event.GoToReviewsEvent
import com.renvalio.menu.ui.event.GoToReviewsScreenEvent
import com.renvalio.menu.ui.event.GoToSearchScreenEvent
import com.renvalio.menu.ui.event.GoToSerpScreenWithAreaIdEvent
import com.renvalio.menu.ui.event.GoToSerpScreenWithGeoLocationEvent
import com.renvalio.menu.ui.event.MoreRestaurantsEvent
import com.renvalio.menu.ui.event.NavigateUpEvent
import com.renvalio.menu.ui.event.NavigationEvent
import com.renvalio.menu.ui.event.OrderForCollectionEvent
import com.renvalio.menu.ui.event.OrderForDeliveryLaterEvent
import com.renvalio.menu.ui.event.OrderForLaterEvent
import com.renvalio.menu.ui.event.RetryEvent
import com.renvalio.menu.ui.event.SearchSelectedEvent
import com.renvalio.menu.ui.event.ShowFavouritesEvent
import com.renvalio.menu.ui.event.SwitchServiceTypeEvent
import com.renvalio.menu.ui.util.DialogBuilder
import com.renvalio.menu.ui.util.OfferBuilder
import com.renvalio.menu.ui.viewbinder.BasketTrayOwnerView
import com.renvalio.menu.ui.viewbinder.BasketTrayViewBinder
import com.renvalio.menu.ui.viewbinder.IncompleteStatusFormatter
import com.renvalio.menu.ui.viewbinder.IntentDataViewBinder
import com.renvalio.menu.ui.viewbinder.LandingPageView
import com.renvalio.menu.ui.viewbinder.LandingPageViewBinder
import com.renvalio.menu.ui.viewbinder.NonOverrideDataViewBinder
import com.renvalio.menu.ui.viewbinder.OverrideDataViewBinder
import com.renvalio.menu.ui.viewbinder.ServiceInfoViewBinder
import com.renvalio.menu.viewmodel.MenuViewModel
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.viewmodel.ViewModelFactory
import com.renvalio.widget.RenvaLioDialogCallback
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Acts as the passive view for the landing page binders and as the callback target for dialogs
 * opened through DialogBuilder. Its own state is limited to values needed for navigation and
 * dialog answers; everything else lives in MenuViewModel.
 */
class MenuLandingPageFragment :
    Fragment(),
    LandingPageView,
    BasketTrayOwnerView,
    DishShowcaseView,
    RenvaLioDialogCallback {

    /**
     * Set from each display menu the view model publishes. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why toolbar search and restaurant info check
     * isRestaurantIdInitialized first. It lives on the fragment, not the view, so it stays set
     * across view recreation.
     */
    lateinit var restaurantId: String

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var crashLogger: CrashLogger

    @Inject
    lateinit var infoDispatcher: Dispatcher.RestaurantInfo

    @Inject
    lateinit var reviewsDispatcher: Dispatcher.Reviews

    @Inject
    lateinit var serpDispatcher: Dispatcher.Serp

    @Inject
    lateinit var homeDispatcher: Dispatcher.Home

    @Inject
    lateinit var dishBinder: DishBinder

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var offerBuilder: OfferBuilder

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    /**
     * This and the two feature objects below are only handed to the service info binder in
     * onViewCreated; dynamicDeliveryFeesFeature also goes to LandingPageViewBinder.
     */
    @Inject
    lateinit var dynamicDeliveryFeesFeature: DynamicDeliveryFeesFeature

    @Inject
    lateinit var menuBusyBannerTextFeature: MenuBusyBannerTextFeature

    @Inject
    lateinit var menuDeliveryFeesInfoFeature: MenuDeliveryFeesInfoFeature

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var countryCode: CountryCode

    /**
     * Rebuilt in every onViewCreated because its sub-binders hold widgets of that view, for
     * example the basket tray; observers registered in the same call use the new instance.
     */
    private lateinit var viewBinder: LandingPageViewBinder

    /**
     * Read from the arguments in onViewCreated, then passed to showMenu and to the restaurant info
     * screen.
     */
    private lateinit var restaurantSeoName: String

    /**
     * Created per view with parentFragmentManager; the dialogs it shows report back through
     * onDialogPrimaryButtonClick and onDialogTertiaryButtonClick with their tag.
     */
    private lateinit var dialogBuilder: DialogBuilder

    private var _binding: MenuLandingPageBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window the getter throws
     * NullPointerException, so asynchronous callbacks check _binding first, as setHeaderImage
     * does.
     */
    private val binding: MenuLandingPageBinding
        get() = _binding!!

    /**
     * Required argument; the !! in onViewCreated throws if the bundle lacks it.
     */
    private lateinit var locationInfo: LocationInfo

    /**
     * This and allergenUrl stay empty until the first display menu arrives, and are then forwarded
     * to the category screen and the item selector.
     */
    private var restaurantPhoneNumber: String = ""

    private var allergenUrl: String = ""

    /**
     * The items a prompt (preorder, collection only, collection now or delivery later) was shown
     * for. The dialogs hand no payload back, so the answer is sent with these.
     */
    private var promptedViewItems: ViewItems? = null

    /**
     * Both adapters are lazy and held by the fragment, so the same instances survive view
     * recreation and are reattached to the new RecyclerViews in onViewCreated.
     */
    private val categoriesAdapter by lazy { createCategoriesAdapter() }

    private val dishAdapter by lazy { createDishAdapter() }

    /**
     * Scoped to the activity, so fragments in it share one instance; viewModelFactory must be
     * injected before first access, which onAttach ensures.
     */
    private val menuViewModel: MenuViewModel by activityViewModels { viewModelFactory }

    /**
     * The first lambda serves the list's footer row, the second a tapped category, which is
     * wrapped in ViewItems.FromCategory before dispatch.
     */
    private fun createCategoriesAdapter(): LandingPageAdapter =
        LandingPageAdapter(
            { menuViewModel.dispatchUiEvent(CategoryFooterSelectedEvent) },
            { category -> menuViewModel.dispatchUiEvent(CategorySelectedEvent(ViewItems.FromCategory(category))) }
        )

    /**
     * The click lambda reads restaurantId at tap time and throws if no display menu has set it
     * yet.
     */
    private fun createDishAdapter(): DishAdapter =
        DishAdapter(dishBinder, imageLoader, true) { dishItem ->
            menuViewModel.dispatchUiEvent(EditItemInDishShowcaseEvent(dishItem.variationId, restaurantId))
        }

    /**
     * Replaces the landing page in menu_container with the category screen, passing the category's
     * own fields plus the phone number, restaurant id and allergen URL last taken from the display
     * menu. The animations slide the new screen in on push and out on pop, with no exit or
     * pop-enter animation for this page. Every push from this fragment uses the back stack name
     * "root_fragment", which GoToLandingPageScreenEvent relies on to come back here.
     */
    private fun openCategory(category: DisplayCategory) {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            .replace(
                R.id.menu_container,
                MenuCategoryFragment.newInstance(
                    category.name,
                    category.description,
                    category.itemIds,
                    category.buy1get1free,
                    category.buy1get1half,
                    restaurantPhoneNumber,
                    restaurantId,
                    allergenUrl,
                ),
            )
            .addToBackStack("root_fragment")
            .commit()
    }

    /**
     * Guards code that may run before the first display menu sets restaurantId.
     */
    private fun isRestaurantIdInitialized(): Boolean = ::restaurantId.isInitialized

    private fun navigateUp() {
        // The view model picks the way back: the results the menu was opened from, or home.
        menuViewModel.dispatchUiEvent(NavigateUpEvent)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they detach in onDestroyView and are added
        // again by the next onViewCreated; the view binder and binding they touch always belong to
        // the current view.
        menuViewModel.getDisplayMenuData().observe(viewLifecycleOwner) { displayMenu ->
            restaurantId = displayMenu.restaurantId
            restaurantPhoneNumber = displayMenu.restaurantPhoneNumber
            allergenUrl = displayMenu.allergenUrl
            viewBinder.bind(displayMenu)
            // The footer row opens the alcohol licence, so it is shown only for a licensed
            // restaurant.
            categoriesAdapter.setCategories(displayMenu.alcoholLicenseId.isNotEmpty(), displayMenu.categories)
            // Runs after restaurantId is assigned above, so a tap on search then passes the
            // isRestaurantIdInitialized check in the click listener.
            binding.menuToolbar.menu.findItem(R.id.menu_search).isVisible = true
        }
        menuViewModel.getDisplayBasketTrayData().observe(viewLifecycleOwner) { displayBasketTray ->
            viewBinder.bind(displayBasketTray)
        }
        menuViewModel.getDisplayDishesData().observe(viewLifecycleOwner) { dishItems ->
            viewBinder.bind(dishItems)
        }
        menuViewModel.getDisplayAnalyticsViewMenuData().observe(viewLifecycleOwner) { data ->
            data?.let { eventLogger.logEvent(getViewMenuEvent(it)) }
        }
        // The let does nothing when getErrorIfShowing yields null. The error dialog's tertiary
        // button comes back to onDialogTertiaryButtonClick, which dispatches RetryEvent.
        menuViewModel.getErrorMessageData().observe(viewLifecycleOwner) { errorEvent ->
            errorEvent?.getErrorIfShowing()?.let { error ->
                dialogBuilder.showErrorDialog(error, this)
            }
        }
        // Only a non-null result of getContentIfNotHandled reaches handleEvent.
        menuViewModel.getNavigationEvent().observe(viewLifecycleOwner) { navigationEvent ->
            navigationEvent?.getContentIfNotHandled()?.let { handleEvent(it) }
        }
    }

    /**
     * Maps each navigation event to one concrete action: a fragment pushed into menu_container, a
     * dialog from dialogBuilder, a bottom sheet, or another activity through a dispatcher. The
     * three prompt cases store their items in promptedViewItems before showing the dialog, because
     * the dialog callbacks receive only a tag. The results and home cases finish this activity
     * after starting the next one.
     */
    private fun handleEvent(event: NavigationEvent) {
        when (event) {
            is GoToProductScreenEvent -> openCategory(event.category)
            is GoToSearchScreenEvent -> openSearch(event.restaurantId.orEmpty())
            is GoToFavouritesScreenEvent -> openFavourites()
            is GoToAlcoholLicenseScreenEvent -> showAlcoholLicense()
            is GoToReviewsScreenEvent -> reviewsDispatcher.goToReviewsScreen(
                requireContext(),
                event.reviewsData.restaurantId.toLongOrNull(),
                event.reviewsData.restaurantName,
                event.reviewsData.ratingCount,
                event.reviewsData.ratingAverage.toDouble(),
                false
            )
            is GoToDeliveryFeesInfoScreenEvent ->
                dialogBuilder.showDeliveryFeesInfoDialog(this, event.displayDeliveryFees, moneyFormatter)
            is GoToAllergenScreenEvent -> showAllergenInfo(event.phoneNumber, event.allergenUrl)
            is GoToMcDonaldsAllergenScreenEvent ->
                dialogBuilder.showMcDonaldsAllergenDialog(crashLogger, event.allergenUrl, this, countryCode)
            is GoToPreorderScreenEvent -> {
                promptedViewItems = event.viewItems
                dialogBuilder.showPreorderDialog(event.viewItems, event.schedule, event.isCollectionOnly, event.serviceType, this)
            }
            is GoToOpenForCollectionOnlyScreenEvent -> {
                promptedViewItems = event.viewItems
                dialogBuilder.showOpenForCollectionOnlyDialog(event.viewItems, this)
            }
            is GoToCollectionNowDeliveryLaterScreenEvent -> {
                promptedViewItems = event.viewItems
                dialogBuilder.showCollectionNowDeliveryLaterDialog(event.viewItems, event.fromTime, this)
            }
            is GoToOfflineScreenEvent -> dialogBuilder.showOfflineDialog(this)
            is GoToLandingPageScreenEvent ->
                parentFragmentManager.popBackStack("root_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            is GoToItemSelectorScreenEvent -> showItemSelector(event)
            is GoToSerpScreenWithAreaIdEvent -> {
                // The results screen is started first, then the activity finishes, so back from
                // results does not return to this menu. Postcode carries only the area id; LatLong
                // below carries coordinates plus the area id.
                serpDispatcher.goToRestaurantResultsScreen(requireContext(), Dispatcher.Serp.Args.Postcode(event.areaId))
                requireActivity().finish()
            }
            is GoToSerpScreenWithGeoLocationEvent -> {
                serpDispatcher.goToRestaurantResultsScreen(
                    requireContext(),
                    Dispatcher.Serp.Args.LatLong(event.latitude, event.longitude, event.areaId)
                )
                requireActivity().finish()
            }
            is GoToHomeScreenEvent -> {
                homeDispatcher.goToHomeScreen(requireContext(), false)
                requireActivity().finish()
            }
        }
    }

    /**
     * Runs for each new view; the search item's visibility is set from the current state, so a
     * recreated view whose menu is already known shows it at once.
     */
    private fun setupToolbar() {
        binding.menuToolbar.apply {
            inflateMenu(R.menu.menu_landing_page)
            // Search opens once the menu is loaded and the restaurant id known.
            menu.findItem(R.id.menu_search).isVisible = isRestaurantIdInitialized()
            setNavigationOnClickListener { navigateUp() }
            // Returns true, marking the click consumed, only for search with a known restaurant
            // id; any other item returns false.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_search && isRestaurantIdInitialized()) {
                    menuViewModel.dispatchUiEvent(SearchSelectedEvent(ViewItems.FromSearch(restaurantId)))
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Same push pattern as openCategory; the licence screen takes no arguments.
     */
    private fun showAlcoholLicense() {
        val fragment = MenuAlcoholLicenseFragment.newInstance()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            .replace(R.id.menu_container, fragment)
            .addToBackStack("root_fragment")
            .commit()
    }

    private fun openRestaurantInfo() {
        // Taps before a display menu has set restaurantId are ignored. restaurantSeoName may be
        // the empty fallback from the arguments.
        if (!isRestaurantIdInitialized()) return
        infoDispatcher.goToRestaurantInfoScreen(requireContext(), restaurantSeoName, restaurantId)
    }

    private fun showAllergenInfo(phoneNumber: String, allergenUrl: String) {
        // Logs whether a phone number and a URL are present before the dialog opens, e.g. an empty
        // phone and a non-empty URL log false, true.
        eventLogger.logEvent(getAllergensDialogEvent(phoneNumber.isNotEmpty(), allergenUrl.isNotEmpty(), "view_dialog"))
        dialogBuilder.showAllergenDialog(crashLogger, phoneNumber, allergenUrl, this)
    }

    /**
     * Reached both from a tap on the basket tray and from showBasketReorder, with the same slide
     * animations and back stack name as the other pushes.
     */
    private fun openBasket() {
        val fragment = BasketFragment.newInstance(false)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            .replace(R.id.menu_container, fragment)
            .addToBackStack("root_fragment")
            .commit()
    }

    private fun openFavourites() {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            .replace(R.id.menu_container, FavouritesFragment())
            .addToBackStack("root_fragment")
            .commit()
    }

    private fun showItemSelector(event: GoToItemSelectorScreenEvent) {
        // The tag check stops a second bottom sheet from opening while one tagged BOTTOM_SHEET_TAG
        // is already in the manager. Phone and allergen URL come from the last display menu and
        // are empty before one arrives.
        if (parentFragmentManager.findFragmentByTag("BOTTOM_SHEET_TAG") == null) {
            ItemSelector.newInstance(
                event.isComplexItem,
                event.offerBogof,
                event.offerBogohp,
                event.basketActionOriginTracking,
                allergenUrl,
                restaurantPhoneNumber
            ).show(parentFragmentManager, "BOTTOM_SHEET_TAG")
        }
    }

    /**
     * The id comes from the event, where handleEvent maps null to an empty string; the fragment is
     * also added under the tag "MenuSearchFragment".
     */
    private fun openSearch(restaurantId: String) {
        val fragment = MenuSearchFragment.newInstance(restaurantId)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            .replace(R.id.menu_container, fragment, "MenuSearchFragment")
            .addToBackStack("root_fragment")
            .commit()
    }

    /**
     * payload is ignored; the answer is built from promptedViewItems. Preorder confirms ordering
     * for later, both collection prompts confirm collection, and the offline dialog asks for more
     * restaurants. Prompt answers dispatch nothing while promptedViewItems is null, that is, if
     * this fragment instance has shown no prompt; other tags fall through.
     */
    override fun onDialogPrimaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        val viewItems = promptedViewItems
        when (fragmentTag) {
            DialogBuilder.TAG_PREORDER_DIALOG -> viewItems?.let { menuViewModel.dispatchUiEvent(OrderForLaterEvent(it)) }
            DialogBuilder.TAG_COLLECTION_ONLY_DIALOG,
            DialogBuilder.TAG_COLLECTION_NOW_DELIVERY_LATER_DIALOG ->
                viewItems?.let { menuViewModel.dispatchUiEvent(OrderForCollectionEvent(it)) }
            DialogBuilder.TAG_OFFLINE_DIALOG -> menuViewModel.dispatchUiEvent(MoreRestaurantsEvent)
        }
    }

    /**
     * Third button of the same dialogs: collection-now-delivery-later orders for later delivery
     * with the prompted items, preorder and collection-only ask for more restaurants, and the
     * error dialog retries. Other tags, offline included, do nothing here.
     */
    override fun onDialogTertiaryButtonClick(fragmentTag: String?, payload: Bundle?) {
        when (fragmentTag) {
            DialogBuilder.TAG_COLLECTION_NOW_DELIVERY_LATER_DIALOG ->
                promptedViewItems?.let { menuViewModel.dispatchUiEvent(OrderForDeliveryLaterEvent(it)) }
            DialogBuilder.TAG_PREORDER_DIALOG,
            DialogBuilder.TAG_COLLECTION_ONLY_DIALOG -> menuViewModel.dispatchUiEvent(MoreRestaurantsEvent)
            DialogBuilder.TAG_ERROR_DIALOG -> menuViewModel.dispatchUiEvent(RetryEvent)
        }
    }

    override fun showBasketTray() {
        binding.basketTray.visibility = View.VISIBLE
    }

    override fun hideBasketTray() {
        binding.basketTray.visibility = View.GONE
    }

    override fun hideDishShowcase() {
        binding.dishShowcaseList.visibility = View.GONE
    }

    /**
     * The list is made visible before its data is swapped, so a showcase hidden by
     * hideDishShowcase reappears when items arrive.
     */
    override fun setDishShowcaseItems(displayDishItems: List<DisplayDishItem>) {
        binding.dishShowcaseList.visibility = View.VISIBLE
        dishAdapter.setListData(displayDishItems)
    }

    /**
     * The name goes both to the header text and to the toolbar title.
     */
    override fun setRestaurantName(name: String) {
        binding.restaurantNameText.text = name
        binding.menuToolbar.title = name
    }

    /**
     * Picasso loads asynchronously into the current ImageView; usePlaceHolderLogo is the separate
     * path that sets a local icon.
     */
    override fun setLogo(url: String) {
        picasso.load(url).into(binding.restaurantIconImageView)
    }

    override fun usePlaceHolderLogo() {
        binding.restaurantIconImageView.setImageResource(R.drawable.menu_info_icon)
    }

    /**
     * Clearing the drawable leaves the header empty; setHeaderImage also uses this as its failure
     * fallback.
     */
    override fun usePlaceHolderHeaderImage() {
        binding.expandedImage.setImageDrawable(null)
    }

    override fun setCuisines(cuisines: String) {
        // Cuisines are parsed as HTML in legacy mode with no image getter or tag handler, so
        // supported tags render as styling rather than as literal text.
        binding.cuisinesText.text = HtmlCompat.fromHtml(cuisines, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }

    override fun showDescription(description: String) {
        binding.descriptionText.text = description
        binding.descriptionText.visibility = View.VISIBLE
    }

    override fun hideDescription() {
        binding.descriptionText.visibility = View.GONE
    }

    override fun setServiceType(serviceType: String) {
        binding.serviceTypeText.text = serviceType
    }

    override fun showServiceInfo() {
        binding.serviceInfoContainer.visibility = View.VISIBLE
    }

    override fun hideServiceInfo() {
        binding.serviceInfoContainer.visibility = View.GONE
    }

    /**
     * Replaces any earlier listener; setOnClickListener also makes the view clickable again after
     * setServiceSwitchAsText turned that off. A tap logs whether the switch goes to collection
     * (true) or not (false), then asks the view model to switch.
     */
    override fun setServiceSwitch(toServiceType: ServiceType, serviceTypeSwitchText: String) {
        binding.serviceSwitchText.text = serviceTypeSwitchText
        binding.serviceSwitchText.setOnClickListener {
            eventLogger.logEvent(getServiceTypeLandingScreenSwitchEvent(toServiceType == ServiceType.COLLECTION))
            menuViewModel.dispatchUiEvent(SwitchServiceTypeEvent(toServiceType))
        }
    }

    /**
     * Turns the same text view into a plain label: the listener is removed and clicks are
     * disabled.
     */
    override fun setServiceSwitchAsText(serviceTypeSwitchText: String) {
        binding.serviceSwitchText.text = serviceTypeSwitchText
        binding.serviceSwitchText.setOnClickListener(null)
        binding.serviceSwitchText.isClickable = false
    }

    override fun setDeliveryFee(fee: String, feeLabel: String) {
        // Empty parts are dropped before joining: ("1.50", "delivery") gives "1.50 delivery", ("",
        // "Free") gives "Free", and two empties give an empty text with no stray space.
        binding.deliveryFeeText.text = listOf(fee, feeLabel).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /**
     * Overload for a fee without a label; the text is shown as given.
     */
    override fun setDeliveryFee(fee: String) {
        binding.deliveryFeeText.text = fee
    }

    override fun showDeliveryFeeInfoIcon() {
        binding.deliveryFeeInfoIcon.visibility = View.VISIBLE
    }

    override fun hideDeliveryFeeInfoIcon() {
        binding.deliveryFeeInfoIcon.visibility = View.GONE
    }

    override fun setMinimumOrder(minOrder: String, minOrderLabel: String) {
        // Same joining rule as setDeliveryFee: an empty amount or label leaves no extra space.
        binding.minimumOrderText.text = listOf(minOrder, minOrderLabel).filter { it.isNotEmpty() }.joinToString(" ")
    }

    override fun hideOrderNowForLaterMessage() {
        binding.orderNowForLaterText.visibility = View.GONE
    }

    override fun showOrderNowForLaterMessage(message: String) {
        binding.orderNowForLaterText.text = message
        binding.orderNowForLaterText.visibility = View.VISIBLE
    }

    override fun showRatingCount(ratingCount: Long) {
        // The count is formatted into the menu_rating_count string resource, whose format sets the
        // wording.
        binding.ratingCountText.text = getString(R.string.menu_rating_count, ratingCount)
        binding.ratingCountText.visibility = View.VISIBLE
    }

    override fun hideRatingCount() {
        binding.ratingCountText.visibility = View.GONE
    }

    override fun showRatingAverage(ratingAverage: Float) {
        // Formats to one decimal in the default locale: 4.46f shows "4.5", or "4,5" where the
        // locale uses a decimal comma.
        binding.ratingAverageText.text = String.format("%.1f", ratingAverage)
    }

    override fun showServiceInfoLoading() {
        binding.serviceInfoLoading.visibility = View.VISIBLE
    }

    override fun hideServiceInfoLoading() {
        binding.serviceInfoLoading.visibility = View.GONE
    }

    override fun setHeaderImage(restaurantId: Long, primaryCuisine: String) {
        // The load may finish after onDestroyView; the _binding check keeps
        // usePlaceHolderHeaderImage from calling a binding getter that would then throw. On
        // success nothing more happens here.
        imageLoader.loadRestaurantImage(binding.expandedImage, restaurantId, primaryCuisine, null) { loaded ->
            if (!loaded && _binding != null) {
                usePlaceHolderHeaderImage()
            }
        }
    }

    override fun showDeepLinkProgress() {
        binding.deepLinkProgress.visibility = View.VISIBLE
    }

    override fun hideDeepLinkProgress() {
        binding.deepLinkProgress.visibility = View.GONE
    }

    override fun requestShowingFavouritesOverlay() {
        // Favourites open once the menu's override says there are some to re-add.
        menuViewModel.dispatchUiEvent(ShowFavouritesEvent)
    }

    /**
     * Each flag acts on its own; cuisines become INVISIBLE rather than GONE, so their space stays
     * reserved while loading.
     */
    override fun showPlaceHolders(recyclerItems: Boolean, serviceInfo: Boolean, cuisineInfo: Boolean) {
        if (recyclerItems) categoriesAdapter.showCategoryPlaceHolders()
        if (serviceInfo) showServiceInfoLoading()
        if (cuisineInfo) binding.cuisinesText.visibility = View.INVISIBLE
    }

    /**
     * Counterpart to showPlaceHolders for service info and cuisines; category placeholders are not
     * touched here.
     */
    override fun hidePlaceHolders(serviceInfo: Boolean, cuisineInfo: Boolean) {
        if (serviceInfo) hideServiceInfoLoading()
        if (cuisineInfo) binding.cuisinesText.visibility = View.VISIBLE
    }

    /**
     * Only hides the order-now-for-later message; a later showOrderNowForLaterMessage makes it
     * visible again.
     */
    override fun setServiceInfoLayoutRules() {
        binding.orderNowForLaterText.visibility = View.GONE
    }

    override fun showNoticeCard(text: String, subtext: String, colorRes: Int) {
        // colorRes is a colour resource id resolved against the current context, unlike
        // showRestaurantTag, which takes colour ints. An empty subtext hides the description line
        // instead of leaving a blank row.
        binding.noticeCard.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
        binding.noticeCardTitle.text = text
        binding.noticeCardDescription.text = subtext
        binding.noticeCardDescription.visibility = if (subtext.isEmpty()) View.GONE else View.VISIBLE
        binding.noticeCard.visibility = View.VISIBLE
    }

    override fun showBasketReorder() {
        openBasket()
    }

    override fun showNewBadge() {
        binding.newBadge.visibility = View.VISIBLE
    }

    override fun hideNewBadge() {
        binding.newBadge.visibility = View.GONE
    }

    override fun showAllergensButton(phoneNumber: String, allergenUrl: String) {
        binding.allergensButton.visibility = View.VISIBLE
        // The listener captures these two values, and a later call replaces it with the newer
        // ones; the view model decides which allergen screen follows.
        binding.allergensButton.setOnClickListener {
            menuViewModel.dispatchUiEvent(AllergensSelectedEvent(phoneNumber, allergenUrl))
        }
    }

    /**
     * Three fixed offer slots: each show method reveals one, and hideTopLevelOffers hides all
     * three at once.
     */
    override fun showFirstTopLevelOffer(offer: String) {
        binding.firstOfferText.text = offer
        binding.firstOfferText.visibility = View.VISIBLE
    }

    override fun showSecondTopLevelOffer(offer: String) {
        binding.secondOfferText.text = offer
        binding.secondOfferText.visibility = View.VISIBLE
    }

    override fun showThirdTopLevelOffer(offer: String) {
        binding.thirdOfferText.text = offer
        binding.thirdOfferText.visibility = View.VISIBLE
    }

    override fun hideTopLevelOffers() {
        binding.firstOfferText.visibility = View.GONE
        binding.secondOfferText.visibility = View.GONE
        binding.thirdOfferText.visibility = View.GONE
    }

    override fun showRestaurantTag(text: String, backgroundColor: Int, textColor: Int) {
        binding.restaurantTagText.text = text
        binding.restaurantTagText.setBackgroundColor(backgroundColor)
        binding.restaurantTagText.setTextColor(textColor)
        binding.restaurantTagText.visibility = View.VISIBLE
    }

    override fun hideRestaurantTag() {
        binding.restaurantTagText.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        (activity as MenuActivity).menuComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = MenuLandingPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view hierarchy; the
        // fragment, its adapters and its stored values outlive it.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Records a crash-report breadcrumb on each resume.
        crashLogger.logBreadcrumb("onResume", "Global MenuLandingPageFragment")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each sub-binder receives this fragment as its view, so their calls land in the override
        // methods above; the basket tray binder also takes this binding's basket tray view.
        viewBinder =
            LandingPageViewBinder(
                ServiceInfoViewBinder(
                    this,
                    resources,
                    moneyFormatter,
                    dynamicDeliveryFeesFeature,
                    menuBusyBannerTextFeature,
                    menuDeliveryFeesInfoFeature
                ),
                OverrideDataViewBinder(this, resources, requireContext(), offerBuilder),
                NonOverrideDataViewBinder(this, resources, requireContext()),
                IntentDataViewBinder(this),
                BasketTrayViewBinder(binding.basketTray, this, moneyFormatter, IncompleteStatusFormatter(), requireContext()),
                DishShowcaseBinder(this),
                dynamicDeliveryFeesFeature
            )
        // Built per view so that it uses the current context and parent fragment manager.
        dialogBuilder = DialogBuilder(requireContext(), parentFragmentManager)
        // restaurantSeoName falls back to an empty string when absent.
        val arguments = requireArguments()
        restaurantSeoName = arguments.getString("restaurantSeoName") ?: ""
        // The !! throws NullPointerException when the bundle lacks ARGS_LOCATION_INFO; newInstance
        // always puts it.
        locationInfo = arguments.getParcelable<LocationInfo>("ARGS_LOCATION_INFO")!!
        setupToolbar()
        binding.restaurantInfoButton.setOnClickListener { openRestaurantInfo() }
        binding.ratingContainer.setOnClickListener { menuViewModel.dispatchUiEvent(GoToReviewsEvent) }
        binding.deliveryFeeInfoIcon.setOnClickListener { menuViewModel.dispatchUiEvent(DeliveryFeesInfoSelectedEvent) }
        binding.basketTray.setOnClickListener { openBasket() }
        // The adapters outlive the view, so assigning them here reattaches their current data to
        // the new lists; the showcase below scrolls horizontally.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = categoriesAdapter
        }
        binding.dishShowcaseList.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = dishAdapter
        }
        // bindIntent runs only when showMenu returns true. A repeated onViewCreated where it
        // returns false leaves the intent unbound.
        if (menuViewModel.showMenu(restaurantSeoName, locationInfo)) {
            viewBinder.bind(requireActivity().intent)
        }
        // Observers are registered after viewBinder, the dialog builder and the adapters are
        // ready. Values LiveData delivers at registration then find everything they touch in
        // place.
        observeViewModel()
    }

    companion object {
        /**
         * Packs the four values into the argument bundle under fixed keys. onViewCreated reads
         * restaurantSeoName and ARGS_LOCATION_INFO back with the same keys, so renaming a key must
         * change both places.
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
