package com.renvalio.links.commands

import android.app.ActivityManager
import android.app.TaskStackBuilder
import android.content.Context
import android.os.Build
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

            val appTasks = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
            // Counts the activities in this app's tasks (before Android M, which has no activity
            // count, the tasks).
            val stackSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                appTasks.sumOf { it.taskInfo.numActivities }
            } else {
                appTasks.size
            }
            Logger.d("HelpCommand: stack size $stackSize")
            // More than the screen handling the link means help can open on top of the app's
            // screens. Otherwise home is built beneath the help centre so back has somewhere to go.
            if (stackSize > 1) {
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
