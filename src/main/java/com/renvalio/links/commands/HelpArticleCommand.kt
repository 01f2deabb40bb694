/*
 * Opens a help article from a deep link on top of the home screen, so that back returns home. The
 * help intent is added together with any parent activities declared for its target, and these sit
 * between home and the help screen.
 */
package com.renvalio.links.commands

import android.app.TaskStackBuilder
import android.content.Context
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command

class HelpArticleCommand(
    private val helpDispatcher: Dispatcher.Help,
    private val homeDispatcher: Dispatcher.Home,
    private val taskStackBuilder: (context: Context) -> TaskStackBuilder = { TaskStackBuilder.create(it) }
) : Command() {

    // This is null when the link has no path segment at index 2.
    private val articleId by pathSegment(2)

    override fun execute() {
        navigate { context ->

            // Without an article id, as in "/help/article/", the help centre opens instead.
            taskStackBuilder(context)
                .addNextIntent(homeDispatcher.createHomeIntent(context, false))
                .addNextIntentWithParentStack(
                    articleId?.let { helpDispatcher.createHelpArticleScreenIntent(context, it) }
                        ?: helpDispatcher.createHelpCentreScreenIntent(context, null, null)
                )
                .startActivities()
        }
    }
}
