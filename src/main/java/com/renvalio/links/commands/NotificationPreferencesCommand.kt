/*
 * Opens the notification preferences screen for a deep link by passing the context from navigate
 * to its dispatcher.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class NotificationPreferencesCommand(
    private val notificationPreferencesDispatcher: Dispatcher.NotificationPreferences) : Command() {

    override fun execute() {
        navigate {
            notificationPreferencesDispatcher.goToNotificationPreferencesScreen(it)
        }
    }
}
