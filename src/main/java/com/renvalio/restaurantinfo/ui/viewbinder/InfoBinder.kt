/*
 * Turns restaurant display models and a food hygiene result into calls on a RestaurantInfoView.
 * bindData fills the location section, then the about, alcohol licence and opening times sections,
 * while bindNoData puts the location, about and opening times sections into their loading states.
 * bindFsaData checks the hygiene result, then shows either its date, rating image or text and
 * more-information link, or a no-data state, and calls onFsaDataLoaded at the end in both cases.
 * Strings come from the injected Context, and the map is offered only when DynamicConfig holds
 * both map values.
 */
package com.renvalio.restaurantinfo.ui.viewbinder

import android.content.Context
import android.webkit.URLUtil
import com.google.android.gms.maps.model.LatLng
import com.renvalio.configuration.DynamicConfig
import com.renvalio.restaurantinfo.R
import com.renvalio.restaurantinfo.domain.model.ServiceType
import com.renvalio.restaurantinfo.model.DisplayOpeningTimesByService
import com.renvalio.restaurantinfo.model.DisplayRestaurant
import com.renvalio.restaurantinfo.model.DisplayRestaurantInfo
import com.renvalio.restaurantinfo.model.DisplayRestaurantLocation
import com.renvalio.restaurantinfo.network.model.HygieneResult
import com.squareup.picasso.Callback
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.FormatStyle

internal class InfoBinder @Inject constructor(
    private val context: Context,
    private val dynamicConfig: DynamicConfig
) {
    fun bindData(view: RestaurantInfoView, displayRestaurant: DisplayRestaurant) {
        bindLocation(view, displayRestaurant.location)
        bindRestaurantInfo(view, displayRestaurant.info)
    }

    fun bindNoData(view: RestaurantInfoView) {
        view.showLocationLoadingState()
        view.showAboutLoadingState()
        view.showOpeningTimesLoadingState()
    }

    /**
     * All four checks must pass before the hygiene block is shown. The status must equal one of
     * SUPPORTED_STATUS_VALUES exactly, so a different case or spelling falls to the no-data
     * branch. onFsaDataLoaded runs as soon as showFsaImage returns, without waiting for either
     * image callback, and a failed image load falls back to the text rating.
     */
    fun bindFsaData(view: RestaurantInfoView, result: HygieneResult?) {
        if (result != null &&
            result.hasParsableInspectionDate() &&
            result.hasValidMoreInfoUrl() &&
            SUPPORTED_STATUS_VALUES.contains(result.status)
        ) {
            view.showFsaLastInspectionDate(formatInspectionDate(result))
            if (result.imageUrl.isNotEmpty() && URLUtil.isValidUrl(result.imageUrl)) {
                view.showFsaImage(
                    result,
                    object : Callback {
                        override fun onSuccess() {
                            view.onFsaImageLoaded()
                        }

                        override fun onError() {
                            showFsaRating(view, result)
                        }
                    }
                )
            } else {
                showFsaRating(view, result)
            }
            view.showFsaMoreInformation(result)
        } else {
            view.logFsaNonLoaded()
            view.showFsaNoDataRestaurant()
        }
        view.onFsaDataLoaded()
    }

    /**
     * Builds the text shown in place of the image. A rating that is not an integer is dropped, and
     * the separator is added only when both parts are present. For example, rating "5" with
     * alternativeText "Very Good" gives "5 - Very Good", rating "Exempt" with the same text gives
     * "Very Good", and "3" with empty text gives "3".
     */
    private fun showFsaRating(
        view: RestaurantInfoView,
        result: HygieneResult
    ) {
        val ratingValue =
            if (result.rating.toIntOrNull() != null) result.rating else EMPTY_VALUE
        val displayName = when {
            ratingValue.isNotEmpty() && result.alternativeText.isNotEmpty() -> "$ratingValue$INSPECTION_SEPARATOR"
            else -> ratingValue
        } + result.alternativeText
        view.showFsaImageFromRating(displayName)
    }

    /**
     * ZonedDateTime.parse needs an ISO date-time with an offset or zone, so a bare local date or
     * local date-time makes this return false.
     */
    private fun HygieneResult.hasParsableInspectionDate(): Boolean = try {
        ZonedDateTime.parse(lastInspectionDate)
        true
    } catch (exception: DateTimeParseException) {
        false
    }

    private fun HygieneResult.hasValidMoreInfoUrl(): Boolean =
        moreInfoUrl.isNotEmpty() && URLUtil.isValidUrl(moreInfoUrl)

    /**
     * Callers must have checked hasParsableInspectionDate first, because the parse here is not
     * guarded. A trailing /yy in the locale's short date pattern is widened to /yyyy, so dd/MM/yy
     * becomes dd/MM/yyyy while yy/MM/dd stays as it is. The date is printed in the zone it was
     * parsed with.
     */
    private fun formatInspectionDate(result: HygieneResult): String {
        val dateFormat = DateTimeFormatterBuilder
            .getLocalizedDateTimePattern(
                FormatStyle.SHORT,
                null,
                IsoChronology.INSTANCE,
                Locale.getDefault()
            )
            .replace(DATE_REGEX, DATE_REPLACEMENT)

        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        val inspectionDate = ZonedDateTime.parse(result.lastInspectionDate)
        return formatter.format(inspectionDate)
    }

    private fun bindLocation(view: RestaurantInfoView, location: DisplayRestaurantLocation) {
        val isMapAvailable = isMapAvailable(location)
        if (isMapAvailable) {
            view.showMapContent(
                LatLng(location.latitude, location.longitude),
                DEFAULT_MAP_ZOOM_LEVEL
            )
        } else if (isMapAvailable.not()) {
            view.hideMapContent()
        }
        view.setAddressLine1(location.address)
        val addressLine2 = context.getString(R.string.address_line_2, location.city, location.postcode)
        view.setAddressLine2(addressLine2)
    }

    private fun bindRestaurantInfo(view: RestaurantInfoView, info: DisplayRestaurantInfo) {
        if (info.description.isEmpty()) {
            view.hideAboutRestaurant()
        } else {
            view.applyCollapsedMaxLines(MAX_LINES_COLLAPSED)
            view.showAboutRestaurant(info.description)
        }
        if (info.alcoholLicenseId.isEmpty()) {
            view.hideAlcoholLicence()
        } else {
            view.showAlcoholLicence(info.alcoholLicenseId)
        }
        view.hideOpeningTimesLoadingState()
        if (info.openingTimesByService.isEmpty()) {
            view.hideOpeningTimes()
        } else {
            val serviceTypes = mapServiceTypeNames(info.openingTimesByService)
            view.showOpeningTimes(serviceTypes)
        }
    }

    /**
     * A latitude or longitude of exactly 0.0 counts as missing, so such a location never gets a
     * map. Both config values must also be non-null and not blank.
     */
    private fun isMapAvailable(location: DisplayRestaurantLocation): Boolean {
        return location.latitude != 0.0 &&
            location.longitude != 0.0 &&
            dynamicConfig.googleStaticMapApiKey.isNullOrBlank().not() &&
            dynamicConfig.googleStaticMapSigningSecret.isNullOrBlank().not()
    }

    /**
     * The when has no else branch, so it compiles only while ServiceType has exactly these values.
     * The names keep the order of the input list.
     */
    private fun mapServiceTypeNames(list: List<DisplayOpeningTimesByService>): List<String> =
        list.map {
            when (it.serviceType) {
                ServiceType.DELIVERY -> context.getString(R.string.delivery)
                ServiceType.COLLECTION -> context.getString(R.string.collection)
            }
        }

    private companion object {
        const val MAX_LINES_COLLAPSED = 4
        const val DEFAULT_MAP_ZOOM_LEVEL = 15f
        const val EMPTY_VALUE = ""
        const val INSPECTION_SEPARATOR = " - "
        val DATE_REGEX = Regex("/yy$")
        const val DATE_REPLACEMENT = "/yyyy"
        val SUPPORTED_STATUS_VALUES = listOf(
            "Rated",
            "Exempt",
            "Awaiting Inspection",
            "Awaiting Publication"
        )
    }
}
