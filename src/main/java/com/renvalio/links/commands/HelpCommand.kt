package com.renvalio.links.commands

import android.app.ActivityManager
import android.app.TaskStackBuilder
import android.content.Context
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.links.api.Command
import com.renvalio.logging.Logger

class HelpCommand(
    private val helpDispatcher: Dispatcher.Help,
    private val homeDispatcher: Dispatcher.Home,
    private val taskStackBuilder: (context: Context) -> TaskStackBuilder = { TaskStackBuilder.create(it) }
) : Command() {

    private val orderId by queryParam()
    private val msg by queryParam()

    override fun execute() {
        navigate { context ->

            val stackSize = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.size
            Logger.d("HelpCommand: stack size $stackSize")
            // An existing task means help can open on top of it. Otherwise home is built beneath
            // the help centre so back has somewhere to go.
            if (stackSize != 0) {
                // Back stack exists
                helpDispatcher.goToHelpScreen(context, orderId, msg)
            } else {
                taskStackBuilder(context)
                    .addNextIntent(homeDispatcher.createHomeIntent(context, false))
                    .addNextIntentWithParentStack(
                        helpDispatcher.createHelpCentreScreenIntent(context, orderId, msg)
                    )
                    .startActivities()
            }
        }
    }
}
