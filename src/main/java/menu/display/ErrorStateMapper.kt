/*
 * Turns basket and menu failures into the DisplayStatus that the screen shows. The result for a
 * basket error depends on whether the basket is being edited. Location errors are checked against
 * whatever location is known, using a rule chosen by the Google Places search flag, which is read
 * on every call. With the flag on, a location counts only if it has a geolocation, and the label
 * is a formatted address. With the flag off, the areaId decides both. Menu errors always map to
 * sync errors tagged with the MENU retry source, while basket sync errors use BASKET.
 */
package menu.display

import app.basket.display.BasketLoadFailed
import app.basket.display.BasketLoadSucceeded
import app.basket.display.BasketSyncError
import app.basket.display.DisplayStatus
import app.basket.display.EditBasketDoesNotDeliverToLocation
import app.basket.display.EditBasketEmptyLocation
import app.basket.display.Placeholder
import app.basket.display.RetrySource
import app.featureflags.GooglePlacesSearchFlags
import app.menu.model.ServiceType
import basket.repository.BasketError
import com.renvalio.menu.model.LocationInfo
import menu.error.MenuError

/**
 * Maps errors to corresponding [DisplayStatus] domain errors.
 */
internal class ErrorStateMapper(private val googlePlacesSearchFeature: GooglePlacesSearchFlags) {

    fun mapBasketError(
        basketError: BasketError,
        editingBasket: Boolean,
        locationInfo: LocationInfo?,
        serviceTypesAvailable: List<ServiceType>
    ): DisplayStatus? = when (basketError) {
        is BasketError.EditingUnavailable -> {
            // While editing, this error shows a Placeholder; outside editing it returns null, so
            // no status is shown.
            if (editingBasket) {
                Placeholder
            } else {
                null
            }
        }
        is BasketError.ConnectionError -> {
            if (editingBasket) {
                // While editing, a connection failure is mapped to BasketLoadSucceeded, not to a
                // sync error.
                BasketLoadSucceeded
            } else {
                BasketSyncError.ConnectionError(RetrySource.BASKET)
            }
        }
        is BasketError.HttpError -> {
            if (editingBasket) {
                Placeholder
            } else {
                BasketSyncError.HttpError(RetrySource.BASKET, basketError.code)
            }
        }
        is BasketError.UnknownError -> {
            if (editingBasket) {
                Placeholder
            } else {
                BasketSyncError.UnknownError(RetrySource.BASKET)
            }
        }
        is BasketError.LocationError -> {
            locationErrorState(locationInfo, serviceTypesAvailable)
        }
        is BasketError.MissingLocationError -> {
            // This differs from LocationError: when a location is present, the result is a
            // Placeholder and not a "does not deliver" status.
            locationErrorOrNone(locationInfo, serviceTypesAvailable)
        }
        is BasketError.LoadFailed -> BasketLoadFailed
        is BasketError.RefreshRequiredError -> BasketSyncError.RefreshRequiredError(RetrySource.BASKET)
        is BasketError.UnhandledError -> null
    }

    fun mapMenuError(menuError: MenuError): DisplayStatus = when (menuError) {
        is MenuError.ConnectionError -> BasketSyncError.ConnectionError(RetrySource.MENU)
        is MenuError.HttpError -> BasketSyncError.HttpError(
            RetrySource.MENU,
            menuError.code
        )
        is MenuError.UnknownError -> BasketSyncError.UnknownError(RetrySource.MENU)
    }

    private fun locationErrorState(
        locationInfo: LocationInfo?,
        serviceTypesAvailable: List<ServiceType>
    ): DisplayStatus =
        if (isLocationMissing(locationInfo)) {
            EditBasketEmptyLocation(serviceTypesAvailable)
        } else {
            // The !! is reached only when locationInfo is non-null, because isLocationMissing
            // returns true for null under either flag setting.
            EditBasketDoesNotDeliverToLocation(
                locationLabel(locationInfo!!),
                serviceTypesAvailable
            )
        }

    private fun locationErrorOrNone(
        locationInfo: LocationInfo?,
        serviceTypesAvailable: List<ServiceType>
    ): DisplayStatus =
        if (isLocationMissing(locationInfo)) {
            EditBasketEmptyLocation(serviceTypesAvailable)
        } else {
            Placeholder
        }

    /**
     * A null locationInfo counts as missing in both branches, because the safe calls yield null.
     */
    private fun isLocationMissing(locationInfo: LocationInfo?): Boolean =
        if (googlePlacesSearchFeature.isEnabled()) {
            locationInfo?.geoLocation == null
        } else {
            locationInfo?.areaId.isNullOrBlank()
        }

    private fun locationLabel(locationInfo: LocationInfo): String =
        if (googlePlacesSearchFeature.isEnabled()) {
            formatAddress(locationInfo)
        } else {
            locationInfo.areaId
        }

    private fun formatAddress(locationInfo: LocationInfo): String {
        val address = locationInfo.address
        // Without a usable first address line, the label is empty even if areaId and city are set.
        return if (address == null || address.line1.isBlank()) {
            ""
        } else {
            // Blank parts are dropped before joining, so line1 "1 High St", a blank areaId and
            // city "Leeds" give "1 High St, Leeds".
            listOf(address.line1, locationInfo.areaId, address.city)
                .filterNot { it.isBlank() }
                .joinToString(", ")
        }
    }
}
