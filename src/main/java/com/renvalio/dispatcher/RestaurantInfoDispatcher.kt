package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class RestaurantInfoDispatcher @Inject constructor() : Dispatcher.RestaurantInfo {

    companion object {
        const val QUERY_PARAM_RESTAURANT_SEO_NAME = "restaurantSeoName"
        const val QUERY_PARAM_RESTAURANT_ID = "restaurantId"
    }

    private fun buildRestaurantInfoUri(
        restaurantSeoName: String,
        restaurantId: String
    ): Uri {
        val uriBuilder = Uri.Builder().scheme("dispatcher")
            .authority("restaurantinfo")
            .appendQueryParameter(QUERY_PARAM_RESTAURANT_SEO_NAME, restaurantSeoName)
            .appendQueryParameter(QUERY_PARAM_RESTAURANT_ID, restaurantId)
        return uriBuilder.build()
    }

    private fun buildRestaurantInfoSeoUri(restaurantSeoName: String): Uri {
        val uriBuilder = Uri.Builder().scheme("dispatcher")
            .authority("restaurantinfo")
            .appendQueryParameter(QUERY_PARAM_RESTAURANT_SEO_NAME, restaurantSeoName)
        return uriBuilder.build()
    }

    override fun createRestaurantInfoIntent(
        context: Context,
        restaurantSeoName: String,
        restaurantId: String
    ): Intent {
        return Intent(Intent.ACTION_VIEW, buildRestaurantInfoUri(restaurantSeoName, restaurantId)).apply {
            // CLEAR_TOP with SINGLE_TOP means an info screen already in the task is reused and
            // handed the new intent rather than recreated, with anything above it closed.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            setPackage(context.packageName)
            putExtra("Dispatcher.DeepLink", false)
        }
    }

    override fun goToRestaurantInfoScreen(
        context: Context,
        restaurantSeoName: String,
        restaurantId: String
    ) {
        context.startActivity(createRestaurantInfoIntent(context, restaurantSeoName, restaurantId))
    }

    override fun goToRestaurantInfoScreen(
        context: Context,
        restaurantSeoName: String
    ) {
        context.startActivity(createRestaurantInfoIntent(context, restaurantSeoName))
    }

    override fun createRestaurantInfoIntent(
        context: Context,
        restaurantSeoName: String
    ): Intent {
        val intent = Intent(Intent.ACTION_VIEW, buildRestaurantInfoSeoUri(restaurantSeoName)).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("Dispatcher.DeepLink", true)
            setPackage(context.packageName)
        }
        return intent
    }
}
