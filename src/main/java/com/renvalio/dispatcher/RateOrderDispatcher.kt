package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import javax.inject.Inject

class RateOrderDispatcher @Inject constructor() : Dispatcher.RateOrder {

    companion object {
        const val EXTRA_RESTAURANT_ID =
            "com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_RESTAURANT_ID"

        const val EXTRA_IS_DELIVERY =
            "com.renvalio.dispatcher.RateOrderDispatcher.extras.EXTRA_IS_DELIVERY"

        const val EXTRA_IS_FROM_NOTIFICATION =
            "com.renvalio.dispatcher.RateOrderDispatcher.extras.FROM_NOTIFICATION"

        const val QUERY_PARAM_ORDER_ID = "orderId"
    }

    override fun createRateOrderIntent(
        context: Context,
        orderId: String,
        restaurantId: String,
        isDelivery: Boolean,
        fromNotification: Boolean,
        countryCode: CountryCode,
        environment: Environment
    ): Intent {
        val builder = Uri.Builder()
            .scheme("dispatcher")
            .authority("rateorder")
            .appendQueryParameter(QUERY_PARAM_ORDER_ID, orderId)

        val intent = Intent(Intent.ACTION_VIEW, builder.build()).apply {
            // If the rating screen already sits in the task, the activities above it are closed,
            // so it comes to the front instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            setPackage(context.packageName)
            putExtra(EXTRA_RESTAURANT_ID, restaurantId)
            putExtra(EXTRA_IS_DELIVERY, isDelivery)
            putExtra(EXTRA_IS_FROM_NOTIFICATION, fromNotification)
            putExtra("Dispatcher.CountryCode", countryCode)
            putExtra("Dispatcher.Environment", environment)
        }

        return intent
    }

    override fun goToRateOrderScreen(
        context: Context,
        orderId: String,
        restaurantId: String,
        isDelivery: Boolean,
        fromNotification: Boolean,
        countryCode: CountryCode,
        environment: Environment
    ) {
        context.startActivity(
            createRateOrderIntent(
                context,
                orderId,
                restaurantId,
                isDelivery,
                fromNotification,
                countryCode,
                environment
            )
        )
    }
}
