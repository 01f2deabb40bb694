/*
 * Builds the domain Menu from a menu manifest. mapMenuManifest first resolves a BasketMenuState
 * for each of delivery, collection and dine-in, trying a slot open now, then a later slot today,
 * then a slot on a later day. chooseMenu then picks the one state to display according to the
 * service requirement hint. The chosen menu supplies the menu id, description, categories, image
 * flags, service type and offline flag. The three per-service states separately supply the
 * statuses, schedules, available service types and next-available time. Time-dependent results
 * come from the injected clock and the restaurant's time zone string.
 */
package app.menu.mapper

import app.menu.model.BasketMenuState
import app.menu.model.BasketStatus
import app.menu.model.DomainCategory
import app.menu.model.DomainCuisine
import app.menu.model.DomainSchedule
import app.menu.model.DomainSchedules
import app.menu.model.DomainSupportedLanguage
import app.menu.model.Location
import app.menu.model.Menu
import app.menu.model.MenuLanguageInfo
import app.menu.model.ScheduleLookup
import app.menu.model.ServiceRequirement
import app.menu.model.ServiceRequirement.PREFER_DELIVERY
import app.menu.model.ServiceRequirement.REQUIRE_COLLECTION
import app.menu.model.ServiceRequirement.REQUIRE_DELIVERY
import app.menu.model.ServiceRequirement.REQUIRE_DINE_IN
import app.menu.model.ServiceType
import app.schedule.PreorderAvailability
import app.schedule.ScheduleMatcher
import datetime.DayOfWeekUtil
import logging.MenuLogger
import manifest.Category
import manifest.Cuisine
import manifest.DisplayModifier
import manifest.ItemVariation
import manifest.MenuManifest
import manifest.SupportedLanguage
import java.net.URL
import java.time.Clock
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/**
 * scheduleResolver reports the current, upcoming and next slots of a menu's schedules,
 * preorderResolver decides whether a later slot can be preordered, and clock drives the now-based
 * outputs: the next-available time, the isNew flag and the UTC conversion date.
 */
class MenuManifestMapper(
    private val scheduleResolver: ScheduleMatcher,
    private val preorderResolver: PreorderAvailability,
    private val clock: Clock,
    private val serviceTypeMapper: ServiceTypeMapper,
    private val menuLogger: MenuLogger
) {

    private fun mapSupportedLanguages(supportedLanguages: List<SupportedLanguage>): List<DomainSupportedLanguage> {
        return supportedLanguages.map { DomainSupportedLanguage(it.language, it.manifestUrl) }
    }

    /**
     * The order is always delivery, collection, dine-in. Any Available subtype counts, so a
     * service whose only slot is on a later day is still listed.
     */
    private fun collectServiceTypes(
        deliveryMenuType: BasketMenuState,
        collectionMenuType: BasketMenuState,
        dineInMenuType: BasketMenuState
    ): List<ServiceType> {
        return mutableListOf<ServiceType>().apply {
            if (deliveryMenuType is BasketMenuState.Available) add(ServiceType.DELIVERY)
            if (collectionMenuType is BasketMenuState.Available) add(ServiceType.COLLECTION)
            if (dineInMenuType is BasketMenuState.Available) add(ServiceType.DINE_IN)
        }.toList()
    }

    // Picks which service's menu to display, honouring the service type hint.
    private fun chooseMenu(
        serviceTypeHint: ServiceRequirement,
        deliveryMenuType: BasketMenuState,
        collectionMenuType: BasketMenuState,
        dineInMenuType: BasketMenuState,
        timeZone: String
    ): BasketMenuState {
        // A REQUIRE hint never falls back to another service; if the required service is not
        // Available, the result is Unavailable. The outer when has no else branch, so adding a
        // ServiceRequirement constant makes this stop compiling until it is handled.
        return when (serviceTypeHint) {
            REQUIRE_DELIVERY -> {
                // Delivery is returned as it is in any Available form, whether Current, SameDay or
                // FutureDay.
                when (deliveryMenuType) {
                    is BasketMenuState.Available -> deliveryMenuType
                    is BasketMenuState.Unavailable -> BasketMenuState.Unavailable
                }
            }
            REQUIRE_COLLECTION -> {
                when (collectionMenuType) {
                    is BasketMenuState.Available -> collectionMenuType
                    is BasketMenuState.Unavailable -> BasketMenuState.Unavailable
                }
            }
            // Dine-in counts only when it is open right now; a dine-in slot later today or on
            // another day becomes Unavailable, unlike delivery and collection.
            REQUIRE_DINE_IN -> {
                when (dineInMenuType) {
                    is BasketMenuState.Available.Current -> dineInMenuType
                    is BasketMenuState.Available.SameDay -> BasketMenuState.Unavailable
                    is BasketMenuState.Available.FutureDay -> BasketMenuState.Unavailable
                    is BasketMenuState.Unavailable -> BasketMenuState.Unavailable
                }
            }
            // Delivery open now always wins. Dine-in is never chosen under this hint, whatever its
            // state.
            PREFER_DELIVERY -> {
                when (deliveryMenuType) {
                    is BasketMenuState.Available.Current -> deliveryMenuType
                    is BasketMenuState.Available.SameDay -> {
                        // Delivery opens later today: switch to collection only if collection is
                        // open now. A collection slot later today or on another day stays behind
                        // delivery.
                        when (collectionMenuType) {
                            is BasketMenuState.Available.Current -> collectionMenuType
                            else -> deliveryMenuType
                        }
                    }
                    is BasketMenuState.Available.FutureDay -> {
                        // Delivery opens only on a later day: a collection slot open now or later
                        // today beats it. When both are future-day, preorder status decides. The
                        // else branch is collection Unavailable, which keeps delivery.
                        when (collectionMenuType) {
                            is BasketMenuState.Available.Current -> collectionMenuType
                            is BasketMenuState.Available.SameDay -> collectionMenuType
                            is BasketMenuState.Available.FutureDay -> pickPreorderMenu(
                                deliveryMenuType,
                                collectionMenuType,
                                timeZone
                            )
                            else -> deliveryMenuType
                        }
                    }
                    is BasketMenuState.Unavailable -> {
                        // There is no delivery slot at all, so collection is used in any Available
                        // form, otherwise the result is Unavailable.
                        when (collectionMenuType) {
                            is BasketMenuState.Available -> collectionMenuType
                            is BasketMenuState.Unavailable -> BasketMenuState.Unavailable
                        }
                    }
                }
            }
        }
    }

    /**
     * Tiers are checked in priority order, and each tier returns the first menu in manifest order
     * with a matching slot. So a menu open now beats an earlier-listed menu that only opens later.
     */
    private fun findMenuForService(
        service: String,
        menuManifest: MenuManifest,
        timeZone: String
    ): BasketMenuState {
        // Matching is an exact, case-sensitive contains on each menu's serviceTypes list, so the
        // caller's literal key must match those strings exactly.
        val menu = menuManifest.menus.filter { it.serviceTypes.contains(service) }

        // This runs even when no menu lists the service. parseServiceType throws
        // IllegalArgumentException if the string matches no ServiceType rawValue.
        val serviceType = serviceTypeMapper.parseServiceType(service)

        val openMenu = findOpenMenus(menu, timeZone, serviceType)
        if (openMenu != null) return openMenu

        val sameDayMenu = findNextMenus(menu, timeZone, serviceType)
        if (sameDayMenu != null) return sameDayMenu

        // Unlike the first two tiers, the next-slot lookup receives no time zone.
        val futureDayMenu = findScheduledMenus(menu, serviceType)
        if (futureDayMenu != null) return futureDayMenu

        // No menu has any slot of any tier, including the case where no menu lists this service.
        return BasketMenuState.Unavailable
    }

    /**
     * Used only when both delivery and collection open on a later day. Delivery is kept if it can
     * be preordered now, otherwise collection; if neither can, nothing is displayed even though
     * both have future slots.
     */
    private fun pickPreorderMenu(
        deliveryMenuType: BasketMenuState.Available,
        collectionMenuType: BasketMenuState.Available,
        timeZone: String
    ): BasketMenuState {
        return if (getPreorderStatus(deliveryMenuType.menu, timeZone) == BasketStatus.PREORDER) {
            deliveryMenuType
        } else if (getPreorderStatus(collectionMenuType.menu, timeZone) == BasketStatus.PREORDER) {
            collectionMenuType
        } else {
            BasketMenuState.Unavailable
        }
    }

    /**
     * Returns the DisplayModifier of the displayed menu, or null when nothing is Available.
     * mapMenuManifest then falls back to empty id and description strings, no categories and false
     * image flags.
     */
    private fun getMenuManifest(menuType: BasketMenuState): DisplayModifier? {
        return when (menuType) {
            is BasketMenuState.Available -> menuType.menu
            is BasketMenuState.Unavailable -> null
        }
    }

    /**
     * A menu open now is OPEN without any preorder check. A later slot, today or on another day,
     * is PREORDER only when its preorder ranges allow it, and CLOSED otherwise, the same result as
     * Unavailable.
     */
    private fun getAvailability(menuType: BasketMenuState, timeZone: String): BasketStatus {
        return when (menuType) {
            is BasketMenuState.Available.Current -> BasketStatus.OPEN
            is BasketMenuState.Available.SameDay -> getPreorderStatus(menuType.menu, timeZone)
            is BasketMenuState.Available.FutureDay -> getPreorderStatus(menuType.menu, timeZone)
            is BasketMenuState.Unavailable -> BasketStatus.CLOSED
        }
    }

    /**
     * Returns an ISO-8601 UTC instant string. It is the current clock instant when the service is
     * open now or Unavailable, and otherwise the slot's start converted by toUtcTime.
     */
    private fun formatNextAvailable(deliveryMenuType: BasketMenuState, timeZone: String): String {
        return when (deliveryMenuType) {
            is BasketMenuState.Available.Current -> DateTimeFormatter.ISO_INSTANT.format(clock.instant())
            is BasketMenuState.Available.SameDay -> deliveryMenuType.schedule.toUtcTime(timeZone)
            is BasketMenuState.Available.FutureDay -> deliveryMenuType.schedule.toUtcTime(timeZone)
            BasketMenuState.Unavailable -> DateTimeFormatter.ISO_INSTANT.format(clock.instant())
        }
    }

    /**
     * Forwards the found slot's local time and weekday name to the private converter below.
     */
    private fun ScheduleLookup.Found.toUtcTime(timeZone: String): String {
        return toUtcTime(
            localTime = localTime,
            dayOfWeek = dayOfWeek,
            timeZone = timeZone
        )
    }

    /**
     * The date comes from the clock's own zone, and the weekday is resolved as that date or the
     * next matching day after it. For example, on a Wednesday,
     * "monday" gives the following Monday. In a zone at UTC+1, "18:30" becomes 17:30Z.
     */
    private fun toUtcTime(localTime: String, dayOfWeek: String, timeZone: String): String {
        // LocalTime.parse expects ISO text such as "18:30" and throws DateTimeParseException
        // otherwise.
        val time = LocalTime.parse(localTime)
        // The name is upper-cased for DayOfWeek.valueOf, so "monday" and "Monday" both work here.
        // An unknown name throws IllegalArgumentException.
        val day = DayOfWeek.valueOf(dayOfWeek.uppercase())

        // nextOrSame keeps today when today is the wanted weekday, even if that time has already
        // passed. For example, on a Monday at 20:00, a Monday 18:30 slot gives today at 18:30, not
        // the Monday a week later.
        val localDateTime = LocalDateTime.of(
            LocalDate.now(clock).with(TemporalAdjusters.nextOrSame(day)),
            time
        )

        // ZoneId.of throws for an unrecognised zone id. A local time inside a daylight-saving gap
        // is shifted later by the length of the gap.
        val from = ZonedDateTime.of(
            localDateTime,
            ZoneId.of(timeZone)
        )

        // ISO_INSTANT prints the UTC instant with a trailing Z.
        return DateTimeFormatter.ISO_INSTANT.format(from.withZoneSameInstant(ZoneOffset.UTC))
    }

    /**
     * Only the menu's preorder ranges and the restaurant time zone reach the resolver. True maps
     * to PREORDER and false to CLOSED, so this never returns OPEN.
     */
    private fun getPreorderStatus(menu: DisplayModifier, timeZone: String): BasketStatus {
        val isPreorderAvailable = preorderResolver.isPreorderAvailable(
            preorderTimeRanges = menu.preorderRanges,
            timeZone = timeZone
        )

        return if (isPreorderAvailable) {
            BasketStatus.PREORDER
        } else {
            BasketStatus.CLOSED
        }
    }

    /**
     * mapNotNull queries the resolver for every menu before firstOrNull is applied, even after a
     * match. The result is the first matching menu in list order, or null when the list is empty
     * or nothing matches.
     */
    private fun findOpenMenus(
        menus: List<DisplayModifier>,
        timeZone: String,
        serviceType: ServiceType
    ): BasketMenuState? {
        return menus.mapNotNull { menu ->
            when (val scheduleResult = scheduleResolver.resolveCurrentSlot(menu.schedules, timeZone)) {
                is ScheduleLookup.Found ->
                    BasketMenuState.Available.Current(menu, scheduleResult, serviceType)
                is ScheduleLookup.NotFound ->
                    null
            }
        }.firstOrNull()
    }

    /**
     * Same scan as findOpenMenus, but using the upcoming-slot lookup and wrapping hits as SameDay.
     */
    private fun findNextMenus(
        menus: List<DisplayModifier>,
        timeZone: String,
        serviceType: ServiceType
    ): BasketMenuState? {
        return menus.mapNotNull { menu ->
            when (val scheduleResult = scheduleResolver.resolveUpcomingSlot(menu.schedules, timeZone)) {
                is ScheduleLookup.Found ->
                    BasketMenuState.Available.SameDay(menu, scheduleResult, serviceType)
                is ScheduleLookup.NotFound ->
                    null
            }
        }.firstOrNull()
    }

    /**
     * Same scan, using the next-slot lookup without a time zone and wrapping hits as FutureDay.
     */
    private fun findScheduledMenus(
        menus: List<DisplayModifier>,
        serviceType: ServiceType
    ): BasketMenuState? {
        return menus.mapNotNull { menu ->
            when (val scheduleResult = scheduleResolver.resolveNextSlot(menu.schedules)) {
                is ScheduleLookup.Found ->
                    BasketMenuState.Available.FutureDay(menu, scheduleResult, serviceType)
                is ScheduleLookup.NotFound ->
                    null
            }
        }.firstOrNull()
    }

    /**
     * Three separate placeholder schedules, used only when all three services are Unavailable.
     */
    private fun closedSchedules(): DomainSchedules {
        return DomainSchedules(closedSchedule(), closedSchedule(), closedSchedule())
    }

    /**
     * Placeholder for a service without a slot: midnight on Monday lasting zero minutes, not a
     * real opening time.
     */
    private fun closedSchedule() = DomainSchedule(
        hours = "00:00",
        dayOfWeek = DayOfWeek.MONDAY,
        minutes = 0,
        isNextDay = false
    )

    private fun mapCuisineTypes(cuisineTypes: List<Cuisine>): List<DomainCuisine> {
        return cuisineTypes.map { DomainCuisine(name = it.name, seoName = it.seoName) }
    }

    /**
     * Unavailable maps to the placeholder; an Available state in any tier uses its found slot.
     */
    private fun toSchedule(menuType: BasketMenuState): DomainSchedule {
        return when (menuType) {
            BasketMenuState.Unavailable -> closedSchedule()
            is BasketMenuState.Available -> menuType.schedule.toDaySchedule()
        }
    }

    /**
     * Unlike toUtcTime, the weekday here goes through parseDayOfWeek, which accepts only
     * capitalised names such as "Monday" and throws for "monday".
     */
    private fun ScheduleLookup.Found.toDaySchedule(): DomainSchedule {
        return DomainSchedule(
            hours = localTime,
            dayOfWeek = parseDayOfWeek(dayOfWeek),
            isNextDay = isSameDay,
            minutes = workingTime
        )
    }

    /**
     * If all three services are Unavailable, the result is the all-placeholder set and a log line
     * is written. If at least one is Available, each service is mapped on its own, so the
     * Unavailable ones still get placeholders and nothing is logged.
     */
    private fun toSchedules(
        deliveryMenuType: BasketMenuState,
        collectionMenuType: BasketMenuState,
        dineInMenuType: BasketMenuState
    ): DomainSchedules {
        return if (deliveryMenuType == BasketMenuState.Unavailable &&
            collectionMenuType == BasketMenuState.Unavailable &&
            dineInMenuType == BasketMenuState.Unavailable
        ) {
            closedSchedules().also {
                menuLogger.log("Schedule not found")
            }
        } else {
            DomainSchedules(
                delivery = toSchedule(deliveryMenuType),
                collection = toSchedule(collectionMenuType),
                dineIn = toSchedule(dineInMenuType)
            )
        }
    }

    /**
     * An Available menu carries the service it was found for, which under PREFER_DELIVERY can be
     * collection. When nothing is displayed, the hint decides instead.
     */
    private fun resolveServiceType(serviceTypeHint: ServiceRequirement, menu: BasketMenuState): ServiceType {
        return when (menu) {
            is BasketMenuState.Unavailable -> defaultServiceType(serviceTypeHint)
            is BasketMenuState.Available -> menu.serviceType
        }
    }

    /**
     * PREFER_DELIVERY falls back to DELIVERY, the same as REQUIRE_DELIVERY.
     */
    private fun defaultServiceType(serviceTypeHint: ServiceRequirement): ServiceType {
        return when (serviceTypeHint) {
            REQUIRE_DELIVERY,
            PREFER_DELIVERY -> ServiceType.DELIVERY
            REQUIRE_COLLECTION -> ServiceType.COLLECTION
            REQUIRE_DINE_IN -> ServiceType.DINE_IN
        }
    }

    /**
     * Each service is resolved once, and that state is reused for the choice, the statuses, the
     * schedules and the service list, so all of them agree. The call throws if manifest data fails
     * parseServiceType, parseDayOfWeek or the time and zone parsing.
     */
    fun mapMenuManifest(serviceTypeHint: ServiceRequirement, menuManifest: MenuManifest): Menu {
        val timeZone = menuManifest.restaurant.timeZone

        // Each literal key must both appear in a menu's serviceTypes list and match a ServiceType
        // rawValue, ignoring case.
        val menuDelivery = findMenuForService("delivery", menuManifest, timeZone)
        val menuCollection = findMenuForService("collection", menuManifest, timeZone)
        val menuDineIn = findMenuForService("dineIn", menuManifest, timeZone)
        val menuToDisplay = chooseMenu(serviceTypeHint, menuDelivery, menuCollection, menuDineIn, timeZone)

        val menuVersion = menuManifest.menuVersion
        val name = menuManifest.restaurant.restaurantName
        val seoName = menuManifest.restaurant.restaurantSeoName
        val id = menuManifest.restaurantId
        val phoneNumber = menuManifest.restaurant.restaurantPhoneNumber
        val location = mapLocation(menuManifest.restaurant.restaurantLocation)
        val menu = getMenuManifest(menuToDisplay)
        // orEmpty gives an empty menu id and description when nothing is displayed.
        val menuId = menu?.menuGroupId.orEmpty()
        val menuDescription = menu?.description.orEmpty()
        val deliveryStatus = getAvailability(menuDelivery, timeZone)
        val collectionStatus = getAvailability(menuCollection, timeZone)
        val dineInStatus = getAvailability(menuDineIn, timeZone)
        val logoUrl = menuManifest.restaurant.logoUrl
        val bannerUrl = menuManifest.restaurant.bannerUrl
        val schedules = toSchedules(menuDelivery, menuCollection, menuDineIn)
        val cuisineTypes = mapCuisineTypes(menuManifest.restaurant.cuisines)
        val serviceType = resolveServiceType(serviceTypeHint, menuToDisplay)
        val availableServiceTypes = collectServiceTypes(menuDelivery, menuCollection, menuDineIn)
        val categories = mapCategories(menu?.categories)
        val tags = menuManifest.restaurant.tags
        val isNew = menuManifest.restaurant.isBeforeTime(clock)
        val itemsUrl = menuManifest.itemsUrl
        val itemDetailsUrl = menuManifest.itemDetailsUrl
        // The restaurant counts as offline either when the manifest flags it or when no menu fits
        // the hint.
        val isOffline = menuManifest.restaurant.isUnavailable(menuToDisplay)
        val isHalal = menuManifest.restaurant.isHalal
        val allergenWebviewUrl = sanitizeUrl(menuManifest.restaurant.allergenUrl)
        // Only the delivery state is passed, whichever menu is displayed.
        val nextAvailableAt = formatNextAvailable(menuDelivery, timeZone)
        val alcoholLicenseId = menuManifest.restaurant.alcoholLicenseId
        val energyUnits = menuManifest.restaurant.energyUnits
        val storeFrontType = menuManifest.restaurant.storeFrontType
        val hasManyCategoryImages = menu?.hasManyCategoryImages ?: false
        val hasManyProductImages = menu?.hasManyProductImages ?: false
        val language = mapLanguageSettings(
            menuManifest.language,
            menuManifest.fallBackLanguage,
            menuManifest.supportedLanguages
        )

        return Menu(
            menuVersion = menuVersion,
            restaurantName = name,
            restaurantSeoName = seoName,
            restaurantId = id,
            restaurantPhoneNumber = phoneNumber,
            timeZone = timeZone,
            location = location,
            menuId = menuId,
            menuDescription = menuDescription,
            isDeliveryMenuAvailable = deliveryStatus,
            isCollectionMenuAvailable = collectionStatus,
            isDineInMenuAvailable = dineInStatus,
            logoUrl = logoUrl,
            bannerUrl = bannerUrl,
            schedules = schedules,
            cuisineTypes = cuisineTypes,
            serviceType = serviceType,
            availableServiceTypes = availableServiceTypes,
            categories = categories,
            tags = tags,
            isOffline = isOffline,
            isNew = isNew,
            itemsUrl = itemsUrl,
            itemDetailsUrl = itemDetailsUrl,
            isHalal = isHalal,
            allergenWebviewUrl = allergenWebviewUrl,
            nextAvailableAt = nextAvailableAt,
            alcoholLicenseId = alcoholLicenseId,
            shouldDisplayEnergyUnits = energyUnits,
            storeFrontType = storeFrontType,
            hasManyCategoryImages = hasManyCategoryImages,
            hasManyProductImages = hasManyProductImages,
            language = language
        )
    }

    /**
     * The fields are passed by position, so their order must match Location's constructor.
     */
    private fun mapLocation(location: ItemVariation) = Location(location.address, location.postcode, location.city, location.latitude, location.longitude)

    /**
     * Returns null unless all three inputs are present. An empty supportedLanguages list still
     * produces a MenuLanguageInfo.
     */
    private fun mapLanguageSettings(requestedLanguage: String?, fallBackLanguage: String?, supportedLanguages: List<SupportedLanguage>?): MenuLanguageInfo? {
        if (requestedLanguage == null || fallBackLanguage == null || supportedLanguages == null) return null

        return MenuLanguageInfo(requestedLanguage, fallBackLanguage, mapSupportedLanguages(supportedLanguages))
    }

    /**
     * isNew is true only while the clock is strictly before newUntilDate, once parsed into epoch
     * milliseconds.
     */
    private fun MenuManifest.Restaurant.isBeforeTime(clock: Clock): Boolean {
        return clock.instant().toEpochMilli() < DayOfWeekUtil.parseEpochMillis(newUntilDate)
    }

    private fun MenuManifest.Restaurant.isUnavailable(menuToDisplay: BasketMenuState): Boolean {
        return isOffline || menuToDisplay is BasketMenuState.Unavailable
    }

    /**
     * The URL is kept only if java.net.URL accepts it and it converts to a URI. Any failure, such
     * as a missing scheme or an unescaped space, yields an empty string.
     */
    private fun sanitizeUrl(url: String): String {
        return try {
            URL(url).toURI()
            url
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Matching is exact and case-sensitive on capitalised English names. Anything else throws,
     * which fails the whole mapMenuManifest call.
     */
    private fun parseDayOfWeek(value: String): DayOfWeek {
        return when (value) {
            "Monday" -> DayOfWeek.MONDAY
            "Tuesday" -> DayOfWeek.TUESDAY
            "Wednesday" -> DayOfWeek.WEDNESDAY
            "Thursday" -> DayOfWeek.THURSDAY
            "Friday" -> DayOfWeek.FRIDAY
            "Saturday" -> DayOfWeek.SATURDAY
            "Sunday" -> DayOfWeek.SUNDAY
            else -> throw IllegalArgumentException("day not found")
        }
    }

    /**
     * A null list, as when no menu is displayed, maps to an empty list.
     */
    private fun mapCategories(categories: List<Category>?): List<DomainCategory> {
        return categories.orEmpty().map { category -> mapCategory(category) }
    }

    /**
     * itemIds is copied with toList, so the domain category holds its own list. The other fields
     * are passed by position.
     */
    private fun mapCategory(category: Category): DomainCategory = DomainCategory(
        category.id,
        category.name,
        category.preview,
        category.itemIds.toList(),
        category.description,
        category.images
    )

    companion object
}
