/*
 * Merges six LiveData sources for menu, items, override, basket and offers with a query flow into
 * one LiveData of search states. Each source's observer stores its latest value and calls the
 * local update function, which cancels the running search coroutine and starts a new one. That
 * coroutine builds local display items once from the stored values. Then, for each settled query,
 * it asks the repository for matches and keeps only display items whose product variations or deal
 * variations match, ordered by the repository's ranking. No search runs until both a menu and an
 * item list have arrived.
 */
package search.mediator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.basket.display.DisplayItems
import app.basket.display.SearchState
import basket.Basket
import app.grocery.data.GroceryRepository
import app.grocery.menu.GroceryMenuDelegate
import app.menu.model.DomainItem
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.Menu
import app.menu.model.SearchMatch
import offers.MenuOverride
import offers.OfferNotifications
import app.result.ResultWrapper
import app.result.map
import app.storefront.isGroceryStoreFront
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.model.DisplayItemDealVariation
import com.renvalio.menu.model.DisplayItemVariation
import com.renvalio.menu.model.ProductItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import menu.display.DisplayItemMapper

class RemoteDisplaySearchItemsMediator(
    private val displayItemsMapper: DisplayItemMapper,
    private val groceryMenuDelegate: GroceryMenuDelegate,
    private val repository: GroceryRepository
) : DisplaySearchItemsMediator {

    /**
     * Held on the instance rather than per call, so calling mediate again cancels the search
     * started by an earlier call's sources.
     */
    private var searchJob: Job? = null

    override fun mediate(
        domainMenu: LiveData<Menu>,
        domainItems: LiveData<List<DomainItem>>,
        menuOverride: LiveData<MenuOverride>,
        basket: LiveData<Basket>,
        searchQuery: Flow<String>,
        offerNotifications: LiveData<OfferNotifications>,
        itemAndCategoryOfferMessages: LiveData<ItemAndCategoryOfferMessages>,
        viewModelScope: CoroutineScope
    ): LiveData<SearchState> {
        val result = MediatorLiveData<SearchState>()
        // These locals are shared by every addSource observer and the update closure. Each stays
        // null until its source first emits.
        var menu: Menu? = null
        var items: List<DomainItem>? = null
        var override: MenuOverride? = null
        var basketItems: Basket? = null
        var notifications: OfferNotifications? = null
        var offersMessages: ItemAndCategoryOfferMessages? = null

        // Restarts the search with the latest values of all sources
        fun update() {
            // Cancelling before relaunching leaves only one active collector of searchQuery. An
            // older run therefore can't post results built from stale display items.
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                // The stored values are copied into vals because they are read again later, inside
                // the suspending collect. A newer emission restarts the run rather than changing
                // these values mid-run.
                val currentMenu = menu
                val currentItems = items
                val currentOverride = override
                val currentBasket = basketItems
                val currentNotifications = notifications
                val currentOffersMessages = offersMessages
                // Without a menu or an item list there is nothing to search, so the state becomes
                // Idle. The other four sources may still be null and are passed on as null.
                if (currentMenu == null || currentItems == null) {
                    result.value = SearchState.Idle
                    return@launch
                }
                val displayItems = displayItemsMapper.buildLocalDisplayItems(
                    currentItems,
                    currentOverride,
                    currentBasket,
                    currentMenu,
                    currentNotifications,
                    currentOffersMessages,
                    groceryMenuDelegate.isEnabledFor(currentMenu.storeFrontType),
                    currentMenu.hasManyProductImages && isGroceryStoreFront(currentMenu.storeFrontType)
                )
                // A query is acted on only after no newer value has arrived for 300 ms. Quickly
                // typing "milk" therefore triggers one repository call rather than four.
                searchQuery
                    .debounce(300L)
                    .collect { query ->
                        if (query.trim().isEmpty()) {
                            result.value = SearchState.Idle
                        } else {
                            // Empty is posted before the suspending repository call, so observers
                            // see it while the search is in flight.
                            result.value = SearchState.Empty
                            val searchResult = repository.search(currentMenu.restaurantId, query.trim()).map { searchItems: List<SearchMatch> ->
                                collectSearchMatches(displayItems, searchItems)
                            }
                            when (searchResult) {
                                is ResultWrapper.Failure -> {
                                    result.value = SearchState.Loading
                                }
                                is ResultWrapper.Success -> {
                                    // Only the item list is replaced; every other field of the
                                    // built display items is kept.
                                    result.value = SearchState.SearchResults(displayItems.copy(items = searchResult.data))
                                }
                            }
                        }
                    }
            }
        }

        result.addSource(domainMenu) {
            menu = it
            update()
        }
        result.addSource(domainItems) {
            items = it
            update()
        }
        result.addSource(menuOverride) {
            override = it
            update()
        }
        result.addSource(basket) {
            basketItems = it
            update()
        }
        result.addSource(offerNotifications) {
            notifications = it
            update()
        }
        result.addSource(itemAndCategoryOfferMessages) {
            offersMessages = it
            update()
        }
        return result
    }

    private fun collectSearchMatches(
        displayItems: DisplayItems,
        searchItems: List<SearchMatch>
    ): List<DisplayItem> {
        // toSet keeps the repository's order, so the indexes from indexOfSearchId rank products by
        // search position. For matches [b, a], id b gets index 0 and a gets index 1, so a product
        // with variation a sorts after one with variation b.
        val searchIds = searchItems.map(SearchMatch::id).toSet()
        // Grouping by id lets the last steps return every display item that shares a matched
        // product's id, not only the ProductItem itself. Products with empty names are dropped
        // before matching.
        val allDisplayItems = displayItems.items.groupBy { it.id }
        return displayItems.items
            .filterIsInstance<ProductItem>()
            .filter { it.name.isNotEmpty() }
            .map { it to indexOfSearchId(it, searchIds) } // filter out any items that don't match
            .filter { (_, index) -> index > -1 }
            .sortedBy { (_, index) -> index } // sort items in the order of the search results
            .map { (item, _) -> item }
            .mapNotNull { item -> allDisplayItems[item.id] }
            .flatten()
    }

    /**
     * @return index of the first of [searchIds] found among the variation and deal variation ids, -1 if no match available
     */
    private fun indexOfSearchId(productItem: ProductItem, searchIds: Set<String>): Int {
        // The ids come from the product's variations plus every deal variation nested under each
        // of them.
        val variationIds = productItem.variations.map(DisplayItemVariation::id) +
                productItem.variations.map { variation ->
                    variation.dealVariations.map(DisplayItemDealVariation::id)
                }.flatten()

        // The result is the position in searchIds of the first id that appears among the variation
        // ids. For example, with searchIds [x, y] and variation ids [y], the result is 1.
        return searchIds.indexOfFirst(variationIds::contains)
    }
}
