/*
 * Turns a domain menu, an optional override, per-category basket quantities and offer
 * notifications into the display menu in a single call to map. Each private helper fills one part:
 * categories with their basket counts, cuisine names, location, and service info with opening
 * flags and schedule start times. The override part is passed to DisplayMenuOverrideMapper only
 * when an override is given. The menu counts as offline when it is flagged offline or when both
 * delivery and collection are closed.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainCuisine
import com.renvalio.menu.domain.model.DomainLocation
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.domain.model.DomainSchedule
import com.renvalio.menu.domain.model.DomainSchedules
import com.renvalio.menu.domain.model.MenuStatus
import app.menu.model.ServiceType
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayCategoryQuantities
import app.basket.display.DisplayLocation
import com.renvalio.menu.model.DisplayMenu
import com.renvalio.menu.model.DisplayMenuOverride
import com.renvalio.menu.model.DisplaySchedule
import com.renvalio.menu.model.DisplaySchedules
import com.renvalio.menu.model.DisplayServiceInfo
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.menu.network.model.OfferNotifications

import javax.inject.Inject

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalTime

/**
 *
 * Maps [DomainMenu] to [DisplayMenu]
 *
 */
class DisplayMenuMapper @Inject constructor(
    private val overrideMapper: DisplayMenuOverrideMapper
) {

    /** [domainMenu] mapped to [DisplayMenu] **/
    fun map(
        domainMenu: DomainMenu,
        menuOverride: MenuOverride?,
        categoryQuantities: DisplayCategoryQuantities,
        offerNotifications: OfferNotifications?
    ): DisplayMenu {
        return DisplayMenu(
            restaurantName = domainMenu.restaurantName,
            restaurantSeoName = domainMenu.restaurantSeoName,
            restaurantId = domainMenu.restaurantId,
            restaurantPhoneNumber = domainMenu.restaurantPhoneNumber,
            description = domainMenu.description,
            logoUrl = domainMenu.logoUrl,
            cuisines = mapCuisineNames(domainMenu.cuisines),
            firstCuisineSeoName = domainMenu.cuisines.getFirstCuisineSeoName(),
            isNew = domainMenu.isNew,
            categories = mapCategories(domainMenu.categories, categoryQuantities),
            location = mapLocation(domainMenu.restaurantLocation),
            serviceInfo = mapServiceInfo(domainMenu),
            allergenUrl = domainMenu.allergenUrl,
            alcoholLicenseId = domainMenu.alcoholLicenseId,
            isHalal = domainMenu.isHalal,
            isOffline = domainMenu.isMenuClosed(),
            override = mapMenuOverride(domainMenu, menuOverride, offerNotifications)
        )
    }

    /**
     * A null category list maps to an empty list. A category with no entry in categoryQuantities
     * gets quantity 0.
     */
    private fun mapCategories(
        categories: List<DomainCategory>?,
        categoryQuantities: DisplayCategoryQuantities
    ): List<DisplayCategory> {
        return categories.orEmpty().map { category ->
            mapCategory(category, categoryQuantities[category.id] ?: 0)
        }
    }

    /**
     * itemIds is copied with toList, so the display category holds its own list rather than the
     * domain collection.
     */
    private fun mapCategory(category: DomainCategory, quantity: Int): DisplayCategory {
        return DisplayCategory(
            id = category.id,
            name = category.name,
            preview = category.preview,
            buy1get1free = category.buy1Get1Free,
            buy1get1half = category.buy1Get1HalfPrice,
            quantity = quantity,
            itemIds = category.itemIds.toList(),
            description = category.description
        )
    }

    private fun mapCuisineNames(cuisines: List<DomainCuisine>) = cuisines.map { it.name }

    /**
     * An empty cuisine list gives an empty string.
     */
    private fun List<DomainCuisine>.getFirstCuisineSeoName() = this.map { it.seoName }.firstOrNull().orEmpty()

    private fun DomainSchedule.getDayOfWeek(): DayOfWeek {
        return this.dayOfWeek
    }

    /**
     * Keeps the first five characters of openingTime as HH:mm. The string must therefore be at
     * least five characters and start with a valid time, or substring or parse throws.
     * workingHours is added as minutes: "11:30:00" with 90 gives "13:00". LocalTime wraps past
     * midnight, so "23:30" with 60 gives "00:30".
     */
    private fun DomainSchedule.getStartTime(): String {
        val time = this.openingTime.substring(0..4)
        return LocalTime.parse(time)
            .plusMinutes(this.workingHours.toLong())
            .toString()
    }

    /**
     * True only when there is exactly one supported service type and it is COLLECTION. An empty
     * list, or collection together with delivery, gives false.
     */
    private fun DomainMenu.isCollectionOnly(): Boolean {
        val serviceTypes = this.supportedServiceTypes
        return serviceTypes.size == 1 && serviceTypes[0] == ServiceType.COLLECTION
    }

    /**
     * The menu is closed when flagged offline or when both statuses are CLOSED. PREORDER on either
     * side keeps it open.
     */
    private fun DomainMenu.isMenuClosed() =
        this.isOffline || (
            this.deliveryMenuStatus == MenuStatus.CLOSED &&
                this.collectionMenuStatus == MenuStatus.CLOSED
        )

    private val DomainSchedule.isScheduleSameDay get() = this.isSameDay

    private fun mapLocation(location: DomainLocation) =
        DisplayLocation(
            address = location.address,
            postcode = location.postcode,
            city = location.city,
            latitude = location.latitude,
            longitude = location.longitude
        )

    /**
     * No override gives a null display override. Offer notifications are passed through as given
     * and may be null.
     */
    private fun mapMenuOverride(
        menu: DomainMenu,
        menuOverride: MenuOverride?,
        offerNotification: OfferNotifications?
    ): DisplayMenuOverride? {
        return menuOverride?.let {
            overrideMapper.map(it, menu, offerNotification)
        }
    }

    /**
     * Delivery and collection schedules are converted the same way, each start time computed by
     * getStartTime from the opening time plus working minutes.
     */
    private fun mapSchedules(schedules: DomainSchedules) =
        DisplaySchedules(
            delivery = DisplaySchedule(
                fromTime = schedules.delivery.getStartTime(),
                fromDay = schedules.delivery.getDayOfWeek(),
                isSameDay = schedules.delivery.isScheduleSameDay
            ),
            collection = DisplaySchedule(
                fromTime = schedules.collection.getStartTime(),
                fromDay = schedules.collection.getDayOfWeek(),
                isSameDay = schedules.collection.isScheduleSameDay
            )
        )

    /**
     * OPEN and PREORDER are separate flags. A PREORDER status sets only the preorder flag for that
     * service, and CLOSED sets neither.
     */
    private fun mapServiceInfo(menu: DomainMenu) =
        DisplayServiceInfo(
            serviceType = menu.serviceType,
            isOpenForDelivery = menu.deliveryMenuStatus == MenuStatus.OPEN,
            isOpenForCollection = menu.collectionMenuStatus == MenuStatus.OPEN,
            isOpenForDeliveryPreorder = menu.deliveryMenuStatus == MenuStatus.PREORDER,
            isOpenForCollectionPreorder = menu.collectionMenuStatus == MenuStatus.PREORDER,
            isCollectionOnly = menu.isCollectionOnly(),
            deliveryChargeAboveThreshold = menu.deliveryArea.deliveryChargeAboveThreshold,
            deliveryChargeBelowThreshold = menu.deliveryArea.deliveryChargeBelowThreshold,
            minOrderValue = menu.deliveryArea.minimumOrderValue,
            schedules = mapSchedules(menu.schedules)
        )
}
