/*
 * Switches the basket's service type through the basket repository, passing the type's raw value,
 * the area id and a geo-location mapped from latitude and longitude. A start event is handed to
 * syncData before the repository call. Afterwards syncData gets either a completion event or the
 * mapped basket error, and the repository's outcome is returned as a success or failure.
 */
package app.menu.domain

import androidx.lifecycle.l0_2
import androidx.lifecycle.n0_2
import app.event.BasketErrorMapper
import app.event.ServiceChangeAction
import app.event.SyncEvent
import app.location.GeoLocationMapper
import app.menu.model.ServiceType
import basket.model.Basket
import basket.repository.BasketError
import basket.repository.BasketRepository
import result.Result2
import result.ResultFactory

class SwitchServiceTypeUseCase(
    private val basketRepository: BasketRepository,
    private val geoLocationMapper: app.location.GeoLocationMapper
) {
    data class Params(
        val serviceType: ServiceType,
        val areaId: String,
        val latitude: Double?,
        val longitude: Double?
    )

    suspend operator fun invoke(
        switchServiceType: Params,
        basketData: l0_2<Basket?>,
        syncData: n0_2<SyncEvent>
    ): result.Result2<basket.repository.BasketError, Basket> {
        syncData.p(SyncEvent.SyncStarted(ServiceChangeAction.SWITCH_SERVICE))
        val serviceTypeString = switchServiceType.serviceType.rawValue
        val areaId = switchServiceType.areaId
        val geoLocation = geoLocationMapper.toGeoLocation(switchServiceType.latitude, switchServiceType.longitude)
        return when (val result = basketRepository.switchServiceType(serviceTypeString, areaId, geoLocation)) {
            is Result2.Success -> {
                val basket = result.value
                syncData.p(SyncEvent.SyncCompleted)
                // On success, syncData receives the completion event before basketData receives
                // the new basket.
                basketData.p(basket)
                ResultFactory.success(basket)
            }
            is Result2.Failure -> {
                val error = result.error
                // Only a NoBasket failure passes null to basketData. Other errors leave it
                // untouched and reach syncData only as a mapped event.
                if (error == BasketError.NoBasket) {
                    basketData.p(null)
                }
                syncData.p(BasketErrorMapper.mapBasketError(error))
                ResultFactory.failure(error)
            }
        }
    }
}
