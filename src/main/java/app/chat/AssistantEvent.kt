/*
 * Defines the closed set of events the chat assistant screen can raise. Each subtype carries only
 * the data its event needs, such as typed text, menu edits, clicks on retailers, products, orders
 * or cuisines, saved quick chips, and help content. Because the base class is sealed, a when
 * expression over it can list every subtype with no else branch, and it stops compiling until any
 * newly added subtype is handled. Events with no payload are singletons, and the rest are data
 * classes, so two events with equal fields compare equal.
 */
package app.chat

import app.chat.model.SuggestedActionType
import app.chat.model.UserCsat
import com.privomex.assistant.model.Cuisine
import com.privomex.assistant.model.DisplayAction
import com.privomex.assistant.model.OrderDetails
import com.privomex.assistant.model.ProductSearchItemResult
import com.privomex.assistant.model.RecommendedItem
import com.privomex.assistant.model.Retailer
import com.privomex.assistant.model.RetailerRecommendation
import com.privomex.assistant.model.SuggestedAction
import com.privomex.assistant.model.UserAssistantResponse
import com.privomex.assistant.model.consumerhelp.DisplayItemListSelectionData
import com.privomex.assistant.model.display.DisplayMenuItem
import com.privomex.assistant.sdk.model.EditableMealPartChoice
import com.privomex.assistant.sdk.model.EditableMealPartGroup
import com.privomex.assistant.sdk.model.EditableMenuItem
import com.privomex.assistant.sdk.model.EditableMenuItemModifier
import com.privomex.assistant.sdk.model.EditableMenuItemModifierGroup

/**
 * All subtypes must be declared in this package and module, which keeps the set of cases known at
 * compile time.
 */
sealed class AssistantEvent {
    /**
     * A plain object, so every use is the same instance and can be matched with is or by identity.
     */
    object ClearSelection : AssistantEvent()

    data class ItemsSelected(
        val selectionData: DisplayItemListSelectionData
    ) : AssistantEvent()

    data class PromptTextChanged(
        val text: String
    ) : AssistantEvent()

    data class SendMessage(
        val message: String
    ) : AssistantEvent()

    data class MenuItemClicked(
        val retailer : Retailer,
        val menuItem: DisplayMenuItem,
    ) : AssistantEvent()

    /**
     * The group is sent with the choice so the receiver can see which group the chosen option
     * belongs to.
     */
    data class MealPartChoiceChanged(
        val group: EditableMealPartGroup,
        val choice: EditableMealPartChoice,
    ) : AssistantEvent()

    data class ModifierChanged(
        val modifierGroup: EditableMenuItemModifierGroup,
        val modifier: EditableMenuItemModifier,
    ) : AssistantEvent()

    data class AddSimpleItemToOrder(
        val item: EditableMenuItem
    ) : AssistantEvent()

    data class ApplyModifierGroup(
        val group: EditableMenuItemModifierGroup
    ) : AssistantEvent()

    data class AddItemToOrderClicked(
        val item: EditableMenuItem
    ) : AssistantEvent()

    object MenuDismissed : AssistantEvent()

    /**
     * Callers that omit the index get -1, while every other clickable event with an index requires
     * it.
     */
    data class RetailerClicked(
        val retailer : Retailer,
        val index: Int = -1
    ) : AssistantEvent()

    data class RecommendedItemClicked(
        val retailer : RetailerRecommendation,
        val product: RecommendedItem,
        val index: Int,
    ) : AssistantEvent()

    data class RetailerRecommendationClicked(
        val retailer : RetailerRecommendation,
        val index: Int,
    ) : AssistantEvent()

    data class SubmitLoginForm(
        val username: String,
        val password: String,
    ) : AssistantEvent()

    data class ProductClicked(
        val retailer: Retailer,
        val product: ProductSearchItemResult,
        val index: Int,
    ) : AssistantEvent()

    data class OrderClicked(
        val item: OrderDetails,
        val index: Int,
    ) : AssistantEvent()

    data class OrderConfirmed(
        val item: OrderDetails,
        val index: Int,
    ) : AssistantEvent()

    data class OptionClicked(
        val action: DisplayAction,
    ) : AssistantEvent()

    data class CuisineClicked(
        val cuisine: Cuisine,
        val index: Int,
    ) : AssistantEvent()

    object ResetFilters : AssistantEvent()

    data class SuggestedActionClicked(
        val suggestedAction: SuggestedAction,
        val type: SuggestedActionType,
    ) : AssistantEvent()

    data class SaveUserQuickChip(
        val chip: String,
    ) : AssistantEvent()

    data class DeleteUserQuickChip(
        val chip: String,
    ) : AssistantEvent()

    /**
     * Unlike the plain objects here, a data object gets a generated toString that returns its
     * name, and equality that holds for every instance of it.
     */
    data object GoToBasket : AssistantEvent()

    /**
     * No range check is made here, so zero or negative quantities reach the handler unchanged.
     */
    data class ConfirmAddItemToBasket(
        val quantity: Int
    ) : AssistantEvent()

    /**
     * The payload is the nested ReorderOrderDetails type rather than the OrderDetails used by
     * OrderClicked and OrderConfirmed.
     */
    data class OrderAgainClicked(
        val item: UserAssistantResponse.ReorderOrderDetails
    ) : AssistantEvent()

    data class HelpLinkClicked(
        val link: String,
    ) : AssistantEvent()

    data class HelpFaqCsatClicked(
        val userCsat: UserCsat
    ) : AssistantEvent()

    object HelpDismissed : AssistantEvent()

}
