/*
 * Contract for a ratings header, which shows either the ratings with their text and reviews action
 * or a no-ratings state.
 */
package app.menu.display

interface RatingsView {

    fun showRatings(
        ratingAverage: Float,
        ratingCount: Long,
        ratingText: String,
        reviewsClickListener: () -> Unit,
        isReviewsLimitEnabled: Boolean
    )

    fun showNoRatings()
}
