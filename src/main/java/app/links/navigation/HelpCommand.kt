package app.links.navigation

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import navigation.Navigator
import destinations.DestinationBuilder
import country.CountryCode
import help.HelpOrderDestination
import root.EmptyDestination
import app.links.navigation.BaseLinkCommand
import logging.DebugLogger

internal class HelpCommand(
    private val navigator: Navigator
) : BaseLinkCommand() {

    private val orderId by queryParam()
    private val msg by queryParam()

    override fun execute() = launch { context ->
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Counts the activities in this app's tasks (before Android M, which has no activity count,
        // the tasks). With at most one (the screen handling the link) the root destination is
        // stacked below the help screen, so back stays inside the app.
        val stackSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.appTasks.sumOf { it.taskInfo.numActivities }
        } else {
            manager.appTasks.size
        }
        DebugLogger.log("HelpCommand: stack size $stackSize")

        if (stackSize <= 1) {
            navigator.navigate(
                context,
                DestinationBuilder.stack(
                    EmptyDestination(),
                    DestinationBuilder.wrap(
                        HelpOrderDestination(orderId, msg)
                    )
                )
            )
        } else {
            navigator.navigate(context, HelpOrderDestination(orderId, msg))
        }
    }

    companion object {
        fun getPatterns(countryCode: CountryCode) = HelpPathPatterns(countryCode).getPatterns()
    }
}
