/*
 * Renders the assistant's add-to-basket reply as a full-width message with an upsell text bubble
 * and a trailing bubble listing the retailer and the added menu items. Everything is handed to
 * AssistantMessageContainer as two content slots. The text slot can add suggested actions when
 * showBasketActions is set. The two ids for the retailer and basket actions are handled here, and
 * all other actions go to the caller. The assistantMessage object carries the reveal state: the
 * container gets its current isRevealed value and a setter that marks it revealed.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import app.assistant.SuggestedActionIds
import com.privomex.assistant.model.Retailer
import com.privomex.assistant.model.SuggestedAction
import com.privomex.assistant.model.display.DisplayMenuItem
import com.privomex.assistant.sdk.model.DisplayMessage
import app.theme.JetTheme

@Composable
fun AddToBasketMessage(
    showBasketActions: Boolean,
    assistantMessage: DisplayMessage.Assistant,
    retailer: Retailer,
    items: List<DisplayMenuItem>,
    upsellMessage: String,
    suggestedActions: List<SuggestedAction>,
    onMenuItemClicked: ((Retailer, DisplayMenuItem) -> Unit)?,
    onSuggestedActionClicked: (SuggestedAction) -> Unit,
    onBasketActionClicked: () -> Unit,
    onRetailerClicked: (Retailer) -> Unit,
    jumpToBottom: MutableState<Long>,
) {
    // isMessageTextShown is true only while the message is unrevealed and basket actions are on.
    // Once setMessageTextShown sets isRevealed on the shared message object, every later read
    // passes false.
    AssistantMessageContainer(
        isRevealed = assistantMessage.isRevealed,
        isMessageTextShown = !assistantMessage.isRevealed && showBasketActions,
        hasTrailingContent = assistantMessage.metadata.hasTrailingContent,
        setMessageTextShown = { assistantMessage.isRevealed = true },
        jumpToBottom = jumpToBottom,
        widthFraction = 1.0f,
        messageText = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AssistantMessageBubble(
                    position = MessagePosition.LAST,
                ) {
                    Text(
                        text = upsellMessage,
                        color = JetTheme.colors.textPrimary,
                        style = JetTheme.typography.body,
                    )
                }

                if (showBasketActions) {
                    SuggestedActions(
                        suggestedActions = suggestedActions,
                        onSuggestedActionClicked = {
                            when {
                                // The when checks ids in order. The retailer and basket ids go to
                                // their own callbacks and never reach onSuggestedActionClicked.
                                // Any other id is forwarded unchanged.
                                it.id == SuggestedActionIds.retailerAction -> {
                                    onRetailerClicked(retailer)
                                }
                                it.id == SuggestedActionIds.basketAction -> {
                                    onBasketActionClicked()
                                }
                                else -> onSuggestedActionClicked(it)
                            }
                        },
                        jumpToBottom = jumpToBottom,
                    )
                }
            }
        },
        trailingContent = {
            AssistantMessageBubble(
                position = MessagePosition.MIDDLE,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The header click is a no-op here. Only the first two cuisine names are
                    // shown: three cuisines give two names, and one gives one.
                    RetailerHeader(
                        onRetailerClicked = {},
                        logoUrl = retailer.logoUrl,
                        name = retailer.name,
                        starRating = retailer.starRating,
                        ratingCount = retailer.ratingCount,
                        cuisines = retailer.cuisines.take(2)
                            .map { c -> c.name },
                    )

                    for (item in items) {
                        // Each card binds this message's retailer with its item. When
                        // onMenuItemClicked is null, clicks do nothing.
                        MenuItemCard(
                            item = item,
                            onMenuItemClicked = { onMenuItemClicked?.invoke(retailer, item) },
                        )
                    }
                }
            }
        }
    )
}
