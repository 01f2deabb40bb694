/*
 * Merges four LiveData streams (menu, items, override and search query) into one LiveData of
 * search state, recomputing on every emission from any source. Each source callback stores its
 * latest value in a local variable and then calls a shared update step. That step picks no-query,
 * progress or results. Results come from mapping the items through DisplayItemsMapper and
 * filtering product items, grouped under category headers.
 */
package com.renvalio.menu.viewmodel.mediator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.model.DisplayCategoryProductCategoryItem
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayItems
import com.renvalio.menu.model.DisplaySearchItems
import com.renvalio.menu.model.mapper.DisplayItemsMapper
import com.renvalio.menu.network.model.MenuOverride
import javax.inject.Inject

class DisplaySearchItemsMediator @Inject constructor(
    private val displayItemsMapper: DisplayItemsMapper
) {

    operator fun invoke(
        domainMenu: LiveData<DomainMenu>,
        domainItems: LiveData<List<DomainItem>>,
        menuOverride: LiveData<MenuOverride>,
        searchQuery: LiveData<String>
    ): LiveData<DisplaySearchItems> {
        // The locals below are captured per invoke call, so each returned LiveData keeps its own
        // cached values.
        val data = MediatorLiveData<DisplaySearchItems>()

        with(data) {

            var menu: DomainMenu? = null
            var items: List<DomainItem>? = null
            var override: MenuOverride? = null
            var query: String? = null

            fun update() {
                // Until searchQuery has emitted, nothing is ever set, even if menu and items have
                // already arrived.
                query?.also {
                    val displaySearchItems = when {
                        // A query of zero or one character, e.g. "p", yields NoSearchQuery without
                        // searching.
                        it.length < 2 -> {
                            DisplaySearchItems.NoSearchQuery
                        }
                        // Only menu and items gate the search, so results may be built while
                        // override is still null.
                        menu == null || items == null -> {
                            DisplaySearchItems.SearchProgress
                        }
                        else -> {
                            // The full item list is remapped on every emission, including when
                            // only the override changes.
                            search(
                                displayItemsMapper.map(
                                    items!!,
                                    override,
                                    menu!!.categories
                                ), it
                            )
                        }
                    }
                    value = displaySearchItems
                }
            }

            addSource(domainMenu) { menu = it; update() }
            addSource(domainItems) { items = it; update() }
            addSource(menuOverride) { override = it; update() }
            addSource(searchQuery) { query = it; update() }
        }

        return data
    }

    internal fun search(items: DisplayItems, query: String): DisplaySearchItems {
        // A product matches on a case-insensitive substring in its name, description, category or
        // any variation name. A null description counts as no match.
        fun DisplayCategoryProductItem.matchesQueryToProduct(): Boolean {
            return name.contains(query, true)
                || description?.contains(query, true) ?: false
                || category.contains(query, true)
                || variations.count { it.name.contains(query, true) } > 0
        }

        // A product also matches when any deal variation under any of its variations contains the
        // query.
        fun DisplayCategoryProductItem.matchesQueryToDeal(): Boolean {
            return variations.flatMap { it.dealVariations }
                .count { it.name.contains(query, true) } > 0
        }

        fun matchesQuery(item: DisplayCategoryProductItem): Boolean {
            return item.matchesQueryToProduct() || item.matchesQueryToDeal()
        }

        val matchingItems =
            items.items.filterIsInstance<DisplayCategoryProductItem>()
                .filter { it.category.isNotEmpty() }
                .filter { matchesQuery(it) }

        // groupBy keeps the order in which categories first appear, and each group becomes a
        // header followed by its products. E.g. matches [A in Pizza, B in Drinks, C in Pizza]
        // become [Pizza header, A, C, Drinks header, B].
        val searchResults =
            matchingItems
                .groupBy { it.category }
                .flatMap { entry ->
                    val categoryName = entry.key
                    val products = entry.value
                    when {
                        categoryName.isNotEmpty() ->
                            listOf(DisplayCategoryProductCategoryItem(name = categoryName))
                                .plus(products)
                        else -> emptyList()
                    }
                }

        // The offline flag is copied unchanged from the mapped input.
        return DisplaySearchItems.SearchResults(
            DisplayItems(
                items.isTemporaryOffline,
                if (searchResults.isEmpty()) matchingItems else searchResults
            )
        )
    }
}
