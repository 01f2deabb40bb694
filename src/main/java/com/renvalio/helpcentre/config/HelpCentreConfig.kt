/*
 * Builds a fixed map of help centre settings for each country. Every country has the same shape: a
 * customer service block with phone number, timezone and time format, opening hours of 08:00 to
 * 23:00 each day and no live chat department or tags. Next to it sits one network config for each
 * of the live, staging and local environments. The map is built once, when the object is first
 * used.
 */
package com.renvalio.helpcentre.config

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import org.threeten.bp.DayOfWeek
import java.util.Locale

/**
 * The help centre settings of every supported country. LOCAL points at the backend stand-in on
 * the development host, the bot under the country's locale.
 */
object HelpCentreConfig {

    private const val LOCAL_HOST = "http://localhost:8080/"

    /**
     * The bot url ends in the first locale's language tag, lower-cased, so Locale("da", "DK")
     * gives "da-dk/". An empty list would make first() throw NoSuchElementException.
     */
    private fun localNetworkConfig(locales: List<Locale>) = HelpCentreNetworkConfig(
        kongConsumerHelpApiUrl = LOCAL_HOST + "consumerhelp/",
        botDirectLineUrl = LOCAL_HOST + "directline/" + locales.first().toLanguageTag().lowercase(Locale.ROOT) + "/",
        botRenvaLioUrl = LOCAL_HOST + "bot/",
        zendeskArticleUrl = LOCAL_HOST + "help/",
        botDirectLineToken = "local",
        zopimToken = "local",
        zendeskUrl = LOCAL_HOST + "zendesk/",
        zendeskAccountId = "local",
        zendeskOauthId = "local",
        zendeskSupportedLocales = locales
    )

    /**
     * Each endpoint is a fixed subdomain prefix on the given host, with https and a trailing
     * slash, so live and staging differ only in host.
     */
    private fun networkConfig(host: String, locales: List<Locale>) = HelpCentreNetworkConfig(
        kongConsumerHelpApiUrl = "https://consumerhelp.$host/",
        botDirectLineUrl = "https://directline.$host/",
        botRenvaLioUrl = "https://bot.$host/",
        zendeskArticleUrl = "https://help.$host/",
        botDirectLineToken = "",
        zopimToken = "",
        zendeskUrl = "https://support.$host/",
        zendeskAccountId = "",
        zendeskOauthId = "",
        zendeskSupportedLocales = locales
    )

    /**
     * associateWith over DayOfWeek.values() maps all seven days to the same pair.
     */
    private fun everyDay(open: String, close: String): Map<DayOfWeek, Pair<String, String>> =
        DayOfWeek.values().associateWith { Pair(open, close) }

    /**
     * Every country uses its single locale for all three environments.
     */
    private fun countryConfig(phoneNumber: String, timezoneId: String, timeFormat: String, locale: Locale) =
        CountryConfig(
            CustomerServiceConfig(
                customerServicePhoneNumber = phoneNumber,
                livechatDepartment = null,
                livechatTags = emptyList(),
                delcoLivechatDepartment = null,
                delcoLivechatTags = emptyList(),
                openingHours = everyDay("08:00", "23:00"),
                timeFormat = timeFormat,
                timezoneId = timezoneId,
                shouldHideContact = false
            ),
            mapOf(
                Environment.LIVE to networkConfig("renvalio.example", listOf(locale)),
                Environment.STAGING to networkConfig("staging.renvalio.example", listOf(locale)),
                Environment.LOCAL to localNetworkConfig(listOf(locale))
            )
        )

    @JvmStatic
    val countryConfigurations: Map<CountryCode, CountryConfig> = mapOf(
        CountryCode.UK to countryConfig("0800 000 0000", "Europe/London", "h:mm a", Locale.UK),
        CountryCode.IE to countryConfig("1800 000 000", "Europe/Dublin", "h:mm a", Locale("en", "IE")),
        CountryCode.AU to countryConfig("1300 000 000", "Australia/Sydney", "h:mm a", Locale("en", "AU")),
        CountryCode.NZ to countryConfig("0800 000 000", "Pacific/Auckland", "h:mm a", Locale("en", "NZ")),
        CountryCode.DK to countryConfig("00 00 00 00", "Europe/Copenhagen", "HH:mm", Locale("da", "DK")),
        CountryCode.NO to countryConfig("000 00 000", "Europe/Oslo", "HH:mm", Locale("nb", "NO")),
        CountryCode.ES to countryConfig("900 000 000", "Europe/Madrid", "HH:mm", Locale("es", "ES")),
        CountryCode.IT to countryConfig("800 000 000", "Europe/Rome", "HH:mm", Locale("it", "IT"))
    )
}
