package com.renvalio.menu.ui.event

import com.renvalio.menu.model.ViewItems

/**
 * The customer chose to order for later from the preorder prompt.
 */
data class OrderForLaterEvent(val viewItems: ViewItems) : UiEvent()
