package com.renvalio.menu.domain.model

import com.renvalio.menu.domain.BrandedCrossSellUseCase

/**
 * The recommendations for the basket, split into the algorithm's and the promoted (branded)
 * ones. Either is null when there are none.
 */
data class DomainCrossSells(
    val algorithmCrossSell: DomainCrossSell?,
    val brandedCrossSell: DomainCrossSell?,
    val gravity: BrandedCrossSellUseCase.Gravity
) {
    companion object {
        /**
         * No recommendations, so the branded slot is gone too.
         */
        val EMPTY = DomainCrossSells(null, null, BrandedCrossSellUseCase.Gravity.GONE)
    }
}
