package com.renvalio.menu.ui.event

import com.renvalio.menu.model.ViewItems

/**
 * The customer opened the menu search.
 */
data class SearchSelectedEvent(val viewItems: ViewItems) : UiEvent()
