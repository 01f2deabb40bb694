/*
 * Turns a domain basket, together with its menu, menu override, cross-sell data and stamp-card
 * state, into a DisplayBasket for display. The public map entry point sends a present basket
 * through mapBasket and a missing one to emptyBasket, which reuses defaultSummary. mapBasket works
 * out service-type flags from the menu and the override, then hands item rows to
 * mapBasketSummaryItems and totals to mapSummary. Items are paired with their offers by index
 * through ItemOfferMatcher, turned into DisplayItem4 rows and sorted by name, products and deals
 * separately. The two lists are then joined products-first and the final row is flagged as last.
 */
package menu.display

import app.basket.display.BrandedCrossSell
import app.basket.display.DisplayBasket
import app.basket.display.DisplayBasketAdjustment
import app.basket.display.DisplayBasketSummary
import app.basket.display.DisplayCrossSell
import app.basket.display.DisplayItem4
import app.basket.display.Discount
import app.basket.display.FeeType
import app.basket.model.Basket
import app.basket.model.BasketAdjustment
import app.basket.model.BasketContent
import app.basket.model.BasketDeal
import app.basket.model.BasketInvalidItem
import app.basket.model.BasketItem
import app.basket.model.BasketMenuItemModifier
import app.basket.model.BasketRestriction
import app.basket.model.BasketRestrictionType
import app.menu.mapper.ServiceTypeMapper
import app.menu.model.BasketDealGroup
import app.menu.model.BasketModifier
import app.menu.model.BasketModifierGroup
import app.menu.model.BasketProduct
import app.menu.model.BasketStatus
import app.menu.model.DomainCrossSells
import app.menu.model.Menu
import app.menu.model.ServiceType
import app.menu.model.ServiceType2
import app.menu.model.VisibilityState
import app.menu.offer.EnergyUnits
import app.menu.offer.MenuOverride

class DisplayBasketMapper(
    private val serviceTypeMapper: ServiceTypeMapper,
    private val tempOfflineMapper: TempOfflineMapper,
    private val detailsMapper: DealChoiceMapper,
    private val displayServiceInfoMapper: MenuStateMapper,
    private val matchItemWithOffer: ItemOfferMatcher,
) {

    /**
     * Zeroed, empty summary used only by emptyBasket; its serviceType is always DELIVERY and its
     * stamp-card state is always Hidden, whatever the input.
     */
    private val defaultSummary = DisplayBasketSummary(
        originalPrice = 0.0,
        basketTotal = 0.0,
        totalChargeAmount = 0.0,
        charges = emptyList(),
        taxAmount = 0.0,
        commissionChargeType = null,
        offers = emptyList(),
        serviceCharge = null,
        freeItemThresholdState = 0.0,
        isFreeItemThresholdReached = false,
        hasAlcoholRestriction = false,
        serviceType = ServiceType.DELIVERY,
        stampcardDiscountState = VisibilityState.Hidden,
        hasCrossSells = false,
        deliveryFees = null
    )

    /**
     * True only when the menu supports both delivery and collection and neither menu status is
     * CLOSED, so a menu supporting just one service type is never orderable here, whatever its
     * status.
     */
    private fun isOrderable(domainMenu: Menu): Boolean =
        domainMenu.supportedServiceTypes.containsAll(listOf(ServiceType.DELIVERY, ServiceType.COLLECTION)) &&
                domainMenu.collectionMenuStatus != BasketStatus.CLOSED &&
                domainMenu.deliveryMenuStatus != BasketStatus.CLOSED

    private fun matchesService(
        tempOfflineService: ServiceType2,
        domainServiceTypes: List<ServiceType>
    ): Boolean {
        val collectionMatch =
            domainServiceTypes.contains(ServiceType.COLLECTION) && tempOfflineService == ServiceType2.COLLECTION
        val deliveryMatch =
            domainServiceTypes.contains(ServiceType.DELIVERY) && tempOfflineService == ServiceType2.DELIVERY
        // ALL_SERVICES passes outright; otherwise the menu must list exactly one service type and
        // it must equal the override's, e.g. menu [COLLECTION] with COLLECTION gives true, but
        // menu [DELIVERY, COLLECTION] with DELIVERY gives false because the size is 2.
        return tempOfflineService == ServiceType2.ALL_SERVICES || (domainServiceTypes.size == 1 && (collectionMatch || deliveryMatch))
    }

    private fun mapAdjustments(adjustments: List<BasketAdjustment>): List<DisplayBasketAdjustment> {
        // The raw type string is compared with each FeeType name ignoring case, so any casing of a
        // constant's name selects that constant, and a string matching no name maps to
        // FeeType.Unknown instead of failing; label, value and tax pass through unchanged.
        return adjustments.map { adjustment ->
            DisplayBasketAdjustment(
                label = adjustment.label,
                type = FeeType.values().firstOrNull { it.name.equals(adjustment.type, ignoreCase = true) }
                    ?: FeeType.Unknown,
                value = adjustment.value,
                taxAmount = adjustment.taxAmount
            )
        }
    }

    private fun mapBasket(
        basket: Basket,
        menuOverride: MenuOverride?,
        domainMenu: Menu,
        crossSells: DomainCrossSells,
        stampCardDiscountToggleState: VisibilityState,
    ): DisplayBasket {
        val basketSummary = basket.summary
        val domainServiceType = serviceTypeMapper.parseServiceType(basket.serviceType)
        // Resolved once and reused by both the switchable flag and the consistency check below.
        val tempOfflineService = tempOfflineMapper.resolveServiceTypes(menuOverride)
        val isOrderable = isOrderable(domainMenu)

        // basketSwitchable needs an orderable menu and an override resolving to NO_SERVICES. The
        // top-level alcohol flag is read from the details restriction list, while the summary's
        // flag is read from details.hasAlcoholRestriction, so the two can differ. Missing details
        // give no invalid ids and no alcohol flag.
        return DisplayBasket(
            id = basket.id,
            serviceType = domainServiceType,
            basketSwitchable = isOrderable && tempOfflineService == ServiceType2.NO_SERVICES,
            serviceTypeConsistent = matchesService(
                tempOfflineService = tempOfflineService,
                domainServiceTypes = domainMenu.supportedServiceTypes
            ),
            items = mapBasketSummaryItems(basketSummary),
            menuAvailability = displayServiceInfoMapper.buildMenuAvailability(domainMenu, menuOverride),
            crossSellSecondary = mapCrossSellsSecondary(crossSells),
            crossSellPrimary = mapCrossSellsPrimary(crossSells),
            invalidItemsIds = mapInvalidItems(basketSummary.details?.invalidItems),
            summary = mapSummary(
                summary = basketSummary,
                serviceType = domainServiceType,
                stampCardDiscountToggleState = stampCardDiscountToggleState,
                crossSells = crossSells,
                menuOverride = menuOverride
            ),
            hasAlcoholRestriction = hasAlcoholRestriction(basketSummary.details?.restrictions),
            energyUnitType = domainMenu.energyUnits
        )
    }

    /**
     * Built only when a branded cross-sell exists, keeping all of its recommendations; the flag
     * records whether an algorithm cross-sell is present as well.
     */
    private fun mapCrossSellsPrimary(crossSells: DomainCrossSells): BrandedCrossSell? =
        crossSells.brandedCrossSell?.let { branded ->
            BrandedCrossSell(
                title = branded.title,
                items = branded.recommendations,
                simultaneousCrossSellAlgoRunning = crossSells.algorithmCrossSell != null
            )
        }

    /**
     * Built only when an algorithm cross-sell exists and keeps at most its first three
     * recommendations, e.g. five become three; the flag records whether a branded one is present
     * as well.
     */
    private fun mapCrossSellsSecondary(crossSells: DomainCrossSells): DisplayCrossSell? =
        crossSells.algorithmCrossSell?.let { algorithm ->
            DisplayCrossSell(
                title = algorithm.title,
                items = algorithm.recommendations.take(3),
                simultaneousBrandedCrossSellRunning = crossSells.brandedCrossSell != null
            )
        }

    /**
     * Deals are always shown as customized and removable, carry their content in dealGroups and
     * leave productOptions empty; the alcohol flag comes from the deal's own restrictions.
     */
    private fun mapDeal(deal: BasketDeal, offers: List<Discount>): DisplayItem4 {
        return DisplayItem4(
            name = deal.name,
            amount = deal.amount,
            quantity = deal.quantity,
            price = deal.price,
            detailsChoice = detailsMapper.buildDealChoices(deal),
            overwritePrice = false,
            uniqueMenuId = deal.uniqueMenuId,
            imageUrl = deal.imageUrl,
            isCustomized = true,
            isRemovable = true,
            productOptions = emptyList(),
            dealGroups = mapDealGroups(deal),
            offers = offers,
            hasAlcoholRestriction = hasAlcoholRestriction(deal.restrictions)
        )
    }

    /**
     * Copies each group's products with name, quantity and modifier groups, keeping both group and
     * product order.
     */
    private fun mapDealGroups(deal: BasketDeal) =
        deal.groups.map { group ->
            BasketDealGroup(
                id = group.id,
                products = group.products.map { dealProduct ->
                    BasketProduct(
                        name = dealProduct.name,
                        quantity = dealProduct.quantity,
                        productOptions = mapDealProductOptions(dealProduct)
                    )
                }
            )
        }

    /**
     * Placeholder for a missing basket: only menuAvailability depends on the inputs, and
     * everything else is fixed, with no items, no cross-sells and defaultSummary.
     */
    private fun emptyBasket(domainMenu: Menu, menuOverride: MenuOverride?): DisplayBasket {
        return DisplayBasket(
            id = "",
            serviceType = ServiceType.DELIVERY,
            basketSwitchable = false,
            items = emptyList(),
            menuAvailability = displayServiceInfoMapper.buildMenuAvailability(domainMenu, menuOverride),
            crossSellSecondary = null,
            crossSellPrimary = null,
            invalidItemsIds = emptyList(),
            summary = defaultSummary,
            hasAlcoholRestriction = false,
            energyUnitType = EnergyUnits.NONE
        )
    }

    /**
     * A null list counts as unrestricted; a single ALCOHOL entry is enough to return true.
     */
    private fun hasAlcoholRestriction(restrictions: List<BasketRestriction>?): Boolean {
        return restrictions?.any { it.type == BasketRestrictionType.ALCOHOL } ?: false
    }

    /**
     * True when at least one of the two cross-sell kinds is present.
     */
    private fun hasCrossSells(domainCrossSells: DomainCrossSells): Boolean =
        domainCrossSells.let {
            it.algorithmCrossSell != null || it.brandedCrossSell != null
        }

    /**
     * Null becomes an empty list; the order of ids and any duplicates are kept.
     */
    private fun mapInvalidItems(invalidItems: List<BasketInvalidItem>?): List<String>{
        return invalidItems?.map { it.id } ?: emptyList()
    }

    /**
     * Null and empty modifier groups both count as not customized.
     */
    private fun hasProductOptions(product: BasketItem): Boolean =
        !product.modifierGroups.isNullOrEmpty()

    private fun mapBasketSummaryItems(basketSummary: BasketContent): List<DisplayItem4> {
        // The offer lists are read by position, so each product takes the list at its own index
        // and a missing index gives no offers. Pairing happens before sorting so that each index
        // still refers to the source list; sorting first would attach offers to the wrong items.
        val productsWithOffers = matchItemWithOffer.matchItems(
            offerMenuItems = basketSummary.products,
            offerNotifications = basketSummary.offers,
            itemAdapter = ProductSummaryMapper
        )

        val products = basketSummary.products.mapIndexed { index, basketProduct ->
            mapProduct(basketProduct, productsWithOffers.getOrNull(index) ?: emptyList())
        }.sortedWith(ProductSortComparator)

        // Deals go through the same pairing with their own adapter and are sorted on their own, so
        // products and deals never interleave.
        val dealsWithOffer = matchItemWithOffer.matchItems(
            offerMenuItems = basketSummary.deals,
            offerNotifications = basketSummary.offers,
            itemAdapter = DealSummaryMapper
        )

        val deals = basketSummary.deals.mapIndexed { index, basketProduct ->
            mapDeal(basketProduct, dealsWithOffer.getOrNull(index) ?: emptyList())
        }.sortedWith(DealSortComparator)

        // Products come first, then deals, e.g. products [B, A] and deals [Z] give A, B, Z, with Z
        // flagged as last.
        return formatItems(products, deals)
    }

    /**
     * A null modifier list yields no option groups; group and modifier order are kept, and only
     * name and quantity are copied.
     */
    private fun mapDealProductOptions(dealProduct: BasketMenuItemModifier): List<BasketModifierGroup> =
        dealProduct.modifierGroups?.map { group ->
            BasketModifierGroup(
                id = group.id,
                modifiers = group.modifiers.map {
                    BasketModifier(
                        name = it.name,
                        quantity = it.quantity
                    )
                }
            )
        } ?: emptyList()

    /**
     * Same copy as mapDealProductOptions, but reading a basket item's modifier groups.
     */
    private fun mapProductOptions(product: BasketItem): List<BasketModifierGroup> =
        product.modifierGroups?.map { group ->
            BasketModifierGroup(
                id = group.id,
                modifiers = group.modifiers.map {
                    BasketModifier(
                        name = it.name,
                        quantity = it.quantity
                    )
                }
            )
        } ?: emptyList()

    /**
     * Plain products are never removable here and count as customized only when they have modifier
     * groups; dealGroups stays empty.
     */
    private fun mapProduct(product: BasketItem, offers: List<Discount>): DisplayItem4 {
        return DisplayItem4(
            name = product.name,
            amount = product.amount,
            quantity = product.quantity,
            price = product.price,
            detailsChoice = detailsMapper.buildProductChoices(product),
            overwritePrice = false,
            uniqueMenuId = product.uniqueMenuId,
            imageUrl = product.imageUrl,
            isCustomized = hasProductOptions(product),
            isRemovable = false,
            productOptions = mapProductOptions(product),
            dealGroups = emptyList(),
            offers = offers,
            hasAlcoholRestriction = hasAlcoholRestriction(product.restrictions)
        )
    }

    private fun mapSummary(
        summary: BasketContent,
        serviceType: ServiceType,
        stampCardDiscountToggleState: VisibilityState,
        crossSells: DomainCrossSells,
        menuOverride: MenuOverride?,
    ): DisplayBasketSummary {
        val summaryPrice = summary.price
        // Missing details fall back to 0.0 amounts and false flags. Only the first commission
        // charge and the first service charge are kept, and takeIf guards get(0) so that an empty
        // service-charge list gives null instead of throwing. Delivery fees come from the override
        // and are passed as null when there is no override.
        return DisplayBasketSummary(
            originalPrice = summaryPrice.originalPrice,
            basketTotal = summaryPrice.total,
            totalChargeAmount = summary.totalChargeAmount,
            charges = mapAdjustments(summary.adjustments),
            taxAmount = summary.details?.tax?.amount ?: 0.0,
            commissionChargeType = summary.commissionCharges.firstOrNull(),
            offers = summary.offers,
            serviceCharge = summary.details?.serviceCharges?.takeIf { it.isNotEmpty() }?.get(0),
            freeItemThresholdState = summary.details?.freeItemThreshold?.amount ?: 0.0,
            isFreeItemThresholdReached = summary.details?.isFreeItemThresholdReached ?: false,
            hasAlcoholRestriction = summary.details?.hasAlcoholRestriction ?: false,
            serviceType = serviceType,
            stampcardDiscountState = stampCardDiscountToggleState,
            hasCrossSells = hasCrossSells(crossSells),
            deliveryFees = DeliveryFeesMapper.toDisplayDeliveryFees(menuOverride?.deliveryFees)

        )
    }

    /**
     * A non-null basket goes through mapBasket; a null one yields emptyBasket built from the same
     * menu and override.
     */
    fun map(input: DisplayBasketMapperInput): DisplayBasket =
        input.basket
            ?.let {
                mapBasket(
                    basket = it,
                    menuOverride = input.menuOverride,
                    domainMenu = input.domainMenu,
                    crossSells = input.crossSells,
                    stampCardDiscountToggleState = input.stampCardDiscountToggleState
                )
            }
            ?: emptyBasket(input.domainMenu, input.menuOverride)

    /**
     * Adapter passed to matchItems so that products can be matched against offers as SummaryItem
     * values.
     */
    private object ProductSummaryMapper : Function1<BasketItem, SummaryItem> {
        override fun invoke(item: BasketItem): SummaryItem {
            return SummaryItem(
                id = item.name,
                amount = item.quantity,
                subModifierIds = item.imageUrl
            )
        }
    }

    /**
     * Adapter with the same shape, used for deals.
     */
    private object DealSummaryMapper : Function1<BasketDeal, SummaryItem> {
        override fun invoke(item: BasketDeal): SummaryItem {
            return SummaryItem(
                id = item.name,
                amount = item.quantity,
                subModifierIds = item.imageUrl
            )
        }
    }

    /**
     * Orders by name with compareValues, which ranks null below any value; sortedWith is stable,
     * so items with equal names keep their source order.
     */
    private object ProductSortComparator : Comparator<DisplayItem4> {
        override fun compare(left: DisplayItem4, right: DisplayItem4) =
            compareValues(left.name, right.name)
    }

    /**
     * Same name ordering, applied to the deal list alone.
     */
    private object DealSortComparator : Comparator<DisplayItem4> {
        override fun compare(left: DisplayItem4, right: DisplayItem4) =
            compareValues(left.name, right.name)
    }

    // Flags the final entry of the combined product and deal list.
    private object MarkLastItemAction : Function1<MutableList<DisplayItem4>, Unit> {
        override fun invoke(items: MutableList<DisplayItem4>) {
            // Needed because lastIndex is -1 on an empty list, and indexing with it would throw.
            if (items.isEmpty()) return
            // Replaces the last element with a copy that has lastItem set, rather than changing
            // the item itself.
            items[items.lastIndex] = items[items.lastIndex].copy(lastItem = true)
        }
    }

    private fun formatItems(
        products: List<DisplayItem4>,
        deals: List<DisplayItem4>
    ): List<DisplayItem4> {
        // A fresh mutable list is required because MarkLastItemAction edits it in place; the input
        // lists are left untouched.
        val items = (products + deals).toMutableList()
        MarkLastItemAction(items)
        return items
    }
}
