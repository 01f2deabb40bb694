/*
 * Menu header view that adds override tag text and service fee text to the ratings methods it
 * inherits.
 */
package app.menu.display

import textresource.TextResource

interface MenuOverrideView : RatingsView {

    fun hideOverrideText()

    fun showOverrideText(site: String)

    fun showServiceFeeText(text: TextResource)

    fun hideServiceFeeText()
}
