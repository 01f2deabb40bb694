package com.renvalio.menu.model

/**
 * The rows of a category or search list, and whether the restaurant is temporarily offline.
 */
data class DisplayItems(
    val isTemporaryOffline: Boolean,
    val items: List<DisplayItem>
)
