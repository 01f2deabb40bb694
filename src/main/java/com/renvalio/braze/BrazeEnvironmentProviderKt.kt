@file:JvmName("BrazeEnvironmentProviderKt")

package com.renvalio.braze

import com.renvalio.configuration.CountryCode

/**
 * These names must match real activity classes, or pushDeepLinkBackStackActivityClass throws.
 */
const val INTL_HOME_ACTIVITY = "com.renvalio.app.ui.HomeActivity"

const val UK_HOME_ACTIVITY = "com.renvalio.app.ui.HomeActivity"

/**
 * Every CountryCode the provider can receive needs an entry here, or apiKey throws. Each value is
 * a selector taking the debug flag.
 */
@Suppress("LongLine")
internal val apiKeysByCountry: Map<CountryCode, (debug: Boolean) -> String> = mapOf(
    CountryCode.AU to brazeKey("YOUR_BRAZE_API_KEY_AU_DEBUG", "YOUR_BRAZE_API_KEY_AU_RELEASE"),
    CountryCode.DK to brazeKey("YOUR_BRAZE_API_KEY_DK_DEBUG", "YOUR_BRAZE_API_KEY_DK_RELEASE"),
    CountryCode.IE to brazeKey("YOUR_BRAZE_API_KEY_IE_DEBUG", "YOUR_BRAZE_API_KEY_IE_RELEASE"),
    CountryCode.IT to brazeKey("YOUR_BRAZE_API_KEY_IT_DEBUG", "YOUR_BRAZE_API_KEY_IT_RELEASE"),
    CountryCode.NZ to brazeKey("YOUR_BRAZE_API_KEY_NZ_DEBUG", "YOUR_BRAZE_API_KEY_NZ_RELEASE"),
    CountryCode.NO to brazeKey("YOUR_BRAZE_API_KEY_NO_DEBUG", "YOUR_BRAZE_API_KEY_NO_RELEASE"),
    CountryCode.ES to brazeKey("YOUR_BRAZE_API_KEY_ES_DEBUG", "YOUR_BRAZE_API_KEY_ES_RELEASE"),
    CountryCode.UK to brazeKey("YOUR_BRAZE_API_KEY_UK_DEBUG", "YOUR_BRAZE_API_KEY_UK_RELEASE")
)

/**
 * Returns a selector that picks the debug key when called with `true`
 * and the release key otherwise. The debug key is always the first argument.
 **/
private fun brazeKey(debugKey: String, releaseKey: String): (debug: Boolean) -> String = { debug ->
    when (debug) {
        true -> debugKey
        false -> releaseKey
    }
}
