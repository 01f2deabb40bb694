/*
 * Builds carousel item models for a branded cross-sell and passes them to a CrossSellView along
 * with the image provider and both listeners. It formats each item's info and derives two flags
 * over the whole set. It then maps the items by index to models that hold the price, the info and
 * those flags, so every card gets the same layout choices.
 */
package app.menu.display

import android.content.Context
import app.basket.display.BrandedCrossSell
import app.common.list.LoadableList
import app.common.image.ImageProvider
import app.format.PriceFormatter
import app.menu.display.items.CrossSellItemModel
import app.menu.display.items.CrossSellModel
import app.menu.display.list.ListInteraction
import app.menu.format.InitialProductInfoFormatter
import app.menu.format.InitialProductInfoType
import app.menu.model.CrossSellInCarousel
import app.menu.model.DomainCrossSellItem

class CrossSellPresenter(
    private val context: Context,
    private val moneyFormatter: PriceFormatter,
    private val initialProductInfoFormatter: InitialProductInfoFormatter,
    private val imageProvider: ImageProvider
) {

    /**
     * Formats one string per item, in item order, restricted to calories-and-servings and deposit
     * info.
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
        displayCrossSell: BrandedCrossSell,
        view: CrossSellView,
        clickListener: (CrossSellInCarousel) -> Unit,
        handleListInteraction: (ListInteraction, String) -> Unit
    ) {
        val formattedCrossSellItemInfoList = formatCrossSellInfo(displayCrossSell.crossSellItems)
        // Both flags are computed once for all items. With three items where only one has
        // non-blank info or description, all three models get true, which keeps the cards uniform.
        // An empty item list yields false.
        val shouldShowInfo = formattedCrossSellItemInfoList.any { !it.isBlank() }
        val shouldShowDescription = displayCrossSell.crossSellItems.any { !it.description.isBlank() }

        val loadableList = displayCrossSell.crossSellItems.mapIndexed { index, displayCrossSellItem ->
            val formattedItemInfo = formattedCrossSellItemInfoList[index]
            val formattedPrice = moneyFormatter.format(displayCrossSellItem.price)
            CrossSellItemModel(formattedPrice, formattedItemInfo, shouldShowInfo, shouldShowDescription)
        }

        view.showCrossSell(
            CrossSellModel(displayCrossSell, LoadableList(loadableList)),
            imageProvider,
            clickListener,
            handleListInteraction
        )
    }
}
