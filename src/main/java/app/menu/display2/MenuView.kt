/*
 * Menu screen callbacks for binding items, titles and messages, and for switching between loading,
 * empty, offline, no-results and content states.
 */
package app.menu.display2

import com.renvalio.menu.model.DisplayItem

interface MenuView {
    fun showNoResults()
    fun bindItems(items: List<DisplayItem>)
    fun showEmpty()
    fun scrollContainerTo(position: Int)
    fun bindOffline()
    fun showLoading()
    fun hideContent()
    fun bindSubtitle(subtitle: String)
    fun bindTitle(toolbarText: String)
    fun showContent()
    fun bindMessage(headerText: String)
}
