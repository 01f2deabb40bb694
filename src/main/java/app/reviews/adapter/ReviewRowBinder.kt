/*
 * Fills a ReviewRowView from one ReviewRow and chooses which optional parts to show. When the flag
 * is enabled, it first builds a report URL from this restaurant and review and passes it to both
 * link methods. It then resets the view and writes the author, body, formatted date, rating,
 * badge, owner response and helpful state. A null review leaves the view untouched.
 */
package app.reviews.adapter

import android.content.Context
import android.view.View
import app.dates.DateFormatter
import app.featureflags.DsaContentReportFlag
import app.locale.AppLocaleManager
import app.reporting.ReportProblemUrlGenerator
import app.reviews.model.ReviewRow
import java.time.format.FormatStyle

class ReviewRowBinder(private var restaurantName: String,
                      private val restaurantId: String,
                      private val appLocaleManager: AppLocaleManager,
                      private val reportProblemUrlGenerator: ReportProblemUrlGenerator,
                      private val context: Context,
                      private val menuDsaContentReportFeature: DsaContentReportFlag) {

    fun bind(review: ReviewRow?, view: ReviewRowView, isHelpful: Boolean,
             isVerified: Boolean, position: Int, listener: View.OnClickListener) {

        // With a null review nothing is called, so the view keeps whatever an earlier bind left.
        review?.let {
            if (menuDsaContentReportFeature.isEnabled()) {
                view.showLoadingState()
                val reportProblemUrl = reportProblemUrlGenerator.generate(
                        restaurantId,
                        restaurantName,
                        it.reviewId)
                view.showMenuDsaLink(context, reportProblemUrl)
                view.showReportLink(context, reportProblemUrl)
            }
            view.resetViews()
            view.setReviewClickListener(listener)
            view.showAuthorName(it.authorName)
            view.showReviewBody(it.body)
            val date = DateFormatter.formatDate(it.date, FormatStyle.LONG, appLocaleManager)
            view.showReviewDate(date)
            // The integer rating is converted to a float, and position goes to the view together
            // with maxRating.
            view.showRating(it.rating.toFloat(), position, it.maxRating)
            // The badge and helpful state are each set in both directions, so a recycled view
            // drops these values from a previous review.
            if (isVerified) {
                view.showVerifiedBadge()
            } else {
                view.hideVerifiedBadge()
            }
            // An empty owner response skips the call, and no hide method for the response is
            // called here.
            if (it.ownerResponse.isNotEmpty()) {
                view.showOwnerResponse(restaurantName, it.ownerResponse)
            }
            if (isHelpful) {
                view.showHelpfulState()
            } else {
                view.hideHelpfulState()
            }
        }
    }
}
