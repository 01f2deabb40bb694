/*
 * Renders an assistant chat reply listing the retailers found by a search. It shares the
 * visibility handling of the other assistant messages through AssistantMessageLayout. Unlike the
 * opening-hours message, it passes its list as bubbleContent, wrapped in a single bubble marked
 * BubblePosition.LAST. Each retailer becomes a RetailerSearchItem that receives onRetailerClicked,
 * whose signature takes a retailer and a maximum distance.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.privomex.assistant.model.Retailer
import com.privomex.assistant.model.UserAssistantResponse
import com.privomex.assistant.sdk.model.DisplayMessage

@Composable
fun AssistantRetailerSearchMessage(
    hideContent: Boolean,
    jumpToBottom: MutableState<Long>,
    assistantMessage: DisplayMessage.Assistant,
    assistantResponse: UserAssistantResponse.RetailerSearchResponse,
    onRetailerClicked: (r: Retailer, maxDistance: Int) -> Unit
) {
    // toggleLite writes hideMessage on the DisplayMessage, the same flag that expanded and
    // hideContent are computed from.
    AssistantMessageLayout(
        expanded = assistantMessage.hideMessage,
        hideContent = !assistantMessage.hideMessage && hideContent,
        input = assistantMessage.textMessage.response,
        toggleLite = { assistantMessage.hideMessage = true },
        jumpToBottom = jumpToBottom,
        bubbleContent = {
            AssistantMessageBubble(position = BubblePosition.LAST) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With three retailers lastIndex is 2, so only the third item gets true as its
                    // last flag. An empty list gives -1, and the loop renders nothing.
                    val lastIndex = assistantResponse.retailers.size - 1
                    assistantResponse.retailers.forEachIndexed { index, retailer ->
                        RetailerSearchItem(
                            onRetailerClicked,
                            retailer,
                            index,
                            index == lastIndex
                        )
                        // The 8 dp spacer follows every item, the last one included.
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
    )
}
