/*
 * Turns chat UI events (AssistantEvent values) into chat messages sent through the view model,
 * host callbacks, prompt edits, analytics logs and list scrolling. executeAction is the single
 * entry point and dispatches on the event type. Many branches call an optional host callback from
 * ChatUiFunctions when one is supplied, and otherwise send a fixed chat message through
 * viewModel.sendMessage. After sending, most branches launch a coroutine on scope that scrolls
 * listState to the newest message. The prompt text lives in the shared prompt state, which is
 * cleared after user-typed sends. While a reply is loading, only prompt text edits get through.
 */
package app.chat

import analytics.AnalyticsEvent
import analytics.CsatSubmittedEvent
import analytics.DeepLinkClickedEvent
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.privomex.assistant.model.AssistantArgs
import com.privomex.assistant.model.SelectedModifier
import com.privomex.assistant.model.consumerhelp.DisplayUserItemSelectionData
import formatting.MessageFormatter
import formatting.ModifierGroupValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loading.ReplyLoadingState
import viewmodel.ChatViewModel

/**
 * The view model, coroutine scope, list state and prompt state all come from the caller, so this
 * handler reads and writes the same state the UI observes.
 */
class ChatUiActionHandler(
    private val viewModel: ChatViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val prompt: MutableState<String>,
    private val replyLoadingState: State<ReplyLoadingState>,
    private val functions: ChatUiFunctions,
) {
    /**
     * Runs on the caller's thread. Any suspending work, such as scrolling, is launched on scope,
     * so the call returns before the list moves.
     */
    fun executeAction(action: AssistantEvent) {
        // disable all actions while loading
        if (viewModel.replyState.value is ReplyLoadingState.Loading &&
            action !is AssistantEvent.PromptTextChanged) {
            return
        }
        when(action) {
            is AssistantEvent.SendMessage -> {
                // This second check reads the caller-supplied replyLoadingState, not
                // viewModel.replyState. The scroll below is launched whether or not the message is
                // sent.
                if (replyLoadingState.value !is ReplyLoadingState.Loading) {
                    viewModel.sendMessage(action.message)
                    // Clears the input field only after the text has been handed to sendMessage.
                    prompt.value = ""
                }
                // scrollToItem suspends, so it has to run inside a coroutine rather than directly
                // in this non-suspending handler.
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
            }
            is AssistantEvent.AddItemToOrderClicked -> {
                val itemAsPrompt = MessageFormatter.formatItem(action.item)
                viewModel.sendMessage(itemAsPrompt)
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
            }
            is AssistantEvent.AddSimpleItemToOrder -> {
                val itemAsPrompt = MessageFormatter.formatItem(action.item)
                // Same message as AddItemToOrderClicked, but no scroll is launched afterwards.
                viewModel.sendMessage(itemAsPrompt)
            }
            is AssistantEvent.ClearSelection -> {
                viewModel.showInfo(NutritionalInfo.Closed)
            }
            is AssistantEvent.ApplyModifierGroup -> {
                val group = action.group
                // An incomplete group sends "No thanks" with only the group title in its args and
                // no selected modifiers.
                val hasIncomplete = !ModifierGroupValidator.isComplete(group)
                if (hasIncomplete) {
                    viewModel.sendMessage(
                        "No thanks",
                        args = AssistantArgs.ModifierGroupApplied(
                            title = group.title,
                        )
                    )
                } else {
                    viewModel.sendMessage(
                        MessageFormatter.formatModifierGroup(action.group),
                        args = AssistantArgs.ModifierGroupApplied(
                            title = group.title,
                            modifiers = group.modifiers.map { SelectedModifier(name = it.name, count = it.count.value) }
                        )
                    )
                }
            }
            is AssistantEvent.ConfirmAddItemToBasket -> {
                // A quantity of 3 sends "Add 3 to my basket". A quantity of 1, or anything not
                // above 1, sends "Add it to my basket".
                if (action.quantity > 1) {
                    viewModel.sendMessage("Add ${action.quantity} to my basket")
                } else {
                    viewModel.sendMessage("Add it to my basket")
                }
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
            }
            is AssistantEvent.CuisineClicked -> {
                // When the host supplies a callback, it takes over entirely: no message is sent
                // and no scroll happens.
                if (functions.onCuisineClicked == null) {
                    viewModel.sendMessage("I want ${action.cuisine.name}")
                    scope.launch {
                        scrollToLastMessage(listState = listState, viewModel = viewModel)
                    }
                } else {
                    functions.onCuisineClicked.invoke(action.cuisine, action.index)
                }
            }
            is AssistantEvent.ItemsSelected -> {
                // Items are joined with "." and no space. For example, Burger with sub-items Fries
                // and Cola, followed by Salad with no sub-items, gives "Fries, Cola of the
                // Burger.Salad".
                val message = action.selectionData.items.joinToString(".", transform = ItemNameFormatter)
                viewModel.sendMessage(
                    message,
                    args = AssistantArgs.DisplayItemListSelectionData(action.selectionData.items)
                )
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
            }
            is AssistantEvent.MealPartChoiceChanged -> {
                viewModel.sendMessage(
                    action.choice.label,
                    args = AssistantArgs.MealPartChoiceSelected(action.group.id, action.choice.id)
                )
            }
            is AssistantEvent.MenuItemClicked -> {
                // When the host gave no callback, this event does nothing.
                functions.onMenuItemClicked?.invoke(action.retailer, action.menuItem)
            }
            is AssistantEvent.MenuDismissed -> {
                functions.onLoginOptionSelected?.invoke()
            }
            is AssistantEvent.OptionClicked -> {
                // display actions go to the host first; the option is sent as a message unless the host handled it
                if (functions.onDisplayActionClicked == null || !action.action.isDisplayAction ||
                    !functions.onDisplayActionClicked.invoke(action.action)) {
                    viewModel.sendMessage(action.action.label, args = AssistantArgs.ActionId(action.action.id))
                    scope.launch {
                        scrollToLastMessage(listState = listState, viewModel = viewModel)
                    }
                }
                // Analytics are logged whenever event_category is a non-blank string, whether or
                // not the host handled the option. Missing action, label or value params become
                // empty strings.
                if (!(action.action.params["event_category"] as String?).isNullOrBlank()) {
                    viewModel.analytics.log(
                        AnalyticsEvent.CustomEvent(
                            name = viewModel.promptText.value,
                            category = action.action.params["event_category"] as String? ?: "",
                            action = action.action.params["event_action"] as String? ?: "",
                            label = action.action.params["event_label"] as String? ?: "",
                            value = action.action.params["event_value"] as String? ?: ""
                        )
                    )
                }
            }
            is AssistantEvent.OrderClicked -> {
                if (functions.onOrderClicked == null) {
                    viewModel.sendMessage("I want to see order no: ${action.item.orderId}")
                    scope.launch {
                        scrollToLastMessage(listState = listState, viewModel = viewModel)
                    }
                } else {
                    functions.onOrderClicked.invoke(action.item, action.index)
                }
            }
            is AssistantEvent.OrderConfirmed -> {
                viewModel.sendMessage(
                    "The order id is ${action.item.id}",
                    args = AssistantArgs.OrderId(action.item.orderId!!)
                )
                scope.launch {
                    // Scrolls by a fixed 1000 pixels from the current position instead of jumping
                    // to the last message index.
                    listState.scrollBy(1000f)
                }
            }
            is AssistantEvent.ProductClicked -> {
                viewModel.sendMessage("Add \"${action.product.name}\" to my basket from ${action.retailer.name} restaurant")
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
            }
            is AssistantEvent.RecommendedItemClicked -> {
                viewModel.sendMessage("Add \"${action.product.name}\" to my basket from ${action.retailer.cuisines} restaurant")
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
            }
            is AssistantEvent.RetailerRecommendationClicked -> {
                if (functions.onRetailerClicked == null) {
                    viewModel.sendMessage(action.retailer.cuisines)
                    scope.launch {
                        scrollToLastMessage(listState = listState, viewModel = viewModel)
                    }
                } else {
                    // The host receives a RetailerRef built from the retailer id and ratingCount,
                    // plus the item's position index.
                    functions.onRetailerClicked.invoke(RetailerRef(action.retailer.id, action.retailer.ratingCount), action.index)
                }
            }
            is AssistantEvent.PromptTextChanged -> {
                prompt.value = action.text
            }
            is AssistantEvent.RetailerClicked -> {
                if (functions.onRetailerClicked == null) {
                    viewModel.sendMessage(action.retailer.name)
                    scope.launch {
                        scrollToLastMessage(listState = listState, viewModel = viewModel)
                    }
                } else {
                    functions.onRetailerClicked.invoke(RetailerRef(action.retailer.id, action.retailer.ratingCount), action.index)
                }
            }
            // RetryClicked and CloseClicked are matched by equality rather than with is, so they
            // are single instances.
            AssistantEvent.RetryClicked -> {
                viewModel.retry()
            }
            is AssistantEvent.MessageRated -> {
                // Builds a new mutable set from the current rated messages and passes it to
                // updateRatedMessages, so the view model's own collection is not changed in place.
                val ratedMessages = viewModel.ratedMessages.map { it }.toMutableSet()
                ratedMessages.add(ChatViewModel.RatedMessage(action.messageId))
                viewModel.updateRatedMessages(ratedMessages)
                // Logged after the rating update, using the current promptText as the event name.
                viewModel.analytics.log(AnalyticsEvent.MessageRated(viewModel.promptText.value))
            }
            is AssistantEvent.LinkClicked -> {
                // Scrolling is launched even when no link callback is present.
                functions.onLinkClicked?.invoke(action.url, action.title)
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
            }
            is AssistantEvent.SuggestionClicked -> {
                viewModel.sendMessage(action.suggestion.text, args = action.suggestion.args)
                // Clears the prompt, as the SendMessage branch does, because a suggestion replaces
                // whatever the user had typed.
                prompt.value = ""
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
                // Logged after the send is requested and the scroll is launched, with the
                // suggestion type and id.
                viewModel.analytics.log(
                    AnalyticsEvent.SuggestionClicked(viewModel.promptText.value, action.type, action.suggestion.id)
                )
            }
            AssistantEvent.CloseClicked -> {
                functions.onCloseClicked?.invoke()
            }
            is AssistantEvent.BackClicked -> {
                functions.onBackClicked?.invoke()
            }
            is AssistantEvent.MessageRatingRemoved -> {
                val ratedMessages = viewModel.ratedMessages.toMutableSet()
                // Removes every entry whose id matches, so duplicates with the same id are all
                // cleared.
                ratedMessages.removeAll { it.id == action.messageId }
                viewModel.updateRatedMessages(ratedMessages)
                viewModel.analytics.log(AnalyticsEvent.MessageRatingRemoved(viewModel.promptText.value))
            }
            is AssistantEvent.ReorderClicked -> {
                viewModel.sendMessage(
                    "I want to reorder the ${action.order.restaurantName} order",
                    args = AssistantArgs.OrderAgainDetails(action.order.orderId)
                )
                scope.launch {
                    scrollToLastMessage(listState = listState, viewModel = viewModel)
                }
            }
            is AssistantEvent.DeepLinkClicked -> {
                // The analytics event is logged before the host callback and is recorded even when
                // no callback exists. The CSAT branch below follows the same order.
                viewModel.analytics.log(DeepLinkClickedEvent(viewModel.promptText.value, action.link))
                functions.onDeepLinkClicked?.invoke(action.link)
            }
            is AssistantEvent.CsatSubmitted -> {
                viewModel.analytics.log(CsatSubmittedEvent(viewModel.promptText.value, action.csat))
                functions.onCsatSubmitted?.invoke(action.csat)
            }
            else -> Unit
        }
    }

    /**
     * Takes the list state and view model as parameters even though the class holds the same
     * references as fields.
     */
    private suspend fun scrollToLastMessage(listState: LazyListState, viewModel: ChatViewModel) {
        // An empty message list has lastIndex -1, so nothing is scrolled.
        if (viewModel.messages.lastIndex > -1) {
            // Int.MAX_VALUE as the scroll offset pushes the view as far past the last item's top
            // as the list allows, so the end of a tall final message is visible.
            listState.scrollToItem(viewModel.messages.lastIndex, Int.MAX_VALUE)
        }
    }

    /**
     * Used as the transform for joinToString when building the ItemsSelected message, turning each
     * item into its display text.
     */
    private object ItemNameFormatter : (DisplayUserItemSelectionData) -> CharSequence {
        override fun invoke(item: DisplayUserItemSelectionData): CharSequence {
            if (item.subItems.isEmpty()) {
                return item.name
            }
            // An item named Pizza with sub-items Olives and Ham becomes "Olives, Ham of the
            // Pizza". Only one level of sub-items is expanded.
            return item.subItems.joinToString(", ", transform = SubItemNameFormatter) + " of the ${item.name}"
        }
    }
    private object SubItemNameFormatter : (DisplayUserItemSelectionData) -> CharSequence {
        /**
         * Returns just the sub-item's name; any deeper sub-items are ignored.
         */
        override fun invoke(subItem: DisplayUserItemSelectionData): CharSequence {
            return subItem.name
        }
    }
}
