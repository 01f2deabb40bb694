/*
 * Fetches cross-sell suggestions for a menu, excluding every product and deal id already in the
 * basket. A missing or empty basket returns DomainCrossSells.EMPTY without calling the repository.
 * isFeatureOn only reads the feature flag.
 */
package com.renvalio.menu.domain

import arrow.core.Either

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.experiment.fullstack.CrossSellFeature
import com.renvalio.menu.domain.model.DomainCrossSells
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.repository.CrossSellRepository

import javax.inject.Inject

class CrossSellUseCase @Inject constructor(
    private val crossSellFeature: CrossSellFeature,
    private val crossSellRepository: CrossSellRepository,
) {

    suspend fun getCrossSell(
        menuAndBasket: Triple<DomainMenu, Basket?, List<DomainItem>>,
        gravity: BrandedCrossSellUseCase.Gravity
    ): Either<Throwable, DomainCrossSells> {

        val menu = menuAndBasket.component1()
        val basket = menuAndBasket.component2()
        val items = menuAndBasket.component3()

        // A missing basket, summary or list falls back to an empty list; for example, 2 products
        // and 1 deal give 3 ids to exclude.
        val products = basket?.basketSummary?.products?.map { it.productId } ?: emptyList()
        val deals = basket?.basketSummary?.deals?.map { it.productId } ?: emptyList()
        val catalogueIdsToExclude = products + deals

        if (catalogueIdsToExclude.isEmpty()) {
            return Either.right(DomainCrossSells.EMPTY)
        }

        // basket is non-null here, because a null basket yields no ids and returns early above.
        return crossSellRepository.getCrossSellItems(
            menu.restaurantId,
            catalogueIdsToExclude,
            basket?.serviceType,
            gravity,
            items)
    }

    fun isFeatureOn(): Boolean {
        return crossSellFeature.isFeatureEnabled
    }
}
