/*
 * Builds the title, description and colour for a notice card and passes them to MenuView2. The
 * busy notice uses the busy banner flag's title2 and subtitle2 when the flag is enabled, and
 * otherwise uses bundled strings. The offline notice has a title only.
 */
package app.menu.display2

import android.content.res.Resources
import app.featureflags.BusyBannerFlag
import app.menu.resources.StringResources
import app.resources5.JetColors

class BusyNoticePresenter(
    private val view: MenuView2,
    private val resources: Resources,
    private val menuBusyBannerTextFeature: BusyBannerFlag,
) {

    fun showBusyNotice() {
        // Both values are declared without an initial value, so every branch below must assign
        // each of them exactly once.
        val title: String
        val description: String
        if(menuBusyBannerTextFeature.isEnabled) {
            // Remote texts that are blank or "NOT FOUND" fall back to the bundled strings
            title = menuBusyBannerTextFeature.title2.takeIf {it.isNotEmpty() && it!="NOT FOUND"} ?: resources.getString(StringResources.busy_notice_card_title)
            // The title and description fall back independently, so a usable remote subtitle can
            // appear under the bundled title.
            description = menuBusyBannerTextFeature.subtitle2.takeIf {it.isNotEmpty() && it!="NOT FOUND"} ?: resources.getString(StringResources.busy_notice_card_description)
        } else {
            title = resources.getString(StringResources.busy_notice_card_title)
            description = resources.getString(StringResources.busy_notice_card_description)
        }

        // The busy card uses the error support colour, and the offline card uses the dark
        // container colour.
        view.showNoticeCard(title, description, JetColors.jetColorSupportError)
    }

    fun showOfflineNotice() {
        val title = resources.getString(StringResources.offline_notice_card_title)
        // The description is an empty string rather than omitted, because showNoticeCard always
        // takes three arguments.
        view.showNoticeCard(title, "", JetColors.jetColorContainerDark)
    }
}
