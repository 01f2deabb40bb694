/*
 * Wraps the chosen DisplayItemSelector in an ItemSelectorUiEvent; equality compares that selector.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayItemSelector

data class SelectionEvent(val selectionItem: DisplayItemSelector) : ItemSelectorUiEvent()
