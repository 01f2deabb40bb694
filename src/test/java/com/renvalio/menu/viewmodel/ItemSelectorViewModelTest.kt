/*
 * Drives ItemSelectorViewModel end to end with real mappers and a no-op event logger. A pizza with
 * two sizes and an optional extras group is mapped and shown, then changed through dispatched UI
 * events. The test reads the results back from the view model's LiveData. The row and button
 * LiveData are observed before showItem, and the row observer replaces its list on each update, so
 * selections are made from the rows currently shown.
 */
package com.renvalio.menu.viewmodel

import android.app.Application
import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import app.menu.model.BasketProduct
import com.renvalio.analytics.EventLogger
import com.renvalio.kirk.Kirk
import com.renvalio.menu.domain.mapper.BasketChangesMapper
import com.renvalio.menu.domain.model.BasketChanges
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainItemModifier
import com.renvalio.menu.domain.model.DomainItemModifierGroup
import com.renvalio.menu.domain.model.DomainItemVariation
import com.renvalio.menu.model.DisplayItemSelector
import com.renvalio.menu.model.DisplayItemSelectorOffers
import com.renvalio.menu.model.mapper.DisplayItemQualifiedResolver
import com.renvalio.menu.model.mapper.DisplayItemSelectorButtonMapper
import com.renvalio.menu.model.mapper.DisplayItemSelectorItemMapper
import com.renvalio.menu.model.mapper.DisplayItemSelectorMapper
import com.renvalio.menu.repository.MenuLogger
import com.renvalio.menu.ui.event.AddToBasketEvent
import com.renvalio.menu.ui.event.BasketEvent
import com.renvalio.menu.ui.event.IncompleteBasketEvent
import com.renvalio.menu.ui.event.SelectionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An item with options goes through the item selector into a basket change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemSelectorViewModelTest {

    /**
     * One resolver instance is shared by the selector mapper, the button mapper and the view model
     * itself.
     */
    private val qualifiedResolver = DisplayItemQualifiedResolver()
    private val viewModel = ItemSelectorViewModel(
        DisplayItemSelectorMapper(qualifiedResolver),
        DisplayItemSelectorItemStateHandler(EventLogger.NO_OP),
        BasketChangesMapper(),
        DisplayItemSelectorButtonMapper(qualifiedResolver),
        qualifiedResolver,
        EventLogger.NO_OP
    )

    /**
     * Both sizes carry the same extras group, so picking a size changes only the base price, not
     * the modifiers on offer.
     */
    private val pizza = DomainItem(
        id = "pizza",
        type = "menuitem",
        name = "Margherita",
        description = "Tomato and mozzarella",
        price = 8.0,
        labels = listOf("vegetarian"),
        isComplex = true,
        variations = listOf(variation("small", "Small", 8.0), variation("large", "Large", 10.0)),
        images = emptyList(),
        hasVariablePrice = true
    )

    @Test
    fun aVariationAndAnExtraGoIntoTheBasketAtTheirPrice() {
        val rows = mutableListOf<DisplayItemSelector>()
        // The observer clears and refills rather than appends, so rows only ever holds the latest
        // list.
        viewModel.displayItemSelectorData.observeForever { rows.clear(); rows.addAll(it) }
        viewModel.displayItemSelectorButtonData.observeForever { }
        val item = DisplayItemSelectorItemMapper(MenuLogger(Kirk(null, null, true), "pizza-place"))
            .map(listOf(pizza), null, "pizza", emptyList(), "42")
        viewModel.showItem(item, DisplayItemSelectorOffers(hasBogofOffer = false, hasBogohpOffer = false))

        // No size chosen yet: the item cannot be ordered and the list points at the sizes.
        assertFalse(viewModel.displayItemSelectorButtonData.value!!.isQualified)
        // Asking for the basket before a size is chosen yields an incomplete-basket event instead
        // of a basket change.
        viewModel.dispatchUiEvent(BasketEvent)
        assertEquals(IncompleteBasketEvent(1), viewModel.basketActionEventData.value)

        // Selection events take the row objects themselves, looked up by type and id in the latest
        // list; first throws if no such row is shown.
        viewModel.dispatchUiEvent(SelectionEvent(rows.first { it is DisplayItemSelector.Variation && it.id == "large" }))
        viewModel.dispatchUiEvent(SelectionEvent(rows.first { it is DisplayItemSelector.Modifier && it.id == "olives" }))

        val button = viewModel.displayItemSelectorButtonData.value!!
        assertTrue(button.isQualified)
        // Large at 10.0 plus olives at 1.0 gives 11.0, and the delta of 0.0 demands an exact
        // match.
        assertEquals(11.0, button.totalPrice, 0.0)
        viewModel.dispatchUiEvent(BasketEvent)
        // The product is keyed by the chosen variation's id, "large", not by the item's id
        // "pizza". Its extras group lists only olives, since basil was never picked.
        val expected = BasketChanges.Product(
            "large", "Margherita", 1, true,
            BasketProduct("large", 1, listOf(BasketModifierGroup("extras", listOf(BasketModifier("olives", 1)))))
        )
        assertEquals(AddToBasketEvent(expected, emptyList()), viewModel.basketActionEventData.value)
    }

    /**
     * Each size gets the same extras group, with olives priced 1.0 and basil 0.5; the 11.0 total
     * above depends on the olives price.
     */
    private fun variation(id: String, name: String, price: Double) = DomainItemVariation(
        id = id,
        name = name,
        basePrice = price,
        isDisplayable = true,
        modifierGroups = listOf(
            DomainItemModifierGroup(
                "extras", "Extras", 0, 2,
                listOf(DomainItemModifier("olives", "Olives", 0, 1, 1.0), DomainItemModifier("basil", "Basil", 0, 1, 0.5))
            )
        ),
        dealGroups = emptyList()
    )
}
