/*
 * Renders an assistant chat reply that carries a retailer's opening hours. The public composable
 * hands AssistantMessageLayout the reply's text and visibility flags. It supplies an elevated card
 * whose padded column lists one row per opening day through OpeningTimeRows. The collapsed state
 * is kept on the DisplayMessage itself: toggleLite sets its hideMessage flag, and the next
 * composition reads that flag back as expanded.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.privomex.assistant.model.UserAssistantResponse
import com.privomex.assistant.sdk.model.DisplayMessage
import app.theme.JetTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AssistantRetailerInfoMessage(
    hideContent: Boolean,
    assistantMessage: DisplayMessage.Assistant,
    message: UserAssistantResponse.RetailerInfoResponse,
    jumpToBottom: MutableState<Long>
) {
    // Content is hidden only when the caller asks for it and the message is not flagged
    // hideMessage. For example, hideMessage=false with hideContent=true gives true, while
    // hideMessage=true always gives false whatever the caller passes.
    AssistantMessageLayout(
        expanded = assistantMessage.hideMessage,
        hideContent = !assistantMessage.hideMessage && hideContent,
        input = assistantMessage.textMessage.response,
        toggleLite = { assistantMessage.hideMessage = true },
        jumpToBottom = jumpToBottom,
        content = {
            ElevatedCard(
                colors = CardDefaults.elevatedCardColors(containerColor = JetTheme.colors.cardBackground()),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    OpeningTimeRows(message)
                }
            }
        }
    )
}

@Composable
private fun OpeningTimeRows(assistantResponse: UserAssistantResponse.RetailerInfoResponse) {
    // Only the regular opening times are read. An empty openingTimes list leaves the card's column
    // with no rows at all.
    for (openingTime in assistantResponse.openingHours.regularOpeningHours.openingTimes) {
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted day name fills whatever width the unweighted times column leaves, so
            // the times sit at the end of each row.
            Text(
                text = openingTime.dayName,
                modifier = Modifier.weight(1f),
                color = JetTheme.colors.textPrimary(),
                style = JetTheme.typography.bodyStrong()
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Every range of a day is drawn as start, " - " and end texts inside one
                    // horizontal row, so a day with two ranges shows six texts side by side.
                    openingTime.timeRanges.forEach {
                        Text(text = it.start, color = JetTheme.colors.textPrimary(), style = JetTheme.typography.bodyDefault())
                        Text(text = " - ", color = JetTheme.colors.textPrimary(), style = JetTheme.typography.bodyDefault())
                        Text(text = it.end, color = JetTheme.colors.textPrimary(), style = JetTheme.typography.bodyDefault())
                    }
                }
            }
        }
    }
}
