package com.renvalio.authorization.ui.common

import com.renvalio.configuration.CountryCode
import javax.inject.Inject

/**
 * The app's own link scheme for this country, used in the links of the terms texts.
 */
class DeepLinkHost @Inject constructor(private val countryCode: CountryCode) {

    fun get(): String = "renvalio-${countryCode.name.lowercase()}"
}
