/*
 * Renders the plain cross-sell row as one lazy-list item, followed by a divider framed by two
 * section-gap spacers.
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
import crosssellviews.CrossSellRow
import theme.AppTheme

class ActionRowContent(
    private val uiModel: ValviVanBasketUiModel.ValviVanCrossSellUiModel
) {
    @Composable
    public fun LazyItemScope.renderActionRow(): Unit {
        // Reads crossSellUiState on each recomposition and forwards every row action to
        // onClickAction, the same path ActionClickHandler uses.
        CrossSellRow(
            crossSellUiState = uiModel.crossSellUiState,
            onAction = { uiModel.onClickAction(it) }
        )
        Spacer(
            modifier = Modifier.height(
                AppTheme.spacings.section.gap
            )
        )
        // A full-width 1dp divider separates the row from the next list item, and the spacers
        // above and below give it equal section-gap padding.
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
