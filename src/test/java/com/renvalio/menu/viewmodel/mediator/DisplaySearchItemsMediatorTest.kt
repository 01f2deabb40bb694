/*
 * Wires DisplaySearchItemsMediator to four LiveData sources and checks the state it publishes as
 * the query, menu and items arrive in turn. The published state moves from no query, to in
 * progress, to results. The result is observed forever so it stays active and recomputes on each
 * source change. The override source is never given a value.
 */
package com.renvalio.menu.viewmodel.mediator

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemVariation
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.domainMenu
import com.renvalio.menu.model.DisplaySearchItems
import com.renvalio.menu.model.mapper.DisplayCategoryBasketItemDetailsMapper
import com.renvalio.menu.model.mapper.DisplayItemsMapper
import com.renvalio.menu.network.model.MenuOverride
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Searching the menu lists the matching items under their category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplaySearchItemsMediatorTest {

    @Test
    fun aSearchListsTheMatchingItemsUnderTheirCategory() {
        val query = MutableLiveData<String>()
        val menu = MutableLiveData<DomainMenu>()
        val items = MutableLiveData<List<DomainItem>>()
        val results = DisplaySearchItemsMediator(DisplayItemsMapper(DisplayCategoryBasketItemDetailsMapper()))
            .invoke(menu, items, MutableLiveData<MenuOverride>(), query)
        results.observeForever { }

        // A one-letter query is reported as no query at all.
        query.value = "m"
        assertEquals(DisplaySearchItems.NoSearchQuery, results.value)
        // With a longer query but neither menu nor items loaded, the result is only in progress.
        query.value = "mozz"
        assertEquals(DisplaySearchItems.SearchProgress, results.value)

        menu.value = domainMenu(
            categories = listOf(
                DomainCategory("pizzas", "Pizzas", "", false, false, listOf("pizza"), ""),
                DomainCategory("sides", "Sides", "", false, false, listOf("bread"), "")
            )
        )
        // Only the pizza's description contains "mozz", so the garlic bread and its Sides category
        // drop out of the results.
        items.value = listOf(
            item("pizza", "Margherita", "Tomato and mozzarella"),
            item("bread", "Garlic Bread", "With butter")
        )

        val found = (results.value as DisplaySearchItems.SearchResults).displayItems.items
        // The results are one flat list in which the category row comes before the item it holds.
        assertEquals(listOf("Pizzas", "Margherita"), found.map { it.name })
    }

    /**
     * Each item gets a single non-displayable variation that shares its id and price.
     */
    private fun item(id: String, name: String, description: String) = DomainItem(
        id = id,
        type = "menuitem",
        name = name,
        description = description,
        price = 8.0,
        labels = emptyList(),
        isComplex = false,
        variations = listOf(DomainItemVariation(id, "", 8.0, false, emptyList(), emptyList())),
        images = emptyList(),
        hasVariablePrice = false
    )
}
