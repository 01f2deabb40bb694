package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renvalio.experiment.fullstack.GlobalReorderFeature
import javax.inject.Inject

internal class ReorderDispatcher @Inject constructor(
    private val globalReorderFeature: GlobalReorderFeature
) : Dispatcher.Reorder {

    companion object {
        const val QUERY_PARAM_ORDER_ID = "orderId"
        const val QUERY_PARAM_FRIENDLY_ORDER_ID = "friendlyOrderId"
        const val QUERY_PARAM_RESTAURANT_ID = "restaurantId"
        const val QUERY_PARAM_RESTAURANT_SEO_NAME = "restaurantSeoName"
        const val EXTRA_REORDER_TILE = "com.renvalio.app.extras.REORDER_TILE"
        const val EXTRA_LOCATION_PARAMS = "com.renvalio.app.extras.LOCATION_PARAMS"
    }

    /**
     * Parameters are nullable here, though the only caller passes non-null Strings.
     */
    private fun createReorderIntent(
        context: Context,
        orderId: String?,
        friendlyOrderId: String?,
        restaurantId: String?,
        restaurantSeoName: String?,
        isFromReorderTile: Boolean,
        locationParams: Dispatcher.Reorder.LocationParams?
    ): Intent {
        // The feature flag is read on every call, so the authority, reorder or reorderlegacy,
        // follows its current value. Both targets receive the same four query parameters in this
        // order.
        val uriBuilder = Uri.Builder()
            .scheme("dispatcher")
            .authority(if (globalReorderFeature.isFeatureEnabled) "reorder" else "reorderlegacy")
            .appendQueryParameter(QUERY_PARAM_ORDER_ID, orderId)
            .appendQueryParameter(QUERY_PARAM_FRIENDLY_ORDER_ID, friendlyOrderId)
            .appendQueryParameter(QUERY_PARAM_RESTAURANT_ID, restaurantId)
            .appendQueryParameter(QUERY_PARAM_RESTAURANT_SEO_NAME, restaurantSeoName)

        val intent = Intent(Intent.ACTION_VIEW, uriBuilder.build()).apply {
            // Restricting to this package keeps the dispatcher: URI inside this app.
            setPackage(context.packageName)
            putExtra(EXTRA_REORDER_TILE, isFromReorderTile)
            // locationParams is passed through even when null, so the receiver must handle its
            // absence.
            putExtra(EXTRA_LOCATION_PARAMS, locationParams)
        }
        return intent
    }

    override fun goToReorderScreen(
        context: Context,
        orderId: String,
        friendlyOrderId: String,
        restaurantId: String,
        restaurantSeoName: String,
        fromReorderTile: Boolean,
        locationParams: Dispatcher.Reorder.LocationParams?
    ) {
        context.startActivity(
            createReorderIntent(
                context = context,
                orderId = orderId,
                friendlyOrderId = friendlyOrderId,
                restaurantId = restaurantId,
                restaurantSeoName = restaurantSeoName,
                isFromReorderTile = fromReorderTile,
                locationParams = locationParams
            )
        )
    }
}
