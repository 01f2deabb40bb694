/*
 * Carries a restaurant's name, id, average rating and rating count.
 */
package com.renvalio.menu.model

data class DisplayReviews(
  val restaurantName: String,
  val restaurantId: String,
  val ratingAverage: Float,
  val ratingCount: Long
)
