/*
 * Assembles the screen-ready DisplayMenu from the domain menu plus an optional override, offer
 * notifications, basket quantities and prebuilt items. Most fields copy straight from the Menu.
 * Categories go through buildCategories, which attaches per-category offer flags and an offer
 * message, marks the selected entry, can keep only categories that have items, and may prepend a
 * synthetic highlights category. Availability and override details come from injected mappers, and
 * the override block is null when no override is passed. A feature flag decides which source
 * supplies category offer messages.
 */
package menu.display

import app.basket.display.DisplayCategoryQuantities
import app.basket.display.DisplayItems
import app.basket.display.DisplayLocation
import app.basket.display.DisplayMenu
import app.basket.display.DisplayOffers
import app.basket.display.Identifier
import app.menu.features.MenuRedesignOfItemAndCategoryLevelOfferMessagesFlag
import app.menu.model.BasketStatus
import app.menu.model.DomainCategory
import app.menu.model.DomainCuisine
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.Location2
import app.menu.model.Menu
import app.menu.model.ServiceType
import basket.BasketGroupOrder
import com.renvalio.menu.model.DisplayCaloriesAndServings
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayCategoryOfferMessage
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.DisplayItem
import javax.inject.Inject
import remote.MenuOverride
import remote.OfferNotifications
import shop.ShopType

class MenuDisplayMapper @Inject constructor(
    private val displayMenuOverrideMapper: DisplayDetailsMapper,
    private val getBogofBogohpOffersForCategories: GetBogofBogohpOffersForCategories,
    private val getCategoryOfferMessageMap: CategoryOfferMessageMapper,
    private val displayServiceInfoMapper: MenuStateMapper,
    private val menuRedesignOfItemAndCategoryLevelOfferMessagesFeature: MenuRedesignOfItemAndCategoryLevelOfferMessagesFlag
) {

    /**
     * A non-empty dishItems list is what adds the highlights category. A null displayPlaceHolders
     * counts as false.
     */
    @Suppress("LongParameterList")
    fun toDisplayMenu(
        domainMenu: Menu,
        menuOverride: MenuOverride?,
        categoryQuantities: DisplayCategoryQuantities,
        offerNotifications: OfferNotifications?,
        itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
        displayOffers: DisplayOffers,
        dishItems: List<DisplayDishItem>,
        displayPlaceHolders: Boolean?,
        displayItems: DisplayItems?,
        categorySelected: Identifier,
        filterOfflineCategories: Boolean,
        groupSummary: BasketGroupOrder?
    ): DisplayMenu {
        return DisplayMenu(
            restaurantName = domainMenu.restaurantName,
            seoRestaurantName = domainMenu.restaurantSeoName,
            restaurantId = domainMenu.restaurantId,
            phoneNumber = domainMenu.restaurantPhoneNumber,
            description = domainMenu.description,
            logoUrl = domainMenu.logoUrl,
            coverImageUrl = domainMenu.bannerUrl,
            cuisineNames = domainMenu.cuisines.getCuisineNames(),
            cuisineSummary = domainMenu.cuisines.getCuisineSummary(),
            open = domainMenu.isNew,
            categories = buildCategories(
                domainMenu,
                dishItems.isNotEmpty(),
                categoryQuantities,
                offerNotifications,
                itemAndCategoryOfferMessages,
                categorySelected,
                displayItems,
                filterOfflineCategories
            ),
            sections = displayItems.groupItemsByCategory(),
            location = domainMenu.restaurantLocation.toDisplayLocation(),
            menuAvailability = displayServiceInfoMapper.buildMenuAvailability(domainMenu, menuOverride),
            allergenInfoUrl = domainMenu.allergenUrl,
            alcoholLicenseId = domainMenu.alcoholLicenseId,
            isHalal = domainMenu.isHalal,
            isMenuStatusOffline = domainMenu.isClosedForOrdering(),
            displayDetails = menuOverride.buildDisplayOverride(domainMenu),
            offers = displayOffers,
            isGrocery = domainMenu.isGroceryDelivery(),
            dishItems = dishItems,
            displayDietaryIcons = displayPlaceHolders == true,
            caloriesInfoDisplayInfo = DisplayCaloriesAndServings(
                energyUnits = domainMenu.energyUnits
            ),
            storeFrontType = domainMenu.storeFrontType,
            isGroceryCollection = domainMenu.isGroceryCollection(),
            isGroupOrder = isPartOfGroupOrder(groupSummary)
        )
    }

    @Suppress("LongParameterList")
    private fun buildCategories(
        domainMenu: Menu,
        hasDishItems: Boolean,
        categoryQuantities: DisplayCategoryQuantities,
        offerNotifications: OfferNotifications?,
        itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
        categorySelected: Identifier,
        displayItems: DisplayItems?,
        filterOfflineCategories: Boolean
    ): List<DisplayCategory> {
        // Offers are computed once per call and looked up by category id. A category without an
        // entry gets both flags false.
        val bogofBogohpOffers = getBogofBogohpOffersForCategories.invoke(offerNotifications?.notifications)

        val displayCategories = domainMenu.categories.mapIndexed { index, category ->
            val offer = bogofBogohpOffers[category.id] ?: BogofBogohp(false, false)
            // With the flag on, the message is the first category-level message stored under this
            // category id. With the flag off, the mapper is invoked again for each category and
            // its result is cast to a category message.
            val categoryOfferMessage: DisplayCategoryOfferMessage? =
                if (menuRedesignOfItemAndCategoryLevelOfferMessagesFeature.isEnabled) {
                    itemAndCategoryOfferMessages?.itemIdToOfferMessages?.get(category.id)
                        ?.filterIsInstance<DisplayCategoryOfferMessage>()
                        ?.firstOrNull()
                } else {
                    getCategoryOfferMessageMap.invoke(offerNotifications?.notifications)[category.id] as DisplayCategoryOfferMessage?
                }

            createCategory(
                category = category,
                serviceType = domainMenu.serviceType,
                basketQuantity = categoryQuantities[category.id] ?: 0,
                bogofBogohp = offer,
                offerMessage = categoryOfferMessage ?: DisplayCategoryOfferMessage.None,
                categorySelected = categorySelected,
                index = index
            )
        }

        // Collects every category id referenced by the supplied items. Null items give an empty
        // set.
        val offlineCategories = displayItems?.items
            ?.map { it.categoryId }
            ?.toSet()
            ?: emptySet()

        // Filtering happens only when requested and the set is non-empty, so missing items never
        // hide every category. Example: items in A and C against menu categories A, B and C keep A
        // and C.
        val finalCategories =
            if (filterOfflineCategories && offlineCategories.isNotEmpty()) {
                displayCategories.filter { offlineCategories.contains(it.id) }
            } else {
                displayCategories
            }

        // This needs at least one domain category, since the first one decides whether highlights
        // is selected. With an Unset selection, both highlights and the first category are marked
        // selected.
        return if (hasDishItems) {
            val highlightsCategory = createHighlightsCategory(
                domainMenu.categories[0],
                categorySelected
            )
            listOf(highlightsCategory) + finalCategories
        } else {
            finalCategories
        }
    }

    @Suppress("LongParameterList")
    private fun createCategory(
        category: DomainCategory,
        serviceType: ServiceType,
        basketQuantity: Int,
        bogofBogohp: BogofBogohp,
        offerMessage: DisplayCategoryOfferMessage,
        categorySelected: Identifier,
        index: Int
    ) = DisplayCategory(
        id = category.id,
        name = category.name,
        isSelected = isCategorySelected(category, categorySelected, index),
        description = category.preview,
        bogof = bogofBogohp.hasBogof.withoutDineInOffer(serviceType),
        bogohp = bogofBogohp.hasBogohp.withoutDineInOffer(serviceType),
        basketQuantity = basketQuantity,
        itemIds = category.itemIds.toList(),
        fullDescription = category.description,
        categoryOfferMessage = offerMessage,
        images = category.images
    )

    /**
     * Unset selects index 0 in the unfiltered menu order. If the first category is later filtered
     * out, no remaining category is marked selected.
     */
    private fun isCategorySelected(category: DomainCategory, categorySelected: Identifier, index: Int) =
        when (categorySelected) {
            is Identifier.Unset -> index == 0
            is Identifier.Value -> category.id == categorySelected.id
        }

    /**
     * Dine-in forces both offer flags off, whatever the offer data says.
     */
    private fun Boolean.withoutDineInOffer(serviceType: ServiceType) =
        when (serviceType) {
            ServiceType.DINE_IN -> false
            else -> this
        }

    private fun List<DomainCuisine>.getCuisineNames() = map { it.name }

    /**
     * Uses the first cuisine's SEO name, or "" when there are no cuisines.
     */
    private fun List<DomainCuisine>.getCuisineSummary() = map { it.seoName }.firstOrNull().orEmpty()

    private fun createHighlightsCategory(
        firstCategory: DomainCategory,
        categorySelected: Identifier
    ) = DisplayCategory(
        id = "highlights",
        name = "",
        isSelected = isCategorySelected(firstCategory, categorySelected, 0),
        description = "",
        bogof = false,
        bogohp = false,
        basketQuantity = 0,
        itemIds = listOf(),
        fullDescription = "",
        categoryOfferMessage = DisplayCategoryOfferMessage.None,
        images = listOf()
    )

    /**
     * Grocery delivery depends on category images, while grocery collection depends on product
     * images. Both also require a grocery storefront.
     */
    private fun Menu.isGroceryDelivery() = hasManyCategoryImages() && storeFrontType == ShopType.GROCERY

    /**
     * The menu counts as closed when it is offline, or when delivery and collection are both
     * closed. One closed service alone leaves it open.
     */
    private fun Menu.isClosedForOrdering() = isOffline ||
        (deliveryMenuStatus == BasketStatus.CLOSED && collectionMenuStatus == BasketStatus.CLOSED)

    private fun Menu.isGroceryCollection() = hasManyProductImages() && storeFrontType == ShopType.GROCERY

    private fun isPartOfGroupOrder(groupSummary: BasketGroupOrder?) = groupSummary != null

    private fun Location2.toDisplayLocation() = DisplayLocation(
        addressLine1 = address,
        postcode = postcode,
        city = city,
        latitude = latitude,
        longitude = longitude
    )

    /**
     * Without an override, the details field is null instead of a default.
     */
    private fun MenuOverride?.buildDisplayOverride(domainMenu: Menu) =
        this?.let { displayMenuOverrideMapper.toDisplayDetails(it, domainMenu) }

    /**
     * Items are grouped by sectionId, not categoryId, so section keys need not match category ids.
     * Null items give an empty map.
     */
    private fun DisplayItems?.groupItemsByCategory(): Map<String, List<DisplayItem>> {
        return this?.items
            ?.groupBy { it.sectionId }
            ?: mapOf()
    }

    companion object
}
