/*
 * Turns a DisplayCrossSell into list row models and hands them to a CrossSellListView. present
 * first formats the info line for every item. It then pairs each item's formatted price with the
 * info at the same index and wraps the rows in a LoadableList. Finally it passes the rows, the
 * original cross-sell and the click listener to the view in a single call.
 */
package app.menu.display

import android.content.Context
import app.basket.display.DisplayCrossSell
import app.common.list.LoadableList
import app.format.PriceFormatter
import app.menu.display.items.CrossSellListItemModel
import app.menu.display.items.CrossSellListModel
import app.menu.format.InitialProductInfoFormatter
import app.menu.format.InitialProductInfoType
import app.menu.model.DomainCrossSellItem

class CrossSellListPresenter(
    private val context: Context,
    private val moneyFormatter: PriceFormatter,
    private val initialProductInfoFormatter: InitialProductInfoFormatter
) {

    /**
     * map keeps order and length, so entry i belongs to item i. Each line is limited to
     * calories-and-servings and deposit info.
     */
    private fun formatCrossSellInfo(crossSellItems: List<DomainCrossSellItem>): List<String> =
        crossSellItems.map {
            with(it) {
                initialProductInfoFormatter.format(
                    initialProductInformation,
                    caloriesAndServings,
                    context.resources,
                    listOf(
                        InitialProductInfoType.CaloriesAndServings,
                        InitialProductInfoType.Deposit
                    )
                )
            }
        }

    fun present(
        displayCrossSell: DisplayCrossSell,
        view: CrossSellListView,
        clickListener: (DomainCrossSellItem) -> Unit
    ) {
        val formattedCrossSellItemInfoList = formatCrossSellInfo(displayCrossSell.crossSellItems)

        val loadableList = displayCrossSell.crossSellItems.mapIndexed { index, displayCrossSellItem ->
            val formattedItemInfo = formattedCrossSellItemInfoList[index]
            val formattedPrice = moneyFormatter.format(displayCrossSellItem.price)
            CrossSellListItemModel(formattedPrice, formattedItemInfo)
        }

        view.showCrossSellList(CrossSellListModel(displayCrossSell, LoadableList(loadableList)), clickListener)
    }
}
