/*
 * Builds one fixed DomainMenu whose delivery and collection statuses are both OPEN; only the
 * service types and categories vary. The first listed service type becomes the menu's current one,
 * so an empty list makes first() throw.
 */
package com.renvalio.menu

import app.menu.model.ServiceType
import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainDeliveryArea
import com.renvalio.menu.domain.model.DomainLocation
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.domain.model.DomainSchedule
import com.renvalio.menu.domain.model.DomainSchedules
import com.renvalio.menu.domain.model.MenuStatus
import org.threeten.bp.DayOfWeek

/**
 * An open restaurant's menu for the menu tests, with the service types and categories a test names.
 */
fun domainMenu(
    serviceTypes: List<ServiceType> = listOf(ServiceType.DELIVERY),
    categories: List<DomainCategory> = emptyList()
): DomainMenu {
    // One schedule object fills both slots of DomainSchedules, so the two cannot differ in opening
    // time, day or the other values.
    val schedule = DomainSchedule("11:00", DayOfWeek.MONDAY, 12, true)
    return DomainMenu(
        restaurantName = "Pizza Palace",
        restaurantSeoName = "pizza-palace",
        restaurantId = "42",
        restaurantPhoneNumber = "",
        restaurantLocation = DomainLocation("1 High Street", "EC4M 7RF", "London", 51.5, -0.1),
        menuGroupId = "mg-1",
        description = "",
        deliveryMenuStatus = MenuStatus.OPEN,
        collectionMenuStatus = MenuStatus.OPEN,
        logoUrl = null,
        schedules = DomainSchedules(schedule, schedule),
        cuisines = emptyList(),
        serviceType = serviceTypes.first(),
        supportedServiceTypes = serviceTypes,
        deliveryArea = DomainDeliveryArea(10.0, 2.5, 1.5),
        categories = categories,
        tags = null,
        isNew = false,
        itemsUrl = "",
        itemDetailsUrl = "",
        isOffline = false,
        isHalal = false,
        allergenUrl = "",
        openingTime = "11:00",
        alcoholLicenseId = ""
    )
}
