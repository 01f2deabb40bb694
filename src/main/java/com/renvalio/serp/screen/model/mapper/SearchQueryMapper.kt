/*
 * Builds a SearchQuery from an intent. It reads the query parameters of the intent's data URI when
 * one is present, and otherwise reads a postcode extra. Cuisines and filters are split on a bar,
 * and filters and sort order go through the filter mappers.
 */
package com.renvalio.serp.screen.model.mapper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renvalio.serp.screen.ui.event.Position
import com.renvalio.serp.screen.ui.event.SearchQuery
import java.net.URLDecoder

internal object SearchQueryMapper {

    private fun Uri.query(query: String) = getQueryParameter(query)

    /**
     * A missing bundle or postcode gives an empty string, which is used as both postcode and
     * title.
     */
    private fun queryFromBundle(args: Bundle?) = (args?.getString(POST_CODE_NAME) ?: "").let {
        SearchQuery(postcode = it, title = it)
    }

    /**
     * The whole string is URL-decoded before parsing, so encoded delimiters inside it become real
     * ones.
     */
    private fun queryFromUri(data: String) = parseDecodedUri(data).run {
        val latitude = query(LATITUDE_NAME)
        val longitude = query(LONGITUDE_NAME)
        val filter = query(FILTER_NAME)
        val cuisines = query(CUISINES_NAME)?.split(SEPARATOR)
        val filters = mapStringsToGlobalFilters(query(FILTERS_QUERY_KEY)?.split(SEPARATOR))
        val dish = query(DISH_NAME)
        val sort = query(SORT_ORDER_NAME)
        // Postcode and title are required; if either is absent, the non-null assertion throws.
        val postCode = query(POST_CODE_NAME)!!
        val title = query(TITLE_NAME)!!

        // A position is built only when both coordinates are present; a non-numeric value throws
        // NumberFormatException.
        val position = if (latitude == null || longitude == null) {
            null
        } else {
            Position(latitude.toDouble(), longitude.toDouble())
        }

        SearchQuery(
            postCode,
            position,
            filter,
            dish,
            cuisines,
            filters,
            mapStringToSortingType(sort),
            title
        )
    }

    fun map(intent: Intent) = when (val data = intent.dataString) {
        null, "" -> queryFromBundle(intent.extras)
        else -> queryFromUri(data)
    }

    private const val CUISINES_NAME = "cuisines"

    private const val DISH_NAME = "dish"

    private const val FILTER_NAME = "filter"

    private const val FILTERS_QUERY_KEY = "filters"

    private const val LATITUDE_NAME = "latitude"

    private const val LONGITUDE_NAME = "longitude"

    private const val POST_CODE_NAME = "postcode"

    private const val SEPARATOR = "|"

    private const val SORT_ORDER_NAME = "sortOrder"

    private const val TITLE_NAME = "title"
}

internal fun parseDecodedUri(uri: String): Uri = Uri.parse(URLDecoder.decode(uri, "UTF-8"))

/**
 * Returns null when the intent has no data string or the parameter is absent.
 */
fun Intent.getQueryParam(param: String): String? =
    dataString?.let { parseDecodedUri(it) }?.getQueryParameter(param)
