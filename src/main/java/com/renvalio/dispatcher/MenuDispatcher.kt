package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

class MenuDispatcher @Inject constructor(): Dispatcher.Menu {

    private fun buildMenuUri(restaurantSeoName: String?): Uri {
        val builder = Uri.Builder()
            .scheme("dispatcher")
            .authority("menu")
        if (restaurantSeoName != null) {
            builder.appendQueryParameter(QUERY_PARAM_RESTAURANT_SEO_NAME, restaurantSeoName)
        }
        return builder.build()
    }

    private fun buildMenuIntent(
        context: Context,
        restaurantSeoName: String?
    ): Intent {
        val uri = buildMenuUri(restaurantSeoName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage(context.packageName)
        // CLEAR_TOP is used here without SINGLE_TOP. If a menu activity with a standard launch
        // mode is already in the task, that activity and everything above it are finished, and a
        // fresh instance receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    override fun createMenuIntentFromDeepLink(
        context: Context,
        restaurantSeoName: String
    ): Intent {
        val intent = buildMenuIntent(context, restaurantSeoName)
        intent.putExtra("Dispatcher.DeepLink", true)
        return intent
    }

    override fun createMenuIntentFromFavouriteTile(
        context: Context,
        restaurantSeoName: String,
        postcode: String?,
        latitude: Double?,
        longitude: Double?
    ): Intent {
        val intent = buildMenuIntent(context, restaurantSeoName)
        intent.putExtra(FROM_FAVOURITES, true)
        // Coordinates are added only as a pair. A latitude with a null longitude, or the reverse,
        // drops both values. The postcode is checked separately, so either may be present without
        // the other.
        if (latitude != null && longitude != null) {
            intent.putExtra(EXTRA_LATITUDE, latitude)
            intent.putExtra(EXTRA_LONGITUDE, longitude)
        }
        // TODO - what if latitude and longitude were available but postcode wasnt?
        if (postcode != null) {
            // The favourite tile's postcode is stored under the same area id key that the other
            // entry points use for their area id.
            intent.putExtra(EXTRA_AREA_ID, postcode)
        }
        return intent
    }

    override fun createMenuIntentFromOrder(
        context: Context,
        restaurantSeoName: String?,
        restaurantName: String,
        logoUrl: String,
        areaId: String,
        isSearchLocation: Boolean,
        latitude: Double?,
        longitude: Double?
    ): Intent {
        // Unlike the other entry points, the order path always sets the area id, restaurant name,
        // logo url and is_search_location from its non-null parameters. Only the coordinates are
        // optional.
        val intent = buildMenuIntent(context, restaurantSeoName)
        intent.putExtra(FROM_ORDER, true)
        intent.putExtra(EXTRA_RESTAURANT_NAME, restaurantName)
        intent.putExtra(EXTRA_LOGO_URL, logoUrl)
        intent.putExtra(EXTRA_IS_SEARCH_LOCATION, isSearchLocation)
        intent.putExtra(EXTRA_AREA_ID, areaId)
        if (latitude != null && longitude != null) {
            intent.putExtra(EXTRA_LATITUDE, latitude)
            intent.putExtra(EXTRA_LONGITUDE, longitude)
        }
        return intent
    }

    override fun createMenuIntentFromReorder(
        context: Context,
        restaurantSeoName: String,
        areaId: String,
        basketId: String,
        locationParams: Dispatcher.Reorder.LocationParams?
    ): Intent {
        val intent = buildMenuIntent(context, restaurantSeoName)
        intent.putExtra(FROM_REORDER, true)
        // An empty areaId falls back to the location params' best postcode, or to an empty string
        // when that is missing. For example, areaId "" with bestPostcode "AB1" stores "AB1",
        // areaId "" with null params stores "", and areaId "12" stores "12" whatever the params
        // hold.
        val areaIsEmptyValue = if (areaId.isEmpty()) {
            locationParams?.bestPostcode ?: ""
        } else {
            areaId
        }
        intent.putExtra(EXTRA_AREA_ID, areaIsEmptyValue)
        intent.putExtra(EXTRA_BASKET_ID, basketId)
        // This value comes straight from the nullable params, so a null locationParams passes null
        // here instead of a boolean.
        intent.putExtra(EXTRA_IS_SEARCH_LOCATION, locationParams?.isSearchLocation)
        val latitude = locationParams?.latitude
        val longitude = locationParams?.longitude
        if (latitude != null && longitude != null) {
            intent.putExtra(EXTRA_LATITUDE, latitude)
            intent.putExtra(EXTRA_LONGITUDE, longitude)
        }
        return intent
    }

    override fun createMenuIntentFromSerpOrHome(
        context: Context,
        restaurantSeoName: String?,
        restaurantName: String,
        logoUrl: String?,
        cuisines: String,
        ratingAverage: Double?,
        ratingCount: Int?,
        areaId: String?,
        latitude: Double?,
        longitude: Double?,
        collectionDefault: Boolean?
    ): Intent {
        val intent = buildMenuIntent(context, restaurantSeoName)
        // The search path always marks is_search_location as true and sends the name and cuisines.
        // The logo, ratings, area id and default collection flag are added only when non-null, so
        // the menu screen finds them absent rather than defaulted.
        intent.putExtra(FROM_SERP, true)
        intent.putExtra(EXTRA_RESTAURANT_NAME, restaurantName)
        intent.putExtra(EXTRA_CUISINES, cuisines)
        intent.putExtra(EXTRA_IS_SEARCH_LOCATION, true)
        if (latitude != null && longitude != null) {
            intent.putExtra(EXTRA_LATITUDE, latitude)
            intent.putExtra(EXTRA_LONGITUDE, longitude)
        }
        if (areaId != null) {
            intent.putExtra(EXTRA_AREA_ID, areaId)
        }
        if (logoUrl != null) {
            intent.putExtra(EXTRA_LOGO_URL, logoUrl)
        }
        if (ratingAverage != null) {
            intent.putExtra(EXTRA_RATING_AVERAGE, ratingAverage)
        }
        if (ratingCount != null) {
            intent.putExtra(EXTRA_RATING_COUNT, ratingCount)
        }
        if (collectionDefault != null) {
            intent.putExtra(EXTRA_COLLECTION_TYPE_DEFAULT, collectionDefault)
        }
        return intent
    }

    /**
     * Each goTo method below starts exactly the intent built by its matching create method,
     * passing the arguments through unchanged. goToMenuScreenFromSerp uses the search-or-home
     * builder.
     */
    override fun goToBasketFromReorder(
        context: Context,
        restaurantSeoName: String,
        areaId: String,
        basketId: String,
        locationParams: Dispatcher.Reorder.LocationParams?
    ) {
        context.startActivity(
            createMenuIntentFromReorder(
                context,
                restaurantSeoName,
                areaId,
                basketId,
                locationParams
            )
        )
    }

    override fun goToMenuScreenFromDeepLink(context: Context, restaurantSeoName: String) {
        context.startActivity(
            createMenuIntentFromDeepLink(
                context,
                restaurantSeoName
            )
        )
    }

    override fun goToMenuScreenFromFavouriteTile(
        context: Context,
        restaurantSeoName: String,
        postcode: String?,
        latitude: Double?,
        longitude: Double?
    ) {
        context.startActivity(
            createMenuIntentFromFavouriteTile(
                context,
                restaurantSeoName,
                postcode,
                latitude,
                longitude
            )
        )
    }

    override fun goToMenuScreenFromOrder(
        context: Context,
        restaurantSeoName: String?,
        restaurantName: String,
        logoUrl: String,
        areaId: String,
        isSearchLocation: Boolean,
        latitude: Double?,
        longitude: Double?
    ) {
        context.startActivity(
            createMenuIntentFromOrder(
                context,
                restaurantSeoName,
                restaurantName,
                logoUrl,
                areaId,
                isSearchLocation,
                latitude,
                longitude
            )
        )
    }

    override fun goToMenuScreenFromSerp(
        context: Context,
        restaurantSeoName: String?,
        restaurantName: String,
        logoUrl: String?,
        cuisines: String,
        ratingAverage: Double?,
        ratingCount: Int?,
        areaId: String?,
        latitude: Double?,
        longitude: Double?,
        collectionDefault: Boolean?
    ) {
        context.startActivity(
            createMenuIntentFromSerpOrHome(
                context,
                restaurantSeoName,
                restaurantName,
                logoUrl,
                cuisines,
                ratingAverage,
                ratingCount,
                areaId,
                latitude,
                longitude,
                collectionDefault
            )
        )
    }

    /**
     * These are the extra and query keys written into every menu intent built here, so changing a
     * value changes what the receiving screen has to read. EXTRA_AREA_ID carries either an area id
     * or a postcode, depending on the entry point.
     */
    companion object {
        const val QUERY_PARAM_RESTAURANT_SEO_NAME = "restaurantSeoName"

        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
        const val EXTRA_AREA_ID = "area_id"
        const val FROM_FAVOURITES = "from_favourites"

        const val FROM_SERP = "from_serp"

        const val FROM_ORDER = "from_order"
        const val EXTRA_RESTAURANT_NAME = "restaurant_name"
        const val EXTRA_CUISINES = "cuisines"
        const val EXTRA_LOGO_URL = "logo_url"

        const val FROM_REORDER = "from_reorder"
        const val EXTRA_BASKET_ID = "basket_id"
        const val EXTRA_IS_SEARCH_LOCATION = "is_search_location"
        const val EXTRA_RATING_AVERAGE = "rating_average"
        const val EXTRA_RATING_COUNT = "rating_count"
        const val EXTRA_COLLECTION_TYPE_DEFAULT = "collection_type_default"
    }
}
