/*
 * Bundles the chat screen's event callbacks into one value that the UI can take and invoke, and a
 * null callback leaves that action without a handler. As a data class it compares and copies by
 * field, and the lambdas in those fields compare by reference.
 */
package app.chat

import com.privomex.assistant.model.Cuisine
import com.privomex.assistant.model.DisplayAction
import com.privomex.assistant.model.OrderDetails
import com.privomex.assistant.model.Retailer
import com.privomex.assistant.model.display.DisplayMenuItem
import help.UserCsat

/**
 * The callbacks for the actions available in the chat screen UI.
 * Every callback is optional except [toggleDeveloperInfo], which defaults to a no-op.
 */
data class ChatUiFunctions(
    val onRetailerClicked: ((RetailerItem, Int) -> Unit)? = null,
    val onCuisineClicked: ((Cuisine, Int) -> Unit)? = null,
    val onMenuItemClicked: ((Retailer, DisplayMenuItem) -> Unit)? = null,
    val onLoginOptionSelected: (() -> Unit)? = null,
    val onOrderClicked: ((OrderDetails, Int) -> Unit)? = null,
    val onSubmitLoginForm: ((String, String) -> Unit)? = null,
    val onDisplayActionClicked: ((DisplayAction) -> Boolean)? = null,
    val onPrivacyPolicyClicked: (() -> Unit)? = null,
    val onFeedbackButtonClicked: (() -> Unit)? = null,
    val onAmendPreferencesClicked: (() -> Unit)? = null,
    val onUserCloseChat: (() -> Unit)? = null,
    val onNavigateBack: (() -> Unit)? = null,
    val onLeaveChat: (() -> Unit)? = null,
    val onBasketActionClicked: (() -> Unit)? = null,
    val onGoToPlayStoreClicked: (() -> Unit)? = null,
    val onHelpLinkClicked: ((String) -> Unit)? = null,
    val onHelpFaqCsatClicked: ((UserCsat) -> Unit)? = null,
    val toggleDeveloperInfo: (Boolean) -> Unit = NoOpBooleanHandler
) {

    /**
     * The default handler is a singleton object rather than a lambda, so every instance that keeps
     * the default holds the same reference and data-class equality on this field holds between
     * them.
     */
    private object NoOpBooleanHandler : ((Boolean) -> Unit) {
        /**
         * Ignores the flag and does nothing.
         */
        override fun invoke(p1: Boolean) {}
    }
}
