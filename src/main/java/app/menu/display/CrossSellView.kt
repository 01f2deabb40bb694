/*
 * Shows one cross-sell carousel; the presenter supplies the image provider, the item click
 * callback and the list-interaction callback with each call.
 */
package app.menu.display

import app.common.image.ImageProvider
import app.menu.display.items.CrossSellModel
import app.menu.display.list.ListInteraction
import app.menu.model.CrossSellInCarousel

interface CrossSellView {
    fun showCrossSell(
        crossSellModel: CrossSellModel,
        imageProvider: ImageProvider,
        clickListener: (CrossSellInCarousel) -> Unit,
        listInteractionListener: (ListInteraction, String) -> Unit,
    )
}
