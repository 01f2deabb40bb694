package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment

import javax.inject.Inject

class OrdersDispatcher @Inject constructor() : Dispatcher.Orders {
    /**
     * The URI authorities and query names make up the dispatcher URIs. The EXTRA_ keys are the
     * names under which values are stored in the intent, so renaming one changes what the
     * receiving screen has to read.
     */
    companion object {
        const val URI_BASE = "orders"
        const val RATE_ORDER_URI_BASE = "rateorder"
        const val QUERY_ORDER_ID = "orderId"
        const val QUERY_FRIENDLY_ID = "friendlyId"
        const val EXTRA_FROM_HOME_ORDER_TILE =
            "com.renvalio.dispatcher.OrdersDispatcher.extras.EXTRA_FROM_HOME_ORDER_TILE"
        const val EXTRA_ORDER_ID = "com.renvalio.orders.ui.reviews.extras.ORDER_ID"

        const val EXTRA_ORDER_CONFIRMATION =
            "com.renvalio.dispatcher.OrdersDispatcher.extras.EXTRA_ORDER_CONFIRMATION"

        const val EXTRA_ORDER_NUMBER = "com.renvalio.app.extras.ORDER_NUMBER"
    }

    override fun createOrdersIntent(
        context: Context,
        orderId: String?,
        friendlyId: String?,
        countryCode: CountryCode,
        environment: Environment,
        fromOrderConfirmation: Boolean,
        fromHomeOrderTile: Boolean
    ): Intent {
        val uriBuilder = Uri.Builder()
            .scheme("dispatcher")
            .authority(URI_BASE)

        if (orderId != null) {
            uriBuilder.appendQueryParameter(QUERY_ORDER_ID, orderId)
        }
        if (friendlyId != null) {
            uriBuilder.appendQueryParameter(QUERY_FRIENDLY_ID, friendlyId)
        }

        val intent = Intent(Intent.ACTION_VIEW, uriBuilder.build())
        intent.setPackage(context.packageName)
        intent.putExtra("Dispatcher.CountryCode", countryCode)
        intent.putExtra("Dispatcher.Environment", environment)
        // Unlike the query parameter, the order number extra is written even when friendlyId is
        // null, so the key is present with a null value.
        intent.putExtra(EXTRA_ORDER_NUMBER, friendlyId)
        intent.putExtra(EXTRA_ORDER_CONFIRMATION, fromOrderConfirmation)
        intent.putExtra(EXTRA_FROM_HOME_ORDER_TILE, fromHomeOrderTile)
        // SINGLE_TOP is used alone here. An orders activity already on top receives this as a new
        // intent, but one lower in the stack is not cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        return intent
    }

    override fun createRateOrderIntent(
        context: Context,
        countryCode: CountryCode,
        environment: Environment,
        friendlyId: String?,
        restaurantId: String?,
        isDeliveryOrder: Boolean
    ): Intent {
        val uri = Uri.Builder()
            .scheme("dispatcher")
            .authority(RATE_ORDER_URI_BASE)
            .build()
        // The rate-order URI has no query, so the friendly id, restaurant id and delivery flag
        // reach the screen only as extras.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(context.packageName)
        intent.putExtra("Dispatcher.CountryCode", countryCode)
        intent.putExtra("Dispatcher.Environment", environment)
        intent.putExtra(EXTRA_ORDER_ID, friendlyId)
        intent.putExtra(
            "com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_RESTAURANT_ID",
            restaurantId
        )
        intent.putExtra(
            "com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_IS_DELIVERY",
            isDeliveryOrder
        )
        // This builder always reports the request as not coming from a notification.
        intent.putExtra("com.renvalio.dispatcher.RateOrderDispatcher.extras.FROM_NOTIFICATION", false)
        return intent
    }

    override fun goToOrderDetails(
        context: Context,
        orderId: String,
        friendlyId: String,
        countryCode: CountryCode,
        environment: Environment
    ) {
        context.startActivity(
            createOrdersIntent(
                context,
                orderId,
                friendlyId,
                countryCode,
                environment,
                fromOrderConfirmation = false,
                fromHomeOrderTile = false
            )
        )
    }

    /**
     * This overload matches the one above but lets the caller set the home order tile flag. Both
     * fix fromOrderConfirmation to false.
     */
    override fun goToOrderDetails(
        context: Context,
        orderId: String,
        friendlyId: String,
        countryCode: CountryCode,
        environment: Environment,
        fromHomeOrderTile: Boolean
    ) {
        context.startActivity(
            createOrdersIntent(
                context,
                orderId,
                friendlyId,
                countryCode,
                environment,
                fromOrderConfirmation = false,
                fromHomeOrderTile = fromHomeOrderTile
            )
        )
    }

    override fun goToOrderReview(
        context: Context,
        restaurantId: String,
        friendlyId: String,
        isDeliveryOrder: Boolean,
        countryCode: CountryCode,
        environment: Environment
    ) {
        context.startActivity(
            createRateOrderIntent(
                context,
                countryCode,
                environment,
                friendlyId,
                restaurantId,
                isDeliveryOrder
            )
        )
    }

    override fun goToOrdersHistory(
        context: Context,
        countryCode: CountryCode,
        environment: Environment
    ) {
        context.startActivity(
            createOrdersIntent(
                context,
                orderId = null,
                friendlyId = null,
                countryCode,
                environment,
                fromOrderConfirmation = false,
                fromHomeOrderTile = false
            )
        )
    }
}
