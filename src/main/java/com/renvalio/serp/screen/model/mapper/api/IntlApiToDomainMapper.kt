/*
 * Turns international API restaurant data into domain delivery details, formatted opening times,
 * delivery and service types and preorder availability by overriding ApiToDomainMapper hooks. Each
 * method reads only its arguments. The injected clock is the only shared state: it gives both the
 * current instant and the zone that times are rendered in.
 */
package com.renvalio.serp.screen.model.mapper.api

import com.renvalio.serp.screen.model.models.data.DeliveryDetails
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.apidata.ApiRestaurant
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

open class IntlApiToDomainMapper
  @JvmOverloads
  constructor(
    private val clock: Clock = Clock.system(ZoneId.systemDefault()),
  ) : ApiToDomainMapper() {

    override fun getDeliveryDetails(apiRestaurant: ApiRestaurant): DeliveryDetails {
      val deliveryChargeBands = apiRestaurant.deliveryChargeBands
      // Only the first band decides the minimum order. If it has no below-threshold charge, its
      // basketThresholdPrice is used, and !! throws if that is null too; otherwise the minimum is
      // 0.0. For example, a first band with charge null and threshold 10.0 gives 10.0.
      val minimumOrderAmount =
        deliveryChargeBands?.firstOrNull()?.let {
          if (it.deliveryChargeBelowThreshold == null) it.basketThresholdPrice!! else 0.0
        } ?: 0.0

      // Null charges are dropped and the rest are sorted ascending, so [3.0, null, 1.5] gives a
      // minimum of 1.5 and a maximum of 3.0; with no charges left, both are 0.0.
      val derivedCharges = deliveryChargeBands?.mapNotNull { it.deliveryChargeBelowThreshold }?.sorted()
      val minimumCharge = derivedCharges?.firstOrNull() ?: 0.0
      val maximumCharge = derivedCharges?.lastOrNull() ?: 0.0

      return DeliveryDetails(minimumOrderAmount, minimumCharge, maximumCharge)
    }

    override fun getDeliveryOpeningTime(apiRestaurant: ApiRestaurant): String? {
      val deliveryTimeExpectedIso = apiRestaurant.deliveryOpeningTime

      // Null or empty input gives null, and unlike getOpeningTime, no same-day or after-now check
      // is made before formatting.
      return if (deliveryTimeExpectedIso.isNullOrEmpty()) {
        null
      } else {
        // Parsing throws on strings that are not ISO zoned date-times. The override zone converts
        // the opening instant into the clock's zone before formatting.
        val dateTime = ZonedDateTime.parse(apiRestaurant.deliveryOpeningTime)
        DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(clock.zone).format(dateTime)
      }
    }

    override fun getDeliveryType(
      restaurantTagList: List<String>?,
      serviceType: Restaurant.ServiceType,
    ): Restaurant.DeliveryType {
      // A null tag list counts as untagged, and because the tag is checked first, it wins over any
      // service type.
      val isEligibleForStudentDelivery = restaurantTagList?.contains("branded-delivery") == true
      return when {
        isEligibleForStudentDelivery -> Restaurant.DeliveryType.COMPANY
        serviceType == Restaurant.ServiceType.DELIVERY_AND_COLLECTION ||
          serviceType == Restaurant.ServiceType.DELIVERY_ONLY -> Restaurant.DeliveryType.RESTAURANT
        else -> Restaurant.DeliveryType.ALL
      }
    }

    override fun getOpeningTime(apiRestaurant: ApiRestaurant): String? {
      val restaurantOpeningTime = apiRestaurant.openingTime
      return if (restaurantOpeningTime.isNullOrEmpty()) {
        null
      } else {
        val zonedOpeningTime = ZonedDateTime.parse(restaurantOpeningTime)
        // now is taken in the clock's zone, the same zone the result is rendered in, and the time
        // is returned only when isSameDayAndAfterNow holds; otherwise the result is null.
        val now = clock.instant().atZone(clock.zone)
        val isSameDayAndAfterNow = isSameDayAndAfterNow(zonedOpeningTime, now)
        if (isSameDayAndAfterNow) {
          DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(clock.zone)
            .format(zonedOpeningTime)
        } else {
          null
        }
      }
    }

    // Open restaurants use the open-now flags and closed ones use the general isDelivery and
    // isCollection flags. Exactly one true flag picks that single service, while both or neither
    // give DELIVERY_AND_COLLECTION.
    override fun getRestaurantServiceType(apiRestaurant: ApiRestaurant) =
      if (apiRestaurant.isOpenNow) {
        if (apiRestaurant.isOpenNowForDelivery && !apiRestaurant.isOpenNowForCollection) {
          Restaurant.ServiceType.DELIVERY_ONLY
        } else if (!apiRestaurant.isOpenNowForDelivery && apiRestaurant.isOpenNowForCollection) {
          Restaurant.ServiceType.COLLECTION_ONLY
        } else {
          Restaurant.ServiceType.DELIVERY_AND_COLLECTION
        }
      } else {
        if (apiRestaurant.isDelivery && !apiRestaurant.isCollection) {
          Restaurant.ServiceType.DELIVERY_ONLY
        } else if (!apiRestaurant.isDelivery && apiRestaurant.isCollection) {
          Restaurant.ServiceType.COLLECTION_ONLY
        } else {
          Restaurant.ServiceType.DELIVERY_AND_COLLECTION
        }
      }

    override fun isPreorderAvailable(apiRestaurant: ApiRestaurant): Boolean = apiRestaurant.isOpenNowForPreorder
  }
