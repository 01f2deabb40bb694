/*
 * Shows one order's details and live status inside OrdersActivity, and implements OrderDetailsView
 * so that OrderDetailsViewBinder can drive what is on screen. onCreateView looks up the child
 * views. onActivityCreated then injects dependencies from the activity's ordersComponent, builds
 * the InflightContainer and OrderStatusBarBinder on top of them, and subscribes to the
 * activity-scoped OrdersViewModel. Results from the view model's orderDetails and orderStatus
 * LiveData go to the view binder, which calls back into showContent, showUpdatedContent, showError
 * and the navigation methods; onResume asks for a reload by order id. viewModel.currentOrder holds
 * the latest order that click handlers and status updates read. A bottom sheet with an anchor
 * point holds the status timeline: its slide offset blends the toolbar colours and its state
 * changes expand or contract the map.
 */
package com.renvalio.orders.ui.orderdetails

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.di.RunningUiTest
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.FeedbackDispatcher
import com.renvalio.dispatcher.HomeDispatcher
import com.renvalio.dispatcher.MenuDispatcher
import com.renvalio.dispatcher.PlayStoreDispatcher
import com.renvalio.dispatcher.ReorderDispatcher
import com.renvalio.dispatcher.RestaurantDispatcher
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.error.Boom
import com.renvalio.error.action.Action
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.ResponseWithHeaders
import com.renvalio.error.widget.ErrorView
import com.renvalio.experiment.fullstack.CountdownTimerFeature
import com.renvalio.experiment.fullstack.GlobalMenuFeature
import com.renvalio.experiment.fullstack.OrderTrackingFeedbackFeature
import com.renvalio.experiment.fullstack.OrdersAwaitingConfirmationOrderStatusFeature
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature
import com.renvalio.experiment.fullstack.OrdersDriverReassignOrderStatusFeature
import com.renvalio.experiment.fullstack.OrdersGoogleMapsFeature
import com.renvalio.experiment.fullstack.PlasticWasteInfoFeature
import com.renvalio.feedback.director.UsabillaDirector
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.OrderWrapper
import com.renvalio.helpcentre.ui.orderdetails.OrderDetailsPersonalisedHelpFragment
import com.renvalio.helpcentre.ui.orderdetails.PersonalisedHelpEventListener
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.Logger
import com.renvalio.offers.ui.postordercontentcards.PostOrderContent
import com.renvalio.orders.R
import com.renvalio.orders.config.CountryOrdersConfig
import com.renvalio.orders.error.OrderHistoryAction
import com.renvalio.orders.model.DisplayOrder
import com.renvalio.orders.ui.OrdersActivity
import com.renvalio.orders.ui.OrdersViewModel
import com.renvalio.orders.ui.orderdetails.binders.DeliveryInfoViewBinder
import com.renvalio.orders.ui.orderdetails.binders.GetOrderStatusUseCase
import com.renvalio.orders.ui.orderdetails.binders.NotesViewBinder
import com.renvalio.orders.ui.orderdetails.binders.OrderDetailsView
import com.renvalio.orders.ui.orderdetails.binders.OrderDetailsViewBinder
import com.renvalio.orders.ui.orderdetails.binders.OrderDisplayMapper
import com.renvalio.orders.ui.orderdetails.binders.OrderStatusBarBinder
import com.renvalio.orders.ui.orderdetails.binders.OrderStatusHeaderBinder
import com.renvalio.orders.ui.orderdetails.binders.OrderSummaryViewBinder
import com.renvalio.orders.ui.orderdetails.binders.RestaurantDetailsBinder
import com.renvalio.orders.ui.orderdetails.dialogs.PushNotificationConsentDialog
import com.renvalio.orders.ui.orderdetails.dialogs.RateAppDialog
import com.renvalio.orders.ui.orderdetails.dialogs.calculators.CompositeDialogTriggerCalculator
import com.renvalio.orders.ui.orderdetails.orderstatusbar.InflightContainer
import com.renvalio.orders.ui.orderdetails.orderstatusbar.views.OrderStatusBar
import com.renvalio.orders.ui.orderdetails.ordertracking.driverlocationupdate.DriverLocationProvider
import com.renvalio.orders.ui.orderdetails.widget.CustomBlockingNestedScrollView
import com.renvalio.orders.ui.orderdetails.widget.DeliveryDetailsView
import com.renvalio.orders.ui.orderdetails.widget.NewOrderStatusView
import com.renvalio.orders.ui.orderdetails.widget.NoFlingNestedScrollView
import com.renvalio.orders.ui.orderdetails.widget.NonTouchableToolbar
import com.renvalio.orders.ui.orderdetails.widget.OrderNotesView
import com.renvalio.orders.ui.orderdetails.widget.OrderStatusViewListener
import com.renvalio.orders.ui.orderdetails.widget.OrderSummaryView
import com.renvalio.orders.ui.orderdetails.widget.PlasticInfoView
import com.renvalio.orders.ui.orderdetails.widget.RestaurantDetailsView
import com.renvalio.orders.ui.reviews.ReviewOrderActivity
import com.renvalio.orders.utils.OrderEngagementEventLogger
import com.renvalio.orders.utils.OrderStatusUtils
import com.renvalio.orders.utils.OrdersAnalyticsBuilder
import com.renvalio.orders.utils.OrdersExperimentFacilitator
import com.renvalio.orders.utils.UserSharedPreferencesProvider
import com.renvalio.orders.viewmodel.OrdersViewModelFactory
import com.renvalio.ordersapi.events.OrderAction
import com.renvalio.ordersapi.events.OrderMapper
import com.renvalio.ordersapi.events.OrderTrack
import app.order.Geoposition
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus
import app.order.Status as StatusResponse
import com.renvalio.ordersapi.paging.OrderCause
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase
import com.renvalio.ordersapi.utils.NewOrderDisplayInfoProvider
import com.renvalio.ordersapi.utils.OrderPlacedTodayUseCase
import com.renvalio.user.preferences.api.error.UserPreferenceCause
import com.renvalio.utilities.formatting.OrdersDateTimeResolver
import com.renvalio.utilities.ui.goneIf
import com.renvalio.widget.AnchorBottomSheetBehavior
import com.renvalio.widget.MultiView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

/**
 * Besides OrderDetailsView, the fragment is the click listener for the help-centre lozenge and the
 * PersonalisedHelpEventListener of the personalised help fragment, which can ask it to refresh the
 * order or scroll the status view.
 */
class OrderDetailsFragment : Fragment(), OrderDetailsView, View.OnClickListener, PersonalisedHelpEventListener {

    @Inject lateinit var boom: Boom
    @Inject lateinit var usabillaDirector: UsabillaDirector
    @Inject lateinit var crashLogger: CrashLogger
    @Inject lateinit var eventLogger: EventLogger
    @Inject lateinit var googleApiAvailability: GoogleApiAvailability
    @Inject lateinit var menuDispatcher: MenuDispatcher
    @Inject lateinit var serpDispatcher: SerpDispatcher
    @Inject lateinit var restaurantDispatcher: RestaurantDispatcher
    @Inject lateinit var homeDispatcher: HomeDispatcher
    @Inject lateinit var playStoreDispatcher: PlayStoreDispatcher
    @Inject lateinit var reorderDispatcher: ReorderDispatcher
    @Inject lateinit var dialogTriggerCalculator: CompositeDialogTriggerCalculator
    @Inject lateinit var orderEngagementEventLogger: OrderEngagementEventLogger
    @Inject lateinit var userSharedPreferencesProvider: UserSharedPreferencesProvider
    @Inject lateinit var ordersAnalyticsBuilder: OrdersAnalyticsBuilder
    @Inject lateinit var countryOrdersConfig: CountryOrdersConfig
    @Inject lateinit var orderTrackingFeedbackFeature: OrderTrackingFeedbackFeature
    @Inject lateinit var awaitingConfirmationOrderStatusFeature: OrdersAwaitingConfirmationOrderStatusFeature
    @Inject lateinit var orderCancelledOrderStatusFeature: OrdersCancelledSubStatusFeature
    @Inject lateinit var driverReassignOrderStatusFeature: OrdersDriverReassignOrderStatusFeature
    @Inject lateinit var feedbackDispatcher: FeedbackDispatcher
    @Inject lateinit var featureFlagManager: FeatureFlagManager
    @Inject lateinit var ordersViewModelFactory: OrdersViewModelFactory
    @Inject lateinit var googleMapsFeature: OrdersGoogleMapsFeature
    @Inject lateinit var newOrderDisplayInfoProvider: NewOrderDisplayInfoProvider
    @Inject lateinit var orderDisplayMapper: OrderDisplayMapper
    @Inject lateinit var getCancelledTextsUseCase: GetCancelledTextsUseCase
    @Inject lateinit var globalMenuFeature: GlobalMenuFeature
    @Inject lateinit var helpCentreConfiguration: HelpCentreConfiguration
    @Inject lateinit var ordersExperimentFacilitator: OrdersExperimentFacilitator
    @Inject lateinit var countdownTimerFeature: CountdownTimerFeature
    /**
     * Handed to OrderStatusBarBinder in onActivityCreated rather than used directly here.
     */
    @Inject lateinit var pubNubDriverLocationProvider: DriverLocationProvider
    /**
     * dateResolver is used only by formatDueTime; dateTimeResolver is passed to
     * OrderStatusBarBinder.
     */
    @Inject lateinit var dateResolver: OrdersDateTimeResolver
    @Inject lateinit var dateTimeResolver: OrdersDateTimeResolver
    @Inject lateinit var plasticWasteInfoFeature: PlasticWasteInfoFeature
    @Inject lateinit var postOrderContent: PostOrderContent
    @Inject lateinit var getOrderStatusUseCase: GetOrderStatusUseCase
    @Inject lateinit var orderPlacedTodayUseCase: OrderPlacedTodayUseCase

    /**
     * Each of these binders takes an Order and one of the bound child views; showContent uses all
     * of them, showUpdatedContent only the header and restaurant status ones.
     */
    @Inject lateinit var restaurantDetailsBinder: RestaurantDetailsBinder
    @Inject lateinit var deliveryInfoViewBinder: DeliveryInfoViewBinder
    @Inject lateinit var notesViewBinder: NotesViewBinder
    @Inject lateinit var orderSummaryViewBinder: OrderSummaryViewBinder
    @Inject lateinit var orderStatusHeaderBinder: OrderStatusHeaderBinder

    /**
     * Recomputed from OrderStatusUtils.isInFlight on every showContent and showUpdatedContent;
     * read by the bottom sheet callbacks and the help analytics label, and copied into the
     * personalised help fragment when that is first created.
     */
    private var orderInflight: Boolean = false
    /**
     * Both colours stay 0 until onActivityCreated resolves them; the bottom sheet slide callback
     * blends from whiteColor to primaryColor.
     */
    private var whiteColor: Int = 0
    private var primaryColor: Int = 0
    private lateinit var multiView: MultiView
    private lateinit var primaryShadow: View
    private lateinit var toolbar: NonTouchableToolbar
    private lateinit var boomErrorView: ErrorView
    private lateinit var viewModel: OrdersViewModel
    private lateinit var viewBinder: OrderDetailsViewBinder
    private lateinit var orderStatusView: NewOrderStatusView
    private lateinit var restaurantDetailsView: RestaurantDetailsView
    private lateinit var orderDetailsLayout: LinearLayout
    private lateinit var deliveryDetailsView: DeliveryDetailsView
    private lateinit var orderNotesView: OrderNotesView
    private lateinit var reportMapIssueButton: Button
    private lateinit var helpCentreLozengeButton: Button
    private lateinit var orderSummaryView: OrderSummaryView
    private lateinit var plasticInfoView: PlasticInfoView
    private lateinit var orderStatusBar: OrderStatusBar
    /**
     * Built by hand in onActivityCreated because it needs the inflated inflightContainerView and
     * this fragment as its listener.
     */
    private lateinit var inflightContainer: InflightContainer
    /**
     * Built right after inflightContainer, which it wraps, and stopped and destroyed alongside it.
     */
    private lateinit var orderStatusBarBinder: OrderStatusBarBinder
    private lateinit var bottomSheetContainer: ConstraintLayout
    private lateinit var noFlingNestedScrollView: NoFlingNestedScrollView
    private lateinit var orderStatusScrollView: CustomBlockingNestedScrollView
    private lateinit var inflightContainerView: View
    private lateinit var heroImage: ImageView
    /**
     * Latest value from the status bar binder's callback, kept here so a personalised help
     * fragment created later still starts with it.
     */
    private var orderHasDriverReassigned = false
    /**
     * Null until the first order is shown; updatePersonalisedHelp creates it once and reuses it
     * for every later order update.
     */
    private var personalisedHelpFragment: OrderDetailsPersonalisedHelpFragment? = null

    /**
     * Read once when the fragment is constructed and passed on to OrderDetailsViewBinder.
     */
    @RunningUiTest
    var isRunningUiTests: Boolean = AppComponent.instance.runningUiTest()

    /**
     * Used as the screen value of screen events and help-click events, so the same fragment
     * reports differently on the confirmation path.
     */
    private val screenName: String
        get() = if (isOrderConfirmation())
            ORDER_CONFIRMATION_SCREEN
        else
            ORDER_DETAILS_SCREEN
    /**
     * Needs the fragment arguments set by newInstance; a missing id becomes an empty string, which
     * is still passed to updateOrderData.
     */
    val orderId: String
        get() = arguments!!.getString(ARG_ORDER_ID).orEmpty()
    /**
     * Only read once, when the InflightContainer is built.
     */
    private val isGooglePlayAvailable: Boolean
        get() = googleApiAvailability.isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS

    /**
     * The help fragment is always placed into this container id by updatePersonalisedHelp.
     */
    @get:IdRes
    private val personalisedHelpContainerId: Int
        get() = R.id.fragment_personalised_help_bottom

    /**
     * The key matches the one newInstance writes; a missing or differently typed argument makes
     * the cast throw.
     */
    private val countryCode: CountryCode
        get() = arguments!!.get("Dispatcher.CountryCode") as CountryCode
    /**
     * newInstance stores this flag with putSerializable, so it is read back with get and cast
     * rather than with getBoolean.
     */
    private val isDualPane: Boolean
        get() = arguments!!.get(IS_DUAL_PANE) as Boolean

    /**
     * True only when the tracking feedback feature is on and the country config has a non-empty
     * map form id; setupReportMapIssueButton relies on this to dereference that id.
     */
    override fun isReportMapIssueButtonEnabled(): Boolean {
        return if (orderTrackingFeedbackFeature.isFeatureEnabled) {
            !countryOrdersConfig.usabillaTrackingMapFormId.isNullOrEmpty()
        } else {
            false
        }
    }

    /**
     * Assigned in setupScrollViews only when the fragment view exists; restrictScrollBehavior and
     * the state setters throw if called before that.
     */
    internal lateinit var bottomSheetBehavior: AnchorBottomSheetBehavior<ConstraintLayout>

    /**
     * The layout is inflated without attaching to the container, as Fragment requires, and
     * bindViews caches its children before returning it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.orders_fragment_order_details, container, false).bindViews()
    }

    /**
     * Only caches views and registers two listeners; anything needing injected fields waits for
     * onActivityCreated.
     */
    private fun View.bindViews(): View {
        bindRootViews(this)
        bindHeroImageAndToolbarViews(this)
        bindOrderStatusViews(this)
        bindOrderDetailsViews(this)
        bindInflightViews(this)
        bindButtons(this)
        bindTransparentButtonViews(this)
        bindBottomSheetViews(this)

        return this
    }

    private fun bindRootViews(v: View) {
        // The root must be a MultiView, which switches between the content, progress and error
        // containers.
        multiView = v.findViewById(R.id.container_order_root) as MultiView
    }

    private fun bindHeroImageAndToolbarViews(v: View) {
        toolbar = v.findViewById(R.id.toolbar)
        boomErrorView = v.findViewById(R.id.boom_error_view)
        heroImage = v.findViewById(R.id.order_detail_header_background)
    }

    private fun bindOrderStatusViews(v: View) {
        orderStatusView = v.findViewById(R.id.order_status_view)
        restaurantDetailsView = v.findViewById(R.id.restaurant_details_view)
    }

    private fun bindOrderDetailsViews(v: View) {
        orderDetailsLayout = v.findViewById(R.id.layout_order_details)
        deliveryDetailsView = v.findViewById(R.id.delivery_details_view)
        orderNotesView = v.findViewById(R.id.order_notes_view)
        orderSummaryView = v.findViewById(R.id.order_summary_view)
        plasticInfoView = v.findViewById(R.id.plastic_info_view)
    }

    private fun bindInflightViews(v: View) {
        inflightContainerView = v.findViewById(R.id.inflight_container)
        val orderStatusSwipeLayout = v.findViewById<SwipeRefreshLayout>(R.id.order_status_swipe_layout)
        orderStatusBar = v.findViewById(R.id.order_status_bar)
    }

    private fun bindButtons(v: View) {
        reportMapIssueButton = v.findViewById(R.id.report_map_issue_button)
        helpCentreLozengeButton = v.findViewById(R.id.button_helpcentre)
        // onClick dispatches on the view id, so this button is the only one routed through it.
        helpCentreLozengeButton.setOnClickListener(this)
    }

    private fun bindTransparentButtonViews(v: View) {
        primaryShadow = v.findViewById(R.id.primary_shadow)
    }

    private fun bindBottomSheetViews(v: View) {
        bottomSheetContainer = v.findViewById(R.id.container_bottom_sheet)
        noFlingNestedScrollView = v.findViewById(R.id.order_timeline_scrollview)
        val topScrollviewShadow = v.findViewById<View>(R.id.top_scrollview_shadow)
        orderStatusScrollView = v.findViewById(R.id.order_status_scrollview)
        // The top shadow shows only near the top of the scroll view: scrollY 10 keeps it visible,
        // scrollY 11 hides it.
        orderStatusScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            topScrollviewShadow.visibility = if (scrollY > 10) View.GONE else View.VISIBLE
        }
    }

    /**
     * Order matters here: colours and injection come first, then the objects built from injected
     * fields, then listeners, toolbar, scroll views and finally the view model subscription that
     * can start binding content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        primaryColor = ContextCompat.getColor(requireContext(), R.color.icon_default_tint)
        // The host must be OrdersActivity; any other activity makes this cast throw.
        val ordersComponent = (activity as OrdersActivity).ordersComponent
        ordersComponent.inject(this)
        inflightContainer = InflightContainer(inflightContainerView, this,
                countdownTimerFeature, isGooglePlayAvailable, googleMapsFeature)

        orderStatusBarBinder = OrderStatusBarBinder(inflightContainer, pubNubDriverLocationProvider,
                dateTimeResolver, eventLogger, resources, awaitingConfirmationOrderStatusFeature,
                driverReassignOrderStatusFeature.isEnabledInStatusBar, getOrderStatusUseCase)


        // Routes RestaurantDetailsBinder's callbacks to this fragment's OrderDetailsView methods.
        restaurantDetailsBinder.listener = this
        setupReportMapIssueButton()
        setupToolbar()
        setupScrollViews()
        setupViewModel()

        // Post-order content cards are shown only on the confirmation path, tagged with the
        // confirmation screen name.
        if (isOrderConfirmation()) {
            postOrderContent.display(this, requireView(), screenName)
        }
    }

    /**
     * A successful review clears currentOrder, so orderStatus updates are dropped until the reload
     * started by the following onResume calls showContent again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RATE_ORDER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.currentOrder = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Lets InflightContainer add its own state to the fragment's saved bundle.
        inflightContainer.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // A screen event is logged on every start, and again from onScreenDismissed.
        logScreenEvent()
        inflightContainer.onStart()
    }

    override fun onResume() {
        super.onResume()

        inflightContainer.onResume()
        // Every return to the foreground reloads the order by id.
        refreshOrder()
    }

    override fun onPause() {
        // Pause and stop are forwarded before calling super, the reverse of start and resume.
        inflightContainer.onPause()

        super.onPause()
    }

    override fun onStop() {
        inflightContainer.onStop()
        orderStatusBarBinder.onStop()

        super.onStop()
    }

    override fun onActionButtonTitleClicked() {
        // Triggered from the personalised help fragment, so the bottom sheet is measured again
        // after its content changes size.
        bottomSheetContainer.requestLayout()
    }

    /**
     * Animates the status scroll view down by y pixels from where it is now; for example, scrollY
     * 200 with y 150 animates to 350.
     */
    override fun onActionButtonLoaded(y: Int) {
        if (personalisedHelpContainerId == R.id.fragment_personalised_help_bottom) {
            val oa = ObjectAnimator.ofInt(orderStatusScrollView, "scrollY", orderStatusScrollView.scrollY, orderStatusScrollView.scrollY + y)
            oa.start()
        }
    }

    override fun onRefreshOrder() {
        refreshOrder()
    }

    override fun onFlowFinished() {
    }

    override fun onDestroy() {
        inflightContainer.onDestroy()
        orderStatusBarBinder.onDestroy()
        super.onDestroy()
    }

    /**
     * The view model belongs to the activity and outlives this fragment, so the order is cleared
     * here and not left for the next observer to read.
     */
    override fun onDetach() {
        viewModel.currentOrder = null
        super.onDetach()
    }

    override fun onLowMemory() {
        inflightContainer.onLowMemory()
        super.onLowMemory()
    }

    override fun onMapContracted() {
        // Called from the inflight views once the map has shrunk, so the status bar can show the
        // current order again.
        orderStatusBarBinder.updateOrderAfterContractingMap()
    }

    /**
     * Needs the fragment arguments; a missing flag reads as false.
     */
    override fun isOrderConfirmation(): Boolean {
        return arguments!!.getBoolean(OrderDetailsFragment.ARG_IS_ORDER_CONFIRMATION)
    }

    override fun hideBackButton() {
        // Removing the icon is how the back arrow is hidden; setNavigationIconColor later rebuilds
        // it from the drawable resource.
        toolbar.navigationIcon = null
        toolbar.invalidate()
    }

    override fun showBackButton() {
        // Goes through setNavigationIconColor, so the arrow only appears while the map is
        // contracted and is hidden otherwise.
        setNavigationIconColor(ContextCompat.getColor(requireContext(), R.color.white))
    }


    override fun showReportMapIssueButton() {
        reportMapIssueButton.visibility = View.VISIBLE
    }

    override fun hideReportMapIssueButton() {
        reportMapIssueButton.visibility = View.GONE
    }

    override fun showBlueShadow() {
        primaryShadow.visibility = View.VISIBLE
    }

    override fun hideBlueShadow() {
        primaryShadow.visibility = View.GONE
    }


    /**
     * The observer forwards non-null preference results to the view binder and follows the
     * fragment's lifecycle, not the view's; the enable request is made after it is registered.
     */
    override fun updateOrderUpdatesByPushNotifications() {
        viewModel.updatePreferencesResponse.observe(this, Observer { result: BoomResult<Void?, UserPreferenceCause>? ->
            result?.let {
                viewBinder.observeUpdatePreferences(it)
            }
        })
        viewModel.enableOrderUpdatesByPushNotifications()
    }

    override fun showRateAppDialog() {
        // Both dialogs report back to viewBinder; after recreation setupViewModel gives the
        // restored dialogs the new binder.
        RateAppDialog.show(fragmentManager, viewBinder)
    }

    override fun showPushNotificationConsentDialog() {
        PushNotificationConsentDialog.show(fragmentManager, viewBinder)
    }

    /**
     * Lighter rebind used for status updates: it refreshes header, restaurant status, status bar,
     * countdown, help and hero image, but leaves summary, notes, delivery details and driver
     * updates as showContent set them. orderInflight is updated before updatePersonalisedHelp so a
     * newly created help fragment receives the current value.
     */
    override fun showUpdatedContent(updatedOrder: Order) {
        with(updatedOrder) {
            viewModel.currentOrder = this
            orderStatusHeaderBinder.bind(this, orderStatusView)
            restaurantDetailsBinder.bindOrderStatusInfo(this, restaurantDetailsView)
            orderStatusBarBinder.bind(this, this@OrderDetailsFragment::updateShowDriverReassign)

            orderStatusBarBinder.updateCountdownTimer(this)

            orderInflight = OrderStatusUtils.isInFlight(statusInfo.status)

            updatePersonalisedHelp(this)
            multiView.setActiveView(R.id.container_content)
            getCancelledTextsUseCase.trackNestedReason(this)
            updateHeroImage(this)
        }
    }

    override fun showToastRestaurantClosed() {
        Toast.makeText(activity, R.string.orders_toast_restaurant_closed, Toast.LENGTH_SHORT).show()
    }

    /**
     * The event is logged before navigating; friendlyOrderId and restaurantId feed only the
     * analytics label, and the menu dispatcher receives deliveryPostcode.
     */
    override fun navigateToMenu(friendlyOrderId: String, restaurantId: String, restaurantSeoName: String?, restaurantName: String, restaurantLogoUrl: String,
                                postcode: String, isSearchLocation: Boolean, latitude: Double?, longitude: Double?, deliveryPostcode: String) {

        val orderItemLabel = ordersAnalyticsBuilder.getOrderItemLabel(restaurantId, friendlyOrderId)
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventAction", "view_menu_button_clicked")
                .addData("eventExtra", orderItemLabel)
                .build())

        menuDispatcher.goToMenuScreenFromOrder(requireContext(), restaurantSeoName, restaurantName, restaurantLogoUrl, deliveryPostcode, isSearchLocation, latitude, longitude)
    }

    /**
     * Picks the destination from the flag and the available location: a search location with a
     * geoposition and the places flag on goes to results by coordinates; a search location with a
     * non-empty postcode and the flag off goes to results by postcode; any other case, including
     * flag on without a geoposition, goes home.
     */
    override fun navigateToSerpOrHome(isSearchLocation: Boolean, postcode: String, geoposition: Geoposition?) {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("SimpleV2")
                .addData("screen", ORDER_DETAILS_SCREEN)
                .addData("eventCategory", "engagement")
                .addData("eventAction", "click_find_new_restaurant")
                .build())

        if (isSearchLocation && geoposition != null && featureFlagManager.isFlagEnabled(Flag.GOOGLE_PLACES_SEARCH)) {
            serpDispatcher.goToRestaurantResultsScreen(requireActivity(), Dispatcher.Serp.Args.LatLong(geoposition.latitude, geoposition.longitude, postcode))
        } else if (isSearchLocation && postcode.isNotEmpty() && featureFlagManager.isFlagEnabled(Flag.GOOGLE_PLACES_SEARCH).not()) {
            serpDispatcher.goToRestaurantResultsScreen(requireActivity(), Dispatcher.Serp.Args.Postcode(postcode))
        } else {
            homeDispatcher.goToHomeScreen(requireActivity(), false)
        }
    }

    override fun navigateToPlayStore() {
        // Needs an attached activity; activity!! throws otherwise.
        playStoreDispatcher.goToPlayStore(activity!!)
    }

    /**
     * Navigation happens first, then a reorder tracking event for this order is logged under the
     * order details screen.
     */
    override fun navigateToReOrder(order: Order, locationParams: Dispatcher.Reorder.LocationParams) {
        reorderDispatcher.goToReorderScreen(requireContext(), order.id, order.friendlyId, order.restaurantInfo.id,
                order.restaurantInfo.seoName, false, locationParams)
        eventLogger.logEvent(OrderMapper.toTrackingEvent(OrderTrack(ORDER_DETAILS_SCREEN, OrderAction.REORDER, "order_details", -1, order)))
    }

    override fun navigateToReviewOrder(orderId: String, restaurantId: String, isDelivery: Boolean) {
        // The result comes back to onActivityResult under RATE_ORDER_REQUEST_CODE.
        startActivityForResult(ReviewOrderActivity.getReviewOrderActivityIntent(requireActivity(), orderId, restaurantId, isDelivery, false), RATE_ORDER_REQUEST_CODE)
    }

    override fun showLoginRequiredError(cause: OrderCause) {
        // The only action offered finishes the whole activity instead of retrying.
        boom.error(cause)
                .addAction(OrderHistoryAction.OK, Action.Listener { requireActivity().finish() })
                .showIn(boomErrorView)
        showErrorView()
    }

    override fun displayFullScreenProgress() {
        // Progress replaces only non-content views, so a refresh while an order is already shown
        // keeps it on screen.
        if (!multiView.isActiveView(R.id.container_content)) {
            multiView.setActiveView(R.id.container_progress)
        }
    }

    override fun refreshOrder() {
        // Results come back asynchronously through the orderDetails and orderStatus observers set
        // up in setupViewModel.
        viewModel.updateOrderData(orderId)
    }

    override fun showError(cause: OrderCause) {
        // The retry action repeats the same reload that onResume does.
        boom.error(cause)
                .addAction(OrderHistoryAction.RETRY, Action.Listener { refreshOrder() })
                .showIn(boomErrorView)
        showErrorView()
    }

    override fun onScreenDismissed() {
        logScreenEvent()
    }

    override fun restrictScrollBehavior() {
        // Stops the sheet from moving below its anchor and makes the status scroll view block
        // scrolling.
        bottomSheetBehavior.canScrollBelowAnchor = false
        orderStatusScrollView.setShouldBlock(true)
    }

    override fun setBottomSheetBehaviorCollapsedState() {
        // Writes the same value that the onStateChanged branch for 5 handles.
        bottomSheetBehavior.state = 5
    }

    override fun setBottomSheetBehaviorInitialState() {
        // Writes the same value that the onStateChanged branch for 3 handles.
        bottomSheetBehavior.state = 3
    }

    internal fun setInflightBottomMargin(margin: Int) {
        // New params replace the existing ones, so only match-parent width, wrap-content height
        // and this bottom margin remain on the inflight container.
        val params = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, margin)
        inflightContainerView.layoutParams = params
    }

    private fun setNavigationIconColor(color: Int) {
        // The arrow is tinted and shown only while the map is contracted; otherwise it is removed.
        // When the icon was removed earlier, the drawable resource supplies a fresh one.
        if (orderStatusBar.isMapContracted()) {
            val backArrow = toolbar.navigationIcon
                    ?: ContextCompat.getDrawable(requireContext(), R.drawable.iconography_navigation_up_inverse)
            backArrow!!.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            toolbar.navigationIcon = backArrow
        } else {
            hideBackButton()
        }
    }

    private fun setupReportMapIssueButton() {
        if (isReportMapIssueButtonEnabled()) {
            // The listener is attached only when the feature check passes, and a click before any
            // order has loaded does nothing.
            reportMapIssueButton.setOnClickListener {
                val currentOrder = viewModel.currentOrder ?: return@setOnClickListener
                val orderInfo = hashMapOf(
                        "LegacyOrderId" to currentOrder.id,
                        "OrderId" to currentOrder.friendlyId,
                        "DueDate" to currentOrder.statusInfo.currentDueDate.orEmpty(),
                        "OrderStatus" to currentOrder.statusInfo.status,
                        "DueDateText" to formatDueTime(currentOrder))
                // The form id is non-null here because the listener is only set after
                // isReportMapIssueButtonEnabled found it non-empty.
                val intent = feedbackDispatcher.createFeedbackIntent(requireContext(), countryOrdersConfig.usabillaTrackingMapFormId!!, orderInfo)
                startActivity(intent)
                eventLogger.logEvent(TrackingEvent.builder()
                        .setType("Simple")
                        .addData("eventCategory", "engagement")
                        .addData("eventAction", "driver_tracking_map")
                        .addData("eventLabel", "click_map_feedback")
                        .build())
            }
        }
    }

    private fun setupScrollViews() {

        val tv = TypedValue()
        if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }

        // When the fragment has no view yet, none of the bottom sheet or status view setup below
        // runs and bottomSheetBehavior stays unassigned.
        view?.let {view ->
            bottomSheetBehavior = AnchorBottomSheetBehavior.from(bottomSheetContainer)
            bottomSheetBehavior.addBottomSheetCallback(object : AnchorBottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Translation is how far the sheet's top has moved up into the toolbar. With a
                    // 56 px toolbar and the sheet at y 28, translation is 28 and percentage 0.5,
                    // giving a half-blended colour; at y 56 or below it is 0, white and fully
                    // transparent.
                    val translation = max(toolbar.height - bottomSheet.y, 0f)
                    val percentage = translation / toolbar.height

                    val newColor = ColorUtils.blendARGB(whiteColor, primaryColor, percentage)

                    if (!isDualPane) {
                        setNavigationIconColor(newColor)

                        if (!orderInflight) {
                            // In single pane, with no order in flight, the help lozenge disappears
                            // once the sheet covers more than half the toolbar, for example at
                            // percentage 0.6.
                            helpCentreLozengeButton.goneIf(percentage > 0.5f)
                        }
                    }
                    updateToolBarTransparency(percentage)
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Map handling is skipped entirely when the order is not in flight and the map
                    // is already contracted.
                    if (!orderInflight && orderStatusBar.isMapContracted()) {
                        return
                    }
                    when (newState) {
                        // In state 3 the inflight container either animates to the current status
                        // when the map is contracted or contracts the map.
                        3 -> {
                            if (orderStatusBar.isMapContracted()) {
                                inflightContainer.animateToCurrentStatus()
                            } else {
                                inflightContainer.contractMap()
                            }
                        }
                        4 -> {
                            // In state 4 the gripper is hidden and an expanded map is contracted.
                            orderStatusView.hideGripperView()
                            if (!orderStatusBar.isMapContracted()) {
                                inflightContainer.contractMap()
                            }
                        }
                        5 -> {
                            // In state 5, with the map contracted, the timeline scrolls back to
                            // the top and the gripper is shown; any other state only shows the
                            // gripper.
                            if (orderStatusBar.isMapContracted()) {
                                val oa = ObjectAnimator.ofInt(noFlingNestedScrollView, "scrollY", noFlingNestedScrollView.scrollY, 0)
                                oa.start()
                                orderStatusView.displayGripperView()
                            }
                        }
                        else -> orderStatusView.displayGripperView()
                    }
                }
            })
            // The anchor is the hero image height minus the extra space, and both the behaviour
            // and the status scroll view use the same value.
            val anchorPoint = view.resources.getDimensionPixelSize(R.dimen.orders_hero_image_height) -
                    view.resources.getDimensionPixelSize(R.dimen.orders_extra_space_height)
            bottomSheetBehavior.setAnchorPoint(anchorPoint)
            orderStatusScrollView.setAnchorPoint(anchorPoint)

            orderStatusView.setOrderStatusViewListener(object : OrderStatusViewListener {
                override fun onStatusDefault() {
                }

                override fun onShowHide(isVisible: Boolean) {
                    if (!isDualPane) {
                        // Any show or hide resets the inflight bottom margin to 0, whatever
                        // isVisible says.
                        setInflightBottomMargin(0)
                    }
                }

                override fun onHeightChanged(bottomY: Int) {
                    // The margin is the distance from the status view's bottom to the root's
                    // bottom; for example, root bottom 1920 and bottomY 1500 give 420 px.
                    if (!isDualPane) setInflightBottomMargin(view.rootView.bottom - bottomY)
                }

                override fun onStatusInflight() {
                    if (isDualPane) return

                    // When the toolbar is not visible it is shown with a fully opaque background,
                    // alpha 255.
                    if (toolbar.visibility != View.VISIBLE) {
                        toolbar.setVisibility(0)
                        val background = toolbar.background
                        background.alpha = 255

                        toolbar.background = background
                    }
                }
            })
        }
    }

    fun updateToolBarTransparency(scrollRatio: Float) {
        val MAX_TOOLBAR_TRANSPARENCY = 255
        // Alpha scales linearly with the ratio and is truncated: 0.5 gives 127, 0 gives a fully
        // transparent background, 1 gives 255.
        val alpha : Int = (MAX_TOOLBAR_TRANSPARENCY.toFloat() * scrollRatio).toInt()

        val background = toolbar.background
        background.alpha = alpha

        // The background is set again after its alpha is changed.
        toolbar.background = background
    }

    private fun setupToolbar() {
        val activity = activity as AppCompatActivity
        // The toolbar becomes the activity's action bar with its title hidden.
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)

        // Only single pane gets the white back arrow and the back-press handler.
        if (!isDualPane) {
            setNavigationIconColor(ContextCompat.getColor(requireContext(), R.color.white))
            toolbar.setNavigationOnClickListener { (this@OrderDetailsFragment.activity as AppCompatActivity).onBackPressed() }
        }
        // The white background starts at alpha 0, so the toolbar is transparent until the sheet
        // slides up.
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        updateToolBarTransparency(0f)
        toolbar.visibility = View.VISIBLE
    }

    private fun updateHeroImage(order: Order) {
        val code = countryCode
        // Only when the cancelled sub-status feature is on and the country is not Menulog; a
        // cancelled or declined order gets the unsuccessful header, and nothing else is changed,
        // so an image set earlier stays.
        if (orderCancelledOrderStatusFeature.isFeatureEnabled && !code.isMenulog()) {
            if (getCancelledTextsUseCase.isCancelledOrDeclined(order)) {
                heroImage.setImageResource(R.drawable.header_order_confirmation_unsuccessful)
            }
        }
    }

    private fun setupViewModel() {
        val activity = activity as OrdersActivity

        // Scoped to the activity, so this fragment shares the view model and its currentOrder with
        // the activity and any other fragment using the same factory.
        viewModel = ViewModelProviders.of(activity, ordersViewModelFactory)[OrdersViewModel::class.java]
        viewBinder = OrderDetailsViewBinder(
                this,
                eventLogger,
                dialogTriggerCalculator,
                crashLogger,
                orderEngagementEventLogger,
                userSharedPreferencesProvider,
                ordersAnalyticsBuilder,
                countryOrdersConfig,
                isRunningUiTests,
                orderPlacedTodayUseCase,
                orderDisplayMapper)
        // A dialog restored with this fragment has lost the binder given to show: it gets the new one.
        (fragmentManager?.findFragmentByTag(RateAppDialog.TAG) as? RateAppDialog)?.listener = viewBinder
        (fragmentManager?.findFragmentByTag(PushNotificationConsentDialog.TAG) as? PushNotificationConsentDialog)?.listener = viewBinder

        // Both observers follow the view's lifecycle and ignore null results.
        viewModel.orderDetails.observe(viewLifecycleOwner, Observer { boomResult: BoomResult<Order, out OrderCause>? ->
            boomResult?.let {
                viewBinder.bindOrderDetails(it, orderId)
            }
        })

        viewModel.orderStatus.observe(viewLifecycleOwner, Observer { boomResult: BoomResult<ResponseWithHeaders<StatusResponse>, out OrderCause>? ->
            boomResult?.let {
                // Status updates are applied only while a current order exists, so they are
                // dropped before the first showContent and after currentOrder is cleared.
                viewModel.currentOrder?.let { order ->
                    viewBinder.bindOrderStatusUpdate(it, orderId, order)
                }
            }
        })
    }

    override fun showContent(order: DisplayOrder) {
        // For a DisplayOrder only the status header is bound.
        orderStatusHeaderBinder.bind(order, orderStatusView)
    }

    /**
     * Full bind after the order details load: it stores the order, starts driver updates,
     * publishes the order to the help centre configuration and fills every section.
     */
    override fun showContent(order: Order) {
        with(order) {

            viewModel.currentOrder = this
            viewModel.initPubNubUpdates(this)
            helpCentreConfiguration.setCurrentOrderWrapper(OrderWrapper.mapFromOrder(this, newOrderDisplayInfoProvider, resources))

            updateHeroImage(this)
            orderStatusHeaderBinder.bind(this, orderStatusView)
            getCancelledTextsUseCase.trackNestedReason(this)

            restaurantDetailsBinder.bindOrderStatusInfo(this, restaurantDetailsView)
            restaurantDetailsBinder.bindReviewInfo(this, restaurantDetailsView)
            restaurantDetailsBinder.bindRestaurantDetails(this, restaurantDetailsView)

            deliveryInfoViewBinder.bind(this, deliveryDetailsView)
            notesViewBinder.bind(this, orderNotesView)

            showPlasticWasteInfo()

            // The summary is bound only once, so later full reloads keep the first summary, and
            // the details layout becomes visible at that point.
            if (!orderSummaryViewBinder.isViewBound) {
                orderSummaryViewBinder.bind(this, orderSummaryView)
                orderDetailsLayout.visibility = View.VISIBLE
            }

            orderStatusBarBinder.bind(this, this@OrderDetailsFragment::updateShowDriverReassign)

            // orderInflight is set before updatePersonalisedHelp, which hands it to a newly
            // created help fragment.
            orderInflight = OrderStatusUtils.isInFlight(statusInfo.status)

            updatePersonalisedHelp(this)
            multiView.setActiveView(R.id.container_content)
        }
    }

    fun setSummaryMinimumHeight() {
        // One-shot layout listener: it removes itself after the first pass. The minimum height is
        // multiView height minus status view height minus extra space; for example, 1800 − 600 −
        // 100 gives 1100 px.
        orderDetailsLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                orderDetailsLayout.minimumHeight = multiView.measuredHeight - orderStatusView.measuredHeight - resources.getDimensionPixelSize(R.dimen.orders_extra_space_height)
                orderDetailsLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun startIntent(intent: Intent) {
        // The map link event is logged only when some activity can handle the intent; otherwise a
        // handled exception is logged and nothing is started.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            logMapLinkClick()
            startActivity(intent)
        } else {
            crashLogger.logHandledException(ActivityNotFoundException("Map intent could not be resolved from collection minimap"))
        }
    }

    private fun showErrorView() {
        // In single pane the back arrow is tinted with the theme primary colour, still subject to
        // the map-contracted check in setNavigationIconColor.
        if (!isDualPane) {
            setNavigationIconColor(ContextCompat.getColor(requireContext(), R.color.theme_primary))
        }
        hideBlueShadow()
        multiView.setActiveView(R.id.boom_error_view)
    }

    private fun logScreenEvent() {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", screenName)
                .build())
    }

    private fun openHelpCentre() {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "click_help")
                .addData("eventLabel", if (orderInflight) "order_in_progress" else "order_complete")
                .addData("screen", screenName)
                .build())

        // Uses whatever order the view model holds at click time.
        val wrapper = OrderWrapper.mapFromOrder(viewModel.currentOrder, newOrderDisplayInfoProvider, resources)
        startActivity(HelpCentreIntentCreator.newHelpCentreActivity(requireContext(), wrapper))
    }

    private fun logMapLinkClick() {

        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "collection_map")
                .addData("eventExtra", "link_external_map")
                .build())
    }

    override fun sendUsabillaCampaignEvent(customVariables: HashMap<String, Any>) {

        val usabillaId: String? = countryOrdersConfig.usabillaOrderDetailsCampaignId

        // Without a configured campaign id only an error is logged and no campaign is shown.
        if (usabillaId==null) {
            Logger.e("/!\\/!\\ USABILLA CAMPAIGN NOT CONFIGURED /!\\/!\\")
        } else {
            // Show usabilla a little bit later
            val delayed = TimeUnit.SECONDS.toMillis(2)
            usabillaDirector.showCampaignDelayed(requireContext(), requireFragmentManager(), customVariables, delayed, usabillaId)
        }
    }

    private fun showPlasticWasteInfo() {
        // The plastic info view is shown only when the feature is on and a URL is configured; this
        // method never hides it.
        if (plasticWasteInfoFeature.isFeatureEnabled) {
            if (countryOrdersConfig.plasticWasteInfoURL != null) {
                plasticInfoView.setURL(countryOrdersConfig.plasticWasteInfoURL)
                plasticInfoView.setVisibility(true)
            }
        }
    }

    private fun updatePersonalisedHelp(order: Order) {
        val status = OrderStatus.fromValue(order.statusInfo.status)
        val helpFragment = personalisedHelpFragment
        // The help fragment is created once, with the in-flight flag, confirmation flag and
        // wrapper of the order shown at that moment; later calls reuse it and rely on
        // forceRefreshOrder.
        if(helpFragment == null) {
            personalisedHelpFragment = OrderDetailsPersonalisedHelpFragment.newInstance(orderInflight,
                    isOrderConfirmation(), OrderWrapper.mapFromOrder(order, newOrderDisplayInfoProvider, resources),
                    driverReassignOrderStatusFeature.isEnabledInHelp)
            personalisedHelpFragment?.orderHasDriverReassigned = orderHasDriverReassigned
            personalisedHelpFragment?.personalisedHelpEventListener = this
        }

        when (status) {
            // Cancelled or declined orders show the help lozenge and remove the help fragment;
            // every other status hides the lozenge and puts the fragment into its container.
            OrderStatus.CANCELED, OrderStatus.DECLINED -> {
                helpCentreLozengeButton.visibility = View.VISIBLE
                // commit schedules the transaction, so the change is applied later on the main
                // thread, not here.
                fragmentManager!!.beginTransaction().remove(personalisedHelpFragment!!).commit()
            }
            else -> {
                helpCentreLozengeButton.visibility = View.GONE
                requireFragmentManager().beginTransaction().replace(personalisedHelpContainerId, personalisedHelpFragment!!).commit()
                personalisedHelpFragment?.forceRefreshOrder()
            }
        }
        // The lozenge keeps the restaurant's contact number as its tag.
        helpCentreLozengeButton.tag = order.restaurantInfo.contactNumber
    }

    private fun updateShowDriverReassign(driverReassigned: Boolean) {
        // Callback from OrderStatusBarBinder.bind: it stores the flag and forwards it to an
        // existing help fragment.
        orderHasDriverReassigned = driverReassigned
        personalisedHelpFragment?.updateDriverReassign(orderHasDriverReassigned)
    }

    private fun formatDueTime(order: Order): String {
        // Requires currentDueDate; the parsed time is formatted without seconds in the order's own
        // time zone.
        val requestedDate = dateResolver.parseOffsetStringDate(order.statusInfo.currentDueDate!!)
        return dateResolver.getFormattedTimeStringWithoutSecondsForEpoch(requestedDate, order.statusInfo.timeZone)
    }

    /**
     * The map events share category and action and differ in eventExtra; only the expanded event
     * also carries a screen.
     */
    override fun sendCollapsedMapEvent() {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "driver_tracking_map")
                .addData("eventExtra", "click_close_map")
                .build())
    }

    override fun sendExpandedMapEvent() {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "driver_tracking_map")
                .addData("eventExtra", "click_open_map")
                .addData("screen", ORDER_DETAILS_SCREEN)
                .build())
    }

    override fun sendDeliveredOrderEvent() {
        eventLogger.logEvent(TrackingEvent.builder()
                .setType("Simple")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "driver_tracking_map")
                .addData("eventExtra", "view_order_delivered")
                .build())
    }

    override fun onClick(v: View) {
        // Only the help-centre button is registered with this listener.
        when (v.id) {
            R.id.button_helpcentre -> openHelpCentre()
        }
    }

    companion object {

        private const val ORDER_DETAILS_SCREEN = "/orders/order"
        private const val ORDER_CONFIRMATION_SCREEN = "/orders/confirmed"
        /**
         * Keys written by newInstance and read by the property getters above.
         */
        const val ARG_ORDER_ID = "com.renvalio.orders.ui.GlobalOrderDetails.ORDER_ID"
        const val ARG_IS_ORDER_CONFIRMATION = "com.renvalio.orders.ui.GlobalOrderDetails.ARG_IS_ORDER_CONFIRMATION"
        const val IS_DUAL_PANE = "isDualPane"
        /**
         * Matched in onActivityResult to clear the order after a successful review.
         */
        const val RATE_ORDER_REQUEST_CODE = 5551
        const val MAP_VIEW_BUNDLE_KEY = "MAP_VIEW_BUNDLE_KEY"

        /**
         * Builds the arguments every getter above depends on; the country code key is the same
         * literal that countryCode reads, and isDualPane is stored as a Serializable.
         */
        fun newInstance(orderId: String, isOrderConfirmation: Boolean, isDualPane: Boolean, countryCode: CountryCode, environment: Environment): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            with(Bundle()) {
                putString(ARG_ORDER_ID, orderId)
                putBoolean(ARG_IS_ORDER_CONFIRMATION, isOrderConfirmation)
                putSerializable("Dispatcher.CountryCode", countryCode)
                putSerializable("Dispatcher.Environment", environment)
                putSerializable(IS_DUAL_PANE, isDualPane)
                fragment.arguments = this
            }
            return fragment
        }
    }
}
