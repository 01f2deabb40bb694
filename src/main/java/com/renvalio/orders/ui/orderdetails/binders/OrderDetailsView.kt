/*
 * An interface with no state of its own. OrderDetailsViewBinder drives it: showContent or
 * showUpdatedContent on success, displayFullScreenProgress while details load, showError or
 * showLoginRequiredError on failure, and then at most one dialog method.
 */
package com.renvalio.orders.ui.orderdetails.binders

import android.content.Intent
import app.order.Geoposition
import app.order.Order
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.orders.model.DisplayOrder
import com.renvalio.ordersapi.paging.OrderCause

/**
 * The order details screen as its binders and the in-flight container see it.
 */
interface OrderDetailsView {

    fun showContent(order: Order)

    /**
     * Overload for a DisplayOrder. The binder here calls only the Order overload.
     */
    fun showContent(order: DisplayOrder)

    fun showUpdatedContent(updatedOrder: Order)

    fun displayFullScreenProgress()

    /**
     * Receives every cause except the two not-logged-in ones, which the binder sends to
     * showLoginRequiredError.
     */
    fun showError(cause: OrderCause)

    fun showLoginRequiredError(cause: OrderCause)

    fun refreshOrder()

    fun onScreenDismissed()

    fun isOrderConfirmation(): Boolean

    /**
     * The binder calls this after the user accepts the push consent dialog.
     */
    fun updateOrderUpdatesByPushNotifications()

    fun showRateAppDialog()

    fun showPushNotificationConsentDialog()

    /**
     * The map holds OrderId, RestaurantId and OrderStatus, and is sent only for orders placed
     * today that OrderStatusUtils.isSuccess accepts, in countries with a campaign id.
     */
    fun sendUsabillaCampaignEvent(customVariables: HashMap<String, Any>)

    fun showToastRestaurantClosed()

    fun navigateToMenu(friendlyOrderId: String, restaurantId: String, restaurantSeoName: String?, restaurantName: String, restaurantLogoUrl: String,
                       postcode: String, isSearchLocation: Boolean, latitude: Double?, longitude: Double?, deliveryPostcode: String)

    fun navigateToSerpOrHome(isSearchLocation: Boolean, postcode: String, geoposition: Geoposition?)

    /**
     * The binder calls this after the user accepts the rate-app dialog.
     */
    fun navigateToPlayStore()

    fun navigateToReOrder(order: Order, locationParams: Dispatcher.Reorder.LocationParams)

    fun navigateToReviewOrder(orderId: String, restaurantId: String, isDelivery: Boolean)

    fun startIntent(intent: Intent)

    // Map and status bar

    fun isReportMapIssueButtonEnabled(): Boolean

    fun showReportMapIssueButton()

    fun hideReportMapIssueButton()

    fun showBackButton()

    fun hideBackButton()

    fun showBlueShadow()

    fun hideBlueShadow()

    fun onMapContracted()

    fun restrictScrollBehavior()

    fun setBottomSheetBehaviorCollapsedState()

    fun setBottomSheetBehaviorInitialState()

    fun sendCollapsedMapEvent()

    fun sendExpandedMapEvent()

    fun sendDeliveredOrderEvent()
}
