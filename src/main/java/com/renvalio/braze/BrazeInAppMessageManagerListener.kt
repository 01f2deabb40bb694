/*
 * Hooks into Braze in-app message events to log analytics and to keep Braze.brazeInAppMessageCount
 * in step with the messages shown. The count rises in beforeInAppMessageDisplayed and falls in
 * onInAppMessageDismissed. Displays, clicks on buttons with a URI, and slideup clicks go to
 * BrazeAnalytics. The final display and click handling is left to the default listener.
 */
package com.renvalio.braze

import com.appboy.models.IInAppMessage
import com.appboy.models.InAppMessageSlideup
import com.appboy.models.MessageButton
import com.appboy.ui.inappmessage.InAppMessageCloser
import com.appboy.ui.inappmessage.InAppMessageOperation
import com.appboy.ui.inappmessage.listeners.AppboyDefaultInAppMessageManagerListener
import com.renvalio.braze.events.BrazeAnalytics
import javax.inject.Inject

/**
 * Our custom [AppboyDefaultInAppMessageManagerListener] that logs in-app message
 * analytics and keeps count of the in-app messages currently shown.
 */
class BrazeInAppMessageManagerListener @Inject constructor(
    private val analytics: BrazeAnalytics
) : AppboyDefaultInAppMessageManagerListener() {

    private fun logDisplayed(message: IInAppMessage) {
        analytics.logInAppMessageDisplayed(message)
    }

    private fun logPrimaryAction(message: IInAppMessage, clickedButton: MessageButton) {
        analytics.logInAppMessagePrimaryAction(message, clickedButton)
    }

    @Suppress("ReturnCount")
    override fun beforeInAppMessageDisplayed(message: IInAppMessage): InAppMessageOperation {
        // The count and the display log happen before the default listener decides what to do with
        // the message.
        Braze.brazeInAppMessageCount++

        logDisplayed(message)

        return super.beforeInAppMessageDisplayed(message)
    }

    override fun onInAppMessageButtonClicked(
        message: IInAppMessage,
        button: MessageButton,
        messageCloser: InAppMessageCloser
    ): Boolean {
        // Only buttons with a non-null uri are logged as a primary action. Buttons without one are
        // ignored.
        when (button.uri) {
            null -> {
                // no-op
            }
            else -> {
                logPrimaryAction(message, button)
            }
        }

        // Returning false leaves the button action to the SDK's default handling.
        return false
    }

    override fun onInAppMessageClicked(
        message: IInAppMessage,
        messageCloser: InAppMessageCloser
    ): Boolean {
        // Only slideup messages are logged here. Clicks on other message types pass straight to
        // the default handler.
        when (message) {
            is InAppMessageSlideup -> analytics.logSlideupInAppMessageClicked(message)
        }

        return super.onInAppMessageClicked(message, messageCloser)
    }

    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage?) {
        // The default dismissal runs first, then the count is lowered.
        super.onInAppMessageDismissed(inAppMessage)

        Braze.brazeInAppMessageCount--
    }
}
