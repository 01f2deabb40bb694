/*
 * Turns domain menu items into display models for a menu or search screen, combining them with
 * basket contents, a menu override and offer data. buildMenuDisplayItems summarises the basket
 * once, turns the offer notifications into a per-category map once, and resolves service types. It
 * then hands everything to createDisplayItems, which maps each item that is not excluded by the
 * alcohol check. Grocery partners get one GroceryItem per item, in grid or list form. Other menus
 * get a product item, and when that item has several variations it is followed by one row per
 * matching basket line. Two feature flags decide where prices and item offer messages come from.
 */
package menu.display

import app.basket.display.DisplayItems
import app.basket.display.withoutUnavailableItems
import app.menu.features.MenuPricesProcessingRedesignFlag
import app.menu.features.MenuRedesignOfItemAndCategoryLevelOfferMessagesFlag
import app.menu.model.DomainCategory
import app.menu.model.DomainItem
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.ItemVariation
import app.menu.model.Menu
import app.menu.model.getDiscountedItemPrice
import app.menu.model.getDiscountedVariationPrice
import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayCategoryItemOfferMessage
import com.renvalio.menu.model.DisplayCategoryOfferMessage
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.model.DisplayItemDealVariation
import com.renvalio.menu.model.DisplayItemVariation
import com.renvalio.menu.model.GroceryItem

/**
 * Pure mapper with no mutable state. menuPricesProcessingRedesignFeature switches pricing between
 * the itemIdsToDiscountedPrices lookups and getCategoryItemPrices.
 * menuRedesignOfItemAndCategoryLevelOfferMessagesFeature switches item offer messages between
 * itemIdToOfferMessages and the per-variation notification map.
 */
class DisplayItemMapper(
    private val displayCategoryBasketItemDetailsMapper: BasketItemDetailsMapper,
    private val getCategoryItemOfferMessageMap: CategoryItemOfferMessageMapper,
    private val getCategoryOfferMessageMap: CategoryOfferMessageMapper,
    private val getCategoryItemPrices: MenuOffers,
    private val resolveCategory: CategoryResolver,
    private val getOfferNotificationsForItemId: ItemOfferNotificationsMapper,
    private val menuRedesignOfItemAndCategoryLevelOfferMessagesFeature: MenuRedesignOfItemAndCategoryLevelOfferMessagesFlag,
    private val tempOfflineMapper: ServiceTypeResolver,
    private val menuPricesProcessingRedesignFeature: MenuPricesProcessingRedesignFlag,
    private val isAlcoholicItemWhenExcluded: IsAlcoholicItemWhenExcluded,
    private val basketItemsSummaryMapper: BasketSummaryMapper,
) {

    /**
     * Public entry point. Per-call inputs that do not depend on the item, namely the basket
     * summary, the category offer map and the service types, are built here once and shared by
     * every item in createDisplayItems.
     */
    fun buildMenuDisplayItems(
        domainItems: List<DomainItem>,
        menuOverride: MenuOverride?,
        domainCategories: List<DomainCategory> = emptyList(),
        basket: Basket?,
        energyUnits: EnergyUnits = EnergyUnits.NONE,
        offerNotifications: OfferNotifications?,
        itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
        isMenuSearch: Boolean = false,
        isGroceryPartner: Boolean = false,
        isProductGrid: Boolean = false,
    ): DisplayItems {
        // A null offerNotifications becomes a null notification list for the per-item lookup, and
        // a null argument to getCategoryOfferMessages. energyUnits is only copied onto the result
        // here; each item's calorie info takes its own units from the domain item.
        return DisplayItems(
            serviceTypes = tempOfflineMapper.resolveServiceTypes(menuOverride),
            energyUnits = energyUnits,
            items = createDisplayItems(
                domainItems = domainItems,
                menuOverride = menuOverride,
                domainCategories = domainCategories,
                basketItemsSummary = basketItemsSummaryMapper.summarizeBasket(basket),
                offerNotifications = offerNotifications?.notifications,
                offerMessageForCategory = getCategoryOfferMessageMap.getCategoryOfferMessages(offerNotifications?.notifications),
                isMenuSearch = isMenuSearch,
                itemAndCategoryOfferMessages = itemAndCategoryOfferMessages,
                isGroceryPartner = isGroceryPartner,
                isProductGrid = isProductGrid,
            ),
        )
    }

    /**
     * Search variant. It always passes isMenuSearch = true, so every item carries its category
     * name. It takes the categories and storefront type from localDomainMenu, and energyUnits
     * stays at its NONE default.
     */
    fun buildLocalDisplayItems(
        localDomainItems: List<DomainItem>,
        localMenuOverride: MenuOverride?,
        localBasket: Basket?,
        localDomainMenu: Menu,
        localOfferNotifications: OfferNotifications?,
        localItemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
        shouldHideGroceryOfflineItems: Boolean,
        isProductGrid: Boolean,
    ): DisplayItems =

        buildMenuDisplayItems(
            domainItems = localDomainItems,
            menuOverride = localMenuOverride,
            domainCategories = localDomainMenu.categories,
            basket = localBasket,
            offerNotifications = localOfferNotifications,
            itemAndCategoryOfferMessages = localItemAndCategoryOfferMessages,
            isMenuSearch = true,
            isGroceryPartner = GroceryPartnerChecker.isGroceryPartner(localDomainMenu.storeFrontType),
            isProductGrid = isProductGrid,
        ).let {
            // Filtering happens after the full build, so the same build path serves both cases.
            if (shouldHideGroceryOfflineItems) {
                it.withoutUnavailableItems()
            } else {
                // Without the flag, the built DisplayItems is returned unchanged.
                it
            }
        }

    // True only when every variation of the item is listed among the override's offline variation ids.
    private fun hasUnoverriddenVariation(
        domainItem: DomainItem,
        menuOverride: MenuOverride?,
    ): Boolean {
        // Without an override nothing is marked unavailable.
        if (menuOverride == null) {
            return false
        }
        // Keeps the variations whose id does not appear in offlineVariationIds.
        val nonOverriddenVariations = domainItem.variations.filter { variation ->
            menuOverride.offlineVariationIds.none { variation.id == it }
        }
        // Any remaining variation gives false. If none remain, the result is true, and that
        // includes an item with an empty variation list. Example: variations a and b with offline
        // ids [a] leaves [b], so the result is false.
        return nonOverriddenVariations.map { false }.firstOrNull() ?: true
    }

    /**
     * Reports a variation-dependent price only when the item-level price already has a discount
     * and the variations would end up at different prices.
     */
    private fun hasVariationDiscount(
        variations: List<ItemVariation>,
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
        hasDiscountApplied: Boolean,
    ): Boolean = hasDiscountApplied && hasMultiplePrices(variations, categoryItemOfferMessageMap)

    /**
     * Compares each variation's effective price: the discounted price when one exists, otherwise
     * the initial price. Category messages are forced to None, so only per-variation item offers
     * count.
     */
    private fun hasMultiplePrices(
        variations: List<ItemVariation>,
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
    ): Boolean {
        val variationPrices = variations.map { variation ->
            getCategoryItemPrices.getVariationPrice(
                price = variation.basePrice,
                offerMessage = getVariationOfferMessage(categoryItemOfferMessageMap, variation.id),
                categoryOfferMessage = DisplayCategoryOfferMessage.None,
            ).let { it.discountedPrice ?: it.initialPrice }
        }
        // Uses Double equality through a set. Example: effective prices 4.0, 4.0 and 3.0 form the
        // set {4.0, 3.0}, whose size is 2, so the result is true. A single variation always gives
        // false.
        return variationPrices.toSet().size > 1
    }

    /**
     * Output order follows domainItems. In the non-grocery branch, each product row is immediately
     * followed by its own basket-line rows.
     */
    private fun createDisplayItems(
        domainItems: List<DomainItem>,
        menuOverride: MenuOverride?,
        domainCategories: List<DomainCategory>,
        basketItemsSummary: Map<String, BasketSummaryMapper.BasketItemsSummaryData>,
        offerNotifications: List<OfferNotification>?,
        offerMessageForCategory: Map<String, DisplayCategoryOfferMessage>,
        isMenuSearch: Boolean,
        itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
        isGroceryPartner: Boolean,
        isProductGrid: Boolean,
    ): List<DisplayItem> {
        // Both branches do the same per-item offer and category lookups. They differ only in the
        // model built and in whether basket-line rows are added.
        if (isGroceryPartner) {
            return domainItems.mapNotNull { domainItem ->
                invokeUnlessExcluded(domainItem) {
                    // Narrows the notifications to this item and keys the resulting messages by
                    // id. Other helpers look variations up in this map by variation id.
                    val categoryItemOfferMessageMap = getCategoryItemOfferMessageMap.invoke(
                        getOfferNotificationsForItemId.invoke(offerNotifications, domainItem),
                    )
                    // Picks the single offer message shown on the item. Which source it uses
                    // depends on the offer-message flag.
                    val offerMessage = getItemOfferMessage(
                        itemAndCategoryOfferMessages = itemAndCategoryOfferMessages,
                        domainItem = domainItem,
                        categoryItemOfferMessageMapForItem = categoryItemOfferMessageMap,
                    )
                    // The category is resolved from the item id. A null category leads to a None
                    // category message and a null categoryId on the model.
                    val category = resolveCategory.invoke(
                        domainCategories,
                        domainItem.id,
                    )
                    val categoryId = category?.id
                    val categoryOfferMessage =
                        getCategoryOfferMessage(offerMessageForCategory, categoryId)

                    // Grocery items never get separate basket-line rows.
                    createGroceryItem(
                        domainItem = domainItem,
                        menuOverrideData = menuOverride,
                        basketItems = basketItemsSummary,
                        domainCategories = domainCategories,
                        offerMessage = offerMessage,
                        offerMessageForCategory = categoryOfferMessage,
                        categoryItemItemLevelDiscounts = getItemLevelDiscounts(
                            categoryItemOfferMessageMap,
                        ),
                        isMenuSearch = isMenuSearch,
                        categoryItemOfferMessageMap = categoryItemOfferMessageMap,
                        menuCategoryId = categoryId,
                        itemAndCategoryOfferMessages = itemAndCategoryOfferMessages,
                        isProductGrid = isProductGrid,
                    )
                }
            }
        } else {
            // The first pass builds the product item and keeps the offer context it used in
            // DataForBasketItem. The flatMap below can then price the basket lines with the same
            // messages.
            return domainItems.mapNotNull { domainItem ->
                invokeUnlessExcluded(domainItem) {
                    val categoryItemOfferMessageMap = getCategoryItemOfferMessageMap.invoke(
                        getOfferNotificationsForItemId.invoke(offerNotifications, domainItem),
                    )
                    val offerMessage = getItemOfferMessage(
                        itemAndCategoryOfferMessages = itemAndCategoryOfferMessages,
                        domainItem = domainItem,
                        categoryItemOfferMessageMapForItem = categoryItemOfferMessageMap,
                    )
                    val category = resolveCategory.invoke(
                        domainCategories,
                        domainItem.id,
                    )
                    val categoryId = category?.id
                    val categoryOfferMessage =
                        getCategoryOfferMessage(offerMessageForCategory, categoryId)

                    // The same category message and per-variation map are stored here so that
                    // createVariationBasketItems prices basket lines consistently with the product
                    // row.
                    DataForBasketItem(
                        item = createProductItem(
                            domainItem = domainItem,
                            menuOverrideData = menuOverride,
                            basketItems = basketItemsSummary,
                            domainCategories = domainCategories,
                            offerMessage = offerMessage,
                            offerMessageForCategory = categoryOfferMessage,
                            categoryItemItemLevelDiscounts = getItemLevelDiscounts(
                                categoryItemOfferMessageMap,
                            ),
                            isMenuSearch = isMenuSearch,
                            categoryItemOfferMessageMap = categoryItemOfferMessageMap,
                            menuCategoryId = categoryId,
                            itemAndCategoryOfferMessages = itemAndCategoryOfferMessages,
                        ),
                        offerMessageForCategory = categoryOfferMessage,
                        categoryItemOfferMessageMap = categoryItemOfferMessageMap,
                        itemAndCategoryOfferMessages = itemAndCategoryOfferMessages,

                    )
                }
            }.flatMap { (item, offerMessageForCategory, categoryItemOfferMessageMap, offerMessages) ->
                when {
                    // Only items with multiple variations get extra rows. Single-variation items
                    // are emitted alone, even when they are in the basket.
                    item.hasMultipleVariations -> listOf(
                        item,
                    ) + createVariationBasketItems(
                        displayProductItem = item, basketItems = basketItemsSummary,
                        offerMessageForCategory = offerMessageForCategory,
                        categoryItemOfferMessageMap = categoryItemOfferMessageMap,
                        itemAndCategoryOfferMessages = offerMessages,
                    )

                    else -> listOf(item)
                }
            }
        }
    }

    /**
     * Evaluates the lambda lazily, so an excluded item skips every offer and category lookup. It
     * returns null for exclusions, and the callers' mapNotNull drops those.
     */
    private fun <Result> invokeUnlessExcluded(
        domainItem: DomainItem,
        guardedAction: () -> Result,
    ): Result? =
        if (isAlcoholicItemWhenExcluded.invoke(domainItem.labels)) null else guardedAction()

    /**
     * For each variation of the product, finds the basket lines belonging to it and builds one
     * DisplayCategoryBasketItem per line. The row's price covers that line's modifiers, deals and
     * quantity.
     */
    private fun createVariationBasketItems(
        displayProductItem: DisplayCategoryProductItem,
        basketItems: Map<String, BasketSummaryMapper.BasketItemsSummaryData>,
        offerMessageForCategory: DisplayCategoryOfferMessage,
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
        itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
    ): List<DisplayItem> {
        // A variation with no basket lines gives an empty list, so it adds no rows.
        return displayProductItem.variations.flatMap { displayItemVariation ->
            val basketVariationIds =
                getBasketVariationIds(displayItemVariation.id, basketItems)
            // A basket id that has no entry in basketItems is skipped by mapNotNull. The offer
            // result is still computed for it first.
            basketVariationIds.mapNotNull { basketVariationId ->
                val offerResult: MenuOffers.OfferResult
                // This flag must match the one used in createProductItem, or the basket rows and
                // the product row would be priced from different sources.
                if (menuPricesProcessingRedesignFeature.isEnabled) {
                    // The redesigned path looks the variation id up in itemIdsToDiscountedPrices,
                    // with the variation's base price as the default.
                    offerResult = getDiscountedVariationPrice(
                        priceByVariationId = itemAndCategoryOfferMessages?.itemIdsToDiscountedPrices,
                        variationId = displayItemVariation.id,
                        defaultPrice = displayItemVariation.price,
                    )
                } else {
                    // The legacy path falls back to None when this variation has no entry in the
                    // per-variation map.
                    val offerMessage = getVariationOfferMessage(
                        categoryItemOfferMessageMap = categoryItemOfferMessageMap,
                        displayItemVariation.id,
                    )
                    // Unlike hasMultiplePrices, this call includes the category offer message.
                    offerResult = getCategoryItemPrices.getVariationPrice(
                        price = displayItemVariation.price,
                        offerMessage = offerMessage,
                        categoryOfferMessage = offerMessageForCategory,
                    )
                }
                // Destructuring order matters: component1 is the initial price and component2 the
                // discounted price.
                val (initialPrice, discountedPrice) = offerResult

                // The price passed here is built from the undiscounted initial price. The
                // discounted price is passed as a separate argument. The count argument is fixed
                // at 1 for every line row.
                basketItems[basketVariationId]?.let { basketItem ->
                    DisplayCategoryBasketItem(
                        displayProductItem.id,
                        displayProductItem.name,
                        calculateBasketItemPrice(
                            variationPrice = initialPrice, basketData = basketItem,
                        ),
                        basketItem.quantity,
                        basketItem.basketItemIds,
                        1,
                        displayProductItem.categoryId,
                        displayProductItem.isUnavailable,
                        discountedPrice,
                        if (basketItem.dealGroups.isNotEmpty()) {
                            // The description prefers deal groups, then modifier groups, then just
                            // the item name. When an item has both kinds of group, only the deals
                            // are described.
                            displayCategoryBasketItemDetailsMapper.mapDealGroups(
                                basketItem.name,
                                basketItem.dealGroups,
                            )
                        } else if (basketItem.modifierGroups.isNotEmpty()) {
                            displayCategoryBasketItemDetailsMapper.mapModifierGroups(
                                basketItem.name,
                                basketItem.modifierGroups,
                            )
                        } else {
                            basketItem.name
                        },
                    )
                }
            }
        }
    }

    /**
     * Adds modifier and deal prices to the unit price, then multiplies by the line quantity.
     * Example: (5.0 + 1.5 + 2.0) × 2 = 17.0. A quantity of 0 gives 0.0.
     */
    private fun calculateBasketItemPrice(
        variationPrice: Double,
        basketData: BasketSummaryMapper.BasketItemsSummaryData,
    ): Double =
        (variationPrice + sumModifierPrices(basketData.modifierGroups) + sumDealPrices(basketData.dealGroups))
            .times(basketData.quantity)

    /**
     * Nested sum over every item in every deal group. An empty list gives 0.0.
     */
    private fun sumDealPrices(dealGroups: List<BasketMenuItemModifierGroup>): Double =
        dealGroups.sumOf { group ->
            group.items.sumOf { modifier ->
                modifier.price
            }
        }

    /**
     * A null modifier list counts as 0.0, and so does an empty one.
     */
    private fun sumModifierPrices(modifiersGroups: List<BasketModifierGroup>?): Double =
        modifiersGroups?.sumOf { group ->
            group.modifiers.sumOf { option ->
                option.price
            }
        } ?: 0.0

    /**
     * Collects the basketItemIds of every summary whose id matches. When several summaries match,
     * their ids are joined in map iteration order. No match gives an empty list.
     */
    private fun getBasketVariationIds(
        id: String,
        basketItems: Map<String, BasketSummaryMapper.BasketItemsSummaryData>,
    ): List<String> =
        basketItems.values.filter { data -> data.id == id }.flatMap { it.basketItemIds }

    /**
     * Copies the domain calorie and serving fields one to one, including the item's own energy
     * units.
     */
    private fun createCalorieInfo(item: DomainItem) =
        DisplayCaloriesAndServings(
            energyContent = item.energyContent,
            servings = item.numberOfServings,
            hasVariableEnergyContent = item.hasVariableEnergyContent,
            hasVariableNumberOfServings = item.hasVariableServings,
            energyUnits = item.energyUnits,
        )

    /**
     * Basket ids and quantity come from the first variation only. An item with no variations
     * throws IndexOutOfBoundsException.
     */
    private fun createProductItem(
        domainItem: DomainItem,
        menuOverrideData: MenuOverride?,
        basketItems: Map<String, BasketSummaryMapper.BasketItemsSummaryData>,
        domainCategories: List<DomainCategory>,
        offerMessage: DisplayCategoryItemOfferMessage,
        offerMessageForCategory: DisplayCategoryOfferMessage,
        categoryItemItemLevelDiscounts: List<DisplayCategoryItemOfferMessage.ItemLevelDiscount>,
        isMenuSearch: Boolean,
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
        menuCategoryId: String?,
        itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
    ): DisplayCategoryProductItem {
        val basketVariationIds = getBasketVariationIds(domainItem.variations[0].id, basketItems)

        // Declared without a value and assigned in each branch below, so the compiler guarantees
        // it is set before use.
        val result: MenuOffers.OfferResult

        val hasVariationsDiscount = if (menuPricesProcessingRedesignFeature.isEnabled) {
            // Returns a pair: the first value is the offer result and the second is the
            // variable-price signal.
            val r = getDiscountedItemPrice(
                priceByVariationId = itemAndCategoryOfferMessages?.itemIdsToDiscountedPrices,
                itemId = domainItem.id,
                defaultPrice = domainItem.price,
            )
            result = r.first
            r.second
        } else {
            // The legacy path prices the item from its base price, the item message, the category
            // message and every item-level discount in this item's map.
            val r = getCategoryItemPrices
                .getItemPrice(
                    price = domainItem.price,
                    item = domainItem,
                    offerMessage = offerMessage,
                    offerMessageForCategory = offerMessageForCategory,
                    categoryOfferMessageItemLevelDiscounts = categoryItemItemLevelDiscounts,
                )
            result = r
            // Computed only in the legacy path. In the redesigned path the pair's second value
            // takes its place.
            hasVariationDiscount(
                variations = domainItem.variations,
                categoryItemOfferMessageMap = categoryItemOfferMessageMap,
                hasDiscountApplied = r.discountedPrice != null,
            )
        }
        val discountedPrice = result.discountedPrice
        val initialPrice = result.initialPrice

        // quantity is the sum over the first variation's basket lines, or DEFAULT_QUANTITY.
        // basketItemCount is always DEFAULT_ITEM_COUNT_IN_BASKET.
        return DisplayCategoryProductItem(
            id = domainItem.id,
            name = domainItem.name,
            price = initialPrice,
            quantity = getBasketQuantity(basketProductIds = basketVariationIds, basketItems),
            basketItemIds = basketVariationIds,
            basketItemCount = DEFAULT_ITEM_COUNT_IN_BASKET,
            categoryId = menuCategoryId,
            isUnavailable = hasUnoverriddenVariation(domainItem, menuOverrideData),
            itemDiscountPrice = discountedPrice,
            hasVariablePrice = domainItem.hasVariablePrice || hasVariationsDiscount,
            menuSearchCategoryName = getMenuSearchCategoryName(
                isMenuSearch, domainCategories,
                domainItem,
            ),
            description = domainItem.description,
            type = domainItem.type,
            labels = LabelTypeMapper.mapLabels(domainItem.labels),
            isComplex = domainItem.isComplex,
            variations = domainItem.variations.map {
                // Variation prices are the raw base prices. Discounts on basket lines are applied
                // later in createVariationBasketItems.
                DisplayItemVariation(
                    id = it.id,
                    name = it.name,
                    price = it.basePrice,
                    dealVariations = createDealVariations(it.dealGroups),
                )
            },
            images = domainItem.images,
            caloriesAndServings = createCalorieInfo(domainItem),
            offerMessage = offerMessage,
            initialProductInformation = domainItem.initialProductInformation,
        )
    }

    /**
     * Builds the grocery model through the same pricing paths as createProductItem. isProductGrid
     * decides between the grid and list variants, which get identical fields.
     */
    private fun createGroceryItem(
        domainItem: DomainItem,
        menuOverrideData: MenuOverride?,
        basketItems: Map<String, BasketSummaryMapper.BasketItemsSummaryData>,
        domainCategories: List<DomainCategory>,
        offerMessage: DisplayCategoryItemOfferMessage,
        offerMessageForCategory: DisplayCategoryOfferMessage,
        categoryItemItemLevelDiscounts: List<DisplayCategoryItemOfferMessage.ItemLevelDiscount>,
        isMenuSearch: Boolean,
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
        menuCategoryId: String?,
        itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
        isProductGrid: Boolean,
    ): GroceryItem {
        val result: MenuOffers.OfferResult
        // Same flag switch as createProductItem. This value ORs into hasVariablePrice on the
        // result.
        val hasVariationDiscount =
            if (menuPricesProcessingRedesignFeature.isEnabled) {
                val r = getDiscountedItemPrice(
                    priceByVariationId = itemAndCategoryOfferMessages?.itemIdsToDiscountedPrices,
                    itemId = domainItem.id,
                    defaultPrice = domainItem.price,
                )
                result = r.first
                r.second
            } else {
                val r = getCategoryItemPrices
                    .getItemPrice(
                        price = domainItem.price,
                        item = domainItem,
                        offerMessage = offerMessage,
                        offerMessageForCategory = offerMessageForCategory,
                        categoryOfferMessageItemLevelDiscounts = categoryItemItemLevelDiscounts,
                    )
                result = r
                hasVariationDiscount(
                    variations = domainItem.variations,
                    categoryItemOfferMessageMap = categoryItemOfferMessageMap,
                    hasDiscountApplied = r.discountedPrice != null,
                )
            }

        val discountedPrice = result.discountedPrice
        val initialPrice = result.initialPrice
        // Uses the first variation's id. An item with no variations throws
        // IndexOutOfBoundsException.
        val basketVariationIds = getBasketVariationIds(domainItem.variations[0].id, basketItems)
        // Quantity is counted differently from product items: it sums the quantity of every
        // summary whose id equals the item id. Example: two summaries for item i1 with quantities
        // 2 and 1 give 3. No match gives 0.
        val basketItemCount = basketItems.values.filter { data ->
            data.id == domainItem.id
        }.sumOf { data ->
            data.quantity
        }
        val variations = domainItem.variations.map {
            DisplayItemVariation(it.id, it.name, it.basePrice, createDealVariations(it.dealGroups))
        }
        // Both variants receive the same values, including a basketItemCount that is always
        // DEFAULT_ITEM_COUNT_IN_BASKET.
        return if (isProductGrid) {
            GroceryItem.DisplayGroceryGridProductItem(
                id = domainItem.id,
                name = domainItem.name,
                price = initialPrice,
                quantity = basketItemCount,
                basketItemIds = basketVariationIds,
                basketItemCount = DEFAULT_ITEM_COUNT_IN_BASKET,
                categoryId = menuCategoryId,
                isUnavailable = hasUnoverriddenVariation(domainItem, menuOverrideData),
                itemDiscountPrice = discountedPrice,
                hasVariablePrice = domainItem.hasVariablePrice || hasVariationDiscount,
                menuSearchCategoryName = getMenuSearchCategoryName(
                    isMenuSearch,
                    domainCategories,
                    domainItem,
                ),
                description = domainItem.description,
                type = domainItem.type,
                labels = LabelTypeMapper.mapLabels(domainItem.labels),
                isComplex = domainItem.isComplex,
                variations = variations,
                images = domainItem.images,
                caloriesAndServings = createCalorieInfo(domainItem),
                offerMessage = offerMessage,
                initialProductInformation = domainItem.initialProductInformation,
            )
        } else {
            GroceryItem.DisplayGroceryListProductItem(
                id = domainItem.id,
                name = domainItem.name,
                price = initialPrice,
                quantity = basketItemCount,
                basketItemIds = basketVariationIds,
                basketItemCount = DEFAULT_ITEM_COUNT_IN_BASKET,
                categoryId = menuCategoryId,
                isUnavailable = hasUnoverriddenVariation(domainItem, menuOverrideData),
                itemDiscountPrice = discountedPrice,
                hasVariablePrice = domainItem.hasVariablePrice || hasVariationDiscount,
                menuSearchCategoryName = getMenuSearchCategoryName(
                    isMenuSearch,
                    domainCategories,
                    domainItem,
                ),
                description = domainItem.description,
                type = domainItem.type,
                labels = LabelTypeMapper.mapLabels(domainItem.labels),
                isComplex = domainItem.isComplex,
                variations = variations,
                images = domainItem.images,
                caloriesAndServings = createCalorieInfo(domainItem),
                offerMessage = offerMessage,
                initialProductInformation = domainItem.initialProductInformation,
            )
        }
    }

    /**
     * Returns an empty string outside search, and also when the category or its name cannot be
     * resolved.
     */
    private fun getMenuSearchCategoryName(
        isMenuSearch: Boolean,
        domainCategories: List<DomainCategory>,
        domainItem: DomainItem,
    ) = if (isMenuSearch) {
        resolveCategory.invoke(domainCategories, domainItem.id)?.name.orEmpty()
    } else {
        ""
    }

    /**
     * Both a null category id and an id missing from the map give None, so callers never handle
     * null.
     */
    private fun getCategoryOfferMessage(
        categoryOfferMessageMap: Map<String, DisplayCategoryOfferMessage>,
        categoryId: String?,
    ): DisplayCategoryOfferMessage {
        return if (categoryId != null) {
            categoryOfferMessageMap.get(categoryId) ?: DisplayCategoryOfferMessage.None
        } else DisplayCategoryOfferMessage.None
    }

    /**
     * Keeps only the ItemLevelDiscount values, in the map's value order. Other message kinds are
     * ignored here.
     */
    private fun getItemLevelDiscounts(
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
    ): List<DisplayCategoryItemOfferMessage.ItemLevelDiscount> =
        categoryItemOfferMessageMap.values.filterIsInstance<DisplayCategoryItemOfferMessage.ItemLevelDiscount>()

    /**
     * Returns None when the variation has no message.
     */
    private fun getVariationOfferMessage(
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
        variationId: String,
    ): DisplayCategoryItemOfferMessage {
        return categoryItemOfferMessageMap.get(variationId) ?: DisplayCategoryItemOfferMessage.None
    }

    /**
     * Sums the quantities of the basket ids that have a summary entry. If no id has an entry, or
     * the list is empty, the result is DEFAULT_QUANTITY.
     */
    private fun getBasketQuantity(
        basketProductIds: List<String>,
        basketItems: Map<String, BasketSummaryMapper.BasketItemsSummaryData>,
    ): Int =
        basketProductIds.mapNotNull { basketProductId ->
            basketItems[basketProductId]?.quantity
        }.takeIf { it.isNotEmpty() }?.sum() ?: DEFAULT_QUANTITY

    /**
     * Never returns null. When neither source has a message the result is None.
     */
    private fun getItemOfferMessage(
        itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
        domainItem: DomainItem,
        categoryItemOfferMessageMapForItem: Map<String, DisplayCategoryItemOfferMessage>,
    ): DisplayCategoryItemOfferMessage {
        val itemOfferMessages: DisplayCategoryItemOfferMessage?

        if (menuRedesignOfItemAndCategoryLevelOfferMessagesFeature.isEnabled) {
            // Redesigned path: takes the first entry for this item id that is a
            // DisplayCategoryItemOfferMessage. Entries of other types are skipped.
            itemOfferMessages = itemAndCategoryOfferMessages?.itemIdToOfferMessages?.get(
                domainItem.id,
            )?.filterIsInstance<DisplayCategoryItemOfferMessage>()?.firstOrNull()
        } else {
            // Legacy path: matches a variation id against the per-item notification map.
            itemOfferMessages = getItemOfferMessageForVariations(
                categoryItemOfferMessageMapForItem,
                domainItem,
            )
        }

        return itemOfferMessages ?: DisplayCategoryItemOfferMessage.None
    }

    /**
     * Returns the message of the first map key that is also one of this item's variation ids. The
     * result depends on the map's iteration order when several variations have messages. Example:
     * keys [v2, v9] with variations [v1, v2] give v2's message.
     */
    private fun getItemOfferMessageForVariations(
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
        domainItem: DomainItem,
    ): DisplayCategoryItemOfferMessage {
        // Indexing variations by id makes each key check a hash lookup.
        val itemVariationsMap = domainItem.variations.associateBy { it.id }
        val itemOfferIds = categoryItemOfferMessageMap.keys
        val commonOfferId: String? = itemOfferIds.find { itemVariationsMap.containsKey(it) }
        return commonOfferId?.let {
            categoryItemOfferMessageMap.get(it) ?: DisplayCategoryItemOfferMessage.None
        } ?: DisplayCategoryItemOfferMessage.None
    }

    /**
     * Flattens the variations of every deal group, in order, into id and name pairs. No deal
     * groups gives an empty list.
     */
    private fun createDealVariations(
        dealGroups: List<DomainItemDealGroup>,
    ): List<DisplayItemDealVariation> {
        return dealGroups.flatMap { dealGroup -> dealGroup.variations }
            .map { variation -> DisplayItemDealVariation(variation.id, variation.name) }
    }

    /**
     * Carries each product item together with the offer context used to price it from the first
     * mapping pass into the flatMap, where it is destructured in declaration order.
     */
    private data class DataForBasketItem(
        val item: DisplayCategoryProductItem,
        val offerMessageForCategory: DisplayCategoryOfferMessage,
        val categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
        val itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
    )

    companion object {
        /**
         * Used when a product item has no basket lines with a summary entry.
         */
        private const val DEFAULT_QUANTITY: Int = 0
        /**
         * Assigned as basketItemCount on every product and grocery item, whereas basket-line rows
         * pass a literal 1.
         */
        private const val DEFAULT_ITEM_COUNT_IN_BASKET: Int = 0
    }
}
