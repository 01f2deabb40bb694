/*
 * Three sealed states (no query, in progress, results) let a `when` over them be exhaustive.
 */
package com.renvalio.menu.model

sealed class DisplaySearchItems {

  object NoSearchQuery : DisplaySearchItems()

  object SearchProgress : DisplaySearchItems()

  data class SearchResults(val displayItems: DisplayItems) : DisplaySearchItems()
}
