/*
 * Decides which discount banner an item selector shows, producing a DiscountOffer from two
 * sources. The first is the category offer map from CategoryOfferMessageMapper, looked up by the
 * selected category. The second is the per-variation offer messages passed in by the caller. A
 * category-level match always wins over a variation-level one, and variation-level results are
 * marked approximate when not every variation has an offer message. Free-item results also get an
 * item name from DiscountedItemNameResolver.
 */
package menu.display

import app.basket.display.DiscountOffer
import app.menu.model.DomainItem
import com.renvalio.menu.model.DisplayCategoryItemOfferMessage
import com.renvalio.menu.model.DisplayCategoryOfferMessage
import com.renvalio.menu.model.DisplayItemSelectorVariation
import domain.OfferNotification

class ItemOfferStateResolver(
    private val getCategoryOfferMessageMap: CategoryOfferMessageMapper,
    private val getDiscountedItemName: DiscountedItemNameResolver
) {

    /**
     * Within each source, the checks run in the order free item, Bogof, percent off, value off;
     * the first match decides the result, and no match gives NoOffer.
     */
    fun buildOfferViewState(
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>,
        offerNotifications: List<OfferNotification>?,
        variations: List<DisplayItemSelectorVariation>,
        selectedCategoryId: String?,
        items: List<DomainItem>,
        allVariationsHaveOfferMessages: Boolean,
    ): DiscountOffer {
        // The category map is rebuilt from the notifications on every call.
        val categoryOffers = getCategoryOfferMessageMap.getCategoryOfferMessages(offerNotifications)
        // A null selected category id, or a category with no entry, leaves this null, so only the
        // variation-level branches can match.
        val displayCategoryOfferMessage = categoryOffers[selectedCategoryId]
        val variationItemOfferMessage = findFirstItemOfferMessage(variations, categoryItemOfferMessageMap)
        return when {
            displayCategoryOfferMessage is DisplayCategoryOfferMessage.FreeItem ->
                DiscountOffer.FreeItem(
                    itemName = getDiscountedItemName.getDiscountedItemNameForVariations(
                        offerNotifications, variations, items, selectedCategoryId
                    ),
                    maxRedemptions = displayCategoryOfferMessage.maxRedemptions
                )

            displayCategoryOfferMessage is DisplayCategoryOfferMessage.Bogof ->
                DiscountOffer.Bogof(displayCategoryOfferMessage.maxRedemptions)

            displayCategoryOfferMessage is DisplayCategoryOfferMessage.ItemLevelDiscountWithPercentOff ->
                DiscountOffer.Discount.WithPercentOff(
                    displayCategoryOfferMessage.percentOff,
                    offerId = displayCategoryOfferMessage.offerId,
                )

            displayCategoryOfferMessage is DisplayCategoryOfferMessage.ItemLevelDiscountWithValueOff ->
                DiscountOffer.Discount.WithValueOff(
                    displayCategoryOfferMessage.valueOff,
                    offerId = displayCategoryOfferMessage.offerId,
                )

            // The category id is passed as null so the name comes from notifications whose
            // qualifying entries match the variations. With a null category id, the category check
            // matches only entries whose variationId is null.
            variationItemOfferMessage is DisplayCategoryItemOfferMessage.FreeItem ->
                DiscountOffer.FreeItem(
                    itemName = getDiscountedItemName.getDiscountedItemNameForVariations(
                        offerNotifications, variations, items, null
                    ),
                    maxRedemptions = variationItemOfferMessage.maxRedemptions,
                    isApproximate = !allVariationsHaveOfferMessages
                )

            // isApproximate is true when some variations lack an offer message, for example two of
            // three variations having one.
            variationItemOfferMessage is DisplayCategoryItemOfferMessage.Bogof ->
                DiscountOffer.Bogof(variationItemOfferMessage.maxRedemptions, isApproximate = !allVariationsHaveOfferMessages)

            variationItemOfferMessage is DisplayCategoryItemOfferMessage.ItemLevelDiscount.WithPercentOff ->
                DiscountOffer.Discount.WithPercentOff(
                    variationItemOfferMessage.percentOff,
                    offerId = variationItemOfferMessage.offerId,
                    isApproximate = !allVariationsHaveOfferMessages
                )

            variationItemOfferMessage is DisplayCategoryItemOfferMessage.ItemLevelDiscount.WithValueOff ->
                DiscountOffer.Discount.WithValueOff(
                    variationItemOfferMessage.valueOff,
                    offerId = variationItemOfferMessage.offerId,
                    isApproximate = !allVariationsHaveOfferMessages
                )

            else -> DiscountOffer.NoOffer
        }
    }

    /**
     * Uses the first variation in selector order that has an entry in the map. Later variations'
     * messages are ignored even if they carry a different offer type.
     */
    private fun findFirstItemOfferMessage(
        variations: List<DisplayItemSelectorVariation>,
        categoryItemOfferMessageMap: Map<String, DisplayCategoryItemOfferMessage>
    ) = variations.find { it.id in categoryItemOfferMessageMap }
        ?.let { categoryItemOfferMessageMap[it.id] }
}
