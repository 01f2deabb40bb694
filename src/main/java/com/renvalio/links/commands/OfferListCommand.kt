/*
 * Opens the offer list from a link with the home screen placed beneath it, so backing out of the
 * offers lands on home rather than leaving the app.
 */
package com.renvalio.links.commands

import android.app.TaskStackBuilder
import android.content.Context
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

/**
 * Command for offers.
 */
internal class OfferListCommand(
    private val offerListDispatcher: Dispatcher.OfferList,
    private val homeDispatcher: Dispatcher.Home,
    private val taskStackBuilder: (Context) -> TaskStackBuilder = { TaskStackBuilder.create(it) }
) : Command() {

    override fun execute() {
        navigate { context ->
            val stackBuilder = taskStackBuilder(context).apply {
                // Home is added first, so it becomes the bottom of the back stack that
                // startActivities launches.
                addNextIntent(homeDispatcher.createHomeIntent(context, createActivityStack = false))
            }
            stackBuilder.addNextIntent(offerListDispatcher.createOfferListIntent(context))
            stackBuilder.startActivities()
        }
    }
}
