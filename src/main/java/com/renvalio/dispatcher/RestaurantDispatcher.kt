package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class RestaurantDispatcher @Inject constructor() : Dispatcher.Restaurant {

    companion object {
        const val EXTRA_RESTAURANT_SEO_NAME = "com.renvalio.app.extras.RESTAURANT_SEO_NAME"
        const val EXTRA_REFRESH_RESTAURANT_FROM_SERVER =
            "com.renvalio.app.extras.REFRESH_RESTAURANT_FROM_SERVER"

        const val QUERY_PARAM_RESTAURANT_ID = "restaurantId"
        const val QUERY_PARAM_RESTAURANT_DELIVERY_POSTCODE = "restaurantPostcode"
    }

    override fun createRestaurantIntent(
        context: Context,
        restaurantId: Long,
        restaurantSeoName: String?,
        postcode: String,
        lat: Double?,
        lng: Double?,
        deliveryPostcode: String?
    ): Intent {
        val uriBuilder = Uri.Builder().scheme("dispatcher")
            .authority("restaurant")
            .appendQueryParameter(QUERY_PARAM_RESTAURANT_ID, restaurantId.toString())
            .appendQueryParameter("postcode", postcode)

        // Latitude and longitude are added as a pair or not at all: lat 51.5 with lng null adds
        // neither, so the receiver never sees half a coordinate.
        if (lat != null && lng != null) {
            uriBuilder.appendQueryParameter("latitude", lat.toString())
            uriBuilder.appendQueryParameter("longitude", lng.toString())
        }

        if (deliveryPostcode != null) {
            uriBuilder.appendQueryParameter(QUERY_PARAM_RESTAURANT_DELIVERY_POSTCODE, deliveryPostcode)
        }

        return Intent(Intent.ACTION_VIEW, uriBuilder.build()).apply {
            setPackage(context.packageName)
            // Every intent built here asks the screen to refresh the restaurant from the server,
            // and there is no parameter to turn this off.
            putExtra(EXTRA_REFRESH_RESTAURANT_FROM_SERVER, true)
            putExtra(EXTRA_RESTAURANT_SEO_NAME, restaurantSeoName)
        }
    }

    override fun goToRestaurantScreen(
        context: Context,
        restaurantId: Long,
        restaurantSeoName: String?,
        postcode: String,
        lat: Double?,
        lng: Double?,
        deliveryPostcode: String?
    ) {
        context.startActivity(
            createRestaurantIntent(
                context,
                restaurantId,
                restaurantSeoName,
                postcode,
                lat,
                lng,
                deliveryPostcode
            )
        )
    }
}
