/*
 * Receives the complete cross-sell row model and the per-item click listener in one call.
 */
package app.menu.display

import app.menu.display.items.CrossSellListModel
import app.menu.model.DomainCrossSellItem

interface CrossSellListView {
    fun showCrossSellList(crossSellList: CrossSellListModel, clickListener: (DomainCrossSellItem) -> Unit)
}
