/*
 * Passes a restaurant id to the hygiene repository and returns its answer unchanged: an FsaError
 * on the left or the HygieneResult on the right.
 */
package com.renvalio.restaurantinfo.domain

import arrow.core.Either
import com.renvalio.restaurantinfo.network.model.HygieneResult
import com.renvalio.restaurantinfo.repository.HygieneRepository
import com.renvalio.restaurantinfo.repository.InfoError
import javax.inject.Inject

class GetRestaurantFsaResultUseCase @Inject constructor(
    private val hygieneRepository: HygieneRepository
) {
    suspend operator fun invoke(restaurantId: String): Either<InfoError.FsaError, HygieneResult> =
        hygieneRepository.getHygieneResult(restaurantId)
}
