/*
 * Fetches the menu override for a menu's outlet, area, location and order time, timing the call
 * under "Global Menu API Loading". The repository's Result is turned into a ResultWrapper. On
 * failure, the error detail is dropped and an error status is recorded.
 */
package app.menu.domain

import app.core.result.Result
import app.menu.dialogs.TimerResult
import app.menu.dialogs.TimerWrapper
import app.menu.entity.MenuOverride
import app.menu.model.Menu
import app.menu.repository.MenuRepository
import app.result.ResultFactory
import app.result.ResultWrapper
import androidx.lifecycle.n0_2
import com.renvalio.menu.model.LocationInfo
import menu.viewmodel.BasketStatus

internal class GetMenuOverrideUseCase(
    private val menuRepository: MenuRepository,
    private val timerWrapper: TimerWrapper,
) {
    data class Params(
        val domainMenu: Menu,
        val locationInfo: LocationInfo,
        val analyticsViewExtrasStateData: n0_2<BasketStatus>,
    )

    suspend fun fetchMenuOverride(params: Params): ResultWrapper<Unit, MenuOverride> {
        val startTime = System.currentTimeMillis()
        val locationInfo = params.locationInfo
        /**
         * Latitude and longitude are both null when the location has no geoLocation.
         */
        return when (val getMenuOverride = timerWrapper.trackTime("Global Menu API Loading", startTime) {
            TimerResult(
                menuRepository.getMenuOverride(
                    outletId = params.domainMenu.restaurantId,
                    locationId = locationInfo.areaId,
                    latitude = locationInfo.geoLocation?.latitude,
                    longitude = locationInfo.geoLocation?.longitude,
                    orderTime = params.domainMenu.orderTime,
                )
            )
        }) {
            is Result.Success -> ResultFactory.success(getMenuOverride.data)
            is Result.Failure -> {
                // Before returning, the failure is passed on as MENU_OVERRIDE_ERROR to
                // analyticsViewExtrasStateData, so analytics can show it even though the caller
                // only gets Unit.
                params.analyticsViewExtrasStateData.p(BasketStatus.MENU_OVERRIDE_ERROR)
                ResultFactory.failure(Unit)
            }
        }
    }
}
