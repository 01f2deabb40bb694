/*
 * Maps a menu search response to domain items that hold only each item's id, in response order.
 */
package app.menu.mapper

import app.menu.model.DomainMenuSearchItem
import com.renvalio.menu.network.model.MenuSearchBody

class MenuSearchMapper {

    fun mapMenuSearch(body: MenuSearchBody): List<DomainMenuSearchItem> {
        return body.items.map { item -> DomainMenuSearchItem(item.id) }
    }
}
