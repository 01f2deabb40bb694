/*
 * Turns a basket product and its modifier groups into an add-product request stamped with the
 * current clock instant as text. Ids and quantities are copied one to one, and list order is kept.
 */
package com.renvalio.menu.network.mapper

import com.renvalio.basketapi.network.model.request.AddProduct
import com.renvalio.basketapi.network.model.request.Modifier
import com.renvalio.basketapi.network.model.request.ModifierGroup
import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import app.menu.model.BasketProduct
import org.threeten.bp.Clock
import javax.inject.Inject

class AddProductMapper @Inject constructor(
    private val clock: Clock
) {

    private fun toModifierGroups(modifierGroups: List<BasketModifierGroup>): List<ModifierGroup> = modifierGroups.map {
        ModifierGroup(
            id = it.id,
            modifiers = toModifiers(it.modifiers)
        )
    }

    /**
     * Only id and quantity of each modifier reach the request; an empty list maps to an empty
     * list.
     */
    private fun toModifiers(modifiers: List<BasketModifier>): List<Modifier> = modifiers.map {
        Modifier(
            id = it.id,
            quantity = it.quantity
        )
    }

    /**
     * Removed ingredients are always sent as an empty list, whatever the product holds.
     */
    fun map(product: BasketProduct): AddProduct {
        return AddProduct(
            clock.instant().toString(),
            id = product.id,
            quantity = product.quantity,
            modifierGroups = toModifierGroups(product.modifierGroups),
            removedIngredients = listOf()
        )
    }
}
