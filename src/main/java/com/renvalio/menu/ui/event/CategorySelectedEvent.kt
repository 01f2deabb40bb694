/*
 * Wraps the view items of a selected category as a UI event.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.ViewItems

data class CategorySelectedEvent(val viewItems: ViewItems) : UiEvent()
