/*
 * Decides which rating the display shows, overwriting the ratingStars and numberOfRatings that
 * DomainToDisplayMapper already set when building the display model.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.mapper.domain.DomainToDisplayMapper.Companion.NO_NUMBER_OF_RATINGS
import com.renvalio.serp.screen.model.mapper.domain.DomainToDisplayMapper.Companion.NO_RATING_STARS
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate restaurant rating.
 */
internal object RestaurantRatingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        // This is also true when rating itself is null, in which case stars fall back to 0.0 and
        // the count to 0.
        if (restaurant.rating?.usersAverageRating == null) {
            displayRestaurant.ratingStars = restaurant.rating?.ratingStars ?: NO_RATING_STARS
            displayRestaurant.numberOfRatings = restaurant.rating?.numberOfRatings ?: NO_NUMBER_OF_RATINGS
            displayRestaurant.isUserRating = false
        } else {
            // Reaching here means usersAverageRating was non-null, so rating is too. The count is
            // zeroed: for example, an average of 4.5 shows as 4.5 stars with 0 ratings.
            displayRestaurant.ratingStars = restaurant.rating!!.usersAverageRating
            displayRestaurant.numberOfRatings = NO_NUMBER_OF_RATINGS
            displayRestaurant.isUserRating = true
        }
    }
}
