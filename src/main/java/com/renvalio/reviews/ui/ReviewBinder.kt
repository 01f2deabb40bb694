/*
 * Fills a ReviewView from one Review, using the stored restaurant name as the author of any
 * restaurant reply.
 */
package com.renvalio.reviews.ui

import android.view.View
import com.renvalio.reviews.model.Review
import com.renvalio.utilities.time.Dates

class ReviewBinder(private var restaurantName: String) {

    /**
     * Parses the rate date as a UTC timestamp and reformats it as year, month, day, hours and
     * minutes.
     */
    private fun formatRateDate(date: String) = Dates.getYearMonthDayHoursMinutesUtcString(Dates.parseUTCDateTime(date))

    fun bind(
        review: Review?,
        view: ReviewView,
        isFirstItem: Boolean,
        isExpanded: Boolean,
        listener: View.OnClickListener
    ) {
        // A null review leaves the view exactly as it was.
        review?. let {
            with(view) {
                // Recycled views carry the previous review's state, so defaults must be restored
                // before any setter runs.
                resetState()
                setShowMoreListener(listener)
                setName(review.customerName)
                setReview(review.customerComments)
                setDate(formatRateDate(review.rateDate))
                setRating(review.ratingAverage.toFloat())
                // This must follow setReview, which decides whether the button is shown using the
                // three-line limit that resetState restored.
                if (isExpanded) setExpanded() else setContracted()
                // A reply is shown only for non-empty restaurant comments; otherwise it stays
                // hidden from resetState.
                with(review.restaurantComments) {
                    if (isNotEmpty()) {
                        setRestaurantResponse(restaurantName, review.restaurantComments)
                    }
                }
                if (isFirstItem) addMarginToItem() else removeMarginFromItem()
            }
        }
    }
}
