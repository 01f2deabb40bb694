/*
 * Converts in the opposite direction to most mappers here: a domain ConsumerReview becomes a
 * ConsumerReviewResponse, with its scores converted by ScoresMapper.toResponse.
 */
package app.factory

import app.order.ConsumerReview
import com.renvalio.ordersapi.data.remote.model.ConsumerReviewResponse

class ConsumerReviewMapper(
    private val scoresMapper: ScoresMapper
) {

    fun toResponse(input: ConsumerReview): ConsumerReviewResponse = ConsumerReviewResponse(
        scores = scoresMapper.toResponse(input.scores),
        comment = input.comment
    )
}
