/*
 * Feeds two menu items and a reorder override parsed from JSON through
 * DisplayFavouriteItemsMapper. It then toggles one favourite with ToggleFavouriteSelection and
 * maps the list with BasketChangesMapper. The favourites list is mutable because the toggle works
 * on it in place. Only the selected favourite is expected to become a basket change.
 */
package com.renvalio.menu.model.mapper

import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import com.google.gson.Gson
import com.renvalio.menu.domain.mapper.BasketChangesMapper
import com.renvalio.menu.domain.model.BasketChanges
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemModifier
import com.renvalio.menu.domain.model.DomainItemModifierGroup
import com.renvalio.menu.domain.model.DomainItemVariation
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.viewmodel.ToggleFavouriteSelection
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The items of the last order come back as favourites, and the ones picked go into the basket.
 */
class FavouritesToBasketTest {

    @Test
    fun thePickedFavouriteGoesIntoTheBasketWithItsExtras() {
        val override = Gson().fromJson(OVERRIDE, MenuOverride::class.java)

        // The items go in as pizza then bread, but the expected order follows the override's Rank:
        // bread has rank 1, the large pizza rank 2.
        val favourites = DisplayFavouriteItemsMapper().map(listOf(PIZZA, BREAD), override).toMutableList()
        assertEquals(listOf("Garlic Bread", "Margherita"), favourites.map { it.name })
        // The description joins the variation name and the chosen modifier. The price is the
        // reordered quantity times variation plus olives: 2 × (10.0 + 1.0) = 22.0.
        assertEquals("Large, Olives", favourites[1].description)
        assertEquals(22.0, favourites[1].price, 0.0)

        // Index 1 is the pizza in the sorted list. After the toggle it is the only selected
        // favourite, so exactly one change is expected.
        ToggleFavouriteSelection(1).toggleSelection(favourites)
        val changes = BasketChangesMapper().map(favourites)

        assertEquals(1, changes.size)
        val pizza = changes[0] as BasketChanges.Product
        // The change is keyed by the variation id "large", not the item id "pizza". Its quantity
        // and modifiers come from the override's reorder entry.
        assertEquals("large", pizza.id)
        assertEquals(2, pizza.quantity)
        assertEquals(listOf(BasketModifierGroup("extras", listOf(BasketModifier("olives", 1)))), pizza.basketProduct.modifierGroups)
    }

    companion object {
        private val PIZZA = DomainItem(
            "pizza", "menuitem", "Margherita", null, 8.0, emptyList(), true,
            listOf(
                DomainItemVariation(
                    "large", "Large", 10.0, true,
                    listOf(DomainItemModifierGroup("extras", "Extras", 0, 2, listOf(DomainItemModifier("olives", "Olives", 0, 1, 1.0)))),
                    emptyList()
                )
            ),
            emptyList(), false
        )
        private val BREAD = DomainItem(
            "bread", "menuitem", "Garlic Bread", null, 3.5, emptyList(), false,
            listOf(DomainItemVariation("bread", "", 3.5, false, emptyList(), emptyList())),
            emptyList(), false
        )
        private const val OVERRIDE = """{
          "OfflineVariationIds": [],
          "ReorderVariations": {"ReorderVariations": [
            {"Id": "large", "Attributes": {"Rank": 2, "Quantity": 2, "DealGroups": [],
              "ModifierGroups": [{"Id": "extras", "Modifiers": [{"Id": "olives", "Quantity": 1}]}]}},
            {"Id": "bread", "Attributes": {"Rank": 1, "Quantity": 1, "DealGroups": [], "ModifierGroups": []}}
          ]}
        }"""
    }
}
