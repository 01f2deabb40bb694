/*
 * Data for one suggestion row: the text, description, source query, optional address id and two
 * flags.
 */
package com.renvalio.location.ui.locationsearch.model

data class Suggestion(
    val text: String,
    val description: String = "",
    val usedQuery: String = "",
    val addressId: String? = null,

    val isFullAddress: Boolean = false,
    val isPlaceHolderPostCode: Boolean = false
)
