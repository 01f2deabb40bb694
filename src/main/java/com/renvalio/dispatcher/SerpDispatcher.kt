package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renvalio.logging.Logger
import javax.inject.Inject

class SerpDispatcher @Inject constructor() : Dispatcher.Serp {
    override fun goToRestaurantResultsScreen(context: Context, args: Dispatcher.Serp.Args) {
        val intent = createSerpIntent(context, args)
        context.startActivity(intent)
    }

    override fun createSerpIntent(context: Context, args: Dispatcher.Serp.Args): Intent {
        val searchActivityRequest: Intent
        val latitude: Double?
        val longitude: Double?
        val postCode: String
        val searchTerm: String?
        val sortAndFilters: Dispatcher.Serp.SortAndFiltersArgs?
        val navigationType: String?

        when (args) {
            is Dispatcher.Serp.Args.Postcode -> {
                // Postcode args carry no coordinates, so the null values here make the coordinate
                // check further down leave out latitude and longitude.
                latitude = null
                longitude = null
                postCode = args.postcode
                searchTerm = args.title
                sortAndFilters = args.sortAndFiltersArgs
                navigationType = args.navigation?.type
            }
            is Dispatcher.Serp.Args.LatLong -> {
                latitude = args.latitude
                longitude = args.longitude
                postCode = args.postcode
                searchTerm = args.title
                sortAndFilters = args.sortAndFiltersArgs
                navigationType = args.navigation?.type
            }
            else -> {
                // Any other Args variant gives an empty postcode and no other values, so the URL
                // ends up with only title="" and postcode="".
                latitude = null
                longitude = null
                postCode = ""
                searchTerm = null
                sortAndFilters = null
                navigationType = null
            }
        }

        val filter = sortAndFilters?.textFilter
        val dish = sortAndFilters?.dishQuery
        val cuisines = sortAndFilters?.cuisines
        val sortOrder = sortAndFilters?.sortOrder
        val filters = sortAndFilters?.filters

        // The title falls back to the postcode when the search term is null or empty: a title of
        // "" with postcode "X1" gives title=X1.
        val url = Uri.Builder()
            .scheme("dispatcher")
            .authority("serp")
            .appendQueryParameter("title", if (searchTerm.isNullOrEmpty()) postCode else searchTerm)
            .appendQueryParameter("postcode", postCode)

        filter?.let {
            url.appendQueryParameter("filter", it)
        }

        dish?.let {
            url.appendQueryParameter("dish", it)
        }

        cuisines?.let {
            // Each cuisine is percent-encoded before joining, and appendQueryParameter encodes the
            // result again. After one decode, a "|" inside a cuisine reads as %7C, while the
            // separators stay as "|".
            val encodedCuisines = it.joinToString(separator = "|") { cuisine ->
                Uri.encode(cuisine)
            }
            url.appendQueryParameter("cuisines", encodedCuisines)
        }

        // Coordinates are added only as a pair: if either value fails the check, neither is
        // written.
        if (isValidCoordinate(latitude) && isValidCoordinate(longitude)) {
            url.appendQueryParameter("latitude", latitude.toString())
            url.appendQueryParameter("longitude", longitude.toString())
        }

        sortOrder?.let {
            url.appendQueryParameter("sortOrder", it)
        }

        filters?.let {
            // These filters are joined as they are, without the per-item encoding used for
            // cuisines.
            url.appendQueryParameter("filters", it.joinToString("|"))
        }

        navigationType?.let {
            url.appendQueryParameter("navigation", it)
        }

        searchActivityRequest = Intent(Intent.ACTION_VIEW, url.build()).apply {
            // With CLEAR_TOP and SINGLE_TOP, an existing instance of the target activity in the
            // task has the activities above it cleared, and it gets the intent through onNewIntent
            // instead of being recreated.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            setPackage(context.packageName)
        }

        // data was set from url.build() in the Intent constructor, so the !! holds here.
        Logger.d("DISPATCHER", searchActivityRequest.data!!.toString())
        return searchActivityRequest
    }
}
