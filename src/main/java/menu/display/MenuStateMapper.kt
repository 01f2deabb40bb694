/*
 * Derives a DisplayServiceInfo from a domain Menu. Open and preorder flags come from the delivery
 * and collection statuses, and the exclusivity flags come from the supported service types.
 * Schedule display data is computed from each DomainSchedule's start time plus its working
 * minutes. The delivery ETA comes from the override when its range is valid, falls back to a range
 * derived from the delivery working time when it is not, and is Unknown when there is no override.
 */
package menu.display

import app.basket.display.DeliveryEta
import app.basket.display.DeliveryEta.Eta
import app.basket.display.DeliveryEta.Unknown
import app.basket.display.DisplaySchedule
import app.basket.display.DisplaySchedules
import app.basket.display.DisplayServiceInfo
import app.menu.model.BasketStatus
import app.menu.model.DomainSchedule
import app.menu.model.DomainSchedules
import app.menu.model.Menu
import app.menu.model.ServiceType
import dto.EtaDto
import dto.MenuOverride
import java.time.DayOfWeek
import java.time.LocalTime
import kotlin.math.max

/**
 * Builds the service availability info of a menu from the domain menu and its override.
 * Handles availability logic, ETA resolution, and display formatting.
 */
class MenuStateMapper {
  fun buildMenuAvailability(
    domainMenu: Menu,
    menuOverride: MenuOverride?,
  ): DisplayServiceInfo {
    return DisplayServiceInfo(
      defaultServiceType = domainMenu.serviceType,
      isDeliveryOpen = domainMenu.deliveryMenuStatus == BasketStatus.OPEN,
      isCollectionOpen = domainMenu.collectionMenuStatus == BasketStatus.OPEN,
      isDeliveryPreorder = domainMenu.deliveryMenuStatus == BasketStatus.PREORDER,
      isCollectionPreorder = domainMenu.collectionMenuStatus == BasketStatus.PREORDER,
      isCollectionOnly = isCollectionOnly(domainMenu),
      isDeliveryOnly = isDeliveryOnly(domainMenu),
      restaurantSchedule = buildScheduleInfo(domainMenu.schedules),
      deliveryOption = resolveMenuOverride(menuOverride, domainMenu),
    )
  }

  private fun resolveMenuOverride(
    menuOverride: MenuOverride?,
    domainMenu: Menu,
  ): DeliveryEta =
    if (menuOverride != null) {
      // An override whose ETA is missing or fails isValidEta still yields a range, taken from the
      // schedule; only a null override leads to Unknown.
      when (val currentEta = toEtaRange(menuOverride.delivery.eta)) {
        is Eta -> currentEta

        is Unknown -> createFallbackEta(domainMenu.schedules)
      }
    } else {
      DeliveryEta.Unknown
    }

  /**
   * For example, workingTime 40 gives 30–45, while workingTime 5 clamps the minimum to 0 and gives
   * 0–15.
   */
  private fun createFallbackEta(schedules: DomainSchedules): Eta =
    Eta(
      minEta = max(0, schedules.delivery.workingTime - 10),
      maxEta = max(0, schedules.delivery.workingTime - 10) + 15,
    )

  private fun toEtaRange(eta: EtaDto?): DeliveryEta =
    if (eta != null && eta.isValidEta()) {
      Eta(
        minEta = eta.minEta.toInt(),
        maxEta = eta.maxEta.toInt(),
      )
    } else {
      Unknown
    }

  /**
   * Both bounds must be positive and strictly ordered, so 20–20 or 0–30 count as invalid.
   */
  private fun EtaDto.isValidEta(): Boolean = minEta > 0 && maxEta > 0 && minEta < maxEta

  private fun buildScheduleInfo(schedules: DomainSchedules) =
    DisplaySchedules(
      delivery =
        DisplaySchedule(
          displayTime = schedules.delivery.computeDisplayTime(),
          dayOfWeek = schedules.delivery.computeDayOfWeek(),
          isSameDay = schedules.delivery.isOpenOnDay(),
          workingTime = schedules.delivery.workingTime,
        ),
      collection =
        DisplaySchedule(
          displayTime = schedules.collection.computeDisplayTime(),
          dayOfWeek = schedules.collection.computeDayOfWeek(),
          isSameDay = schedules.collection.isOpenOnDay(),
          workingTime = schedules.collection.workingTime,
        ),
    )

  /**
   * A true flag is rechecked against the computed close time and turns false when the working
   * period runs past midnight; a false flag is kept as it is.
   */
  private fun DomainSchedule.isOpenOnDay(): Boolean =
    when (isSameDay) {
      true -> isSameDay()
      false -> isSameDay
    }

  /**
   * The close time wraps around midnight: a start of "22:30:00" with 120 working minutes displays
   * "00:30".
   */
  private fun DomainSchedule.computeDisplayTime(): String {
    val openTime = LocalTime.parse(trimToMinutes())
    val closeTime = openTime.plusMinutes(workingTime.toLong())
    return closeTime.toString()
  }

  /**
   * The day moves forward once per midnight the working period crosses, and DayOfWeek.plus wraps
   * Sunday around to Monday.
   */
  private fun DomainSchedule.computeDayOfWeek(): DayOfWeek {
    val daysUntilNext = daysUntilNextOccurrence()
    return if (daysUntilNext == 0) {
      fromDay
    } else {
      fromDay.plus(daysUntilNext.toLong())
    }
  }

  /**
   * Returns how many days after fromDay the working time of this schedule ends.
   */
  private fun DomainSchedule.daysUntilNextOccurrence(): Int {
    val openTime = LocalTime.parse(trimToMinutes())
    // For example, 22:30 is 81000 seconds; adding 120 minutes gives 88200, and integer division by
    // 86400 gives 1.
    val closeTimeSeconds = openTime.toSecondOfDay() + workingTime * 60
    val secondsPerDay = 24 * 60 * 60
    return closeTimeSeconds / secondsPerDay
  }

  private fun DomainSchedule.isSameDay(): Boolean = daysUntilNextOccurrence() == 0

  /**
   * Keeps "HH:mm" and drops the seconds before parsing; fromTime must have at least five
   * characters, or substring throws.
   */
  private fun DomainSchedule.trimToMinutes(): String = fromTime.substring(0, 5)

  /**
   * A menu that supports both service types, or neither, is neither collection-only nor
   * delivery-only.
   */
  private fun isCollectionOnly(domainMenu: Menu): Boolean =
    domainMenu.supportedServiceTypes.contains(ServiceType.COLLECTION) &&
      !domainMenu.supportedServiceTypes.contains(ServiceType.DELIVERY)

  private fun isDeliveryOnly(domainMenu: Menu): Boolean =
    domainMenu.supportedServiceTypes.contains(ServiceType.DELIVERY) &&
      !domainMenu.supportedServiceTypes.contains(ServiceType.COLLECTION)
}
