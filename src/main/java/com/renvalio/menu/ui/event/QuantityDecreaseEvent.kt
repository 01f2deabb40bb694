package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayItemSelector

/**
 * The customer took one of a modifier or deal variation away.
 */
data class QuantityDecreaseEvent(val selectionItem: DisplayItemSelector) : ItemSelectorUiEvent()
