/*
 * Turns a basket product into an update-product request for an existing basket line, stamped with
 * the current clock instant as text. Modifier groups and modifiers are copied by id and quantity
 * in order, as AddProductMapper does, but the quantity is wrapped in Quantity.
 */
package com.renvalio.menu.network.mapper

import com.renvalio.basketapi.network.model.request.Modifier
import com.renvalio.basketapi.network.model.request.ModifierGroup
import com.renvalio.basketapi.network.model.request.Quantity
import com.renvalio.basketapi.network.model.request.UpdateProduct
import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import app.menu.model.BasketProduct
import org.threeten.bp.Clock
import javax.inject.Inject

class UpdateProductMapper @Inject constructor(
    private val clock: Clock
) {

    private fun toModifierGroups(modifierGroups: List<BasketModifierGroup>): List<ModifierGroup> = modifierGroups.map {
        ModifierGroup(
            id = it.id,
            modifiers = toModifiers(it.modifiers)
        )
    }

    private fun toModifiers(modifiers: List<BasketModifier>): List<Modifier> = modifiers.map {
        Modifier(
            id = it.id,
            quantity = it.quantity
        )
    }

    /**
     * The product's id becomes basketProductId; Quantity gets a fixed 0 first, so quantity 2
     * becomes Quantity(0, quantity = 2), and removed ingredients are always sent empty.
     */
    fun map(basketProduct: BasketProduct): UpdateProduct {
        return UpdateProduct(
            clock.instant().toString(),
            basketProductId = basketProduct.id,
            quantity = Quantity(0, quantity = basketProduct.quantity),
            modifierGroups = toModifierGroups(basketProduct.modifierGroups),
            removedIngredients = listOf()
        )
    }
}
