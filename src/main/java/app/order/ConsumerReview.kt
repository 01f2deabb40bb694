/*
 * Holds a review's scores and comment text, with two optional delivery answers.
 */
package app.order

data class ConsumerReview(
	val scores: Scores,
	val comments: String,
	val deliveryTiming: DeliveryTiming = DeliveryTiming.NO_OP,
	val deliveryTime: DeliveryDuration = DeliveryDuration.NO_OP
) {
	enum class DeliveryTiming {
		NO_OP, EARLY, ON_TIME, LATE
	}

	/**
	 * NO_OP is the constructor default for both delivery enums.
	 */
	enum class DeliveryDuration {
		NO_OP, FIVE_MIN, TEN_MIN, FIFTEEN_MIN, TWENTY_MIN, THIRTY_MIN, FORTY_FIVE_MIN, SIXTY_MIN, MORE_THAN_SIXTY_MIN
	}
}
