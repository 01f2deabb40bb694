/*
 * Turns UK API restaurant data into domain delivery details, formatted opening times, delivery and
 * service types and preorder availability by overriding ApiToDomainMapper hooks. The injected
 * clock supplies the current instant and the zone that times are rendered in, while now is placed
 * in the system default zone for the day checks. Non-empty opening times are parsed as ISO zoned
 * date-times and throw if malformed.
 */
package com.renvalio.serp.screen.model.mapper.api

import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant
import com.renvalio.serp.screen.model.models.data.DeliveryDetails
import com.renvalio.serp.screen.model.models.data.Restaurant
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class UkApiToDomainMapper
  @JvmOverloads
  constructor(
    private val clock: Clock = Clock.system(ZoneId.systemDefault()),
  ) : ApiToDomainMapper() {

    // The minimum and maximum charge are both deliveryCost, so the range collapses to one value,
    // and null fields become 0.0.
    override fun getDeliveryDetails(apiRestaurant: ApiRestaurant) =
      DeliveryDetails(
        apiRestaurant.minimumDeliveryValue ?: 0.0,
        apiRestaurant.deliveryCost ?: 0.0,
        apiRestaurant.deliveryCost ?: 0.0,
      )

    override fun getDeliveryOpeningTime(apiRestaurant: ApiRestaurant): String? {
      val deliveryTimeExpectedIso = apiRestaurant.deliveryOpeningTime
      return if (deliveryTimeExpectedIso.isNullOrEmpty()) {
        null
      } else {
        val openingDateTime = ZonedDateTime.parse(apiRestaurant.deliveryOpeningTime)
        // now uses the system default zone rather than clock.zone, and the two differ only when
        // the clock was built with another zone.
        val now = clock.instant().atZone(ZoneId.systemDefault())
        val isSameDayAndAfterNow = isSameDayAndAfterNow(openingDateTime, now)
        if (isSameDayAndAfterNow) {
          // For example, an opening time of 18:00 with 45 working minutes renders as 18:45 in
          // short local form, and without working minutes the opening time itself is shown.
          val workingMinutes = apiRestaurant.deliveryWorkingTimeMinutes
          if (workingMinutes != null) {
            // Shift the opening time by the delivery working time when it is given
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(clock.zone)
              .format(openingDateTime.plusMinutes(workingMinutes.toLong()))
          } else {
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(clock.zone).format(openingDateTime)
          }
        } else {
          null
        }
      }
    }

    override fun getDeliveryType(
      restaurantTagList: List<String>?,
      serviceType: Restaurant.ServiceType,
    ): Restaurant.DeliveryType {
      // The tag list is ignored here, so COMPANY is never returned, and collection-only and any
      // other types give ALL.
      return when (serviceType) {
        Restaurant.ServiceType.DELIVERY_AND_COLLECTION,
        Restaurant.ServiceType.DELIVERY_ONLY,
        -> Restaurant.DeliveryType.RESTAURANT
        else -> Restaurant.DeliveryType.ALL
      }
    }

    override fun getOpeningTime(apiRestaurant: ApiRestaurant): String? {
      val restaurantOpeningTime = apiRestaurant.openingTime
      // takeIf maps an empty string to null, so null or empty input returns null without parsing.
      return restaurantOpeningTime.takeIf { !(it.isNullOrEmpty()) }?.let {
        val openingDateTime = ZonedDateTime.parse(restaurantOpeningTime)
        val now = clock.instant().atZone(ZoneId.systemDefault())
        val isSameDayAndAfterNow = isSameDayAndAfterNow(openingDateTime, now)
        if (isSameDayAndAfterNow) {
          DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(clock.zone)
            .format(ZonedDateTime.parse(restaurantOpeningTime))
        } else {
          null
        }
      }
    }

    override fun getRestaurantServiceType(apiRestaurant: ApiRestaurant): Restaurant.ServiceType =
      if (apiRestaurant.isOpenNow) {
        if (apiRestaurant.isOpenNowForDelivery && !apiRestaurant.isOpenNowForCollection) {
          Restaurant.ServiceType.DELIVERY_ONLY
        } else if (!apiRestaurant.isOpenNowForDelivery && apiRestaurant.isOpenNowForCollection) {
          Restaurant.ServiceType.COLLECTION_ONLY
        } else {
          Restaurant.ServiceType.DELIVERY_AND_COLLECTION
        }
      } else {
        // Closed restaurants are treated as delivery only.
        Restaurant.ServiceType.DELIVERY_ONLY
      }

    override fun isPreorderAvailable(apiRestaurant: ApiRestaurant): Boolean {
      val openingTimeIso = apiRestaurant.openingTime
      // A null or empty opening time counts as not available today; otherwise isSameDay decides,
      // with now placed in the system default zone.
      val restaurantAvailableToday =
        openingTimeIso.takeIf { !(it.isNullOrEmpty()) }?.let {
          val openingDateTime = ZonedDateTime.parse(openingTimeIso)
          val now = clock.instant().atZone(ZoneId.systemDefault())
          isSameDay(openingDateTime, now)
        } ?: false

      // Preorder requires the restaurant to be online, closed now and opening today, so a closed,
      // online restaurant that opens later today gives true.
      return !(
        apiRestaurant.isTemporarilyOffline || // not preorder-able if temporarily offline
          apiRestaurant.isOpenNow || // not preorder-able if already open
          !restaurantAvailableToday
      )
    }
  }
