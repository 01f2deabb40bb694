/*
 * Loads one order by its id and turns it into screen state: header and body models built from
 * LiveData sources, plus Compose State for loading flags, dialogs, banners, a bottom sheet and
 * pending actions. The init block links the order, status, route and driver-location sources to
 * the header and body, then starts the first load. A successful load stores the order, starts the
 * realtime collectors for order notifications and driver location, and refreshes the route, the
 * Usabilla status and the brand signup banner. Realtime order messages then refresh the status,
 * reload the details or refresh the route. Header and body updates read the lateinit currentOrder,
 * which is assigned before orderLiveData first emits.
 */
package app.orders.actions

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import app.order.ConsumerReview
import app.order.Order
import app.order.Status as OrderStatus
import app.order.Route
import app.order.RestaurantInfo
import app.order.Scores
import app.order.StatusInfo
import app.orderdetails.model.DialogUiModelFactory
import app.orderdetails.model.InformativeBottomSheetFactory
import app.orders.actions.OrderActions
import app.orderdetails.model.OrderDetailsBodySuccessUiModelFactory
import app.orderdetails.model.OrderDetailsHeaderUiModelFactory
import app.orderdetails.model.OrderErrorActionsFactory
import app.orderdetails.model.BasketItem
import app.orderdetails.model.BrandSignupBannerState
import app.orderdetails.model.InformativeBottomSheet
import app.orderdetails.model.OrderDetailsBodyState
import app.orderdetails.model.OrderDetailsBodyUiState
import app.orderdetails.model.OrderDetailsHeaderState
import app.orderdetails.model.OrderDetailsSection
import app.orderdetails.model.PendingAction
import app.receipt.ui.SubmitReviewUiModel
import app.orderdetails.model.SupportedBrands
import app.orderdetails.usabilla.DisplayStatus
import app.orderdetails.usabilla.UsabillaDirector
import app.featureflags.BrandSignupFeature
import app.analytics.braze.PageOrderTracker
import app.common.result.ResultWrapper
import app.orders.data.OrdersRepository
import app.orders.ordertracking.DriverLocation
import app.orders.ordertracking.OrderMessage
import app.orders.repository.BrandSignupRepository
import app.orders.repository.DriverLocationRepository
import app.orders.repository.OrderNotificationRepository
import app.orders.status.OrderStatusType
import app.orders.util.OrderStatusUtils
import order.analytics.BrandEventTracker
import order.analytics.ReviewTracker
import app.orders.tracking.GetOrderRouteUseCase
import app.orders.tracking.OrderNotificationUseCase
import pubnub.events.PubNubEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * orderId is the one order this instance loads, and realtime messages whose orderId differs are
 * dropped.
 */
class OrderDetailsViewModel(
    private val brandSignupRepository: BrandSignupRepository,
    private val driverLocationRepository: DriverLocationRepository,
    private val ordersRepository: OrdersRepository,
    private val orderNotificationRepository: OrderNotificationRepository,
    private val getOrderRouteUseCase: GetOrderRouteUseCase,
    private val hasRouteMessageOnNotificationHistoryUseCase: OrderNotificationUseCase,
    private val orderDetailsBrandSignupFeature: BrandSignupFeature,
    private val orderDetailsHeaderSuccessUiModelFactory: OrderDetailsHeaderUiModelFactory,
    private val orderDetailsBodySuccessUiModelFactory: OrderDetailsBodySuccessUiModelFactory,
    private val informativeBottomSheetUiModelFactory: InformativeBottomSheetFactory,
    private val reviewOrderTrackingEventLogger: ReviewTracker,
    private val orderDetailsDialogUiModelFactory: DialogUiModelFactory,
    private val orderDetailsErrorUiModelFactory: OrderErrorActionsFactory,
    private val brandSignupBannerUiModelFactory: OrderActions,
    private val orderStatusUtils: OrderStatusUtils,
    private val orderDetailsUsabillaDirector: UsabillaDirector,
    private val signupEventLogger: BrandEventTracker,
    private val orderEngagementEventLogger: PageOrderTracker,
    private val orderId: String
) : ViewModel() {

    /**
     * Set on each successful load and read by header, body, route, review, Usabilla and banner
     * code; reading it before the first success throws UninitializedPropertyAccessException.
     */
    private lateinit var currentOrder: Order
    /**
     * Hold the running realtime collectors so the init*UpdateFlow methods do not start a second
     * one while one is active; a silent load cancels both so they restart with fresh status info.
     */
    private var driverLocationJob: Job? = null
    private var orderStatusJob: Job? = null

    private val orderLiveData: MutableLiveData<Order> = MutableLiveData()
    private val orderStatusLiveData: MutableLiveData<OrderStatus> = MutableLiveData()

    private val orderRouteLiveData: MutableLiveData<Route> = MutableLiveData()
    /**
     * Three states: null means route availability is unknown, true means route messages exist, and
     * false means none; refreshOrderRoute branches on this value.
     */
    private val routeRefreshRequests: MutableLiveData<Boolean> = MutableLiveData()

    private val driverLocationLiveData: MutableLiveData<DriverLocation> = MutableLiveData()
    /**
     * Last connection event of the driver-location channel (disconnect, timeout or reconnected),
     * passed to the header factory.
     */
    private val driverLocationStatusLiveData: MutableLiveData<PubNubEvent> = MutableLiveData()

    /**
     * Starts empty, and a non-silent load resets it to this empty state.
     */
    private val headerState: MediatorLiveData<OrderDetailsHeaderState> =
        MediatorLiveData(OrderDetailsHeaderState())
    val headerStateFlow: LiveData<OrderDetailsHeaderState> = headerState

    private val bodyState: MediatorLiveData<OrderDetailsBodyState> =
        MediatorLiveData(OrderDetailsBodyState())
    val bodyStateFlow: LiveData<OrderDetailsBodyState> = bodyState

    /**
     * Stays null until the Usabilla director returns a non-null status.
     */
    private val usabillaState: MutableState<DisplayStatus?> = mutableStateOf(null)
    val usabillaStateFlow: State<DisplayStatus?> = usabillaState

    private val informativeBottomSheetState: MutableState<InformativeBottomSheet?> =
        mutableStateOf(null)
    val informativeBottomSheetStateFlow: State<InformativeBottomSheet?> = informativeBottomSheetState

    private val isOrderLoading: MutableState<Boolean> = mutableStateOf(false)
    val isOrderLoadingFlow: State<Boolean> get() = isOrderLoading

    private val isLoadingNewsletter: MutableState<Boolean> = mutableStateOf(false)
    val isLoadingNewsletterFlow: State<Boolean> get() = isLoadingNewsletter

    private val isSubmittingReview: MutableState<Boolean> = mutableStateOf(false)
    val isSubmittingReviewFlow: State<Boolean> get() = isSubmittingReview

    private var isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    val isRefreshingFlow: State<Boolean> get() = isRefreshing

    /**
     * Starts as Loading and becomes Success or the error state built by the error factory.
     */
    private val bodyUiState: MutableState<OrderDetailsBodyUiState> =
        mutableStateOf(OrderDetailsBodyUiState.Loading)
    val bodyUiStateFlow: State<OrderDetailsBodyUiState> = bodyUiState

    /**
     * Holds a single action, and a new one is accepted only while the value is Nothing;
     * resetPendingAction clears it.
     */
    private val pendingAction: MutableState<PendingAction> = mutableStateOf(PendingAction.Nothing)
    val pendingActionFlow: State<PendingAction> = pendingAction

    /**
     * Blocks overlapping reloadOrderDetails calls and is cleared when a silent load finishes,
     * whether it succeeded or failed.
     */
    private var isRefreshingOrder: MutableState<Boolean> = mutableStateOf(false)
    val isRefreshingOrderFlow: State<Boolean> get() = isRefreshingOrder

    /**
     * Written only through setReviewSubmitted.
     */
    private val isBrandSignupLoading: MutableState<Boolean> = mutableStateOf(false)
    val isBrandSignupLoadingFlow: State<Boolean> get() = isBrandSignupLoading

    /**
     * Holds the dialog model from the dialog factory, and that model's dismiss callback sets it
     * back to null.
     */
    private val orderNotification: MutableState<BasketItem?> = mutableStateOf(null)
    val orderNotificationFlow: State<BasketItem?> get() = orderNotification

    private val brandSignupBannerState: MutableState<BrandSignupBannerState?> = mutableStateOf(null)
    val brandSignupBannerStateFlow: State<BrandSignupBannerState?> get() = brandSignupBannerState


    /**
     * createFactory adapts the injected Factory to ViewModelProvider.Factory with orderId bound,
     * ignoring modelClass; the unchecked cast holds only when an OrderDetailsViewModel is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {

        fun createFactory(
            factory: Factory,
            orderId: String
        ) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(orderId = orderId) as T
            }
        }
    }

    interface Factory {
        fun create(orderId: String): OrderDetailsViewModel
    }

    /**
     * Sources are added before loadOrderDetails so the first order emission already reaches header
     * and body. Each source passes its own section to the header factory; the route and
     * routeRefreshRequests sources both pass ORDER_ROUTE.
     */
    init {
        // updating header
        headerState.addSource(orderLiveData) {
            updateOrderDetailsHeader(OrderDetailsSection.ORDER)
        }
        headerState.addSource(orderStatusLiveData) {
            updateOrderDetailsHeader(OrderDetailsSection.ORDER_STATUS)
        }
        headerState.addSource(orderRouteLiveData) {
            updateOrderDetailsHeader(OrderDetailsSection.ORDER_ROUTE)
        }
        headerState.addSource(routeRefreshRequests) {
            updateOrderDetailsHeader(OrderDetailsSection.ORDER_ROUTE)
        }
        headerState.addSource(driverLocationLiveData) {
            updateOrderDetailsHeader(OrderDetailsSection.DRIVER_LOCATION)
        }
        headerState.addSource(driverLocationStatusLiveData) {
            updateOrderDetailsHeader(OrderDetailsSection.DRIVER_LOCATION_STATUS)
        }

        // updating body
        bodyState.addSource(orderLiveData) { updateOrderDetailsBody() }
        // The body depends only on the order and its status, not on route or driver data.
        bodyState.addSource(orderStatusLiveData) { updateOrderDetailsBody() }

        // The first load is non-silent, so it resets the header and does not touch the realtime
        // jobs.
        loadOrderDetails()
    }

    fun setIsRefreshing(updateView: Boolean) {
        isRefreshing.value = updateView
    }

    /**
     * Passing null clears the dialog, and the built dialog calls this again with null when
     * dismissed.
     */
    fun setOrderNotification(message: BasketItem.Type?) {
        orderNotification.value = message?.let {
            orderDetailsDialogUiModelFactory.make(it) { setOrderNotification(null) }
        }
    }

    /**
     * Called after a failed brand signup and after a failed review post.
     */
    fun setReviewSubmitted(submitted: Boolean) {
        isBrandSignupLoading.value = submitted
    }

    private fun setSubmittingReview(isSubmitting: Boolean) {
        isSubmittingReview.value = isSubmitting
    }


    /**
     * Performs the request to subscribe the user to a brand newsletter,
     * flagging the newsletter loading state until the response has been received.
     *
     * @param supportedBrand the data from the brand whose newsletter the user will subscribe
     */
    private fun signUpToBrandNewsletter(supportedBrand: SupportedBrands) {
        // The loading flag is raised before the request and lowered in both branches. A failure
        // also calls setReviewSubmitted(true), and a success rebuilds the banner in its
        // placeholder form.
        viewModelScope.launch {
            val brandId = supportedBrand.brandId
            isLoadingNewsletter.value = true
            signupEventLogger.trackSignupAttempt(brandId)
            when (val result = brandSignupRepository.signUp(brandId)) {
                is ResultWrapper.Failure -> {
                    isLoadingNewsletter.value = false
                    signupEventLogger.trackSignupFailure(brandId, result.value.message)
                    setReviewSubmitted(true)
                }
                is ResultWrapper.Success -> {
                    isLoadingNewsletter.value = false
                    signupEventLogger.trackSignupSuccess(brandId)
                    updateBrandSignupBanner()
                }
            }
        }
    }

    /**
     * Shows no banner and returns silently when the restaurant has no brandId, the feature has no
     * marketing info for it, or the user is already subscribed. Otherwise the banner is built
     * without a placeholder, with its errors routed to a BrandSignup pending action.
     */
    private fun checkBrandSignup(restaurantInfo: RestaurantInfo) {
        viewModelScope.launch {
            val brandId = restaurantInfo.brandId ?: return@launch
            val brandMarketingInfo =
                orderDetailsBrandSignupFeature.getBrandMarketingInfo(brandId) ?: return@launch

            // no banner when the user is already signed up to this brand
            if (brandSignupRepository.isSubscribed(brandId)) return@launch

            brandSignupBannerState.value = brandSignupBannerUiModelFactory.make(
                brand = restaurantInfo,
                brandMarketingInfo = brandMarketingInfo,
                usePlaceholder = false,
                onError = { updatePendingAction(PendingAction.BrandSignup) },
                onSubscribe = ::signUpToBrandNewsletter
            )
        }
    }

    /**
     * Status info is null until the first status refresh. The two callbacks request the review and
     * the detailed receipt pending actions.
     */
    private fun updateOrderDetailsBody() {
        viewModelScope.launch {
            bodyState.value = orderDetailsBodySuccessUiModelFactory.make(
                currentOrder,
                orderStatusLiveData.value?.statusInfo,
                { updatePendingAction(PendingAction.SubmitOrderReview) },
                { updatePendingAction(PendingAction.ReceiptDetailed) },
            )
        }
    }

    /**
     * A null result from the header factory leaves the previous header in place. The first
     * callback runs actions supplied by the header as child coroutines of this update. The second
     * shows the bottom sheet for the given type and requests FindOutMore.
     */
    private fun updateOrderDetailsHeader(section: OrderDetailsSection) {
        viewModelScope.launch {
            orderDetailsHeaderSuccessUiModelFactory.makeUiModel(
                section,
                currentOrder,
                orderStatusLiveData.value,
                orderRouteLiveData.value,
                routeRefreshRequests.value,
                driverLocationLiveData.value,
                driverLocationStatusLiveData.value,
                { action -> launch { action() } },
                { informativeBottomSheetType ->
                    informativeBottomSheetState.value =
                        informativeBottomSheetUiModelFactory.make(informativeBottomSheetType)
                    updatePendingAction(PendingAction.FindOutMore)
                },
            )?.let { headerUiModel ->
                headerState.value = headerUiModel
            }
        }
    }

    /**
     * Returns at once while a collector is active. If the repository returns no flow, the job ends
     * without events. Disconnect and timeout events are published to the header and trigger a
     * reconnect; reconnected events are only published.
     */
    private fun initDriverLocationUpdateFlow(statusInfo: StatusInfo) {
        if (driverLocationJob?.isActive == true) return
        driverLocationJob = viewModelScope.launch {
            driverLocationRepository.observeDriverLocation(statusInfo)?.collect { event ->
                when (event) {
                    is PubNubEvent.OnMessageReceived -> {
                        val message: DriverLocation = event.message as DriverLocation
                        if (message.orderId == orderId) {
                            driverLocationLiveData.value = message
                        }
                    }
                    is PubNubEvent.OnUnexpectedDisconnect, PubNubEvent.OnTimeout -> {
                        driverLocationStatusLiveData.value = event
                        driverLocationRepository.reconnect()
                    }
                    is PubNubEvent.OnReconnected -> {
                        driverLocationStatusLiveData.value = event
                    }
                    else -> { /* swallow event */
                    }
                }
            }
        }
    }

    /**
     * Works like the driver-location collector, but connection events are not published; they only
     * trigger a reconnect. Messages for this order go to handleOrderMessage.
     */
    private fun initOrderStatusUpdateFlow(statusInfo: StatusInfo) {
        if (orderStatusJob?.isActive == true) return
        orderStatusJob = viewModelScope.launch {
            orderNotificationRepository.observeOrderNotifications(statusInfo)?.collect { event ->
                when (event) {
                    is PubNubEvent.OnMessageReceived -> {
                        val message: OrderMessage = event.message as OrderMessage
                        if (message.orderId == orderId) {
                            handleOrderMessage(message)
                        }
                    }
                    is PubNubEvent.OnUnexpectedDisconnect, PubNubEvent.OnTimeout -> {
                        orderNotificationRepository.reconnect()
                    }
                    else -> { /* swallow event */
                    }
                }
            }
        }
    }

    /**
     * True when the status counts as finished or the status info has no notifications; in either
     * case driver tracking is stopped.
     */
    private fun isOrderDetailsIncomplete(statusInfo: StatusInfo): Boolean {
        return orderStatusUtils.isFinished(statusInfo.status) || statusInfo.notifications.isEmpty()
    }

    /**
     * A silent load cancels both realtime jobs first, so the success branch starts new collectors
     * with the fresh status info instead of returning early on active jobs. On failure the error
     * state's retry raises the loading flag and reloads silently. On success, currentOrder must be
     * assigned before orderLiveData emits, because the header and body sources read it.
     */
    private fun loadOrderDetails(isSilent: Boolean = false) {
        if (!isSilent) {
            headerState.value = OrderDetailsHeaderState()
        } else {
            orderStatusJob?.cancel()
            driverLocationJob?.cancel()
        }

        viewModelScope.launch {
            when (val result = ordersRepository.getOrderDetails(orderId)) {
                is ResultWrapper.Failure -> {
                    isOrderLoading.value = false
                    bodyUiState.value = orderDetailsErrorUiModelFactory.createErrorState(result.value) {
                        isOrderLoading.value = true
                        reloadOrderDetails(isSilent = true)
                    }
                }
                is ResultWrapper.Success -> {
                    val order = result.value
                    currentOrder = order
                    isOrderLoading.value = false
                    orderLiveData.value = order
                    bodyUiState.value = OrderDetailsBodyUiState.Success
                    initOrderStatusUpdateFlow(order.statusInfo)
                    updateDriverLocationTracking(order.statusInfo)
                    refreshOrderRoute()
                    updateUsabillaStateNow()
                    checkBrandSignup(order.restaurantInfo)
                    logOrderStatusUpdate(order.statusInfo)
                }
            }

            // Only silent loads clear the refresh guard, and reloadOrderDetails always loads
            // silently.
            if (isSilent) isRefreshingOrder.value = false
        }
    }

    /**
     * A route update marks the route as available and always goes ahead. Otherwise a forced call
     * needs a loaded order, and an unforced call stops when routes are known to be absent. In the
     * coroutine an unforced call keeps the stored value, while a forced call keeps only true.
     * Example: forced with false gives hasRoute null, so the notification history is consulted.
     */
    private fun refreshOrderRoute(
        forceRoute: Boolean = false,
        hasRouteUpdate: Boolean = false,
    ) {
        if (hasRouteUpdate) {
            routeRefreshRequests.value = true
        } else {
            if (forceRoute && orderLiveData.value == null) return

            if (!forceRoute && routeRefreshRequests.value == false) return
        }

        viewModelScope.launch {
            val hasRoute = routeRefreshRequests.value?.takeIf { it || !forceRoute }
            if (hasRoute != null) {
                // The use case may return null, which leaves the previous route in place.
                getOrderRouteUseCase.invoke(currentOrder, orderStatusLiveData.value, hasRoute)?.let {
                    orderRouteLiveData.value = it
                }
            } else {
                // route availability unknown, look it up in the notification history
                hasRouteMessageOnNotificationHistoryUseCase.requestNotification(
                    order = currentOrder,
                    orderStatus = orderStatusLiveData.value,
                    onSuccess = { hasRouteMessage ->
                        routeRefreshRequests.postValue(hasRouteMessage)
                        refreshOrderRoute()
                    },
                    onFailure = { routeRefreshRequests.postValue(false) },
                )
            }
        }
    }

    /**
     * Failures are ignored. A success sets the status, which rebuilds header and body, and then
     * updates driver tracking, the unforced route and Usabilla.
     */
    private fun refreshOrderStatus() {
        viewModelScope.launch {
            when (val result = ordersRepository.getOrderStatus(orderId)) {
                is ResultWrapper.Failure -> Unit
                is ResultWrapper.Success -> {
                    val orderStatus = result.value
                    orderStatusLiveData.value = orderStatus
                    updateDriverLocationTracking(orderStatus.statusInfo)
                    refreshOrderRoute(forceRoute = false, hasRouteUpdate = false)
                    updateUsabillaStateNow()
                }
            }
        }
    }

    /**
     * The two checks are independent, so an ON_ITS_WAY status with an empty notification list
     * starts tracking and then stops it in the same call.
     */
    private fun updateDriverLocationTracking(statusInfo: StatusInfo) {
        val statusType = OrderStatusType.fromValue(statusInfo.status)
        if (statusType == OrderStatusType.ON_ITS_WAY || statusType == OrderStatusType.DRIVER_AT_CUSTOMER) {
            initDriverLocationUpdateFlow(statusInfo)
            driverLocationRepository.startTracking(statusInfo)
        }
        if (isOrderDetailsIncomplete(statusInfo)) {
            driverLocationRepository.stopTracking()
        }
    }

    private fun logOrderStatusUpdate(statusInfo: StatusInfo) {
        orderEngagementEventLogger.trackOrderStatus(statusInfo.status)
    }

    /**
     * STATUS refreshes only the status, DETAILS reloads the whole order with the refresh guard
     * raised, ROUTE marks a route update, and other types are ignored.
     */
    private fun handleOrderMessage(message: OrderMessage) {
        when (message.type) {
            OrderMessage.Type.STATUS -> refreshOrderStatus()
            OrderMessage.Type.DETAILS -> reloadOrderDetails(
                isSilent = false,
                updateView = false,
            )

            OrderMessage.Type.ROUTE -> refreshOrderRoute(false, true)
            else -> {}
        }
    }

    /**
     * Returns while a refresh is already running. A non-silent call raises the guard and
     * updateView raises the pull-to-refresh flag. The load itself is always silent, which restarts
     * the realtime jobs and clears the guard when done.
     */
    fun reloadOrderDetails(isSilent: Boolean = false, updateView: Boolean = false) {
        if (isRefreshingOrder.value) return
        if (!isSilent) isRefreshingOrder.value = true
        if (updateView) isRefreshing.value = true
        loadOrderDetails(isSilent = true)
    }

    /**
     * Suspends inside the caller's coroutine, so onSubmitOrderReview resumes only after one of
     * these branches has run. A success tracks the review, shows the thanks dialog, clears the
     * pending action and reloads with both the guard and the refresh flag raised.
     */
    private suspend fun sendConsumerReview(consumerReview: ConsumerReview) {
        when (ordersRepository.postConsumerReview(orderId, consumerReview)) {
            is ResultWrapper.Failure -> {
                isSubmittingReview.value = false
                setReviewSubmitted(true)
            }

            is ResultWrapper.Success -> {
                reviewOrderTrackingEventLogger.trackConsumerReview(
                    order = currentOrder,
                    consumerReview = consumerReview
                )

                isSubmittingReview.value = false

                setOrderNotification(BasketItem.Type.THANKS_FOR_YOUR_REVIEW)

                resetPendingAction()
                reloadOrderDetails(isSilent = false, true)
            }
        }
    }

    /**
     * The first request wins, and later requests are dropped until resetPendingAction runs.
     */
    private fun updatePendingAction(action: PendingAction) {
        if (pendingAction.value == PendingAction.Nothing) pendingAction.value = action
    }

    fun resetPendingAction() {
        pendingAction.value = PendingAction.Nothing
    }

    /**
     * A null status from the director keeps the previous Usabilla state.
     */
    private fun updateUsabillaStateNow() {

        val displayStatus = orderDetailsUsabillaDirector.getDisplayStatus(currentOrder)
        displayStatus?.let { usabillaState.value = it }
    }

    /**
     * A rating of 0 means not rated and ends the call before the submitting flag is set. The
     * delivery timing event is tracked after sendConsumerReview returns, whether the post
     * succeeded or failed, unless the timing is NO_OP.
     */
    fun onSubmitOrderReview(uiModel: SubmitReviewUiModel) {
        viewModelScope.launch {
            // both ratings are required, 0 means not rated
            val qualityRating = uiModel.qualityRating.takeIf { it != 0f } ?: return@launch
            val timeRating = uiModel.timeRating.takeIf { it != 0f } ?: return@launch
            val consumerReview = ConsumerReview(
                scores = Scores(qualityRating, timeRating),
                comment = uiModel.comments,
            )

            setSubmittingReview(true)
            sendConsumerReview(consumerReview)

            // Report Delivery Timing Satisfaction
            if (uiModel.orderDeliveryTiming != SubmitReviewUiModel.OrderDeliveryTiming.NO_OP) {
                reviewOrderTrackingEventLogger.trackDeliveryTimingSatisfaction(
                    orderId,
                    uiModel.orderDeliveryTiming,
                    uiModel.orderDeliveryTime
                )
            }
        }
    }

    /**
     * A forced refresh returns while no order has been loaded, and otherwise retries the history
     * lookup unless routes are already known to exist.
     */
    fun refreshOrderRouteForced() {
        refreshOrderRoute(forceRoute = true, hasRouteUpdate = false)
    }

    fun logReviewEvent() {
        reviewOrderTrackingEventLogger.trackReviewEvent()
    }

    /**
     * Runs after a successful signup. Unlike checkBrandSignup it skips the subscription check,
     * runs synchronously and builds the placeholder form of the banner.
     */
    private fun updateBrandSignupBanner() {
        val brandId = currentOrder.restaurantInfo.brandId ?: return
        val brandMarketingInfo =
            orderDetailsBrandSignupFeature.getBrandMarketingInfo(brandId) ?: return

        brandSignupBannerState.value = brandSignupBannerUiModelFactory.make(
            brand = currentOrder.restaurantInfo,
            brandMarketingInfo = brandMarketingInfo,
            usePlaceholder = true,
            onError = { updatePendingAction(PendingAction.BrandSignup) },
            onSubscribe = ::signUpToBrandNewsletter
        )
    }
}
