/*
 * Builds a search-result stream for a store menu by merging seven inputs into one
 * MediatorLiveData. The latest value of each input is kept in a local variable, and an emission
 * from any input recomputes the state from all of them at once. The recomputation maps the menu,
 * items, override, basket and offer data into display items. It then drops unavailable items for
 * some storefronts and keeps only the entries that match the trimmed query. A query shorter than
 * two characters yields Idle, and a missing menu or item list yields Empty.
 */
package search.mediator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import basket.Basket
import app.basket.display.DisplayItems
import app.basket.display.SearchState
import app.basket.display.withoutUnavailableItems
import app.grocery.menu.GroceryMenuDelegate
import app.menu.model.DomainItem
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.Menu
import offers.MenuOverride
import offers.OfferNotifications
import app.storefront.isGroceryStoreFront
import com.renvalio.menu.model.ProductItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import menu.display.DisplayItemMapper

class GroceryMenuSearch(
    private val displayItemsMapper: DisplayItemMapper,
    private val groceryMenuDelegate: GroceryMenuDelegate
) : DisplaySearchItemsMediator {

    @Suppress("LongParameterList")
    override fun mediate(
        domainMenu: LiveData<Menu>,
        domainItems: LiveData<List<DomainItem>>,
        menuOverride: LiveData<MenuOverride>,
        basket: LiveData<Basket>,
        searchQuery: Flow<String>,
        offerNotifications: LiveData<OfferNotifications>,
        itemAndCategoryOfferMessages: LiveData<ItemAndCategoryOfferMessages>,
        viewModelScope: CoroutineScope,
    ): LiveData<SearchState> {
        // This is returned to the caller, and its sources are observed only while it has an active
        // observer.
        val result = MediatorLiveData<SearchState>()

        // These hold the latest value of each input and are captured by the source lambdas below.
        // Each stays null until its source first emits, so early emissions are evaluated with
        // partial data.
        var menu: Menu? = null
        var items: List<DomainItem>? = null
        var override: MenuOverride? = null
        var currentBasket: Basket? = null
        var query: String? = null
        var offers: OfferNotifications? = null
        var messages: ItemAndCategoryOfferMessages? = null


        // Every source handler stores its value and then republishes with all seven current
        // values. Inside these lambdas, this is the enclosing GroceryMenuSearch, which is passed
        // on as mapper.
        result.addSource(domainMenu) {
            menu = it
            result.publishSearch(menu, items, override, currentBasket, query, offers, messages, this)
        }
        result.addSource(domainItems) {
            items = it
            result.publishSearch(menu, items, override, currentBasket, query, offers, messages, this)
        }
        result.addSource(menuOverride) {
            override = it
            result.publishSearch(menu, items, override, currentBasket, query, offers, messages, this)
        }
        result.addSource(basket) {
            currentBasket = it
            result.publishSearch(menu, items, override, currentBasket, query, offers, messages, this)
        }
        // The query Flow is turned into LiveData here, so it is collected only while the result is
        // being observed.
        result.addSource(searchQuery.asLiveData()) {
            query = it
            result.publishSearch(menu, items, override, currentBasket, query, offers, messages, this)
        }
        result.addSource(offerNotifications) {
            offers = it
            result.publishSearch(menu, items, override, currentBasket, query, offers, messages, this)
        }
        result.addSource(itemAndCategoryOfferMessages) {
            messages = it
            result.publishSearch(menu, items, override, currentBasket, query, offers, messages, this)
        }
        return result
    }

    /**
     * Runs a case-insensitive substring test over the name, the optional secondaryName, the
     * description, every variation name and every deal variation name. A null secondaryName counts
     * as no match. For example, the query "mil" matches a product named "Oat Milk".
     */
    private fun matchesSearch(
        searchParam: ProductItem,
        searchQuery: String
    ): Boolean = searchParam.name.contains(searchQuery, ignoreCase = true) ||
        searchParam.secondaryName?.contains(searchQuery, ignoreCase = true) == true ||
        searchParam.description.contains(searchQuery, ignoreCase = true) ||
        searchParam.variations.count { it.name.contains(searchQuery, ignoreCase = true) } > 0 ||
        searchParam.variations.flatMap { it.dealVariations }.count { it.name.contains(searchQuery, ignoreCase = true) } > 0

    private fun filterDisplayItems(
        displayItems: DisplayItems,
        searchQuery: String
    ): SearchState {

        // Only ProductItem entries are tested against the query, so entries of other types are
        // never matched directly.
        val filteredItems = displayItems.items
            .filterIsInstance<ProductItem>()
            .filter {
                // Products with an empty description are kept when another field matches.
                it.description.isNotEmpty() || matchesSearch(it, searchQuery)
            }
            .filter {
                matchesSearch(it, searchQuery)
            }
        val filteredItemIds = filteredItems.map(ProductItem::id)
        // Rebuilds the list from the unfiltered items by id. This keeps the original order, and
        // any entry that shares an id with a matched product survives, whatever its type.
        val filteredDisplayItems = displayItems.items.filter { it.id in filteredItemIds }
        // The offline flag and energy units are carried over unchanged, and only the item list is
        // narrowed.
        return SearchState.SearchResults(
            DisplayItems(
                isTemporaryOffline = displayItems.isTemporaryOffline,
                energyUnits = displayItems.energyUnits,
                items = filteredDisplayItems
            )
        )
    }

    companion object {
        /**
         * The length is counted after trimming, so "  a " has length 1 and still gives Idle.
         */
        private const val MINIMUM_SEARCH_LENGTH = 2

        /**
         * Forwards its arguments unchanged to updateSearch.
         */
        private fun MediatorLiveData<SearchState>.publishSearch(
            domainMenu: Menu?,
            domainItems: List<DomainItem>?,
            menuOverride: MenuOverride?,
            basket: Basket?,
            searchQuery: String?,
            offerNotifications: OfferNotifications?,
            itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
            mapper: GroceryMenuSearch
        ) {
                updateSearch(
                    domainMenu,
                    domainItems,
                    menuOverride,
                    basket,
                    searchQuery,
                    offerNotifications,
                    itemAndCategoryOfferMessages,
                    mapper
                )
        }

        private fun MediatorLiveData<SearchState>.updateSearch(
            domainMenu: Menu?,
            domainItems: List<DomainItem>?,
            menuOverride: MenuOverride?,
            basket: Basket?,
            searchQuery: String?,
            offerNotifications: OfferNotifications?,
            itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
            mapper: GroceryMenuSearch
        ) {
            // A null query leaves the current value untouched. Otherwise the order of the checks
            // matters: a short query gives Idle even while the menu or items are still missing.
            searchQuery?.trim()?.let { searchQueryStr ->
                value = when {
                    searchQueryStr.length < MINIMUM_SEARCH_LENGTH -> SearchState.Idle
                    (domainMenu == null || domainItems == null) -> SearchState.Empty
                    else -> {
                        val displayItems = with(mapper) {
                            // Sold-out items are always requested here. The V2 flag needs both
                            // many product images and a grocery storefront.
                            displayItemsMapper.buildLocalDisplayItems(
                                domainItems = domainItems,
                                domainMenuOverride = menuOverride,
                                menuCategories = domainMenu.categories,
                                basket = basket,
                                userOffersMap = offerNotifications,
                                mapOfferMessages = itemAndCategoryOfferMessages,
                                showSoldOutItems = true,
                                isGroceryMenu = domainMenu.storeFrontType.isGroceryStoreFront(),
                                groceryMenuV2Enabled = domainMenu.hasManyProductImages && domainMenu.storeFrontType.isGroceryStoreFront()
                            )
                                .let {
                                    // Unavailable items are removed only when the delegate reports
                                    // the feature enabled for this storefront type. Query
                                    // filtering runs after this step.
                                    if (groceryMenuDelegate.isEnabledFor(domainMenu.storeFrontType)) {
                                        it.withoutUnavailableItems()
                                    } else {
                                        it
                                    }
                                }
                                .let { displayItems -> filterDisplayItems(displayItems, searchQueryStr) }
                        }
                        displayItems
                    }
                }
            }
        }
    }
}
