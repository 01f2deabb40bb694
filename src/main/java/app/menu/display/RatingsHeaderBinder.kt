/*
 * Builds the ratings header text from string resources and passes it, with the raw average, the
 * count and the reviews-limit flag state, to a RatingsView.
 */
package app.menu.display

import android.content.Context
import app.featureflags.MenuRestaurantReviewsLimitFeature
import menuresources.StringResources

class RatingsHeaderBinder(
    private val context: Context,
    private val menuRestaurantReviewsLimitFeature: MenuRestaurantReviewsLimitFeature
) {

    fun bind(
        ratingAverage: Float,
        ratingCount: Long,
        reviewsClickListener: () -> Unit,
        view: RatingsView
    ) {
        val ratingCountText = ratingCountText(ratingCount)
        // An average of exactly 0 is treated as no rating and gets the "none" description. The
        // count text is built in either case but used only when the average is non-zero, e.g. an
        // average of 4.5 gives the average description, a space and then the count text.
        val ratingText = if (ratingAverage != 0f) {
            ratingAverageDescription(ratingAverage) + " " + ratingCountText
        } else {
            context.resources.getString(StringResources.rating_bar_average_none_content_description)
        }
        view.showRatings(
            ratingAverage = ratingAverage,
            ratingCount = ratingCount,
            ratingText = ratingText,
            reviewsClickListener = reviewsClickListener,
            isReviewsLimitEnabled = menuRestaurantReviewsLimitFeature.isEnabled()
        )
    }

    /**
     * MenuOverrideBinder calls this for dine-in headers.
     */
    fun bindNoRatings(view: RatingsView) {
        view.showNoRatings()
    }

    private fun ratingAverageDescription(ratingAverage: Float): String {
        return context.resources.getString(
            StringResources.rating_bar_average_content_description,
            ratingAverage
        )
    }

    private fun ratingCountText(ratingCount: Long): String {
        return context.resources.getString(StringResources.rating_count, ratingCount)
    }
}
