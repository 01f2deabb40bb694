/*
 * Text and rating setters accept null; expansion state, the show-more click and item margins each
 * have their own calls.
 */
package com.renvalio.reviews.ui

import android.view.View

/**
 * One review row, as ReviewBinder fills it.
 */
interface ReviewView {
    fun setName(name: String?)
    fun setReview(review: String?)
    fun setDate(date: String?)
    fun setRestaurantResponse(restaurantName: String?, restaurantComment: String?)
    fun setRating(rating: Float?)
    fun resetState()
    fun setContracted()
    fun setExpanded()
    fun setShowMoreListener(listener: View.OnClickListener)
    fun addMarginToItem()
    fun removeMarginFromItem()
}
