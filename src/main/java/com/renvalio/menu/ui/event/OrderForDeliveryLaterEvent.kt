package com.renvalio.menu.ui.event

import com.renvalio.menu.model.ViewItems

/**
 * The customer chose delivery later from the collection-now prompt.
 */
data class OrderForDeliveryLaterEvent(val viewItems: ViewItems) : UiEvent()
