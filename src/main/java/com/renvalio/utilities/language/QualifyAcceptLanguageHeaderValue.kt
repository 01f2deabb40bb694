/*
 * Returns a language tag picked by the configured country code: the UK locale's tag for UK, and
 * the device default locale's tag for any other code.
 */
package com.renvalio.utilities.language

import com.renvalio.configuration.CountryCode
import javax.inject.Inject

class QualifyAcceptLanguageHeaderValue @Inject constructor(
    private val countryCode: CountryCode,
    private val languageFactory: LanguageFactory
) {
    operator fun invoke() =
        when (countryCode) {
            CountryCode.UK -> languageFactory.ukLanguage()
            else -> languageFactory.deviceLanguage()
        }

}
