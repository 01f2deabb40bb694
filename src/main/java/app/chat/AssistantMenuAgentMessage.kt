/*
 * Renders a menu-agent assistant reply through AssistantMessageLayout. The response's suggested
 * actions are added only when showMenu is true. The message's hasBeenShown flag is read for two
 * arguments and set to true by the callback passed in.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.privomex.assistant.model.SuggestedAction
import com.privomex.assistant.model.UserAssistantResponse
import com.privomex.assistant.sdk.model.DisplayMessage

@Composable
fun AssistantMenuAgentMessage(
    showMenu: Boolean,
    assistantMessage: DisplayMessage.Assistant,
    assistantResponse: UserAssistantResponse.MenuAgentResponse,
    enabled: Boolean,
    onSuggestionClicked: (SuggestedAction) -> Unit,
    jumpToBottom: MutableState<Long>,
) {
    // The second argument is true only while the message is not yet marked shown and the menu is
    // visible, so it turns false once the callback sets hasBeenShown.
    AssistantMessageLayout(
        assistantMessage.hasBeenShown,
        !assistantMessage.hasBeenShown && showMenu,
        assistantMessage.content.status,
        { assistantMessage.hasBeenShown = true },
        jumpToBottom,
        content = {
            if (showMenu) {
                SuggestedActions(
                    enabled,
                    assistantResponse.actions,
                    onSuggestionClicked,
                    jumpToBottom
                )
            }
        }
    )
}
