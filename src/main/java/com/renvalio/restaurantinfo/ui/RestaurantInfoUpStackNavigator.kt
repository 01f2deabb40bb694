/*
 * Builds and starts a back stack for a screen opened from a link: the app's launch activity with
 * its parent stack, then the restaurant's menu built from the seo name. If the package has no
 * launch intent, nothing is started.
 */
package com.renvalio.restaurantinfo.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.renvalio.dispatcher.MenuDispatcher

internal class RestaurantInfoUpStackNavigator(val context: AppCompatActivity, val seoName: String) {
    fun navigateUp() {
        val menuDispatcher = MenuDispatcher()
        val menuIntent = menuDispatcher.createMenuIntentFromDeepLink(context, seoName)

        context.packageManager.getLaunchIntentForPackage(context.packageName)?.also { launchIntent ->
            TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(launchIntent).addNextIntent(menuIntent)
                .startActivities()
        }
    }
}
