package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment

import javax.inject.Inject

class LocationDispatcher @Inject constructor() : Dispatcher.Location {

    /**
     * Wraps a finished URI in an intent. SINGLE_TOP combined with CLEAR_TOP means a location
     * activity already in the task has the screens above it closed and receives the intent as a
     * new intent instead of being recreated.
     */
    private fun buildLocationIntent(
        context: Context,
        uri: Uri,
        countryCode: CountryCode,
        environment: Environment
    ): Intent {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.setPackage(context.packageName)
        intent.putExtra("Dispatcher.CountryCode", countryCode)
        intent.putExtra("Dispatcher.Environment", environment)
        return intent
    }

    private fun buildLocationIntentWithParams(
        context: Context,
        navItemId: Int?,
        postcode: String?,
        city: String?,
        countryCode: CountryCode,
        environment: Environment
    ): Intent {
        val uriBuilder = Uri.Builder()
            .scheme("dispatcher")
            .authority("location")
        if (navItemId != null) {
            uriBuilder.appendQueryParameter(
                "nav_item_id",
                navItemId.toString()
            )
        }
        if (postcode != null) {
            uriBuilder.appendQueryParameter("postcode", postcode)
        }
        if (city != null) {
            uriBuilder.appendQueryParameter("city", city)
        }
        return buildLocationIntent(context, uriBuilder.build(), countryCode, environment)
    }

    override fun goToLocationScreen(
        context: Context,
        navItemId: Int?,
        postcode: String?,
        city: String?,
        countryCode: CountryCode,
        environment: Environment
    ) {
        context.startActivity(
            buildLocationIntentWithParams(
                context,
                navItemId,
                postcode,
                city,
                countryCode,
                environment
            )
        )
    }
}
