/*
 * Turns an optional basket response, plus the menu and cross-sell data, into the display model for
 * the menu screens. map is the only entry point. A missing basket yields a fixed empty
 * DisplayBasket. Otherwise the private Basket extension builds each field from the basket summary,
 * its prompts and the cross-sells. Products and deals go through separate helpers into the same
 * DisplayBasketItem type, with detail text delegated to DisplayBasketItemDetailsMapper.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.network.model.response.BasketSummary
import com.renvalio.basketapi.network.model.response.Deal
import com.renvalio.basketapi.network.model.response.DealProduct
import com.renvalio.basketapi.network.model.response.InvalidProducts
import com.renvalio.basketapi.network.model.response.Product
import com.renvalio.basketapi.network.model.response.Restriction
import com.renvalio.basketapi.network.model.response.RestrictionType
import com.renvalio.menu.domain.mapper.ServiceTypeMapper
import app.menu.model.BasketDealGroup
import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import app.menu.model.BasketProduct
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domain.model.DomainMenu
import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplayBasket
import com.renvalio.menu.model.DisplayBasketItem
import com.renvalio.menu.model.DisplayBasketSummary
import com.renvalio.menu.model.DisplayBrandedCrossSell
import com.renvalio.menu.model.DisplayCrossSell

import javax.inject.Inject

internal class DisplayBasketMapper @Inject constructor(
    private val serviceTypeMapper: ServiceTypeMapper,
    private val detailsMapper: DisplayBasketItemDetailsMapper
) {

    /**
     * Zero totals and no offers; emptyBasket reuses it, so every missing-basket result carries
     * this same summary.
     */
    private val emptySummary = DisplayBasketSummary(
        total = 0.0,
        subTotal = 0.0,
        deliveryCharge = 0.0,
        adjustments = listOf(),
        spendMore = 0.0,
        restaurantOfferApplied = null,
        categoryOffersApplied = listOf(),
        offerPrompts = null,
        discountApplied = 0.0,
        requiresMealItem = false,
        serviceType = ServiceType.DELIVERY
    )
    /**
     * Built once and returned for every input without a basket, so all such calls share this one
     * instance.
     */
    private val emptyBasket = DisplayBasket(
        "",
        ServiceType.DELIVERY,
        false,
        listOf(),
        null,
        null,
        listOf(),
        emptySummary,
        false
    )

    fun map(
        displayBasketMapperInput: DisplayBasketMapperInput
    ): DisplayBasket =
        displayBasketMapperInput.basket?.toDisplayBasket(
            displayBasketMapperInput.domainMenu,
            displayBasketMapperInput.crossSells
        ) ?: emptyBasket

    private fun Basket.toDisplayBasket(menu: DomainMenu, sells: DomainCrossSells): DisplayBasket {
        // The converted service type feeds both the top-level field and the summary, so the two
        // always agree.
        val type = serviceTypeMapper.map(serviceType)
        return DisplayBasket(
            basketId = basketId,
            serviceType = type,
            isServiceTypeSwitchable = hasMultipleServiceTypes(menu),
            basketItems = basketSummary.mapItems(),
            crossSell = sells.mapCrossSell(),
            brandedCrossSell = sells.mapBrandedCrossSell(),
            invalidItems = basketSummary.prompts?.invalidProducts.mapInvalidProducts(),
            summary = basketSummary.mapSummary(
                type
            ),
            hasAlcohol = basketSummary.prompts?.restrictions.hasAlcoholRestriction()
        )
    }

    /**
     * Null when there is no branded cross-sell; gravity is read from the DomainCrossSells
     * receiver, not from the branded entry.
     */
    private fun DomainCrossSells.mapBrandedCrossSell() = brandedCrossSell?.let {
        DisplayBrandedCrossSell(
            it.title,
            it.recommendations,
            gravity
        )
    }

    /**
     * Keeps at most the first three recommendations (five become three, two stay two); null when
     * there is no algorithm cross-sell.
     */
    private fun DomainCrossSells.mapCrossSell() = algorithmCrossSell?.let { crossSell ->
        crossSell.recommendations.take(3).let { recommendations ->
            DisplayCrossSell(
                title = crossSell.title,
                crossSellItems = recommendations
            )
        }
    }

    /**
     * Products and deals are each sorted by categoryId, then all deals are appended after all
     * products, so category order holds only within each kind. For example, products in categories
     * 3 and 1 and a deal in category 2 come out as 1, 3, 2.
     */
    private fun BasketSummary.mapItems() = products.map {
        mapProduct(
            it,
        )
    }.sortedBy { it.categoryId } + deals.map {
        mapDeal(
            it,
        )
    }.sortedBy { it.categoryId }

    /**
     * Missing prompts give 0.0 for spendMore and discountApplied and false for requiresMealItem.
     * Only the first restaurant offer and the first offer prompt are kept, or null if there are
     * none.
     */
    private fun BasketSummary.mapSummary(serviceType: ServiceType) = DisplayBasketSummary(
        total = basketTotals.total,
        subTotal = basketTotals.subTotal,
        deliveryCharge = deliveryCharge,
        adjustments = adjustments,
        spendMore = prompts?.spendMore?.toSpend ?: 0.0,
        restaurantOfferApplied = restaurantOffers.firstOrNull(),
        categoryOffersApplied = categoryOffers,
        offerPrompts = prompts?.offers?.firstOrNull(),
        discountApplied = prompts?.discountApplied?.amount ?: 0.0,
        requiresMealItem = prompts?.requiresOther ?: false,
        serviceType = serviceType
    )

    /**
     * True only with two or more supported service types; one or none gives false.
     */
    private fun hasMultipleServiceTypes(menu: DomainMenu) =
        menu.supportedServiceTypes.size > 1

    /**
     * A null list gives an empty list; otherwise only the product names are kept, in order.
     */
    private fun List<InvalidProducts>?.mapInvalidProducts() =
        this?.map { it.name } ?: listOf()

    /**
     * False for a null or empty list; true as soon as any restriction has type ALCOHOL.
     */
    private fun List<Restriction>?.hasAlcoholRestriction() = this?.any {
        it.type == RestrictionType.ALCOHOL
    } ?: false

    /**
     * A plain product is complex only when it has at least one modifier group; it never has deal
     * groups.
     */
    private fun mapProduct(
        product: Product,
    ) = DisplayBasketItem(
        productId = product.productId,
        basketProductIds = product.basketProductIds,
        categoryId = product.categoryId,
        name = product.name,
        details = detailsMapper.mapProductDetails(
            product,
        ),
        isDeal = false,
        totalPrice = product.totalPrice,
        quantity = product.quantity,
        isComplex = product.hasModifierGroups(),
        isFreeItem = false,
        modifierGroups = product.mapModifierGroups(),
        dealGroups = listOf()
    )

    /**
     * Deals are always complex and carry their contents in dealGroups, with modifierGroups left
     * empty.
     */
    private fun mapDeal(
        deal: Deal,
    ) = DisplayBasketItem(
        productId = deal.productId,
        basketProductIds = deal.basketProductIds,
        categoryId = deal.categoryId,
        name = deal.name,
        details = detailsMapper.mapDealDetails(
            deal,
        ),
        isDeal = true,
        totalPrice = deal.totalPrice,
        quantity = deal.quantity,
        isComplex = true,
        isFreeItem = false,
        modifierGroups = listOf(),
        dealGroups = deal.mapDealGroups()
    )

    /**
     * Keeps the deal's group-to-product nesting, copying only ids, quantities and modifier
     * selections.
     */
    private fun Deal.mapDealGroups() = dealGroups.map {
        BasketDealGroup(
            id = it.dealGroupId,
            products = it.products.map {
                BasketProduct(
                    id = it.productId,
                    quantity = it.quantity,
                    modifierGroups = it.mapDealProductModifierGroups()
                )
            }
        )
    }

    /**
     * A null modifier group list becomes an empty list, in the same shape as the Product version
     * below.
     */
    private fun DealProduct.mapDealProductModifierGroups(): List<BasketModifierGroup> =
        this.modifierGroups?.map {
            BasketModifierGroup(
                id = it.modifierGroupId,
                modifiers = it.modifiers.map { modifier ->
                    BasketModifier(
                        id = modifier.modifierId,
                        quantity = modifier.quantity
                    )
                }
            )
        } ?: listOf()

    private fun Product.mapModifierGroups(): List<BasketModifierGroup> =
        this.modifierGroups?.map {
            BasketModifierGroup(
                id = it.modifierGroupId,
                modifiers = it.modifiers.map { modifier ->
                    BasketModifier(
                        id = modifier.modifierId,
                        quantity = modifier.quantity
                    )
                }
            )

        } ?: listOf()

    /**
     * Null and empty both count as having no modifier groups.
     */
    private fun Product.hasModifierGroups() =
        !this.modifierGroups.isNullOrEmpty()

}
