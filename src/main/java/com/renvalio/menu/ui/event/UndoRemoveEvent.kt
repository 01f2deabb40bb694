/*
 * SnackBarEvents subtype carrying the BasketChanges for undoing a removal.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.domain.model.BasketChanges

data class UndoRemoveEvent(val basketChanges: BasketChanges) : SnackBarEvents()
