/*
 * Fetches a restaurant by seo name from the info repository. flatMap runs only on a Right, so a
 * repository error stays on the left as it is. A null restaurant becomes ConnectionError, and a
 * present one goes to the right.
 */
package com.renvalio.restaurantinfo.domain

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import com.renvalio.restaurantinfo.network.model.Restaurant
import com.renvalio.restaurantinfo.repository.InfoError
import com.renvalio.restaurantinfo.repository.RestaurantInfoRepository
import javax.inject.Inject

class GetRestaurantInfoUseCase @Inject constructor(
    private val restaurantInfoRepository: RestaurantInfoRepository
) {
    /**
     * An empty answer has nothing to show, so it is reported like a failed connection.
     */
    suspend operator fun invoke(restaurantSeoName: String): Either<InfoError, Restaurant> =
        restaurantInfoRepository.getInfo(restaurantSeoName).flatMap { restaurant ->
            restaurant?.right() ?: InfoError.ConnectionError.left()
        }
}
