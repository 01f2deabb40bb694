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

    // Only the third path segment is read; the first two are ignored.
    private val articleId by pathSegment(2)

    override fun execute() {
        navigate { context ->

            taskStackBuilder(context)
                .addNextIntent(homeDispatcher.createHomeIntent(context, false))
                .addNextIntentWithParentStack(
                    helpDispatcher.createHelpArticleScreenIntent(context, articleId!!)
                )
                .startActivities()
        }
    }
}
