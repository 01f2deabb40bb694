/*
 * Converts scores in both directions. map builds Scores from a response and toResponse does the
 * reverse, each copying the overall and food ratings unchanged.
 */
package app.factory

import app.order.Scores
import com.renvalio.ordersapi.data.remote.model.ScoresResponse

class ScoresMapper {

    fun map(input: ScoresResponse): Scores = Scores(
        overallRating = input.overallRating,
        foodRating = input.foodRating
    )

    fun toResponse(input: Scores): ScoresResponse = ScoresResponse(
        overallRating = input.overallRating,
        foodRating = input.foodRating
    )
}
