/*
 * Builds display favourites from saved reorder entries by matching each entry's variation id
 * against an index of every variation on the current menu. mapFavourites splits entries into found
 * and missing, orders the found ones, and builds each into a display item with resolved names,
 * servings, deal items, a computed line price and an offline flag taken from the MenuOverride id
 * sets. Any lookup that fails while building throws IllegalArgumentException. That exception is
 * caught per entry, so only that favourite is logged and dropped. A summary warning about the
 * split is logged last.
 */
package menu.display

import app.basket.display.DisplayFavouriteDealVariation
import app.basket.display.DisplayFavouriteItem
import app.basket.display.DisplayFavouriteModifier
import app.basket.display.DisplayFavouriteVariation
import app.logging.LogLevel
import app.menu.logging.MenuLogger
import app.menu.logging.MenuWarnings
import app.menu.model.DomainItem
import app.menu.model.ItemVariation
import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.network.model.InitialProductInformation
import menu.reorder.DealGroupModel
import menu.reorder.DealVariationModel
import menu.reorder.MenuOverride
import menu.reorder.ModifierGroupModel
import menu.reorder.ReorderItem

/**
 * Holds no state between calls apart from the logger; every index is rebuilt from the arguments on
 * each call.
 */
internal class ReorderMapper(
    private val logger: MenuLogger
) {

    /**
     * Modifiers are keyed by id and group id together, so the same modifier id in two groups stays
     * two separate entries.
     */
    private data class ModifierKey(
        val id: String,
        val groupId: String
    )

    fun mapFavourites(
        domainItems: List<DomainItem>,
        menuOverride: MenuOverride,
        menuGroupId: String
    ): List<DisplayFavouriteItem> {
        /**
         * An entry is available only when its variation id exists in the index; the rest go to the
         * missing list that is passed to the warning.
         */
        val reorder = menuOverride.reorder
        val mappedDomainItems = indexDomainItems(domainItems)
        val (allAvailableReorderItems, allUnavailableReorderItems) =
            reorder.orderItems.partition { mappedDomainItems[it.variationId] != null }

        /**
         * Both sorts are stable, so the result lists online items before offline ones (false sorts
         * before true) and keeps sortOrder within each half.
         */
        val favourites = allAvailableReorderItems
            .sortedBy { it.details.sortOrder }
            .mapNotNull { reorderItem ->
                try {
                    // The partition makes this lookup succeed; exceptions here come from modifier
                    // lookups or deal variation lookups further down.
                    buildFavouriteItem(
                        item = requireDomainItem(reorderItem.variationId, mappedDomainItems),
                        favourite = reorderItem,
                        menuOverride = menuOverride,
                        mappedDomainItems = mappedDomainItems
                    )
                } catch (e: IllegalArgumentException) {
                    // A message is logged at INFO and the entry becomes null, which mapNotNull
                    // drops without affecting the others.
                    e.message?.let { message -> logger.log(message, LogLevel.INFO) }
                    null
                }
            }.sortedBy { !it.isOffline }

        /**
         * The warning receives the built favourites, so entries dropped in the catch appear in
         * neither the available nor the unavailable list.
         */
        MenuWarnings.warningFor(
            reorder.orderItems,
            unavailableOrderItems = allUnavailableReorderItems,
            availableOrderItems = favourites,
            menuGroup = menuGroupId
        )?.let { logger.log(it, LogLevel.INFO) }

        return favourites
    }

    private fun buildFavouriteItem(
        item: MapperDomainItem,
        favourite: ReorderItem,
        menuOverride: MenuOverride,
        mappedDomainItems: Map<String, MapperDomainItem>
    ): DisplayFavouriteItem {
        // This index serves both the price calculation and the modifier display list, so both
        // resolve item-level modifiers against the same variation.
        val domainModifiers = indexModifiers(item.variation)
        // uniqueId is the variation id's hash, so two favourites with the same variation share it.
        // isOrderable is always the negation of isOffline, and the price starts from the
        // variation's base price.
        return DisplayFavouriteItem(
            id = favourite.variationId,
            uniqueId = favourite.variationId.hashCode(),
            name = item.name,
            servings = displayServingsFor(item.variation, item.isSingleTopLevelVariation),
            price = calculateLinePrice(
                favourite = favourite,
                variationPrice = item.variation.basePrice,
                mappedDomainModifiers = domainModifiers,
                mappedDomainItems = mappedDomainItems
            ),
            quantity = favourite.details.quantity,
            isOffline = isOffline(
                favourite,
                menuOverride
            ),
            isModifiable = item.isComplex,
            isOrderable = !isOffline(
                favourite,
                menuOverride
            ),
            selectedVariation = buildVariation(item.variation),
            modifierGroups = buildModifierGroups(
                favourite.details.modifierGroups,
                domainModifiers
            ),
            dealItems = buildDealItems(favourite, mappedDomainItems),
            selectedDeals = favourite.details.dealGroups,
            selectedProductChoices = favourite.details.modifierGroups,
            initialProductInformation = productInfoFor(item.variation, item.isSingleTopLevelVariation)
        )
    }

    /**
     * One entry per variation, carrying its parent item's name and complexity flag so favourites
     * can be built from a variation id alone.
     */
    private data class MapperDomainItem(
        val id: String,
        val name: String,
        val price: Double,
        val isComplex: Boolean,
        val variation: ItemVariation,
        val isSingleTopLevelVariation: Boolean
    )

    /**
     * A modifier flattened out of its group, keeping the group id needed to build its ModifierKey.
     */
    private data class MapperDomainModifier(
        val id: String,
        val groupId: String,
        val name: String,
        val price: Double,
        val calories: String,
        val servings: String,
        val initialProductInformation: InitialProductInformation?
    )

    /**
     * associateBy keeps the last entry when two variations share an id. isSingleTopLevelVariation
     * is true only when the parent item has exactly one variation.
     */
    private fun indexDomainItems(domainItems: List<DomainItem>): Map<String, MapperDomainItem> =
        domainItems
            .flatMap { item ->
                val isSingleTopLevelVariation = item.variations.size == 1

                item.variations.map { variation ->
                    MapperDomainItem(
                        id = variation.id,
                        name = item.name,
                        price = item.price,
                        isComplex = item.isComplex,
                        variation = variation,
                        isSingleTopLevelVariation = isSingleTopLevelVariation
                    )
                }
            }
            .associateBy { it.id }

    /**
     * Only the given variation's own modifier groups are indexed; a duplicate id and group pair
     * keeps the last modifier.
     */
    private fun indexModifiers(variation: ItemVariation): Map<ModifierKey, MapperDomainModifier> =
        variation.modifierGroups
            .flatMap { group ->
                group.modifiers.map { modifier ->
                    MapperDomainModifier(
                        id = modifier.id,
                        groupId = group.id,
                        name = modifier.name,
                        price = modifier.additionalPrice,
                        calories = modifier.nutritionalInfo.value,
                        servings = modifier.numberOfServings.value,
                        initialProductInformation = modifier.initialProductInformation
                    )
                }
            }
            .associateBy { ModifierKey(it.id, it.groupId) }

    /**
     * Throws instead of returning null, so a missing id aborts building the whole favourite. The
     * exception's message is what mapFavourites logs.
     */
    private fun requireDomainItem(
        reorderVariationId: String,
        mappedDomainItems: Map<String, MapperDomainItem>
    ): MapperDomainItem = mappedDomainItems[reorderVariationId]
        ?: throw IllegalArgumentException("Reorder variation not found $reorderVariationId")

    /**
     * A selected modifier missing from the index, or listed under a different group id, throws and
     * drops the favourite.
     */
    private fun requireDomainModifier(
        modifierKey: ModifierKey,
        mappedDomainModifiers: Map<ModifierKey, MapperDomainModifier>
    ): MapperDomainModifier = mappedDomainModifiers[modifierKey]
        ?: throw IllegalArgumentException("Reorder modifier or modifier group not found $modifierKey")

    /**
     * Calories and servings are shown at item level only when the item has a single variation;
     * otherwise an empty DisplayCaloriesAndServings is returned.
     */
    private fun displayServingsFor(
        variation: ItemVariation,
        isSingleTopLevelVariation: Boolean
    ): DisplayCaloriesAndServings =
        if (isSingleTopLevelVariation) {
            displayServings(
                calories = variation.nutritionalInfo.value,
                servings = variation.numberOfServings.value
            )
        } else {
            DisplayCaloriesAndServings()
        }

    /**
     * Uses the same single-variation rule as displayServingsFor, returning null for items with
     * several variations.
     */
    private fun productInfoFor(
        variation: ItemVariation,
        isSingleTopLevelVariation: Boolean
    ): InitialProductInformation? =
        if (isSingleTopLevelVariation) variation.initialProductInformation else null

    private fun displayServings(
        calories: String?,
        servings: String?
    ): DisplayCaloriesAndServings =
        DisplayCaloriesAndServings(
            calories = calories,
            servings = servings
        )

    /**
     * Always uses the variation's own nutrition and servings, whatever the single-variation flag
     * is.
     */
    private fun buildVariation(variation: ItemVariation): DisplayFavouriteVariation =
        DisplayFavouriteVariation(
            name = variation.name,
            caloriesAndServings = displayServings(
                calories = variation.nutritionalInfo.value,
                servings = variation.numberOfServings.value
            ),
            initialProductInformation = variation.initialProductInformation
        )

    /**
     * Flattens all groups into one list in reorder order, one display modifier per selected
     * modifier.
     */
    private fun buildModifierGroups(
        modifierGroups: List<ModifierGroupModel>,
        mappedDomainModifiers: Map<ModifierKey, MapperDomainModifier>
    ): List<DisplayFavouriteModifier> = modifierGroups.flatMap { group ->
        group.modifiers.map { modifier ->
            val domainModifier = requireDomainModifier(
                modifierKey = ModifierKey(
                    id = modifier.id,
                    groupId = group.id
                ),
                mappedDomainModifiers = mappedDomainModifiers
            )

            DisplayFavouriteModifier(
                name = domainModifier.name,
                caloriesAndServings = displayServings(
                    calories = domainModifier.calories,
                    servings = domainModifier.servings
                ),
                initialProductInformation = domainModifier.initialProductInformation
            )
        }
    }

    /**
     * Concatenates the deal items of every deal group, in reorder order.
     */
    private fun buildDealItems(
        reorderVariation: ReorderItem,
        domainItems: Map<String, MapperDomainItem>
    ): List<DisplayFavouriteDealVariation> = reorderVariation.details.dealGroups.flatMap {
        buildDealGroupItems(
            dealGroup = it,
            domainItems = domainItems,
            reorderVariationId = reorderVariation.variationId
        )
    }

    /**
     * Sums each selected modifier's catalogue price times its selected quantity. For example, a
     * 0.5 modifier ×2 plus a 1.0 modifier ×1 gives 2.0.
     */
    private fun modifierGroupsPrice(
        modifierGroups: List<ModifierGroupModel>,
        mappedDomainModifiers: Map<ModifierKey, MapperDomainModifier>
    ): Double = modifierGroups
        .sumOf { modifierGroup ->
            modifierGroup.modifiers
                .sumOf { modifier ->
                    requireDomainModifier(
                        modifierKey = ModifierKey(modifier.id, modifierGroup.id),
                        mappedDomainModifiers = mappedDomainModifiers
                    ).price * modifier.quantity
                }
        }

    /**
     * The unit price is base plus item modifiers plus deals, multiplied by the line quantity. For
     * example, (5.0 + 1.0 + 2.0) × 2 = 16.0. It is computed in Double with no rounding.
     */
    private fun calculateLinePrice(
        favourite: ReorderItem,
        variationPrice: Double,
        mappedDomainModifiers: Map<ModifierKey, MapperDomainModifier>,
        mappedDomainItems: Map<String, MapperDomainItem>
    ): Double {
        // The deal variation's addition price is looked up in the deal groups of the favourite's
        // own item. Zero matches, or more than one, fall back to 0.0 through singleOrNull.
        fun dealVariationPrice(
            dealVariation: DealVariationModel,
            reorderVariationId: String
        ): Double {
            val dealItemPrice = requireDomainItem(
                reorderVariationId = reorderVariationId,
                mappedDomainItems = mappedDomainItems
            ).variation.dealGroups
                .flatMap { it.variations }
                .filter { it.id == dealVariation.id }
                .map { it.additionPrice }
                .singleOrNull()
                ?: 0.0

            // Deal modifiers are looked up on the deal variation's own item
            val dealModifiersPrice =
                modifierGroupsPrice(
                    modifierGroups = dealVariation.modifierGroups,
                    mappedDomainModifiers = dealModifiersFor(
                        dealVariationId = dealVariation.id,
                        domainItems = mappedDomainItems
                    )
                )

            // Only the addition price scales with the deal variation's quantity, and the modifier
            // total is added once. For example, 1.5 × 2 + 0.5 = 3.5.
            return dealItemPrice * dealVariation.quantity + dealModifiersPrice
        }

        // Total of every selected variation in one deal group.
        fun dealGroupPrice(
            dealGroup: DealGroupModel,
            reorderVariationId: String
        ): Double = dealGroup.variations
            .sumOf { dealVariation ->
                dealVariationPrice(dealVariation, reorderVariationId)
            }

        // Total across every deal group selected on the favourite; zero when there are none.
        fun dealGroupsPrice(
            reorderVariation: ReorderItem,
            domainItems: Map<String, MapperDomainItem>
        ): Double = reorderVariation.details.dealGroups
            .sumOf { dealGroup ->
                dealGroupPrice(
                    dealGroup = dealGroup,
                    reorderVariationId = reorderVariation.variationId
                )
            }

        val itemLevelPrice = modifierGroupsPrice(
            modifierGroups = favourite.details.modifierGroups,
            mappedDomainModifiers = mappedDomainModifiers
        )
        val dealPrice = dealGroupsPrice(
            domainItems = mappedDomainItems,
            reorderVariation = favourite
        )
        val unitLinePrice = variationPrice + itemLevelPrice + dealPrice

        return unitLinePrice * favourite.details.quantity
    }

    /**
     * mapNotNull drops deal variations that buildDealItem could not match to exactly one menu deal
     * variation.
     */
    private fun buildDealGroupItems(
        dealGroup: DealGroupModel,
        domainItems: Map<String, MapperDomainItem>,
        reorderVariationId: String
    ): List<DisplayFavouriteDealVariation> = dealGroup.variations.mapNotNull { dealVariation ->
        buildDealItem(
            dealVariation = dealVariation,
            domainItems = domainItems,
            reorderVariationId = reorderVariationId
        )
    }

    /**
     * Each selection is matched against the favourite item's deal variations. Its modifiers are
     * built per match before singleOrNull, so a missing modifier throws even when the match is
     * later discarded.
     */
    private fun buildDealItem(
        dealVariation: DealVariationModel,
        domainItems: Map<String, MapperDomainItem>,
        reorderVariationId: String
    ): DisplayFavouriteDealVariation? =
        requireDomainItem(
            reorderVariationId = reorderVariationId,
            mappedDomainItems = domainItems
        ).variation.dealGroups
            .flatMap { it.variations }
            .filter { it.id == dealVariation.id }
            .map { domainDealVariation ->
            DisplayFavouriteDealVariation(
                name = domainDealVariation.name,
                caloriesAndServings = displayServings(
                    calories = domainDealVariation.nutritionalInfo.value,
                    servings = domainDealVariation.numberOfServings.value
                ),
                modifierGroups = buildModifierGroups(
                    modifierGroups = dealVariation.modifierGroups,
                    mappedDomainModifiers = dealModifiersFor(
                        dealVariationId = dealVariation.id,
                        domainItems = domainItems
                    )
                ),
                initialProductInformation = domainDealVariation.initialProductInformation
            )
        }.singleOrNull()

    /**
     * Treats the deal variation id as a top-level variation id and indexes that variation's
     * modifiers. If the id is not in the item index, the lookup throws and the favourite is
     * dropped.
     */
    private fun dealModifiersFor(
        dealVariationId: String,
        domainItems: Map<String, MapperDomainItem>
    ): Map<ModifierKey, MapperDomainModifier> =
        indexModifiers(
            variation = requireDomainItem(
                reorderVariationId = dealVariationId,
                mappedDomainItems = domainItems
            ).variation
        )

    /**
     * True if the favourite's variation id, any item-level modifier, or any modifier inside any
     * deal variation appears in the override's offline sets; the deal variation ids themselves are
     * not checked.
     */
    private fun isOffline(
        favourite: ReorderItem,
        menuOverride: MenuOverride
    ): Boolean {
        // This local function shadows the outer isOffline by taking only an id; the return
        // statement calls this version.
        fun isOffline(id: String) = menuOverride.offlineVariationIds.contains(id)

        fun hasOfflineModifiers(modifierGroups: List<ModifierGroupModel>) =
            modifierGroups
                .flatMap { group -> group.modifiers }
                .any { modifier -> menuOverride.offlineModifierIds.contains(modifier.id) }

        fun hasOfflineDealModifiers(dealGroups: List<DealGroupModel>) =
            dealGroups
                .flatMap { dealGroup -> dealGroup.variations }
                .flatMap { dealVariation -> dealVariation.modifierGroups }
                .let(::hasOfflineModifiers)

        return isOffline(favourite.variationId) ||
                hasOfflineModifiers(favourite.details.modifierGroups) ||
                hasOfflineDealModifiers(favourite.details.dealGroups)
    }
}
