/*
 * Builds the reviews data from the domain menu's name and id and the override's rating. A missing
 * override or rating gives an average of 0.0 and a count of 0.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.model.DisplayReviews
import com.renvalio.menu.network.model.MenuOverride
import javax.inject.Inject

class DisplayReviewsMapper @Inject constructor() {

    fun map(
        menuData: DomainMenu,
        menuOverrideData: MenuOverride?
    ) = DisplayReviews(
        restaurantName = menuData.restaurantName,
        restaurantId = menuData.restaurantId,
        ratingAverage = menuOverrideData?.restaurantRating?.ratingAverageStars ?: 0.0f,
        ratingCount = menuOverrideData?.restaurantRating?.ratingCount ?: 0
    )

}
