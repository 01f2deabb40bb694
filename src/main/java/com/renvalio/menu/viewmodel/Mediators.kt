/*
 * Derives combined LiveData values from several source streams using MediatorLiveData. Each
 * function keeps the latest value from every source in local variables that a nested update()
 * closes over. Each source observer stores its new value and then calls update(), which emits only
 * once the values it requires are non-null. MediatorLiveData observes the sources only while the
 * result has active observers, and assigning value requires the main thread.
 */
package com.renvalio.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.menu.domain.ShowDishesUseCase
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.model.DisplayAnalyticsViewMenuEventData
import com.renvalio.menu.model.DisplayFavouriteItem
import com.renvalio.menu.model.DisplayMenu
import com.renvalio.menu.model.mapper.DisplayAnalyticsMapper
import com.renvalio.menu.model.mapper.DisplayFavouriteItemsMapper
import com.renvalio.menu.network.model.MenuOverride

/**
 * Emits as soon as both menu and items have arrived. The menu override is optional and is passed
 * as null until it arrives. After that, a change from any of the three sources emits fresh Params.
 */
internal fun displayDishesMediator(
    domainMenu: LiveData<DomainMenu>,
    domainItems: LiveData<List<DomainItem>>,
    menuOverride: LiveData<MenuOverride>
): LiveData<ShowDishesUseCase.Params> {
    val result = MediatorLiveData<ShowDishesUseCase.Params>()

    // These locals are shared by all three observers and by update(). They stay null until their
    // source first emits.
    var latestDomainMenu: DomainMenu? = null
    var latestDomainItems: List<DomainItem>? = null
    var latestMenuOverride: MenuOverride? = null

    fun update() {
        latestDomainMenu?.let { domainMenu ->
            latestDomainItems?.let { domainItems ->
                result.value = ShowDishesUseCase.Params(
                    domainMenu.categories,
                    domainItems,
                    latestMenuOverride
                )
            }
        }
    }

    result.addSource(domainMenu) {
        latestDomainMenu = it
        update()
    }

    result.addSource(domainItems) {
        latestDomainItems = it
        update()
    }

    result.addSource(menuOverride) {
        latestMenuOverride = it
        update()
    }

    return result
}

/**
 * Emits only in response to a basket emission. Example: if the basket arrives first, then the
 * menu, then the items, one Triple is emitted when the items arrive. A later change to the menu
 * alone emits nothing.
 */
internal fun displayBasketMediator(
    domainMenu: LiveData<DomainMenu>,
    basket: LiveData<Basket?>,
    domainItems: LiveData<List<DomainItem>>
): LiveData<Triple<DomainMenu, Basket?, List<DomainItem>>> {
    val result = MediatorLiveData<Triple<DomainMenu, Basket?, List<DomainItem>>>()

    // Emits only after a basket change, once menu and items are available
    var isBasketUpdatePending = false
    var latestDomainItems: List<DomainItem>? = null
    var latestDomainMenu: DomainMenu? = null
    var latestBasket: Basket? = null

    fun update() {
        if (isBasketUpdatePending) {
            latestDomainMenu?.let { menu ->
                latestDomainItems?.let { items ->
                    result.value = Triple(menu, latestBasket, items)
                    // Clearing the flag here stops later menu or item changes from re-emitting
                    // until the basket emits again.
                    isBasketUpdatePending = false
                }
            }
        }
    }

    result.addSource(domainMenu) {
        latestDomainMenu = it
        update()
    }

    result.addSource(domainItems) {
        latestDomainItems = it
        update()
    }

    result.addSource(basket) {
        latestBasket = it
        // The flag, not latestBasket, marks the pending update, so a null basket still produces an
        // emission.
        isBasketUpdatePending = true
        update()
    }

    return result
}

/**
 * Emits only when the display menu carries a non-null override. Output is mapped from the domain
 * menu and that override.
 */
internal fun displayAnalyticsViewMenuMediator(
    domainMenu: LiveData<DomainMenu>,
    displayMenu: LiveData<DisplayMenu>
): LiveData<DisplayAnalyticsViewMenuEventData?> {
    val result = MediatorLiveData<DisplayAnalyticsViewMenuEventData?>()

    val displayAnalyticsMapper = DisplayAnalyticsMapper()
    var latestDomainMenu: DomainMenu? = null
    var latestDisplayMenu: DisplayMenu? = null

    fun update() {
        latestDomainMenu?.let { menu ->
            latestDisplayMenu?.let { displayMenu ->
                displayMenu.override?.let {
                    val current = result.value
                    val data = displayAnalyticsMapper.mapViewMenu(menu, it)
                    // Compares by equals with the current value, so a mapping identical to the
                    // last one does not notify observers again.
                    if (current != data) {
                        result.value = data
                    }
                }
            }
        }
    }

    result.addSource(domainMenu) {
        latestDomainMenu = it
        update()
    }

    result.addSource(displayMenu) {
        latestDisplayMenu = it
        update()
    }

    return result
}

/**
 * Remaps the whole list whenever either source changes, once both have emitted. The result is
 * typed as MutableLiveData, which MediatorLiveData extends.
 */
internal fun favouriteItemsMediator(
    domainItems: LiveData<List<DomainItem>>,
    menuOverride: LiveData<MenuOverride>,
    displayFavouriteItemsMapper: DisplayFavouriteItemsMapper
): MutableLiveData<List<DisplayFavouriteItem>> {
    val result = MediatorLiveData<List<DisplayFavouriteItem>>()

    var latestDomainItems: List<DomainItem>? = null
    var latestMenuOverride: MenuOverride? = null

    fun update() {
        latestDomainItems?.let { domainItems ->
            latestMenuOverride?.let { menuOverride ->
                result.value = displayFavouriteItemsMapper.map(domainItems, menuOverride)
            }
        }
    }

    result.addSource(domainItems) {
        latestDomainItems = it
        update()
    }

    result.addSource(menuOverride) {
        latestMenuOverride = it
        update()
    }

    return result
}
