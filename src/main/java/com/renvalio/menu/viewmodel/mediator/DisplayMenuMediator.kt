/*
 * Merges four LiveData streams (domain menu, basket, menu override and offer notifications) into
 * one DisplayMenu stream. Each source stores its latest value and triggers a rebuild. Nothing is
 * emitted until a domain menu has arrived, while the other three inputs may stay null. Each
 * rebuild maps the basket's quantities per category, maps the whole menu, logs a busy-banner event
 * when the override marks the restaurant busy, publishes the menu, and then passes the override's
 * popular dishes to ShowDishesUseCase.
 */
package com.renvalio.menu.viewmodel.mediator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.renvalio.analytics.EventLogger
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.experiment.fullstack.MenuDishShowcasePopularFeature
import com.renvalio.logging.CrashLogger
import com.renvalio.menu.analytics.restaurantBusyBannerViewEvent
import com.renvalio.menu.domain.ShowDishesUseCase
import com.renvalio.menu.domain.mapper.toDomainDishItems
import com.renvalio.menu.domain.model.DomainDishItem
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.model.DisplayMenu
import com.renvalio.menu.model.mapper.DisplayCategoryQuantitiesMapper
import com.renvalio.menu.model.mapper.DisplayMenuMapper
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.network.model.OfferNotifications
import com.renvalio.menu.network.model.PopularCategory
import javax.inject.Inject

/**
 * Each invoke call builds a separate mediator with its own cached inputs, so two screens calling
 * it do not share state.
 */
internal class DisplayMenuMediator @Inject constructor(
    private val displayCategoryQuantitiesMapper: DisplayCategoryQuantitiesMapper,
    private val displayMenuMapper: DisplayMenuMapper,
    private val showDishesUseCase: ShowDishesUseCase,
    private val eventLogger: EventLogger,
    private val crashLogger: CrashLogger,
    private val menuDishShowcasePopularFeature: MenuDishShowcasePopularFeature
) {

    operator fun invoke(
        domainMenu: LiveData<DomainMenu>,
        basket: LiveData<Basket>,
        menuOverride: LiveData<MenuOverride>,
        offerNotifications: LiveData<OfferNotifications?>
    ): LiveData<DisplayMenu> {

        return MediatorLiveData<DisplayMenu>().also { mediator ->

            var lastDomainMenu: DomainMenu? = null
            // These cached values belong to this invoke call alone and are shared only by the four
            // source observers and refresh. If a basket arrives before any domain menu, it is
            // stored but nothing is emitted.
            var lastBasket: Basket? = null
            var lastOverride: MenuOverride? = null
            var lastNotifications: OfferNotifications? = null

            // Rebuilds the display menu from the latest values once a domain menu has arrived
            fun refresh() {
                val nonNullDomainMenu = lastDomainMenu ?: return
                val nonNullBasket = lastBasket
                val nonNullOverride = lastOverride
                val nonNullOfferNotifications = lastNotifications
                val menu = nonNullDomainMenu.toDisplayMenu(
                    nonNullBasket,
                    nonNullOverride,
                    nonNullOfferNotifications
                )
                // This runs on every rebuild while the override says busy, so a basket change
                // during a busy period logs the banner event again.
                if (menu.override?.deliveryAdjustment?.isBusy == true) {
                    eventLogger.logEvent(restaurantBusyBannerViewEvent)
                }
                mediator.value = menu

                // Popular dishes are pushed only once an override has arrived, and only after the
                // new menu value has been set.
                nonNullOverride?.let { override ->
                    val dishes = mapPopularDishes(override.popularCategory)
                    showDishesUseCase.update(dishes, menuDishShowcasePopularFeature)
                }
            }

            mediator.addSource(domainMenu) {
                crashLogger.logBreadcrumb(
                    "Crumbs",
                    "Restaurant: ${it?.restaurantSeoName}, id: ${it?.restaurantId}, Menu id: ${it?.menuGroupId}"
                )
                lastDomainMenu = it
                refresh()
            }
            mediator.addSource(basket) {
                lastBasket = it
                refresh()
            }
            mediator.addSource(menuOverride) {
                lastOverride = it
                refresh()
            }
            mediator.addSource(offerNotifications) {
                lastNotifications = it
                refresh()
            }
        }
    }

    private fun DomainMenu.toDisplayMenu(
        basket: Basket?,
        override: MenuOverride?,
        offerNotifications: OfferNotifications?
    ): DisplayMenu {
        // The basket may be null here, and the quantities are worked out against this menu's
        // categories before the full mapping.
        val quantityInfo = displayCategoryQuantitiesMapper.map(basket, categories)
        return displayMenuMapper.map(this, override, quantityInfo, offerNotifications)
    }

    /**
     * Appends each variation group's dish items in order into one flat list. An empty
     * popularVariations gives an empty list, which refresh still passes to update.
     */
    private fun mapPopularDishes(category: PopularCategory): List<DomainDishItem> {
        return mutableListOf<DomainDishItem>().also { popularDishes ->
            category.popularVariations.forEach { variations ->
                popularDishes += variations.toDomainDishItems()
            }
        }
    }
}
