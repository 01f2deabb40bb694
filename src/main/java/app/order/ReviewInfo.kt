/*
 * Review state and scores; averageScore, scores and comments may be null, and dates stay strings.
 */
package app.order

data class ReviewInfo(
    val canReview: Boolean,
    val reviewerGivenName: String,
    val isReviewed: Boolean,
    val maximumScore: Float,
    val averageScore: Float?,
    val scores: Scores?,
    val comments: String?,
    val ratingCode: String,
    val reviewDate: String
)
