/*
 * Checks the strings DisplayCategoryBasketItemDetailsMapper builds from a variation name, modifier
 * groups and deal groups. A complex item reads as the variation, then " - ", then the modifiers
 * joined by commas, with "n x" shown only for a quantity above one. A deal joins its products with
 * a bullet.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.DealGroup
import com.renvalio.basketapi.network.model.response.DealProduct
import com.renvalio.basketapi.network.model.response.Modifier
import com.renvalio.basketapi.network.model.response.ModifierGroup
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The text under a product row that tells one basket entry of the product from another.
 */
class DisplayCategoryBasketItemDetailsMapperTest {

    private val mapper = DisplayCategoryBasketItemDetailsMapper()

    /**
     * Cheese has quantity 2 and Ham 1, so the expected text is "2 x Cheese, Ham" and Ham gets no
     * count.
     */
    private val toppings = ModifierGroup(
        "toppings", 0,
        listOf(Modifier("cheese", "Cheese", 2, 1.0), Modifier("ham", "Ham", 1, 0.8))
    )

    @Test
    fun complexItemListsItsModifiersWithQuantities() {
        assertEquals("Large - 2 x Cheese, Ham", mapper.mapComplexItemToString("Large", listOf(toppings)))
        // A null variation drops the prefix together with its dash. No modifier groups leave the
        // variation name on its own.
        assertEquals("2 x Cheese, Ham", mapper.mapComplexItemToString(null, listOf(toppings)))
        assertEquals("Large", mapper.mapComplexItemToString("Large", emptyList()))
    }

    @Test
    fun dealListsEachChosenProduct() {
        val dealGroups = listOf(
            DealGroup(
                "pizzas",
                listOf(
                    DealProduct("margherita", "Margherita", "Large", 1, 9.0, listOf(toppings)),
                    DealProduct("cola", "Cola", null, 1, 1.5, null)
                )
            )
        )

        assertEquals(
            "Meal deal - Margherita Large - 2 x Cheese, Ham \u2022 Cola",
            mapper.mapDealToString("Meal deal", dealGroups)
        )
    }
}
