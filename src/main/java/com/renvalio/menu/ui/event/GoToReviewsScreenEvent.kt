/*
 * A navigation request that carries the reviews display model to the reviews screen.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.DisplayReviews

data class GoToReviewsScreenEvent(
    val reviewsData: DisplayReviews
) : NavigationEvent()
