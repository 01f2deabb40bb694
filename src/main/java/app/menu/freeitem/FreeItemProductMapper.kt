/*
 * Turns a free-item resolver output into a FreeItemResult.Success that wraps one DomainFreeItem
 * for the given restaurant. Each resolved pair of menu item and BrandedCrossSell becomes one
 * basket line with quantity 1. Its modifier selections come from the discount's own modifier
 * groups when those are present. Otherwise they come from the item's first variation, taking the
 * first minChoices modifiers of each group. The only state is the injected FreeItemNameResolver,
 * which supplies each line's display name.
 */
package app.menu.freeitem

import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.network.model.InitialProductInformation
import app.menu.model.DomainItem
import app.menu.model.ItemVariation
import app.menu.model.ItemModifier
import app.menu.model.ItemModifierGroup
import discount.BasketModifierGroup
import discount.BasketModifierOption
import discount.BrandedCrossSell
import domain.DomainFreeItem
import domain.FreeItemResult
import resolver.FreeDomainItemResolverOutput
import resolver.FreeItemNameResolver

internal class FreeItemProductMapper(private val resolveFreeItemName: FreeItemNameResolver) {

    /**
     * The resolution's id, menuId and name fill the outer item, and each entry in items becomes
     * one line. The line's menuId is the item id, while its productId comes from the discount.
     * apiProductInformation is null when no variation matches that productId.
     */
    fun map(freeDomainItemResolverOutput: FreeDomainItemResolverOutput, restaurantId: String): FreeItemResult.Success {
        return FreeItemResult.Success(
            domainItem = DomainFreeItem(
                freeItemResolution = freeDomainItemResolverOutput.resolution.id,
                menuId = freeDomainItemResolverOutput.resolution.menuId,
                name = freeDomainItemResolverOutput.resolution.name,
                restaurantId = restaurantId,
                freeItemLines = freeDomainItemResolverOutput.items.map { (domainItem, itemDiscount) ->
                    DomainFreeItem.BasketLineItem(
                        menuId = domainItem.id,
                        productId = itemDiscount.productId,
                        name = resolveFreeItemName.resolve(domainItem, itemDiscount),
                        productName = domainItem.name,
                        isComplex = domainItem.isComplex,
                        imageSources = domainItem.images,
                        quantity = 1,
                        itemModifierGroups = mapItemDiscounts(domainItem.variations, itemDiscount),
                        energyContent = domainItem.toCaloriesAndServings(),
                        apiProductInformation = domainItem.findVariationProductInformation(itemDiscount.productId),
                        description = domainItem.description,
                    )
                },
            )
        )
    }

    /**
     * A non-null discount group list wins even when it is empty, giving one choice with no groups.
     * The first variation is used only when the list is null, and first() throws
     * NoSuchElementException if the item then has no variations.
     */
    private fun mapItemDiscounts(variations: List<ItemVariation>, itemDiscount: BrandedCrossSell): List<DomainFreeItem.VariationChoice> {
        return itemDiscount.itemDiscountModifierGroups
            ?.wrapItemDiscountGroups(itemDiscount.productId)
            ?: variations.first().toVariationChoice()
    }

    private fun DomainItem.toCaloriesAndServings() =
        DisplayCaloriesAndServings(
            energyContent = energyContent,
            numberOfServings = numberOfServings,
            hasVariableEnergyContent = hasVariableEnergyContent,
            hasVariableServings = hasVariableServings,
            energyUnits = energyUnits,
        )

    /**
     * Picks the first variation whose id equals the discount's productId and returns null when
     * none matches.
     */
    private fun DomainItem.findVariationProductInformation(productId: String): InitialProductInformation? {
        return variations.find { it.id == productId }?.initialProductInformation
    }

    private fun List<BasketModifierGroup>.wrapItemDiscountGroups(productId: String): List<DomainFreeItem.VariationChoice> {
        return listOf(
            DomainFreeItem.VariationChoice(
                productVariation = productId,
                choices = mapDiscountModifierGroups(),
            )
        )
    }

    /**
     * Each step id is the group's name rather than an id. A group is dropped when none of its
     * options has a positive quantity, so a group with only zero-quantity options disappears
     * entirely.
     */
    private fun List<BasketModifierGroup>.mapDiscountModifierGroups(): List<DomainFreeItem.ModifierGroupChoice> {
        return map {
            DomainFreeItem.ModifierGroupChoice(
                stepId = it.name,
                items = it.modifiers.mapDiscountModifiers(),
            )
        }.filter {
            it.items.isNotEmpty()
        }
    }

    private fun ItemVariation.toVariationChoice(): List<DomainFreeItem.VariationChoice> {
        return listOf(
            DomainFreeItem.VariationChoice(
                productVariation = id,
                choices = modifierGroups.mapModifierGroups()
            )
        )
    }

    private fun List<ItemModifierGroup>.mapModifierGroups(): List<DomainFreeItem.ModifierGroupChoice> {
        return map {
            DomainFreeItem.ModifierGroupChoice(
                stepId = it.id,
                items = it.modifiers.mapModifiers(
                    minimumChoices = it.minChoices
                )
            )
        }
    }

    /**
     * Takes a prefix of minimumChoices modifiers, each with quantity 1. For example, minChoices 2
     * over [a, b, c] gives a and b, while 0 or less gives an empty list. Unlike the discount path,
     * groups left empty here are kept.
     */
    private fun List<ItemModifier>.mapModifiers(minimumChoices: Int): List<DomainFreeItem.ModifierChoice> {
        return filterIndexed { index, _ -> index < minimumChoices }.map {
            DomainFreeItem.ModifierChoice(
                modifier = it.id,
                quantity = 1
            )
        }
    }

    /**
     * Options keep their own quantity and use their name as the modifier key. Zero or negative
     * quantities are filtered out after mapping.
     */
    private fun List<BasketModifierOption>.mapDiscountModifiers(): List<DomainFreeItem.ModifierChoice> {
        return map {
            DomainFreeItem.ModifierChoice(
                modifier = it.name,
                quantity = it.quantity,
            )
        }.filter {
            it.quantity > 0
        }
    }
}
