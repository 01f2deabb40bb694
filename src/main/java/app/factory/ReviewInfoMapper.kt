/*
 * Converts review state, passing scores through ScoresMapper and turning a missing rating code
 * into an empty string. All other fields are copied.
 */
package app.factory

import app.order.ReviewInfo
import com.renvalio.ordersapi.data.remote.model.ReviewInfoResponse

class ReviewInfoMapper(
    private val scoresMapper: ScoresMapper
) {

    fun map(input: ReviewInfoResponse): ReviewInfo = ReviewInfo(
        canReview = input.canReview,
        reviewerGivenName = input.reviewerGivenName,
        isReviewed = input.isReviewed,
        scoreLimit = input.scoreLimit,
        score = input.score,
        scores = scoresMapper.map(input.scores),
        comments = input.comments?.takeIf { it.isNotEmpty() },
        ratingCode = input.ratingCode ?: "",
        reviewDate = input.reviewDate
    )
}
