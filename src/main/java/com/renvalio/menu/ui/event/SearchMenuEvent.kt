package com.renvalio.menu.ui.event

/**
 * The text typed into the menu search.
 */
data class SearchMenuEvent(val searchText: String) : UiEvent()
