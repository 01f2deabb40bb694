/*
 * Renders one assistant chat message by matching the response held in a DisplayMessage.Assistant
 * and handing it to the composable built for that response type. Every user interaction inside
 * those child composables goes back through the single actionHandler callback, wrapped as an
 * AssistantEvent subtype. The caller therefore handles all clicks, logins, CSAT ratings and basket
 * actions in one place. The same jumpToBottom MutableState instance is handed unchanged to most
 * branches. loginState, expandedState and userQuickChips each reach only one branch, yet callers
 * must still supply them because none has a default.
 */
package app.chat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.privomex.assistant.model.UserAssistantResponse
import com.privomex.assistant.sdk.model.DisplayMessage
import analytics.SuggestedActionType
import analytics.UserCsat
import helpfaq.HelpFaqArticleMessage
import app.pie.resources.DrawableResources
import login.LoginState
import quickchips.QuickChipsState
import reorder.ReorderClarificationMessage
import resources.StringResources
import app.theme.JetTheme

/**
 * Composable entry point for one assistant message. showAvatar matters only for a plain Message
 * response, where it picks between two renderers. isFromUser is forwarded to most children.
 * modifier is applied only to the outer Row.
 */
@Composable
fun AssistantMessage(
    modifier: Modifier = Modifier,
    showAvatar: Boolean,
    isFromUser: Boolean,
    displayMessage: DisplayMessage.Assistant,
    actionHandler: (AssistantEvent) -> Unit,
    loginState: State<LoginState>,
    expandedState: Boolean,
    jumpToBottom: MutableState<Long>,
    userQuickChips: Set<QuickChipsState.Chip>,
) {
    // The 8 dp padding is added on top of whatever modifier the caller passes, so even a response
    // that matches no branch still lays out a padded, empty Row.
    Row(modifier = modifier.padding(8.dp)) {
        // Binding the response to a val lets Kotlin smart-cast it inside each is-branch. That is
        // how typed fields such as text, retailer, items or orders are read without explicit
        // casts. As with any when, the first matching branch wins.
        when (val assistantResponse = displayMessage.response) {
            is UserAssistantResponse.FailureResponse -> {
                // Failure responses show only their text in the standard assistant bubble, with no
                // suggested actions and no path to actionHandler.
                AssistantMessageBubble {
                    Text(
                        text = assistantResponse.text,
                        color = JetTheme.colors.bubbleContent,
                        style = JetTheme.typography.body,
                    )
                }
            }

            is UserAssistantResponse.Message -> {
                // With the avatar, the full actionHandler and the user's quick chips go to
                // AssistantChatMessage, so it can emit any event. Without it,
                // AssistantMessageContent receives only a suggested-action callback, always tagged
                // SuggestedActionType.Conversation, and never sees userQuickChips.
                if (showAvatar) {
                    AssistantChatMessage(
                        displayMessage = displayMessage,
                        assistantResponse = assistantResponse,
                        isFromUser = isFromUser,
                        userQuickChips = userQuickChips,
                        actionHandler = actionHandler,
                        jumpToBottom = jumpToBottom,
                    )
                } else {
                    AssistantMessageContent(
                        isFromUser = isFromUser,
                        displayMessage = displayMessage,
                        assistantMessage = assistantResponse,
                        jumpToBottom = jumpToBottom,
                        lastActionHandler = { suggestedAction ->
                            actionHandler(AssistantEvent.SuggestedActionClicked(suggestedAction, SuggestedActionType.Conversation))
                        },
                    )
                }
            }

            is UserAssistantResponse.ProductSearchResponse -> {
                // Retailer and product taps carry the tapped position index, which is forwarded
                // as-is in RetailerClicked and ProductClicked.
                ItemVariation(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantResponse = assistantResponse,
                    retailerClick = { retailer, index -> actionHandler(AssistantEvent.RetailerClicked(retailer, index)) },
                    productClick = { retailer, product, index -> actionHandler(AssistantEvent.ProductClicked(retailer, product, index)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.RetailerSearchResponse -> {
                // Retailer search wires only retailer taps, again with their index, and has no
                // product callback.
                AssistantRetailerSearchMessage(
                    isFromUser = isFromUser,
                    jumpToBottom = jumpToBottom,
                    displayMessage = displayMessage,
                    assistantResponse = assistantResponse,
                    retailerClick = { retailer, index -> actionHandler(AssistantEvent.RetailerClicked(retailer, index)) },
                )
            }

            is UserAssistantResponse.MenuAgentCustomizingItemResponse -> {
                // Each of the four customization callbacks maps one-to-one onto an AssistantEvent:
                // modifierLeft becomes ModifierChanged, then meal-part choices, menu item taps and
                // applying a whole modifier group.
                AssistantMenuAgentCustomizingItemMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantResponse = assistantResponse,
                    modifierLeft = { group, mod -> actionHandler(AssistantEvent.ModifierChanged(group, mod)) },
                    mealPartChoiceChanged = { group, choice -> actionHandler(AssistantEvent.MealPartChoiceChanged(group, choice)) },
                    menuItemClicked = { actionHandler(AssistantEvent.MenuItemClicked(it)) },
                    applyModifierGroup = { actionHandler(AssistantEvent.ApplyModifierGroup(it)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.MenuAgentCustomizingItemReadyResponse -> {
                // The callback receives three values, but only the third, the index, is forwarded.
                // ConfirmAddItemToBasket therefore identifies the item by position alone.
                AssistantMenuAgentCustomizingItemReadyMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantResponse = assistantResponse,
                    addItemToBasket = { _, _, index -> actionHandler(AssistantEvent.ConfirmAddItemToBasket(index)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.MenuAgentItemAddedToBasketResponse -> {
                // Three branches share AddToBasketMessage with identical wiring except for the
                // suggested-action tag. This one uses MenuAgent, while the instant-order and
                // reorder branches both use InstantOrderItemUpsell. viewCartClicked sends
                // RetailerClicked with a single argument, unlike the indexed retailer taps in the
                // search branches.
                AddToBasketMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    retailer = assistantResponse.retailer,
                    // The single added item is shown as a one-element list
                    orderedItems = listOf(assistantResponse.item),
                    additionalText = assistantResponse.additionalText,
                    suggestedActions = assistantResponse.suggestedActions,
                    orderClick = { retailer, item -> actionHandler(AssistantEvent.OrderedItemClicked(retailer, item)) },
                    lastActionHandler = { actionHandler(AssistantEvent.SuggestedActionClicked(it, SuggestedActionType.MenuAgent)) },
                    goToBasketClicked = { actionHandler(AssistantEvent.GoToBasket) },
                    viewCartClicked = { actionHandler(AssistantEvent.RetailerClicked(it)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.MenuAgentResponse -> {
                // expandedState is consumed only here, as the clarification's expanded flag, so
                // changing it affects no other response type. Suggested actions are tagged
                // MenuAgent, the same as the item-added branch.
                AssistantMenuAgentMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantResponse = assistantResponse,
                    isClarificationExpanded = expandedState,
                    lastActionHandler = {
                        actionHandler(AssistantEvent.SuggestedActionClicked(it, SuggestedActionType.MenuAgent))
                    },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.InstantOrderItemsResponse -> {
                // Unlike the menu-agent branch, this response already holds a list of items, which
                // is passed straight through.
                AddToBasketMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    retailer = assistantResponse.retailer,
                    orderedItems = assistantResponse.items,
                    additionalText = assistantResponse.additionalText,
                    suggestedActions = assistantResponse.suggestedActions,
                    orderClick = { retailer, item -> actionHandler(AssistantEvent.OrderedItemClicked(retailer, item)) },
                    lastActionHandler = { actionHandler(AssistantEvent.SuggestedActionClicked(it, SuggestedActionType.InstantOrderItemUpsell)) },
                    goToBasketClicked = { actionHandler(AssistantEvent.GoToBasket) },
                    viewCartClicked = { actionHandler(AssistantEvent.RetailerClicked(it)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.RetailerInfoResponse -> {
                // Retailer info has no click callbacks, so nothing rendered in this branch can
                // reach actionHandler.
                AssistantRetailerInfoMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantResponse = assistantResponse,
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.AuthenticationRequired -> {
                // loginState is read only here. The two login paths become distinct events:
                // LoginOnBehalf carries no data, and SubmitLoginForm carries the entered name and
                // password.
                LoginMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    message = assistantResponse,
                    loginOnBehalf = { actionHandler(AssistantEvent.LoginOnBehalf) },
                    loginDirect = { name, pass -> actionHandler(AssistantEvent.SubmitLoginForm(name, pass)) },
                    loginState = loginState,
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.OrderEnquiryResponse -> {
                // Order taps here become OrderClicked, while the similarly shaped callback in the
                // order-list selection branch becomes OrderConfirmed. Swapping the two screens
                // therefore changes which event the caller receives.
                AssistantOrderEnquiryMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantResponse = assistantResponse,
                    orderClick = { order, index -> actionHandler(AssistantEvent.OrderClicked(order, index)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.MessageWithSingleChoiceOption -> {
                // The picked option is forwarded whole as OptionClicked. The HTML choice branch
                // below emits the same event, so a handler cannot tell the two sources apart by
                // event type.
                AssistantChoiceMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantMessage = assistantResponse,
                    optionClick = { actionHandler(AssistantEvent.OptionClicked(it)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.OrderListSelection -> {
                // Both arguments, the order and its index, go into OrderConfirmed unchanged.
                OrderListSelectionMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantResponse = assistantResponse,
                    orderClick = { order, index -> actionHandler(AssistantEvent.OrderConfirmed(order, index)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.MessageWithItemSelection -> {
                // ItemsSelected receives whatever value the selection message passes back,
                // unchanged.
                ItemSelectionMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantMessage = assistantResponse,
                    itemClicked = { actionHandler(AssistantEvent.ItemsSelected(it)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.Auxiliary.Message -> {
                // Auxiliary messages use the same text color and style as failures but a different
                // bubble composable.
                AssistantAuxiliaryMessageBubble {
                    Text(
                        text = assistantResponse.text,
                        color = JetTheme.colors.bubbleContent,
                        style = JetTheme.typography.body,
                    )
                }
            }

            is UserAssistantResponse.RecommendationsSearchResponse -> {
                // This branch passes no isFromUser, displayMessage or jumpToBottom. The response
                // text is supplied as the trailing content slot instead of being read by the child
                // itself.
                RecommendationsSearchResultMessage(
                    retailerClicked = { recommendation, index -> actionHandler(AssistantEvent.RetailerRecommendationClicked(recommendation, index)) },
                    productClicked = { recommendation, product, index -> actionHandler(AssistantEvent.RecommendedItemClicked(recommendation, product, index)) },
                    assistantResponse = assistantResponse,
                ) {
                    Text(
                        text = assistantResponse.text,
                        color = JetTheme.colors.bubbleContent,
                        style = JetTheme.typography.body,
                    )
                }
            }

            is UserAssistantResponse.UnknownMessage -> {
                // The title, icon and button label come from resources rather than from the
                // response, so every unknown message looks the same. The trailing lambda, which is
                // the card's last parameter, dispatches HelpDismissed.
                UnknownMessageCard(
                    title = stringResource(StringResources.assistant_chat_unknown_message_type),
                    icon = DrawableResources.ic_pie_alert_info_alert_circle,
                    buttonLabel = stringResource(StringResources.assistant_chat_unknown_message_button_label),
                ) {
                    actionHandler(AssistantEvent.HelpDismissed)
                }
            }

            is UserAssistantResponse.ReorderClarificationResponse -> {
                // Only order-again taps are wired here. This branch receives neither
                // displayMessage nor jumpToBottom, and the clarification text and orders are read
                // directly off the response.
                ReorderClarificationMessage(
                    clarification = assistantResponse.text,
                    orders = assistantResponse.orders,
                    isFromUser = false,
                    orderAgainClicked = { actionHandler(AssistantEvent.OrderAgainClicked(it)) },
                )
            }

            is UserAssistantResponse.ReorderItemsAddedToBasketResponse -> {
                // Wiring matches the instant-order branch exactly, including the
                // InstantOrderItemUpsell tag, so upsell analytics cannot distinguish reorders from
                // instant orders.
                AddToBasketMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    retailer = assistantResponse.retailer,
                    orderedItems = assistantResponse.items,
                    additionalText = assistantResponse.additionalText,
                    suggestedActions = assistantResponse.suggestedActions,
                    orderClick = { retailer, item -> actionHandler(AssistantEvent.OrderedItemClicked(retailer, item)) },
                    lastActionHandler = { actionHandler(AssistantEvent.SuggestedActionClicked(it, SuggestedActionType.InstantOrderItemUpsell)) },
                    goToBasketClicked = { actionHandler(AssistantEvent.GoToBasket) },
                    viewCartClicked = { actionHandler(AssistantEvent.RetailerClicked(it)) },
                    jumpToBottom = jumpToBottom,
                )
            }

            is UserAssistantResponse.HtmlMessageWithSingleChoiceOption -> {
                // The first option callback argument is ignored, and only the action is sent as
                // OptionClicked. Help links inside the HTML content go out as HelpLinkClicked with
                // whatever value the child supplies.
                AssistantHtmlChoiceMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantMessage = assistantResponse,
                    optionClick = { _, action -> actionHandler(AssistantEvent.OptionClicked(action)) },
                    jumpToBottom = jumpToBottom,
                    helpLinkClicked = { actionHandler(AssistantEvent.HelpLinkClicked(it)) },
                )
            }

            is UserAssistantResponse.HelpFaqArticle -> {
                // FAQ link taps are reduced to their url, so FAQ links and inline help links both
                // arrive as HelpLinkClicked. The two CSAT callbacks map to UserCsat.Good and
                // UserCsat.Bad within a single HelpFaqCsatClicked event type.
                HelpFaqArticleMessage(
                    isFromUser = isFromUser,
                    displayMessage = displayMessage,
                    assistantMessage = assistantResponse,
                    faqLinkClicked = { actionHandler(AssistantEvent.HelpLinkClicked(it.url)) },
                    jumpToBottom = jumpToBottom,
                    helpLinkClicked = { actionHandler(AssistantEvent.HelpLinkClicked(it)) },
                    csatGoodClicked = { actionHandler(AssistantEvent.HelpFaqCsatClicked(UserCsat.Good)) },
                    csatBadClicked = { actionHandler(AssistantEvent.HelpFaqCsatClicked(UserCsat.Bad)) },
                )
            }

            else -> {}
        }
    }
}
