package com.renvalio.menu.ui.event

import com.renvalio.menu.model.ViewItems

/**
 * The customer chose to order for collection from the prompt over a category.
 */
data class OrderForCollectionEvent(val viewItems: ViewItems) : UiEvent()
