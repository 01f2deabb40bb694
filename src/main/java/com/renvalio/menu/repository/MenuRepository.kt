/*
 * Loads restaurant menu data from the menu CDN and the menu service and converts it into domain
 * models. Each public method switches to the IO context and runs its network call and mapping
 * inside Try. A failure is logged through menuLogger with the URL or path involved, and
 * toMenuError then turns the throwable into a MenuError. getMenu fetches the manifest.
 * getMenuItems fetches items and their details in parallel before combining them.
 * getMenuOverrideData fetches override data, and which arguments it sends depends on the dynamic
 * delivery fees flag.
 */
package com.renvalio.menu.repository

import arrow.core.Either
import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.getOrHandle
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.experiment.fullstack.DynamicDeliveryFeesFeature
import com.renvalio.logging.Logger
import com.renvalio.menu.domain.mapper.DomainItemMapper
import com.renvalio.menu.domain.mapper.DomainMenuMapper
import com.renvalio.menu.domain.model.DomainItem
import com.renvalio.menu.domain.model.DomainMenu
import app.menu.model.ServiceRequirement as ServiceTypeHint
import com.renvalio.menu.network.api.MenuService
import com.renvalio.menu.network.model.ItemDetails
import com.renvalio.menu.network.model.Items
import com.renvalio.menu.network.model.MenuOverride
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.extensions.toLowerCaseString
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject

class MenuRepository @Inject constructor(
    internal val menuService: MenuService,
    private val domainMenuMapper: DomainMenuMapper,
    private val domainItemMapper: DomainItemMapper,
    private val coroutineContexts: CoroutineContexts,
    private val networkConfiguration: NetworkConfiguration,
    internal val countryCode: CountryCode,
    private val connectivityChecker: ConnectivityChecker,
    internal val menuLogger: MenuLogger,
    internal val dynamicDeliveryFeesFeature: DynamicDeliveryFeesFeature
) {
    /**
     * Returns "lat,lng", or null when either value is missing. Going through BigDecimal of the
     * Double's string keeps the digits but drops exponent notation: 51.5 and -0.12 give
     * "51.5,-0.12", while 1.0E-4 becomes "0.00010".
     */
    internal fun formatCoordinates(latitude: Double?, longitude: Double?): String? {
        if (latitude == null || longitude == null) return null

        val latitudeAsPlainString = BigDecimal(latitude.toString()).toPlainString()
        val longitudeAsPlainString = BigDecimal(longitude.toString()).toPlainString()

        return "$latitudeAsPlainString,$longitudeAsPlainString"
    }

    private fun mapMenuItems(
        items: Items,
        details: ItemDetails,
        restaurantId: String
    ): List<DomainItem> {
        // Mapping errors are logged here and then rethrown, so the outer Try in getMenuItems still
        // sees them and turns them into a MenuError.
        return Try { domainItemMapper.map(items, details, restaurantId) }
            .getOrElse { error ->
                menuLogger.log("getMenuItems map", error)
                throw error
            }
    }

    /**
     * Logs the throwable, then classifies it. An HttpException keeps its status code, so a 404
     * gives HttpError(404). Anything else is UnknownError while the device has a network and
     * ConnectionError when it has none.
     */
    internal fun toMenuError(e: Throwable): MenuError {
        Logger.e(e)

        return when (e) {
            is HttpException -> MenuError.HttpError(e.code())
            // Check if the error was linked to network connectivity issues
            else -> {
                if (connectivityChecker.isConnectedToNetwork())
                    MenuError.UnknownError
                else
                    MenuError.ConnectionError
            }
        }
    }

    /**
     * Fills the placeholders of DYNAMIC_MENU_PATH_PATTERN: restaurant id 123 yields
     * restaurant/<lower-cased country code>/123/menu/dynamic. The result is only used to label
     * override failures in the log.
     */
    internal fun buildRestaurantMenuPath(restaurantId: String): String {
        return DYNAMIC_MENU_PATH_PATTERN
            .replace(COUNTRY_CODE_PLACEHOLDER, countryCode.toLowerCaseString())
            .replace(RESTAURANT_ID_PLACEHOLDER, restaurantId)
    }

    /**
     * Locale.ROOT makes the lower-casing independent of the device language, so SEO name
     * "Pizza-Place" gives "<cdn>/pizza-place_<country>_manifest.json".
     */
    private fun buildManifestUrl(restaurantSeoName: String): String {
        return "${networkConfiguration.globalMenuCdnUrl}/" +
            "${restaurantSeoName.lowercase(Locale.ROOT)}_${countryCode.toLowerCaseString()}_manifest.json"
    }

    private fun buildCdnUrl(path: String): String {
        return "${networkConfiguration.globalMenuCdnUrl}/$path"
    }

    suspend fun getMenu(
        restaurantSeoName: String,
        restaurantId: String,
        serviceTypeHint: ServiceTypeHint
    ): Either<MenuError, DomainMenu> =
        withContext(coroutineContexts.io) {
            // The URL is built outside Try so that the failure handler can log it.
            val requestUrl = buildManifestUrl(restaurantSeoName)
            Try<DomainMenu> {
                val manifest = menuService.getMenuManifest(requestUrl).await()
                domainMenuMapper.map(restaurantId, serviceTypeHint, manifest)
            }.toEither { error ->
                menuLogger.log(requestUrl, error)
                toMenuError(error)
            }
        }

    suspend fun getMenuItems(
        itemsPath: String,
        itemDetailsPath: String,
        restaurantId: String
    ): Either<MenuError, List<DomainItem>> = withContext(coroutineContexts.io) {
        val itemsUrl = buildCdnUrl(itemsPath)
        // Items and item details are fetched concurrently. Each failure is logged with its own URL
        // and kept as a Left throwable instead of thrown, so the deferred itself completes
        // normally.
        val itemsDeferred = async {
            Try {
                menuService.getMenuItems(itemsUrl)
            }.toEither { error ->
                menuLogger.log(itemsUrl, error)
                error
            }
        }
        val itemDetailsUrl = buildCdnUrl(itemDetailsPath)
        val itemsDetailsDeferred = async {
            Try {
                menuService.getMenuItemDetails(itemDetailsUrl)
            }.toEither { error ->
                menuLogger.log(itemDetailsUrl, error)
                error
            }
        }

        // Awaits both results and rethrows the first Left it finds, items before details. Fetch
        // failures and mapping failures therefore all end up in toMenuError.
        Try {
            mapMenuItems(
                itemsDeferred.await().getOrHandle { throw it },
                itemsDetailsDeferred.await().getOrHandle { throw it },
                restaurantId
            )
        }.toEither { toMenuError(it) }
    }

    suspend fun getMenuOverrideData(
        restaurantId: String,
        areaId: String,
        latitude: Double?,
        longitude: Double?,
        orderTime: String
    ): Either<MenuError, MenuOverride> =
        withContext(coroutineContexts.io) {
            Try<MenuOverride> {
                // With the feature on, area, formatted coordinates (null if either is missing) and
                // order time are sent. Otherwise all three are null, and only country and
                // restaurant identify the request.
                if (dynamicDeliveryFeesFeature.isFeatureEnabled) {
                    val coordinates = formatCoordinates(latitude, longitude)
                    menuService.getMenuOverride(
                        countryCode.toLowerCaseString(),
                        restaurantId,
                        areaId,
                        coordinates,
                        orderTime
                    ).await()
                } else {
                    menuService.getMenuOverride(
                        countryCode.toLowerCaseString(),
                        restaurantId,
                        null,
                        null,
                        null
                    ).await()
                }
            }.toEither { error ->
                menuLogger.log(buildRestaurantMenuPath(restaurantId), error)
                // The log above uses the dynamic menu path rather than the request URL, and the
                // error is then classified like in the other calls.
                toMenuError(error)
            }
        }

    companion object {
        private const val COUNTRY_CODE_PLACEHOLDER = "{country_code}"
        private const val RESTAURANT_ID_PLACEHOLDER = "{restaurant_id}"
        /**
         * buildRestaurantMenuPath substitutes these placeholders by plain string replacement.
         */
        private const val DYNAMIC_MENU_PATH_PATTERN =
            "restaurant/$COUNTRY_CODE_PLACEHOLDER/$RESTAURANT_ID_PLACEHOLDER/menu/dynamic"
    }
}
