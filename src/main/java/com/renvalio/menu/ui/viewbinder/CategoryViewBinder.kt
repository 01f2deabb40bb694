/*
 * Fills a category screen. The first bind sets the toolbar title, the description and the offer
 * messages. The second bind shows only the display items whose ids appear in itemIds.
 */
package com.renvalio.menu.ui.viewbinder

import com.renvalio.menu.model.DisplayItem
import java.util.ArrayList

open class CategoryViewBinder(
    private val view: CategoryListView
) {
    fun bind(title: String, description: String, offerBogof: Boolean, offerBogohp: Boolean) {
        // Progress is shown at the start of the header bind. Nothing in this class hides it.
        view.showProgress()

        view.setToolbarTitle(title)

        when {
            description.isEmpty() -> view.hideDescription()
            else -> view.showDescription(description)
        }

        // The two offer flags are checked separately, so both messages can be shown at once.
        if (offerBogohp) {
            view.showToolbarBogohpMessage()
        }

        if (offerBogof) {
            view.showToolbarBogofMessage()
        }
    }

    /**
     * Keeps the order of displayItems, not the order of itemIds. Each contains call scans the
     * list, so the cost grows with the product of the two list sizes.
     */
    fun bind(displayItems: List<DisplayItem>, itemIds: List<String>) {
        val displayViewItems = ArrayList<DisplayItem>()
        for (displayItem in displayItems) {
            if (itemIds.contains(displayItem.id)) {
                displayViewItems.add(displayItem)
            }
        }
        view.setItems(displayViewItems)
    }
}
