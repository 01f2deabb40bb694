/*
 * OrderEvent carrying a display item and its restaurant ID for editing from search.
 */
package app.event

import com.renvalio.menu.model.DisplayItem

data class EditItemInSearchEvent(val item: DisplayItem,
                                 val restaurantId: String) : OrderEvent()
