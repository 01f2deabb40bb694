/*
 * Turns one DisplayItem2 into the flat, ordered list of ComplexItem rows that an item selector
 * renders. buildDisplayItem chooses between two paths. Items without variations get only a detail
 * row or free-item offer rows. Items with variations also get a variation header, variation rows,
 * modifier group sections and deal group sections, each with its own modifier rows. Completeness,
 * error and free-item pricing flags are worked out from quantities as each row is built. The
 * mapper keeps no state besides the injected IsQualifiedResolver, which is consulted last to
 * decide whether a spacer row is appended.
 */
package menu.display

import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.model.DisplayItemSelectorDealGroup
import com.renvalio.menu.model.DisplayItemSelectorDealVariation
import com.renvalio.menu.model.DisplayItemSelectorModifier
import com.renvalio.menu.model.DisplayItemSelectorModifierGroup
import com.renvalio.menu.model.DisplayItemSelectorOffers
import com.renvalio.menu.model.DisplayItemSelectorVariation
import com.renvalio.menu.network.model.InitialProductInformation
import freeitem.BasketChecks
import freeitem.DomainFreeItem
import app.basket.display.ComplexItem
import app.basket.display.DisplayItem2
import selector.fold
import selector.isAvailable
import selector.isComplete
import selector.isFreeItem
import selector.isFreeItemAvailable

/**
 * Holds no mutable state; every build call starts from a new list, so results from separate calls
 * never share rows.
 */
class ItemSelectorMapper(
    private val isQualifiedResolver: IsQualifiedResolver
) {
    /**
     * Both branches begin with the same rows produced from basketItem.fold; only the variation
     * branch adds selection sections after them.
     */
    fun buildDisplayItem(
        item: DisplayItem2,
        displayItemOffers: DisplayItemSelectorOffers,
    ): List<ComplexItem> =
        if (item.hasVariations) buildItemsWithVariations(item, displayItemOffers)
        else buildSimpleItemList(item, displayItemOffers)

    /**
     * Reads the first basket line and casts it to BasketLineItem, so an eligible free item must
     * carry at least one line of that type, or first() or the cast throws.
     */
    private fun addProductItemIfMatched(
        resultItems: MutableList<ComplexItem>,
        restaurantId: String,
        freeItem: DomainFreeItem
    ) {
        if (BasketChecks.isEligible(freeItem)) {
            val item = freeItem.lines.first() as DomainFreeItem.BasketLineItem
            resultItems.add(createProductItem(item, restaurantId))
        }
    }

    /**
     * The result holds only what fold yields: one ItemDetailItem for a plain item, or an
     * OfferOption followed by at most one SuggestedItem for a free item.
     */
    private fun buildSimpleItemList(
        item: DisplayItem2,
        displayItemOffers: DisplayItemSelectorOffers,
    ): List<ComplexItem> {
        val resultItems = mutableListOf<ComplexItem>()
        val basketItem = item.basketItem
        basketItem.fold(
            fromItem = { resultItems.add(createItemDetail(item, displayItemOffers)) },
            fromFreeItem = {
                resultItems.add(createBasketOption(it.domainFreeItem))
                addProductItemIfMatched(resultItems, item.restaurantId, it.domainFreeItem)
            }
        )
        return resultItems
    }

    /**
     * Row order is: detail or offer rows, then the optional variation header with variation rows,
     * then modifier sections, then deal sections, then an optional spacer.
     */
    private fun buildItemsWithVariations(
        item: DisplayItem2,
        displayItemOffers: DisplayItemSelectorOffers,
    ): List<ComplexItem> {
        val resultItems = mutableListOf<ComplexItem>()
        val basketItem = item.basketItem
        basketItem.fold(
            fromItem = { resultItems.add(createItemDetail(item, displayItemOffers)) },
            fromFreeItem = {
                resultItems.add(createBasketOption(it.domainFreeItem))
                addProductItemIfMatched(resultItems, item.restaurantId, it.domainFreeItem)
            }
        )
        // Null when no variation is selected, in which case the variation header reports 0
        // selected and incomplete.
        val selectedVariation = findFirstSelectedVariation(item.variations)
        val hasVariations = hasVariationSelections(item)
        val isFreeItem = isFreeItem(item.basketItem)
        // With the header shown, modifier and deal rows are added only if some variation
        // isAvailable, so an all-unavailable list ends after the variation rows; without the
        // header they are always added.
        if(hasVariations){
            resultItems.add(
                createEmptyVariationItem(selectedVariation, item.hasVariationError, isFreeItem)
            )
            resultItems.addAll(
                createVariationItems(item.variations, item.hasVariationError, isFreeItem)
            )
            val isAvailableVariation = item.variations.any { it.isAvailable() }
            if(isAvailableVariation){
                resultItems.addAll(buildVariationItems(item.variations, isFreeItem))
                resultItems.addAll(buildDealItems(item, isFreeItem))
            }
        } else {
            resultItems.addAll(
                buildVariationItems(item.variations, isFreeItem)
            )
            resultItems.addAll(buildDealItems(item, isFreeItem))
        }
        // Needs both an unqualified item and at least two header rows. Example: a variation header
        // plus one modifier group header counts 2, so an unqualified item gets a spacer.
        if (!isQualifiedResolver.isQualified(item) && isMultipleSelectableItems(resultItems)) {
            resultItems.add(createSpacerItem())
        }
        return resultItems
    }

    /**
     * Uses a constant id, as do the other one-off rows (1, 3, 4, 5), while rows tied to
     * variations, groups or modifiers get ids from string hashes.
     */
    private fun createSpacerItem(): ComplexItem.SpacerItem =
        ComplexItem.SpacerItem(id = 2)

    private fun findFirstSelectedVariation(
        variations: List<DisplayItemSelectorVariation>
    ): DisplayItemSelectorVariation? = variations.find { it.isSelected }

    /**
     * Only GroupHeaderItem and ModifierGroupItem rows are counted; detail, variation and modifier
     * rows never count.
     */
    private fun isMultipleSelectableItems(resultItems: MutableList<ComplexItem>): Boolean =
        resultItems.count { it.isSelectableItem() } > 1

    /**
     * Exact equality: with requiredQuantity 2, quantities 1 and 1 give true, while 2 and 1 give
     * false.
     */
    private fun DisplayItemSelectorDealGroup.isQuantityMet(): Boolean =
        variations.sumOf { it.quantity } == requiredQuantity

    /**
     * Same sum check, but a group that needs only one pick never reports fully selected. Example:
     * required 1 with quantity 1 gives false.
     */
    private fun DisplayItemSelectorDealGroup.isFullySelected(): Boolean =
        requiredQuantity > 1 && variations.sumOf { it.quantity } == requiredQuantity

    /**
     * True once the summed quantity reaches minSelection, so a group with minSelection 0 counts as
     * selected even when nothing is picked.
     */
    private fun DisplayItemSelectorModifierGroup.isSelected(): Boolean =
        modifiers.sumOf { it.quantity } >= minSelection

    /**
     * Counts quantity, not distinct modifiers, so one modifier with quantity 2 adds 2.
     */
    private fun DisplayItemSelectorModifierGroup.selectedCount(): Int =
        modifiers.sumOf { it.quantity }

    // The variation header is only shown when a variation asks for it and the item is not a free item offer.
    private fun hasVariationSelections(item: DisplayItem2) =
        item.variations.any { it.isSelectable } && !item.basketItem.isFreeItemAvailable()

    /**
     * True when any deal variation has isSelectable set; buildDealItems uses it to decide whether
     * a group gets its header and variation rows.
     */
    private fun hasSelectedDealVariation(dealGroupVariations: List<DisplayItemSelectorDealVariation>) =
        dealGroupVariations.any { it.isSelectable }

    /**
     * Groups capped at one pick are single-selection whatever their minimum.
     */
    private fun DisplayItemSelectorModifierGroup.isSingleSelectionGroup(): Boolean =
        maxSelection == 1

    /**
     * The error flag goes only on the last row. Example: three variations with
     * hasVariationSelected true mark only index 2, so the error appears once beneath the list.
     */
    private fun createVariationItems(
        variations: List<DisplayItemSelectorVariation>,
        hasVariationSelected: Boolean,
        isFreeItem: Boolean
    ): List<ComplexItem.CustomItem> =
        variations.mapIndexed { i, variation ->
            ComplexItem.CustomItem(
                id = variation.id,
                subtitle = variation.name,
                price = variation.price,
                isSelected = variation.isSelected,
                isOutOfStock = variation.isOutOfStock,
                isError = i == variations.lastIndex && hasVariationSelected,
                servingInformation = variation.caloriesAndServings,
                information = variation.initialProductInformation,
                isFreeItem = isFreeItem,
                message = variation.offerMessage,
                id2 = variation.id.hashCode().toLong(),
                originalPrice = variation.originalPrice
            )
        }

    /**
     * Selectable deal variations pass empty servings to the modifier group header, and null
     * product information through getDealVariationInformation below; other variations pass their
     * own data.
     */
    private fun getDealVariationServings(variation: DisplayItemSelectorDealVariation) =
        if (variation.isSelectable) DisplayCaloriesAndServings() else variation.caloriesAndServings

    private fun getDealVariationInformation(variation: DisplayItemSelectorDealVariation) =
        if (variation.isSelectable) null else variation.initialProductInformation

    /**
     * Complete only when the summed quantity equals maxSelection exactly. Example: max 3 with 2
     * picked gives false.
     */
    private fun isModifierGroupComplete(modifierGroup: DisplayItemSelectorModifierGroup) =
        modifierGroup.modifiers.sumOf { it.quantity } == modifierGroup.maxSelection

    /**
     * A group with no minimum is optional even if it has a maximum.
     */
    private fun isModifierGroupOptional(modifierGroup: DisplayItemSelectorModifierGroup) =
        modifierGroup.minSelection == 0

    /**
     * Both bounds must be 1; a group with min 0 and max 1 is not a single required choice.
     */
    private fun isSingleRequiredChoice(modifierGroup: DisplayItemSelectorModifierGroup) =
        modifierGroup.maxSelection == 1 && modifierGroup.minSelection == 1

    /**
     * Title and logo come from the free item; the id is constant 4.
     */
    private fun createBasketOption(freeItem: DomainFreeItem) =
        ComplexItem.OfferOption(title = freeItem.title, logoUrl = freeItem.logoUrl, id = 4)

    /**
     * The restaurant id becomes senderId; id2 is the constant 5.
     */
    private fun createProductItem(item: DomainFreeItem.BasketLineItem, restaurantId: String) =
        ComplexItem.SuggestedItem(
            id = item.id,
            name = item.name,
            price = item.price,
            senderId = restaurantId,
            isFixedPrice = item.isFixedPrice,
            imageUrl = item.imageUrl,
            id2 = 5
        )

    /**
     * For free items, negative modifier prices are shown as 0.0; other prices pass unchanged.
     * Example: isFreeItem true with price -1.5 gives 0.0, and with isFreeItem false it stays -1.5.
     */
    private fun getModifierPrice(
        modifier: DisplayItemSelectorModifier,
        isFreeItem: Boolean
    ) = if (modifier.price.isFreeNegativePrice(isFreeItem)) 0.0 else modifier.price

    /**
     * Shared by getModifierPrice and calculateModifierTotalPrice, so row prices and group totals
     * drop the same negative prices.
     */
    private fun Double.isFreeNegativePrice(isFreeItem: Boolean): Boolean {
        return isFreeItem && this < 0.0
    }

    /**
     * Always requires 1 with empty title and 0.0 price; selected becomes 1 and complete true only
     * when a selected variation was passed in.
     */
    private fun createEmptyVariationItem(
        selectedVariation: DisplayItemSelectorVariation?,
        isError: Boolean,
        isFreeItem: Boolean
    ) = ComplexItem.GroupHeaderItem(
        title = "",
        price = 0.0,
        required = 1,
        selected = if (selectedVariation != null && selectedVariation.isSelected) 1 else 0,
        complete = selectedVariation != null && selectedVariation.isSelected,
        isError = isError,
        optional = false,
        isFreeItem = isFreeItem,
        id = 3
    )

    /**
     * hasMultipleVariations needs more than one variation, so a single-variation item reports
     * false even when hasVariations is true.
     */
    private fun createItemDetail(
        item: DisplayItem2,
        displayItemOffers: DisplayItemSelectorOffers
    ): ComplexItem.ItemDetailItem {
        val totalVariations = item.variations.size
        return ComplexItem.ItemDetailItem(
            name = item.name,
            offers = displayItemOffers,
            description = item.description,
            freeItemText = item.freeItemText,
            labels = item.labels,
            price = item.price,
            originalPrice = item.originalPrice,
            isOutOfStock = item.isOutOfStock,
            hasMultipleVariations = totalVariations > 1,
            restaurantId = item.restaurantId,
            images = item.images,
            hasVariations = item.hasVariations,
            servingInformation = item.caloriesAndServings,
            information = item.initialProductInformation,
            discount = item.discount,
            id = item.id,
            id2 = 1
        )
    }

    /**
     * In this class it is called only with the defaults, so sections built here have no deal group
     * id and an empty subtitle.
     */
    private fun buildVariationItems(
        variations: List<DisplayItemSelectorVariation>,
        isFreeItem: Boolean,
        dealGroupId: String? = null,
        optionalSurtitle: String = ""
    ): MutableList<ComplexItem> {
        val selectedVariation = variations.find { it.isSelected }
        // Falls back to the first variation when none is selected; an empty list makes
        // variations[0] throw.
        val selectedVariationModifierGroups = (selectedVariation ?: variations[0]).modifierGroups
        val complexItems = mutableListOf<ComplexItem>()
        // Each modifier group contributes its header row followed directly by its modifier rows,
        // keeping each section together.
        selectedVariationModifierGroups.forEach { modifierGroup ->
            complexItems += createModifierGroupItem(
                modifierGroup = modifierGroup,
                optionalSurtitle = optionalSurtitle,
                isFreeItem = isFreeItem,
                caloriesAndServings = DisplayCaloriesAndServings(),
                information = null,
                dealGroupId = dealGroupId
            )
            val optionsToAdd = modifierGroup.modifiers
            complexItems += createModifierItems(
                group = modifierGroup,
                modifiers = optionsToAdd,
                isFreeItem = isFreeItem,
                dealGroupId = dealGroupId
            )
        }
        return complexItems
    }

    /**
     * Takes deal groups from the selected variation or the first one, and throws on an empty
     * variation list.
     */
    private fun buildDealItems(
        item: DisplayItem2,
        isFreeItem: Boolean
    ): MutableList<ComplexItem> {
        val selectedVariation = item.variations.find { it.isSelected }
        val dealGroups = (selectedVariation ?: item.variations[0]).dealGroups
        val complexItems = mutableListOf<ComplexItem>()
        // Declared outside the loop so the subtitle from a completed single-pick group carries
        // over to every later group.
        var surtitle = ""
        dealGroups.forEach { dealGroup ->
            if (hasSelectedDealVariation(dealGroup.variations)) {
                complexItems += createDealGroupItem(dealGroup, isFreeItem)
                complexItems += createDealVariationItems(dealGroup)
                if (dealGroup.isComplete()) {
                    if (dealGroup.requiredQuantity == 1) {
                        // first throws when no variation has a positive quantity, so a completed
                        // group is expected to have at least one.
                        surtitle = dealGroup.variations.first { it.quantity > 0 }.subtitle
                    }
                } else {
                    // forEach is inline, so this return leaves buildDealItems itself: an
                    // incomplete group ends the list after its variation rows, with no modifier
                    // sections for it or any later group.
                    return complexItems
                }
            }
            // A lone variation with a non-blank subtitle labels its own sections. Otherwise the
            // carried subtitle is used. Example: an earlier single-pick group completed with
            // "Large" labels a later two-variation group "Large".
            val singleWithNonEmptyName =
                dealGroup.variations.size == 1 && dealGroup.variations[0].subtitle.trim().isNotEmpty()
            val surtitleToUse =
                if (singleWithNonEmptyName) dealGroup.variations[0].subtitle else surtitle
            val dealVariations = dealGroup.variations
            val dealGroupId = dealGroup.id
            // Groups with no selectable variation skip the header and variation rows but still get
            // modifier sections.
            complexItems += buildDealVariationItems(
                variations = dealVariations,
                dealGroupId = dealGroupId,
                optionalSurtitle = surtitleToUse,
                isFreeItem = isFreeItem
            )
        }
        return complexItems
    }

    /**
     * Modifier groups come from the first variation with a positive quantity, else the first
     * variation, so an empty list throws.
     */
    private fun buildDealVariationItems(
        variations: List<DisplayItemSelectorDealVariation>,
        dealGroupId: String?,
        optionalSurtitle: String,
        isFreeItem: Boolean
    ): MutableList<ComplexItem> {
        val selectedOrFirstVariation = variations.find {
            it.quantity > 0
        } ?: variations[0]
        val selectedVariationModifierGroups = selectedOrFirstVariation.modifierGroups
        val complexItems = mutableListOf<ComplexItem>()
        selectedVariationModifierGroups.forEach { modifierGroup ->
            complexItems += createModifierGroupItem(
                modifierGroup = modifierGroup,
                optionalSurtitle = optionalSurtitle,
                isFreeItem = isFreeItem,
                caloriesAndServings = getDealVariationServings(selectedOrFirstVariation),
                information = getDealVariationInformation(selectedOrFirstVariation),
                dealGroupId = dealGroupId
            )
            val optionsToAdd = modifierGroup.modifiers
            complexItems += createModifierItems(
                group = modifierGroup,
                modifiers = optionsToAdd,
                isFreeItem = isFreeItem,
                dealGroupId = dealGroupId
            )
        }
        return complexItems
    }

    /**
     * Header ids come from hashing the deal group id, so they stay stable as long as the id does.
     */
    private fun createDealGroupItem(dealGroup: DisplayItemSelectorDealGroup, isFreeItem: Boolean) =
        ComplexItem.GroupHeaderItem(
            title = dealGroup.name,
            price = calculateDealGroupPrice(dealGroup),
            required = dealGroup.requiredQuantity,
            selected = dealGroup.selectedCount,
            complete = dealGroup.isQuantityMet(),
            isError = dealGroup.hasError,
            optional = dealGroup.isOptional,
            isFreeItem = isFreeItem,
            id = dealGroup.id.hashCode().toLong()
        )

    /**
     * Sums quantity times price over all variations. Example: 2 × 3.0 plus 1 × 1.5 gives 7.5, and
     * all-zero quantities give 0.0.
     */
    private fun calculateDealGroupPrice(dealGroup: DisplayItemSelectorDealGroup): Double {
        val price = dealGroup.variations.fold(0.0) { acc, dealVariation ->
            val quantity = dealVariation.quantity
            acc + quantity * dealVariation.price
        }
        // The first variation's price is read here, but the summed price is what gets returned.
        if (price > 0.0) {
            dealGroup.variations[0].price
        }
        return price
    }

    /**
     * Modifiers are hidden for single-pick groups; the final-subsection flag marks only the last
     * variation, and only when the group has an error.
     */
    private fun createDealVariationItems(dealGroup: DisplayItemSelectorDealGroup) =
        dealGroup.variations.mapIndexed { index, dealGroupVariation ->
            ComplexItem.DealVariationItem(
                id = dealGroupVariation.id,
                name = dealGroupVariation.name,
                subtitle = dealGroupVariation.subtitle,
                description = dealGroupVariation.description,
                price = dealGroupVariation.price,
                isOutOfStock = dealGroupVariation.isOutOfStock,
                isLoading = dealGroupVariation.isLoading,
                quantity = dealGroupVariation.quantity,
                optional = dealGroup.isOptional,
                isSelected = dealGroupVariation.isSelected,
                areModifiersHidden = dealGroup.requiredQuantity == 1,
                isDealFullySelected = dealGroup.isFullySelected(),
                isFinalSubSection = index == dealGroup.variations.lastIndex && dealGroup.hasError,
                servingInformation = dealGroupVariation.caloriesAndServings,
                information = dealGroupVariation.initialProductInformation,
                id2 = (dealGroupVariation.id + " " + dealGroupVariation.name).hashCode().toLong()
            )
        }

    /**
     * The id template turns a null dealGroupId into the text "null", so the same modifier group
     * gets different ids inside and outside each deal group.
     */
    private fun createModifierGroupItem(
        modifierGroup: DisplayItemSelectorModifierGroup,
        optionalSurtitle: String,
        isFreeItem: Boolean,
        caloriesAndServings: DisplayCaloriesAndServings,
        information: InitialProductInformation?,
        dealGroupId: String?
    ): ComplexItem.ModifierGroupItem {
        return ComplexItem.ModifierGroupItem(
            title = modifierGroup.id,
            subtitle = optionalSurtitle,
            caloriesAndServings = modifierGroup.name,
            price = calculateModifierTotalPrice(modifierGroup.modifiers, isFreeItem),
            required = modifierGroup.minSelection,
            max = modifierGroup.maxSelection,
            selected = modifierGroup.selectedCount(),
            selection = modifierGroup.isSelected(),
            isAvailable = modifierGroup.isAvailable,
            isError = modifierGroup.hasError,
            infoModalDisplay = caloriesAndServings,
            infoModalData = information,
            id = "${modifierGroup.id} $dealGroupId".hashCode().toLong()
        )
    }

    /**
     * Skips zero-quantity modifiers and, for free items, negative-priced ones. Example: 2 × 0.5, 1
     * × -1.0 and 0 × 3.0 total 1.0 for a free item but 0.0 otherwise.
     */
    private fun calculateModifierTotalPrice(
        modifiers: List<DisplayItemSelectorModifier>,
        isFreeItem: Boolean
    ) = modifiers.filter {
        it.quantity > 0
    }.filter {
        !it.price.isFreeNegativePrice(isFreeItem)
    }.sumOf {
        it.quantity * it.price
    }

    /**
     * Group-level flags are repeated on every modifier row; id2 joins modifier id, parentId and
     * dealGroupId so equal modifiers in different sections get distinct ids.
     */
    private fun createModifierItems(
        group: DisplayItemSelectorModifierGroup,
        modifiers: List<DisplayItemSelectorModifier>,
        isFreeItem: Boolean,
        dealGroupId: String?
    ) = modifiers.mapIndexed { index, modifier ->
        ComplexItem.ModifierItem(
            id = modifier.id,
            name = group.id,
            sectionId = dealGroupId,
            description = modifier.name,
            price = getModifierPrice(modifier, isFreeItem),
            imageUri = modifier.imageUri,
            modifierDescription = modifier.description,
            quantity = modifier.quantity,
            optional = isModifierGroupOptional(group),
            available = group.isAvailable,
            isSingle = isSingleRequiredChoice(group),
            isError = modifier.hasError,
            complete = isModifierGroupComplete(group),
            isSingleChoice = group.isSingleSelectionGroup(),
            isFinalSubSection = index == modifiers.lastIndex && group.hasError,
            modifierCaloriesAndServings = modifier.caloriesAndServings,
            modifierInformation = modifier.initialProductInformation,
            id2 = (modifier.id + " " + modifier.parentId + " " + dealGroupId)
                .hashCode().toLong()
        )
    }

    /**
     * Only the two header row types count as selectable when deciding on the spacer.
     */
    private fun ComplexItem.isSelectableItem(): Boolean =
        this is ComplexItem.GroupHeaderItem
                || this is ComplexItem.ModifierGroupItem
}
