/*
 * Renders an assistant chat message saying a customized menu item is ready. When showAction is
 * set, it also shows a bubble for confirming that the item goes into the basket. The item from the
 * response is converted once to an editable item and kept in remembered state, and that state
 * feeds the confirmation control.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.privomex.assistant.model.Retailer
import com.privomex.assistant.model.UserAssistantResponse
import com.privomex.assistant.sdk.model.DisplayMessage
import com.privomex.assistant.sdk.model.EditableMenuItem
import mj.toEditableMenuItem
import vj.ConfirmAddCustomizableMenuItemToBasket

@Composable
fun AssistantMenuAgentCustomizingItemReadyMessage(
    showAction: Boolean,
    assistantMessage: DisplayMessage.Assistant,
    assistantResponse: UserAssistantResponse.MenuAgentCustomizingItemReadyResponse,
    onConfirmAddItemToBasket: (Retailer, EditableMenuItem, Int) -> Unit,
    jumpToBottom: MutableState<Long>
) {
    // This is remembered without keys, so a later recomposition with a different assistantResponse
    // keeps the first converted item.
    val editableMenuItem = remember { mutableStateOf(assistantResponse.menuItem.toEditableMenuItem()) }

    // The action is enabled only while the expander is hidden, and a click opens the expander.
    AssistantMessageContainer(
        assistantMessage.showExpander,
        showAction && !assistantMessage.showExpander,
        assistantMessage.message.text,
        onClick = { assistantMessage.showExpander = true },
        jumpToBottom,
        pillExtraContent =  {
            if (showAction) {
                AssistantMessageBubble(position = BubblePosition.LAST) {
                    ConfirmAddCustomizableMenuItemToBasket(
                        retailer = Retailer.empty,
                        menuItem = editableMenuItem.value,
                        onConfirmAddItemToBasket = onConfirmAddItemToBasket
                    )
                }
            }
        }
    )
}
