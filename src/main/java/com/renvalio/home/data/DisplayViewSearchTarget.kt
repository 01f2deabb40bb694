package com.renvalio.home.data

/**
 * The cuisines, sort order and filters a row's "see all" search starts with.
 */
data class DisplayViewSearchTarget(
    val cuisines: List<String>?,
    val sortOrder: String?,
    val filters: List<String>?
)
