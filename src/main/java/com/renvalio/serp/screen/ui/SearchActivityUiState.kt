/*
 * Two mutable flags about the search overlay, changed in place.
 */
package com.renvalio.serp.screen.ui

data class SearchActivityUiState(
    var ignoreSearchOverlayFocusChange: Boolean,
    var skipInitialSearchOverlayQueryTextChange: Boolean
)
