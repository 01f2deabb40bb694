/*
 * Collects analytics fields for a menu view from a domain Menu, its optional override and the
 * displayed offers. List values such as promotions and dietary tags are joined with "|" into
 * single strings. The availability status is picked by a fixed precedence of checks.
 */
package menu.display

import app.basket.display.DeliveryOffer
import app.basket.display.DisplayOffers
import app.basket.display.MenuViewEventData
import app.menu.model.BasketStatus
import app.menu.model.DomainCategory
import app.menu.model.Menu
import dto.MenuOverride
import extensions.appendIf

/**
 * Builds menu view event data.
 * Combines the domain menu, its override and the displayed offers.
 */
class MenuViewEventMapper {
  /**
   * Builds the view event data of a menu.
   */
  fun buildMenuInfo(
    domainMenu: Menu,
    menuOverride: MenuOverride?,
    displayOffers: DisplayOffers,
  ): MenuViewEventData {
    // Item ids repeated across categories are counted once, and that one count fills both
    // totalItems and distinctItems.
    val totalItems = countDistinctItems(domainMenu.categories)
    return MenuViewEventData(
      menuVersion = domainMenu.menuVersion,
      restaurantId = domainMenu.restaurantId,
      restaurantSlug = domainMenu.restaurantSeoName,
      promotion = describePromotions(displayOffers),
      dietaryRequirements = buildDietaryTags(domainMenu).joinToString(separator = "|"),
      cuisines = domainMenu.supportedServiceTypes.map { it.rawValue },
      availabilityStatus = getAvailabilityStatus(domainMenu, menuOverride),
      menuId = domainMenu.menuGroupId,
      displayMode = domainMenu.serviceType.rawValue,
      categories = domainMenu.categories.size,
      totalItems = totalItems,
      distinctItems = totalItems,
      restaurantAvailabilityType = menuOverride?.availabilityType,
    )
  }

  /**
   * A temporarily offline override wins first, then the menu's offline flag, then "open" if either
   * service is OPEN; a null override skips the first check.
   */
  private fun getAvailabilityStatus(
    domainMenu: Menu,
    menuOverride: MenuOverride?,
  ): String =
    when {
      menuOverride?.isTemporarilyOffline == true -> "temporary offline"
      domainMenu.isOffline -> "offline"
      domainMenu.deliveryMenuStatus == BasketStatus.OPEN ||
        domainMenu.collectionMenuStatus == BasketStatus.OPEN -> "open"

      else -> "closed"
    }

  /**
   * Standard offers map to an empty string, but describePromotions filters them out beforehand, so
   * only promotions reach the joined text.
   */
  object PromotionDescriptionMapper : (DeliveryOffer) -> CharSequence {
    override fun invoke(promotion: DeliveryOffer): CharSequence =
      when (promotion) {
        is DeliveryOffer.Promotion -> promotion.run { "description: $description, offerType: $offerType" }
        is DeliveryOffer.Standard -> ""
      }
  }

  /**
   * Cuisine names are passed to appendIf together with HALAL_TAG under the isHalal flag, and the
   * caller joins the result with "|".
   */
  private fun buildDietaryTags(domainMenu: Menu): List<String> =
    domainMenu.cuisines
      .map { it.name }
      .appendIf(domainMenu.isHalal, HALAL_TAG)

  private fun describePromotions(displayOffers: DisplayOffers): String {
    val promoDescriptions =
      displayOffers.offers
        .filter { it.isPromotionOffer() }
        .map(PromotionDescriptionMapper)
    // Two promotions read "description: A, offerType: X|description: B, offerType: Y"; an empty
    // list gives the fixed "no promotion".
    return if (promoDescriptions.isEmpty()) "no promotion" else promoDescriptions.joinToString(separator = "|")
  }

  private fun DeliveryOffer.isPromotionOffer(): Boolean = this is DeliveryOffer.Promotion

  private fun countDistinctItems(categories: List<DomainCategory>): Int =
    categories
      .flatMap { it.itemIds }
      .distinct()
      .size

  companion object {
    private const val HALAL_TAG = "Halal"
  }
}
