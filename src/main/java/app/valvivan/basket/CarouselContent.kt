/*
 * Renders the branded cross-sell carousel as one lazy-list item, then a full-width divider with a
 * section-gap spacer on each side. The carousel reads its state from the branded model and loads
 * dish images through the injected suspending loader. It sends clicks and list interactions back
 * to that same model.
 */
package app.valvivan.basket

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cyneza.ui.ValviVanBasketUiModel
import crosssellviews.BrandedCrossSellCarousel
import imageprovider.DishImageRequest
import theme.AppTheme

class CarouselContent(
    private val uiModel: ValviVanBasketUiModel.BrandedCrossSellUiModel,
    private val dishImageLoader: suspend (DishImageRequest) -> String?
) {
    @Composable
    public fun LazyItemScope.renderCarousel(): Unit {
        // The image loader is suspending and may return null for a request, so the carousel
        // receives nullable image URIs.
        BrandedCrossSellCarousel(
            state = uiModel.brandedCrossSellUiState,
            dishImageLoader = dishImageLoader,
            onClick = { uiModel.onClickAction(it) },
            onListInteraction = { action, conversationId ->
                uiModel.handleListInteraction(action, conversationId)
            }
        )
        Spacer(
            modifier = Modifier.height(
                AppTheme.spacings.section.gap
            )
        )
        // Uses the same 1dp divider colour and section-gap spacing as ActionRowContent, so both
        // cross-sell sections are separated in the same way.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.divider,
            thickness = 1.dp
        )
        Spacer(
            modifier = Modifier.height(
                AppTheme.spacings.section.gap
            )
        )
    }
}
