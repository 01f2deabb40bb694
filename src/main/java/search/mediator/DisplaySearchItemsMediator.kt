/*
 * Declares a contract that merges menu, item, override, basket, offer and search-query streams
 * into one observable search state; each implementation decides how those inputs are combined.
 */
package search.mediator

import androidx.lifecycle.LiveData
import app.basket.display.SearchState
import app.menu.model.DomainItem
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.Menu
import basket.Basket
import kotlinx.coroutines.CoroutineScope
import offers.MenuOverride
import offers.OfferNotifications
import kotlinx.coroutines.flow.Flow

interface DisplaySearchItemsMediator {
    /**
     * The query arrives as a Flow while every other input is LiveData, so the caller also passes a
     * CoroutineScope that the Flow can be collected in; the result is a single
     * LiveData<SearchState>.
     */
    fun mediate(
        domainMenu: LiveData<Menu>,
        domainItems: LiveData<List<DomainItem>>,
        menuOverride: LiveData<MenuOverride>,
        basket: LiveData<Basket>,
        searchQuery: Flow<String>,
        offerNotifications: LiveData<OfferNotifications>,
        itemAndCategoryOfferMessages: LiveData<ItemAndCategoryOfferMessages>,
        viewModelScope: CoroutineScope
    ): LiveData<SearchState>

    companion object
}
