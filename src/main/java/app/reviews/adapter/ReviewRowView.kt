package app.reviews.adapter

import android.content.Context
import android.view.View

/**
 * Display contract that ReviewRowBinder drives for one review row. It resets the row, sets text,
 * rating and the click listener, and toggles the loading, link, verified-badge, owner-response and
 * helpful states.
 */
interface ReviewRowView {
    fun resetViews()
    fun setReviewClickListener(listener: View.OnClickListener)
    fun showLoadingState()
    fun showMenuDsaLink(context: Context, url: String)
    fun showReportLink(context: Context, url: String)
    fun showAuthorName(authorName: String)
    fun showReviewBody(body: String)
    fun showVerifiedBadge()
    fun hideVerifiedBadge()
    fun showReviewDate(date: String)
    fun showRating(rating: Float?, position: Int, maxRating: Int)
    fun showOwnerResponse(restaurantName: String, ownerResponse: String)
    fun showHelpfulState()
    fun hideHelpfulState()
}
