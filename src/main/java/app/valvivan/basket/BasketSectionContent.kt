/*
 * Renders the group initiator as a lazy-list item, then a full-width 1dp divider.
 */
package app.valvivan.basket

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cyneza.ui.ValviVanBasketUiModel
import theme.AppTheme

class BasketSectionContent(
    private val initiator: ValviVanBasketUiModel.Participant.Initiator,
    private val basket: ValviVanBasketUiModel,
    private val onParticipantClick: (String, String) -> Unit
) {
    @Composable
    public fun LazyItemScope.renderSection() {
        // The initiator is always passed as position 0 out of basket.participants.size entries,
        // and its clicks are forwarded as two strings to onParticipantClick.
        showParticipantItem(initiator, 0, basket.participants.size, onParticipantClick)
        Divider(Modifier.fillMaxWidth(), AppTheme.colors.divider, 1.dp)
    }
}
