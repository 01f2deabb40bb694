/*
 * Gathers locale, currency, country, app version and environment into a PlatformEntity for
 * analytics contexts.
 */
package analytics.entities

import com.renvalio.analytics.snowplowtracker.entity.Environment
import com.renvalio.analytics.snowplowtracker.entity.PlatformEntityPayLoad
import locale.AppLocaleManager
import locale.LocaleUtils
import app.info.AppInfo
import app.info.CountryCode
import analytics.model.PlatformEntity
import java.util.Currency
import java.util.Locale

class PlatformProvider(
    private val localeManager: AppLocaleManager,
    private val countryCode: CountryCode,
    private val appInfo: AppInfo
) {
    fun createPlatformEntity(): PlatformEntity {
        val locale = LocaleUtils.format(localeManager.locale())
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
        // For a valid code it yields the canonical code string.
        val currency = Currency.getInstance(localeManager.currencyCode()).currencyCode
        // Locale.ROOT makes the lowercasing independent of the device locale, so a constant named
        // AB always becomes ab.
        val country = countryCode.name.lowercase(Locale.ROOT)
        // The numeric version code is turned into its decimal string for the payload.
        val version = appInfo.versionCode().toString()
        val versionName = appInfo.versionName()
        val env = Environment.DEVELOPMENT
        return PlatformEntity(
                PlatformEntityPayLoad(
                        locale = locale,
                        currency = currency,
                        country = country,
                        appVersionCode = version,
                        appVersionName = versionName,
                        environment = env
                )
        )
    }
}
