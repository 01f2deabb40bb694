/*
 * Merges six live inputs (items, override, basket, menu, offer notifications, item and category
 * offer messages) into one live stream of display items. combinedMenu keeps the latest value of
 * each input in closure variables. Every emission from any source updates its variable and
 * rebuilds from all cached values through combine and merge. merge hands them to the mapper and,
 * for grocery storefronts with the hide-offline feature on, strips unavailable items.
 */
package app.grocery.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.basket.display.DisplayItems
import app.basket.display.withoutUnavailableItems
import app.basket.model.Basket
import app.menu.model.DomainItem
import app.menu.model.ItemAndCategoryOfferMessages
import app.menu.model.Menu
import app.menu.state.MenuOverride
import app.menu.state.OfferNotifications
import app.shop.isGrocery
import menu.display.DisplayItemMapper

class MenuItemsMerger(
  private val displayItemsMapper: DisplayItemMapper,
  private val groceryMenuDelegate: GroceryMenuDelegate
) {

  fun combinedMenu(
    domainItems: LiveData<List<DomainItem>>,
    menuOverride: LiveData<MenuOverride>,
    basket: LiveData<Basket>,
    domainMenu: LiveData<Menu>,
    offerNotifications: LiveData<OfferNotifications>,
    itemAndCategoryOfferMessages: LiveData<ItemAndCategoryOfferMessages>
  ): LiveData<DisplayItems> {
    // Sources are observed only while this mediator is active, so no rebuild happens without an
    // observer.
    val mediator = MediatorLiveData<DisplayItems>()

    // These locals outlive the call because each source lambda captures them. They start null
    // until their source emits, so early emissions rebuild with partial data.
    var localDomainItems: List<DomainItem>? = null
    var localMenuOverride: MenuOverride? = null
    var localBasket: Basket? = null
    var localDomainMenu: Menu? = null
    var localOfferNotifications: OfferNotifications? = null
    var localCategoryOfferNotifications: ItemAndCategoryOfferMessages? = null

    // Every source follows the same pattern: store the new value, then rebuild from all six, so
    // the output always reflects the latest value of each input.
    mediator.addSource(domainItems) {
      localDomainItems = it
      combine(
        localDomainItems,
        localMenuOverride,
        localBasket,
        localDomainMenu,
        localOfferNotifications,
        localCategoryOfferNotifications,
        mediator
      )
    }

    mediator.addSource(menuOverride) {
      localMenuOverride = it
      combine(
        localDomainItems,
        localMenuOverride,
        localBasket,
        localDomainMenu,
        localOfferNotifications,
        localCategoryOfferNotifications,
        mediator
      )
    }

    mediator.addSource(basket) {
      localBasket = it
      combine(
        localDomainItems,
        localMenuOverride,
        localBasket,
        localDomainMenu,
        localOfferNotifications,
        localCategoryOfferNotifications,
        mediator
      )
    }

    mediator.addSource(domainMenu) {
      localDomainMenu = it
      combine(
        localDomainItems,
        localMenuOverride,
        localBasket,
        localDomainMenu,
        localOfferNotifications,
        localCategoryOfferNotifications,
        mediator
      )
    }

    mediator.addSource(offerNotifications) {
      localOfferNotifications = it
      combine(
        localDomainItems,
        localMenuOverride,
        localBasket,
        localDomainMenu,
        localOfferNotifications,
        localCategoryOfferNotifications,
        mediator
      )
    }

    mediator.addSource(itemAndCategoryOfferMessages) {
      localCategoryOfferNotifications = it
      combine(
        localDomainItems,
        localMenuOverride,
        localBasket,
        localDomainMenu,
        localOfferNotifications,
        localCategoryOfferNotifications,
        mediator
      )
    }

    return mediator
  }

  private fun combine(
    domainItems: List<DomainItem>?,
    menuOverride: MenuOverride?,
    basket: Basket?,
    domainMenu: Menu?,
    offerNotifications: OfferNotifications?,
    itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
    mediator: MediatorLiveData<DisplayItems>
  ) {
    merge(domainItems, menuOverride, basket, domainMenu, offerNotifications, itemAndCategoryOfferMessages, mediator)
  }

  // Publishes only once both the items and the menu have arrived.
  private fun merge(
    domainItems: List<DomainItem>?,
    menuOverride: MenuOverride?,
    basket: Basket?,
    domainMenu: Menu?,
    offerNotifications: OfferNotifications?,
    itemAndCategoryOfferMessages: ItemAndCategoryOfferMessages?,
    mediator: MediatorLiveData<DisplayItems>
  ) {
    // Override, basket and the two offer inputs may still be null here and are passed to the
    // mapper as null. For example, if items and menu arrive before the basket, the list is built
    // with basket null.
    if (domainItems != null && domainMenu != null) {
      // The image carousel is shown only for grocery storefronts whose menu has many product
      // images.
      val displayItems = displayItemsMapper.buildLocalDisplayItems(
        items = domainItems,
        menuOverride = menuOverride,
        categories = domainMenu.categories,
        basket = basket,
        energyUnits = domainMenu.energyUnits,
        offerNotifications = offerNotifications,
        itemAndCategoryOfferMessages = itemAndCategoryOfferMessages,
        isGrocery = domainMenu.storeFrontType.isGrocery(),
        showImageCarousel = domainMenu.hasManyProductImages() && domainMenu.storeFrontType.isGrocery()
      )

      // Filtering happens after mapping, and only when the menu's storefront is grocery and the
      // feature is enabled; otherwise the mapped items are published unchanged.
      mediator.value = if (groceryMenuDelegate.isEnabledFor(domainMenu.storeFrontType)) {
        displayItems.withoutUnavailableItems()
      } else {
        displayItems
      }
    }
  }
}
