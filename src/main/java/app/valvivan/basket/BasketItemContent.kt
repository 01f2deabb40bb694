/*
 * Renders the basket header as a lazy-list item by delegating to showHeader with the basket model
 * and the close callback.
 */
package app.valvivan.basket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cyneza.ui.ValviVanBasketUiModel

class BasketItemContent(
    private val basket: ValviVanBasketUiModel,
    private val onClose: () -> Unit
) {
    @Composable
    public fun LazyItemScope.renderBasketItem(): Unit = showHeader(basket, onClose)
}
