/*
 * Turns a deep link's query parameters into a restaurant search and opens the results screen.
 * Subclasses supply postcode and cuisine, while lat, long, refine, sort and q come from the link.
 * Coordinates select a LatLong search, otherwise a Postcode search is used, and both carry the
 * same optional sort-and-filter arguments.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

abstract class AbstractRestaurantSearchCommand(private val serpDispatcher: Dispatcher.Serp) : Command() {

    internal abstract val postcode: String?
    internal abstract val cuisine: String?

    private val lat by queryParam()
    private val long by queryParam()
    private val refine by queryParam()
    private val sort by queryParam()
    private val q by queryParam()

    override fun execute() {
        navigate { context ->
            val validLat = lat?.toDoubleOrNull()
            val validLong = long?.toDoubleOrNull()
            val refinements = refine?.split(",")
            // A missing postcode is passed on as an empty string in both branches.
            val postcodeOrEmpty = postcode ?: ""
            // The cuisine value goes to cuisines and the refine value goes to filters, so they are
            // not interchangeable.
            val cuisines = cuisine?.split(",")
            val filters = when {
                // Filters stay null only when all four inputs are absent; with only sort given,
                // the arguments carry that sortOrder and nulls for everything else.
                cuisines == null && refinements == null && sort == null && q == null -> null
                else -> Dispatcher.Serp.SortAndFiltersArgs(
                    textFilter = q,
                    cuisines = cuisines,
                    sortOrder = sort,
                    filters = refinements
                )
            }
            val results = when {
                validLat != null && validLong != null -> Dispatcher.Serp.Args.LatLong(
                    latitude = validLat,
                    longitude = validLong,
                    postcode = postcodeOrEmpty,
                    sortAndFiltersArgs = filters
                )
                else -> Dispatcher.Serp.Args.Postcode(postcode = postcodeOrEmpty, sortAndFiltersArgs = filters)
            }
            serpDispatcher.goToRestaurantResultsScreen(context, results)
        }
    }
}
