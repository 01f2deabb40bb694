/*
 * OrderEvent pairing a carousel action with its conversation ID.
 */
package app.event

import carousel.CarouselAction

data class LogCarouselAction(val carouselAction: CarouselAction,
                             val conversationId: String) : OrderEvent()
