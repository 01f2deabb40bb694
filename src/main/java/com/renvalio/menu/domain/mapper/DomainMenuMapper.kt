/*
 * Turns a network MenuManifest into a single DomainMenu for one area id and one service-type hint.
 * For delivery and for collection separately, it keeps the manifest menus whose serviceTypes
 * contain that service. It then classifies them as Current, SameDay, FutureDay or NotFound through
 * MenuScheduleResolver, trying those tiers in that order. The two classifications drive menu
 * selection, the open, preorder or closed status, the schedules, the supported service types and
 * the opening instant. Time-dependent results use the injected Clock and the manifest's time-zone
 * id, so two calls with the same manifest can differ as time passes.
 */
package com.renvalio.menu.domain.mapper

import com.renvalio.menu.domain.model.Current
import com.renvalio.menu.domain.model.DomainCategory
import com.renvalio.menu.domain.model.DomainCuisine
import com.renvalio.menu.domain.model.DomainDeliveryArea
import com.renvalio.menu.domain.model.DomainLocation
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.domain.model.DomainSchedule
import com.renvalio.menu.domain.model.DomainSchedules
import com.renvalio.menu.domain.model.FutureDay
import com.renvalio.menu.domain.model.MenuStatus
import com.renvalio.menu.domain.model.MenuType
import com.renvalio.menu.domain.model.NotFound
import com.renvalio.menu.domain.model.SameDay
import com.renvalio.menu.domain.model.ScheduleResult
import app.menu.model.ServiceType
import app.menu.model.ServiceRequirement as ServiceTypeHint
import com.renvalio.menu.domain.resolver.MenuScheduleResolver
import com.renvalio.menu.domain.resolver.PreorderResolver
import com.renvalio.menu.network.model.Category
import com.renvalio.menu.network.model.CuisineType
import com.renvalio.menu.network.model.Location
import com.renvalio.menu.network.model.Menu
import com.renvalio.menu.network.model.MenuManifest
import com.renvalio.menu.repository.MenuLogger
import com.renvalio.utilities.time.Dates
import java.net.URL
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import org.threeten.bp.Clock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Holds no mutable state of its own; each map call works from its arguments, the injected
 * resolvers, the clock and the service-type mapper.
 */
class DomainMenuMapper @Inject constructor(
    private val scheduleResolver: MenuScheduleResolver,
    private val preorderResolver: PreorderResolver,
    private val clock: Clock,
    private val serviceTypeMapper: ServiceTypeMapper,
    private val menuLogger: MenuLogger
) {

    /**
     * Both services are classified once and reused by every derived field. When no menu is
     * selected, the group id and description are empty, categories are empty, the delivery area is
     * all zeros and isOffline is true.
     */
    fun map(
        areaId: String,
        serviceTypeHint: ServiceTypeHint,
        menuManifest: MenuManifest
    ): DomainMenu {
        // This zone-id string goes to the resolvers and, for SameDay or FutureDay opening times,
        // to ZoneId.of, which throws on an unknown id.
        val timeZone = menuManifest.restaurantInfo.timeZone

        // Both classifications are computed before selection because selectMenu,
        // availableServiceTypes and mapSchedules compare them with each other.
        val deliveryType = findMenuForService(SERVICE_DELIVERY, menuManifest, timeZone)
        val collectionType = findMenuForService(SERVICE_COLLECTION, menuManifest, timeZone)

        val selectedMenu = selectMenu(serviceTypeHint, deliveryType, collectionType)

        return DomainMenu(
            restaurantName = menuManifest.restaurantInfo.name,
            restaurantSeoName = menuManifest.restaurantInfo.seoName,
            restaurantId = menuManifest.restaurantId,
            restaurantPhoneNumber = menuManifest.restaurantInfo.allergenPhoneNumber,
            restaurantLocation = mapLocation(menuManifest.restaurantInfo.location),
            menuGroupId = selectedMenu?.menuGroupId ?: EMPTY_STRING,
            description = selectedMenu?.description ?: EMPTY_STRING,
            deliveryMenuStatus = resolveStatus(deliveryType, timeZone),
            collectionMenuStatus = resolveStatus(collectionType, timeZone),
            logoUrl = menuManifest.restaurantInfo.logoUrl,
            schedules = mapSchedules(deliveryType, collectionType),
            cuisines = mapCuisines(menuManifest.restaurantInfo.cuisineTypes),
            serviceType = mapServiceType(selectedMenu),
            supportedServiceTypes = availableServiceTypes(deliveryType, collectionType),
            deliveryArea = resolveDeliveryArea(areaId, selectedMenu),
            categories = mapCategories(selectedMenu?.categories),
            tags = menuManifest.restaurantInfo.tags,
            isNew = isNewUntil(menuManifest.restaurantInfo.newUntilDate),
            itemsUrl = menuManifest.itemsUrl,
            itemDetailsUrl = menuManifest.itemDetailsUrl,
            isOffline = isUnavailable(
                isOffline = menuManifest.restaurantInfo.isOffline,
                selectedMenu = selectedMenu
            ),
            isHalal = menuManifest.restaurantInfo.isHalal,
            allergenUrl = validateUrl(menuManifest.restaurantInfo.allergenUrl),
            openingTime = resolveOpeningTime(
                if (deliveryType == NotFound) collectionType else deliveryType,
                timeZone
            ),
            alcoholLicenseId = menuManifest.restaurantInfo.alcoholLicenseId,
        )
    }

    /**
     * REQUIRE_DINE_IN always selects no menu, so with that hint the result is always offline,
     * whatever the restaurant flag says.
     */
    private fun isUnavailable(isOffline: Boolean, selectedMenu: Menu?): Boolean {
        return isOffline || selectedMenu == null
    }

    /**
     * The URL constructor rejects strings with no known protocol, and toURI rejects characters URI
     * syntax forbids. Any exception yields an empty string, so "not a url" becomes "" while a
     * well-formed https link is returned unchanged.
     */
    private fun validateUrl(url: String): String {
        return try {
            URL(url).toURI()
            url
        } catch (e: Exception) {
            EMPTY_STRING
        }
    }

    /**
     * Uses find, so the match may sit anywhere in input. The result is capture group 1 of the
     * first match, for example "^(\d+)" on "123-abc" gives "123". A group that took no part in the
     * match gives an empty string.
     */
    private fun extractByRegex(regex: String?, input: String): String {
        if (regex.isNullOrEmpty()) {
            return EMPTY_STRING
        }
        // An invalid pattern makes compile throw PatternSyntaxException, which is not caught here.
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(input)
        return if (matcher.find()) {
            matcher.group(1) ?: EMPTY_STRING
        } else {
            EMPTY_STRING
        }
    }

    /**
     * A null category list from the selected menu, or no selected menu, maps to an empty list.
     */
    private fun mapCategories(categories: List<Category>?): List<DomainCategory> {
        return (categories ?: emptyList()).map { it.toDomain() }
    }

    /**
     * toList builds a new list, so the domain category does not hold the network model's
     * collection instance.
     */
    private fun Category.toDomain(): DomainCategory {
        return DomainCategory(
            id = this.id,
            name = this.name,
            preview = this.preview,
            buy1Get1Free = this.buy1Get1Free,
            buy1Get1HalfPrice = this.buy1Get1HalfPrice,
            itemIds = this.itemIds.toList(),
            description = this.description,
        )
    }

    private fun mapCuisines(cuisineTypes: List<CuisineType>): List<DomainCuisine> {
        return cuisineTypes.map { cuisine ->
            DomainCuisine(name = cuisine.name, seoName = cuisine.seoName)
        }
    }

    /**
     * Returns null only when the hint rules out every found menu. A REQUIRE hint takes its
     * service's menu at any tier. The preferring hint compares the two tiers.
     */
    private fun selectMenu(
        serviceTypeHint: ServiceTypeHint,
        deliveryType: MenuType,
        collectionType: MenuType
    ): Menu? {
        return when (serviceTypeHint) {
            // A collection menu is only preferred when it opens earlier than the delivery menu
            ServiceTypeHint.PREFER_DELIVERY -> {
                when {
                    // A delivery menu open now always wins, whatever collection offers.
                    deliveryType is Current -> deliveryType.menu
                    // Delivery opens later today: collection is taken only if it is open right
                    // now, otherwise the same-day delivery menu.
                    deliveryType is SameDay -> (collectionType as? Current)?.menu
                        ?: deliveryType.menu
                    // Delivery opens on a later day: collection open now or later today wins. For
                    // example, delivery opening Tuesday loses to collection open now, but two
                    // future menus keep delivery.
                    deliveryType is FutureDay -> when (collectionType) {
                        is Current -> collectionType.menu
                        is SameDay -> collectionType.menu
                        else -> deliveryType.menu
                    }
                    else -> when (collectionType) {
                        is Current -> collectionType.menu
                        is SameDay -> collectionType.menu
                        is FutureDay -> collectionType.menu
                        is NotFound -> null
                    }
                }
            }
            // Any found delivery menu is used regardless of how far off its schedule is; only
            // NotFound yields null.
            ServiceTypeHint.REQUIRE_DELIVERY -> {
                when (deliveryType) {
                    is Current -> deliveryType.menu
                    is SameDay -> deliveryType.menu
                    is FutureDay -> deliveryType.menu
                    is NotFound -> null
                }
            }
            // Mirrors the delivery branch for collection menus.
            ServiceTypeHint.REQUIRE_COLLECTION -> {
                when (collectionType) {
                    is Current -> collectionType.menu
                    is SameDay -> collectionType.menu
                    is FutureDay -> collectionType.menu
                    is NotFound -> null
                }
            }
            // These menus hold delivery and collection only.
            ServiceTypeHint.REQUIRE_DINE_IN -> null
        }
    }

    /**
     * A selected menu passed a filter requiring delivery or collection in its serviceTypes, so the
     * list is non-empty. Its first entry is used, which may not be the service the menu was chosen
     * for. With no menu the string "delivery" is mapped.
     */
    private fun mapServiceType(selectedMenu: Menu?): ServiceType {
        val selectedServiceType = selectedMenu?.serviceTypes?.get(0) ?: SERVICE_DELIVERY
        return serviceTypeMapper.map(selectedServiceType)
    }

    private fun availableServiceTypes(
        deliveryType: MenuType,
        collectionType: MenuType
    ): List<ServiceType> {
        // Checked in order. When both services are NotFound, the else branch still returns a list
        // holding COLLECTION.
        return when {
            deliveryType != NotFound && collectionType != NotFound -> listOf(
                ServiceType.DELIVERY,
                ServiceType.COLLECTION
            )
            deliveryType != NotFound -> listOf(ServiceType.DELIVERY)
            else -> listOf(ServiceType.COLLECTION)
        }
    }

    /**
     * The caller's areaId is first reduced by the menu's regex, then matched against the menu's
     * own delivery areas.
     */
    private fun resolveDeliveryArea(
        areaId: String,
        selectedMenu: Menu?
    ): DomainDeliveryArea {
        // No selected menu means no policy to read, so minimum order and both charges are zero.
        return if (selectedMenu == null) {
                DomainDeliveryArea(0.0, 0.0, 0.0)
            } else {
                val extractedAreaId =
                    extractByRegex(selectedMenu.locationToDeliveryAreaIdRegex, areaId)

                // The comparison ignores case, so "ab1" matches an area id "AB1". If several areas
                // match, the first in the menu's order is used.
                val area: DomainDeliveryArea? = selectedMenu.deliveryAreas
                    .filter {
                        extractedAreaId.equals(it.areaId, ignoreCase = true)
                    }.map { deliveryArea ->
                        DomainDeliveryArea(
                            minimumOrderValue = deliveryArea.deliveryPolicy.minimumOrderValue,
                            deliveryChargeBelowThreshold =
                            deliveryArea.deliveryPolicy.deliveryChargeBelowThreshold,
                            deliveryChargeAboveThreshold =
                            deliveryArea.deliveryPolicy.deliveryChargeAboveThreshold
                        )
                    }.firstOrNull()

                // No matching area, including a missing or non-matching regex, falls back to the
                // menu's default delivery policy.
                area ?: DomainDeliveryArea(
                    minimumOrderValue = selectedMenu.defaultDeliveryPolicy.minimumOrderValue,
                    deliveryChargeBelowThreshold =
                    selectedMenu.defaultDeliveryPolicy.deliveryChargeBelowThreshold,
                    deliveryChargeAboveThreshold =
                    selectedMenu.defaultDeliveryPolicy.deliveryChargeAboveThreshold
                )
            }
    }

    /**
     * Membership in serviceTypes uses equals, so the service string must match exactly, including
     * case. A lower tier is searched only when every higher tier found nothing. Within a tier the
     * first menu in manifest order wins.
     */
    private fun findMenuForService(
        serviceType: String,
        menuManifest: MenuManifest,
        timeZone: String
    ): MenuType = menuManifest.menus
        .asSequence()
        .filter { serviceType in it.serviceTypes }
        .toList()
        .let { menus ->
            findCurrentMenu(menus, timeZone)
                ?: findSameDayMenu(menus, timeZone)
                ?: findFutureDayMenu(menus)
                ?: NotFound
        }

    /**
     * mapNotNull runs over the whole list before firstOrNull, so the resolver is asked about every
     * filtered menu, not just until the first hit.
     */
    private fun findCurrentMenu(menus: List<Menu>, timeZone: String): MenuType? =
        menus
            .mapNotNull {
                when (
                    val result = scheduleResolver.getCurrentSchedule(it.schedules, timeZone)
                ) {
                    is ScheduleResult.Found -> Current(it, result)
                    is ScheduleResult.NotFound -> null
                }
            }.firstOrNull()

    /**
     * Same pattern as the current-menu search, but for menus that open later on the current day.
     */
    private fun findSameDayMenu(menus: List<Menu>, timeZone: String): MenuType? =
        menus
            .mapNotNull {
                when (
                    val result = scheduleResolver.getSameDaySchedule(it.schedules, timeZone)
                ) {
                    is ScheduleResult.Found -> SameDay(it, result)
                    is ScheduleResult.NotFound -> null
                }
            }.firstOrNull()

    /**
     * Unlike the other two tiers, no time zone is passed to the resolver here.
     */
    private fun findFutureDayMenu(menus: List<Menu>): MenuType? =
        menus
            .mapNotNull {
                when (val result = scheduleResolver.getFutureDaySchedule(it.schedules)) {
                    is ScheduleResult.Found -> FutureDay(it, result)
                    is ScheduleResult.NotFound -> null
                }
            }.firstOrNull()

    /**
     * True while the clock's instant is strictly before the parsed date; at that exact millisecond
     * and after, the restaurant is no longer new.
     */
    private fun isNewUntil(date: String): Boolean {
        return clock.instant().toEpochMilli() < Dates.parseUTCDateTime(date)
    }

    private fun mapLocation(location: Location): DomainLocation =
        DomainLocation(
            address = location.address,
            postcode = location.postcode,
            city = location.city,
            latitude = location.latitude,
            longitude = location.longitude
        )

    /**
     * Used for both delivery and collection. Only a currently open menu
     * counts as OPEN. Same-day and future-day menus are PREORDER or CLOSED depending on preorder
     * times.
     */
    private fun resolveStatus(
        menuType: MenuType,
        timeZone: String
    ): MenuStatus = when (menuType) {
        is Current -> MenuStatus.OPEN
        is FutureDay -> resolvePreorderStatus(menuType.menu, timeZone)
        is SameDay -> resolvePreorderStatus(menuType.menu, timeZone)
        is NotFound -> MenuStatus.CLOSED
    }

    /**
     * A menu that is not open now becomes PREORDER only when the preorder resolver accepts its
     * preorder-enabled times in the restaurant's zone.
     */
    private fun resolvePreorderStatus(
        menu: Menu,
        timeZone: String
    ): MenuStatus = if (preorderResolver.isPreOrderAvailable(menu.preorderEnabledTimes, timeZone)) {
        MenuStatus.PREORDER
    } else {
        MenuStatus.CLOSED
    }

    /**
     * The delivery type feeds this, or the collection type when no delivery menu exists. An open
     * or missing menu reports the current instant rather than a schedule time.
     */
    private fun resolveOpeningTime(
        menuType: MenuType,
        timeZone: String
    ): String = when (menuType) {
        is Current -> DateTimeFormatter.ISO_INSTANT.format(clock.instant())
        is FutureDay -> resolveScheduleInstant(
            time = menuType.schedule.localTime,
            dayName = menuType.schedule.dayOfWeek,
            timeZone = timeZone,
            isSameDay = false
        )
        is SameDay -> resolveScheduleInstant(
            time = menuType.schedule.localTime,
            dayName = menuType.schedule.dayOfWeek,
            timeZone = timeZone,
            isSameDay = true
        )
        is NotFound -> DateTimeFormatter.ISO_INSTANT.format(clock.instant())
    }

    /**
     * Builds the next wall-clock occurrence of a schedule in the restaurant's zone and returns it
     * as an ISO-8601 UTC instant string.
     */
    private fun resolveScheduleInstant(
        time: String,
        dayName: String,
        timeZone: String,
        isSameDay: Boolean
    ): String {
        // Expects ISO local time such as "17:30"; other formats throw DateTimeParseException.
        val localTime = LocalTime.parse(time)
        // Uppercasing lets "Monday" match the enum constant MONDAY; a name that is not a day
        // throws IllegalArgumentException.
        val dayOfWeek = DayOfWeek.valueOf(dayName.uppercase(Locale.ROOT))
        // The date is the next occurrence of the day, taken in the restaurant's zone: today for a
        // same-day schedule, a later day for a future one. On a Wednesday, "Monday" gives the date
        // five days later, and a future "Wednesday" the date a week later.
        val scheduledDate = LocalDate.now(clock.withZone(ZoneId.of(timeZone)))
            .with(if (isSameDay) TemporalAdjusters.nextOrSame(dayOfWeek) else TemporalAdjusters.next(dayOfWeek))
        val scheduledDateTime = LocalDateTime.of(scheduledDate, localTime)
        val restaurantZone = ZoneId.of(timeZone)
        // If the local time falls in a daylight-saving gap, java.time moves it forward by the gap
        // length. In an overlap it takes the earlier offset.
        val restaurantTime = ZonedDateTime.of(scheduledDateTime, restaurantZone)
        // A schedule of 18:00 in a zone at UTC+1 becomes 17:00 UTC, which ISO_INSTANT prints with
        // a Z suffix.
        val utcTime = restaurantTime.withZoneSameInstant(ZoneOffset.UTC)
        return DateTimeFormatter.ISO_INSTANT.format(utcTime)
    }

    /**
     * The log line and the pair of placeholders appear only when both services are missing. When
     * just one is missing, that side alone gets a placeholder, without logging.
     */
    private fun mapSchedules(
        deliveryType: MenuType,
        collectionType: MenuType
    ) = if (deliveryType == NotFound && collectionType == NotFound) {
        defaultSchedules().also { menuLogger.log("Schedule not found") }
    } else {
        DomainSchedules(
            delivery = mapSchedule(deliveryType),
            collection = mapSchedule(collectionType)
        )
    }

    /**
     * Every found tier carries a schedule result, so only NotFound needs a placeholder.
     */
    private fun mapSchedule(type: MenuType): DomainSchedule {
        return when (type) {
            is NotFound -> defaultSchedule()
            is Current -> mapFoundSchedule(type.schedule)
            is SameDay -> mapFoundSchedule(type.schedule)
            is FutureDay -> mapFoundSchedule(type.schedule)
        }
    }

    /**
     * Copies the resolver's fields; only the day name is converted, and that conversion can throw.
     */
    private fun mapFoundSchedule(found: ScheduleResult.Found): DomainSchedule {
        return DomainSchedule(
            openingTime = found.localTime,
            dayOfWeek = parseDayOfWeek(found.dayOfWeek),
            workingHours = found.workingTime,
            isSameDay = found.isSameDay,
        )
    }

    /**
     * Matching is exact and case-sensitive, unlike resolveScheduleInstant, which uppercases first.
     * Here "monday" or "MONDAY" throws, while the other path would accept them.
     */
    private fun parseDayOfWeek(day: String): DayOfWeek = when (day) {
        "Monday" -> DayOfWeek.MONDAY
        "Tuesday" -> DayOfWeek.TUESDAY
        "Wednesday" -> DayOfWeek.WEDNESDAY
        "Thursday" -> DayOfWeek.THURSDAY
        "Friday" -> DayOfWeek.FRIDAY
        "Saturday" -> DayOfWeek.SATURDAY
        "Sunday" -> DayOfWeek.SUNDAY
        else -> throw IllegalArgumentException("day not found")
    }

    /**
     * Placeholder for a missing service: Monday at 00:00 with zero working hours and not same-day.
     */
    private fun defaultSchedule() =
        DomainSchedule(
            openingTime = "00:00",
            dayOfWeek = DayOfWeek.MONDAY,
            workingHours = 0,
            isSameDay = false
        )

    private fun defaultSchedules() = DomainSchedules(
        defaultSchedule(),
        defaultSchedule()
    )

    /**
     * The two service strings are compared with equals against each Menu's serviceTypes entries,
     * and "delivery" is also the fallback passed to the service-type mapper.
     */
    internal companion object {
        private const val SERVICE_DELIVERY = "delivery"
        private const val SERVICE_COLLECTION = "collection"
        private const val EMPTY_STRING = ""
    }
}
