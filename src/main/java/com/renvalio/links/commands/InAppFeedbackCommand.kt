/*
 * Opens the in-app feedback screen for a deep link, using the context that navigate supplies.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class InAppFeedbackCommand(
    private val feedbackDispatcher: Dispatcher.Feedback) : Command() {

    override fun execute() {
        navigate {
            feedbackDispatcher.goToFeedbackScreen(it)
        }
    }
}
