/*
 * Renders the basket total as a lazy-list item through showTotalItem. Fee clicks, which carry a
 * String and a FeeType, and delivery-fee clicks, whose display fees may be null, go to the given
 * callbacks.
 */
package app.valvivan.basket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.basket.display.FeeType
import cyneza.ui.ValviVanBasketUiModel
import com.renvalio.menu.model.DisplayDeliveryFees

class DeliveryFeesContent(
    private val basket: ValviVanBasketUiModel,
    private val onFeeClick: (String, FeeType) -> Unit,
    private val onDeliveryFeesClick: (DisplayDeliveryFees?) -> Unit
) {
    @Composable
    public fun LazyItemScope.renderDeliveryFees(): Unit =
        showTotalItem(
            basketDisplayTotal = basket.total,
            onFeeClicked = onFeeClick,
            onDeliveryFeeClicked = onDeliveryFeesClick
        )
}
