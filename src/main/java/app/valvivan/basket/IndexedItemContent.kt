/*
 * Renders one invitee row of the participant list by its index, and draws a full-width divider
 * only at the list's edges.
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

class IndexedItemContent(
    private val items: List<ValviVanBasketUiModel.Participant.Invitee>,
    private val basket: ValviVanBasketUiModel,
    private val onParticipantClick: (String, String) -> Unit
) {
    @Composable
    public fun LazyItemScope.renderIndexedItem(index: kotlin.Int) {
        // items[index] throws if the index is outside the invitee list.
        val readIndexedItem = items[index]
        showParticipantItem(readIndexedItem, index, basket.participants.size, onParticipantClick)
        val readUseBody = index;
        // The index is into items but is compared with basket.participants. For example, with 4
        // participants, indexes 0 and 3 get a divider while 1 and 2 do not.
        val isValidIndex = readUseBody == 0 || readUseBody == basket.participants.size - 1;
        if (isValidIndex) Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.divider,
            thickness = 1.dp
        ) else Unit
    }
}
