/*
 * Binds the restaurant, status and review sections of a RestaurantDetailsView from an Order and
 * wires its buttons to navigation on the listener. Each bind method shows or hides views based on
 * the order's status and flags. It attaches click handlers that capture the order and resolve the
 * location through LocationResolver only when clicked. The OrdersCancelledSubStatusFeature flag
 * makes the search-again button take its text and destination from GetCancelledTextsUseCase.
 * Navigation and toasts go through the nullable listener, so clicks do nothing while it is null.
 */
package com.renvalio.orders.ui.orderdetails.binders

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.OrdersCancelledSubStatusFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.orders.ui.orderdetails.widget.RestaurantDetailsView
import com.renvalio.orders.utils.AddressUtils
import com.renvalio.orders.utils.LocationResolver
import com.renvalio.orders.utils.OrderStatusUtils
import app.order.Order
import com.renvalio.ordersapi.utils.GetCancelledTextsUseCase
import com.renvalio.ordersapi.utils.Locations
import com.squareup.picasso.Picasso
import javax.inject.Inject

class RestaurantDetailsBinder @Inject constructor(
    private val picasso: Picasso,
    private val addressUtils: AddressUtils,
    private val locationResolver: LocationResolver,
    private val crashLogger: CrashLogger,
    private val getCancelledTextsUseCase: GetCancelledTextsUseCase,
    private val ordersCancelledSubStatusFeature: OrdersCancelledSubStatusFeature
) {

    /**
     * Handlers read this at click time, not at bind time, so it can be assigned after binding but
     * must be set before the user clicks.
     */
    var listener: OrderDetailsView? = null

    private fun isOrderSuccessful(order: Order): Boolean = OrderStatusUtils.isSuccess(order.statusInfo.status)

    private fun openRestaurantMenu(order: Order) {
        // A closed restaurant shows a toast and returns before the location is resolved, so no
        // navigation happens.
        if (order.restaurantInfo.isClosed) {
            listener?.showToastRestaurantClosed()
            return
        }

        val location = locationResolver.resolveLocation(order)

        // A missing thumbnail is sent as an empty string, and latitude and longitude are null when
        // no consumer geo position is known; bestPostcode fills two argument positions.
        listener?.navigateToMenu(
            order.friendlyId,
            order.restaurantInfo.id,
            order.restaurantInfo.seoName,
            order.restaurantInfo.displayName,
            order.restaurantInfo.restaurantImages?.thumbnail?.uri ?: "",
            location.bestPostcode,
            location.isSearchLocation,
            location.bestConsumerGeoPosition?.latitude,
            location.bestConsumerGeoPosition?.longitude,
            location.bestPostcode
        )
    }

    fun bindOrderStatusInfo(order: Order, view: RestaurantDetailsView) {
        val status = order.statusInfo.status

        // The reorder button needs both a success status and canReorder; a failed status shows the
        // find-another-restaurant button instead, and any other status shows neither.
        if (OrderStatusUtils.isSuccess(status) && order.information.canReorder) {
            view.showReorderButton()
        } else if (OrderStatusUtils.isFailed(status)) {
            view.showFindAnotherRestaurantButton()
        }

        // This flag drives both the label set here and the branch taken in the search-again click
        // handler below, so both change together.
        if (ordersCancelledSubStatusFeature.isFeatureEnabled) {
            val ctaText = getCancelledTextsUseCase.getCTAText(order)
            view.searchAgainButton.setText(ctaText)
        }

        view.reorderButton.setOnClickListener {
            // Location is resolved on each click, so it reflects the resolver's state at that
            // moment rather than at bind time.
            val location = locationResolver.resolveLocation(order)
            listener?.navigateToReOrder(
                order,
                Dispatcher.Reorder.LocationParams(
                    location.bestPostcode,
                    location.isSearchLocation,
                    location.bestConsumerGeoPosition?.latitude,
                    location.bestConsumerGeoPosition?.longitude
                )
            )
        }

        view.searchAgainButton.setOnClickListener {

            val location = locationResolver.resolveLocation(order)

            if (ordersCancelledSubStatusFeature.isFeatureEnabled) {
                val cTALink = getCancelledTextsUseCase.getCTALink(order)
                // Values other than SERP and MENU match no branch, and the click then does
                // nothing.
                when (cTALink) {
                    Locations.SERP -> {
                        listener?.navigateToSerpOrHome(
                            location.isSearchLocation,
                            location.bestPostcode,
                            location.bestConsumerGeoPosition
                        )
                    }
                    Locations.MENU -> {
                        listener?.navigateToMenu(
                            order.friendlyId,
                            order.restaurantInfo.id,
                            order.restaurantInfo.seoName,
                            order.restaurantInfo.displayName,
                            order.restaurantInfo.restaurantImages?.thumbnail?.uri ?: "",
                            location.bestPostcode,
                            location.isSearchLocation,
                            location.bestConsumerGeoPosition?.latitude,
                            location.bestConsumerGeoPosition?.longitude,
                            location.bestPostcode
                        )
                    }
                }
            } else {
                // With the flag off, the button goes to navigateToSerpOrHome.
                listener?.navigateToSerpOrHome(
                    location.isSearchLocation,
                    location.bestPostcode,
                    location.bestConsumerGeoPosition
                )
            }
        }
    }

    fun bindRestaurantDetails(order: Order, view: RestaurantDetailsView) {
        // A null thumbnail uri is passed through to the view unchanged.
        view.displayRestaurantLogo(picasso, order.restaurantInfo.restaurantImages?.thumbnail?.uri)

        val restaurantName: String = order.restaurantInfo.displayName
        // An empty name is reported as a handled exception carrying the restaurant and order ids,
        // and the name view is left as it was. The address and click listeners are still bound
        // afterwards.
        if (restaurantName.isEmpty()) {
            crashLogger.logHandledException(
                Exception(
                    "Could not bind restaurant details. " +
                        "${order.restaurantInfo.id} / ${order.id}"
                )
            )
        } else {
            view.displayRestaurantName(restaurantName)
        }

        val restaurantAddress: String = addressUtils.buildRestaurantAddress(order)
        view.displayRestaurantAddress(restaurantAddress)

        // Both the name button and the logo open the menu through the same closed-restaurant
        // check.
        view.restaurantNameButton.setOnClickListener {
            openRestaurantMenu(order)
        }

        view.restaurantLogoImageView.setOnClickListener {
            openRestaurantMenu(order)
        }
    }

    fun bindReviewInfo(order: Order, view: RestaurantDetailsView) {
        // Nothing in the review section is touched for orders that are not successful.
        if (!isOrderSuccessful(order)) return

        // When scores are null, only the score views are skipped; the comment, delivery type and
        // container are still set.
        if (order.reviewInfo.isReviewed) {
            // The destructuring depends on the component order of scores: food quality, delivery
            // time.
            order.reviewInfo.scores?.let { (foodQuality, deliveryTime) ->
                view.displayFoodQuality(foodQuality)
                view.displayDeliveryTime(deliveryTime)
            }

            val customerComment = order.reviewInfo.comments
            // Null and empty comments both hide the comment view.
            if (customerComment.isNullOrEmpty()) {
                view.hideCustomerComment()
            } else {
                view.displayCustomerComment(customerComment)
            }

            if (order.information.isForDelivery) {
                view.displayIsDelivery()
            } else {
                view.displayIsCollection()
            }

            view.displayReviewContainer()
        } else if (order.reviewInfo.canReview) {
            // Reached only when the order is not reviewed but can be; if neither holds, no view
            // call is made and the review button gets no listener.
            view.hideDisplayReviewContainer()

            view.reviewOrderButton.setOnClickListener {
                listener?.navigateToReviewOrder(
                    order.id,
                    order.restaurantInfo.id,
                    order.information.isForDelivery
                )
            }
        }
    }
}
