/*
 * Bundles a ServiceType, open and preorder flags per service, two delivery charges split by a
 * threshold, a minimum order value and both schedules.
 */
package com.renvalio.menu.model

import app.menu.model.ServiceType

data class DisplayServiceInfo(
  val serviceType: ServiceType,
  val isOpenForDelivery: Boolean,
  val isOpenForCollection: Boolean,
  val isOpenForDeliveryPreorder: Boolean,
  val isOpenForCollectionPreorder: Boolean,
  val isCollectionOnly: Boolean,
  val deliveryChargeAboveThreshold: Double,
  val deliveryChargeBelowThreshold: Double,
  val minOrderValue: Double,
  val schedules: DisplaySchedules
)
