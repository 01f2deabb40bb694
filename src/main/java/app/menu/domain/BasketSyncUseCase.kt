/*
 * Adds a product to the group basket by forwarding the fields of one request to the repository,
 * with every extra list left empty and the injected origin attached.
 */
package app.menu.domain

import basket.Basket
import basketparams.BasketScope
import basketparams.GeoLocation
import basket.repository.BasketError
import basket.repository.BasketRepository
import result.Result

internal class BasketSyncUseCase(
    private val basketRepository: BasketRepository,
    private val origin: String
) {

    suspend fun execute(param: BasketSyncRequest): Result<BasketError, Basket> {
        // Arguments are positional, so their order must match addItem's parameters. The four empty
        // lists send nothing in those slots.
        return basketRepository.addItem(
            param.restaurantId,
            param.productId,
            param.serviceType.rawValue,
            param.quantity,
            param.toRequest(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            origin,
            BasketScope.GROUP
        )
    }

    private fun BasketSyncRequest.toRequest() = GeoLocation(latitude, longitude)
}
