/*
 * Bundles an order's ids, restaurant name and logo URL, customer name and days since ordering as a
 * UI event.
 */
package com.renvalio.home.valrenia.view

data class SetOrderInfo(
  val orderId: String,
  val restaurantId: String,
  val restaurantName: String,
  val restaurantLogoUrl: String,
  val customerName: String,
  val daysSinceOrderPlaced: Long
) : ValreNiaUiEvent()
