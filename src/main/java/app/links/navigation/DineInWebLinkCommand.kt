/*
 * Turns a dine-in web link into an in-app dine-in menu screen, or passes the link to the default
 * browser when the dine-in flag is off. The slug is parsed lazily from the first path segment, so
 * it is only checked when execute reaches navigation. A failed check throws
 * IllegalArgumentException, which execute catches and logs instead of navigating.
 */
package app.links.navigation

import android.app.Activity
import android.content.Intent
import app.featureflags.DineInFlag
import navigation.Navigator
import logging.CrashLogger
import app.links.navigation.BaseLinkCommand
import menu.DineInLink
import validation.SlugValidator

internal class DineInWebLinkCommand(
    private val navigator: Navigator,
    private val crashLogger: CrashLogger,
    private val menuDineInFeature: DineInFlag
) : BaseLinkCommand() {

    private lateinit var activity: Activity

    private val seoNameSlug by pathSegment(index = 0)

    // Slug that follows the "dine-in-" prefix of the first path segment
    private val dineInSlug by lazy {
        // Example: the segment "dine-in-pizza-place" passes the prefix check and becomes
        // "pizza-place" before slug validation, while "menu-dine-in-x" fails the check and throws.
        seoNameSlug?.takeIf { it.startsWith("dine-in-") }
            ?.replaceBefore("dine-in-", "")
            ?.removePrefix("dine-in-")
            ?.takeIf { SlugValidator.isValid(it) }
            ?: throw IllegalArgumentException("Web deep link failed validation - uri:$uri")
    }

    private val utmCampaign by queryParam(key = "utm_campaign")

    private fun openInBrowser(activity: Activity) {
        val defaultBrowserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        defaultBrowserIntent.data = uri
        activity.startActivity(defaultBrowserIntent)
    }

    override fun execute() = launch { context ->
        try {
            activity = context as Activity

            if (!menuDineInFeature.isEnabled()) {
                openInBrowser(activity)
                return@launch
            }

            navigator.navigate(activity, DineInLink(dineInSlug, utmCampaign.orEmpty()))
        } catch (e: IllegalArgumentException) {
            crashLogger.logException(e)
        }
    }
}
