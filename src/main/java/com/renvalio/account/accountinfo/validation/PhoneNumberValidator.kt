/*
 * Checks that a phone number is only digits, with a length range set by the injected CountryCode
 * and a default of nine or more digits. The injected constructor chooses the pattern on each call
 * and matches the whole string.
 */
package com.renvalio.account.accountinfo.validation

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.CountryCode.AU
import com.renvalio.configuration.CountryCode.DK
import com.renvalio.configuration.CountryCode.ES
import com.renvalio.configuration.CountryCode.IE
import com.renvalio.configuration.CountryCode.IT
import com.renvalio.configuration.CountryCode.NO
import com.renvalio.configuration.CountryCode.NZ
import javax.inject.Inject

/**
 * Empty, spaced or plus-prefixed input fails every pattern in this file.
 */
private const val DEFAULT_PHONE_NUMBER_PATTERN = "^\\d{9,}$"
private const val AU_PHONE_NUMBER_PATTERN = "^\\d{8,10}$"
private const val NZ_PHONE_NUMBER_PATTERN = "^\\d{9,11}$"
private const val DK_PHONE_NUMBER_PATTERN = "^\\d{8,14}$"
/**
 * The escaped dollar is still the end anchor, so NO accepts the same 8 to 14 digits as DK.
 */
private const val NO_PHONE_NUMBER_PATTERN = "^\\d{8,14}\$"
private const val IT_PHONE_NUMBER_PATTERN = "^\\d{6,15}$"
private const val ES_PHONE_NUMBER_PATTERN = "^\\d{9,15}$"
private const val IE_PHONE_NUMBER_PATTERN = "^\\d{9,14}$"

class PhoneNumberValidator(
    private val isPhoneNumberFormatValid: (String) -> Boolean
) {

    fun isPhoneNumberValid(phoneNumber: String): Boolean =
        isPhoneNumberFormatValid(phoneNumber)

    @Inject
    constructor(countryCode: CountryCode) : this(
        isPhoneNumberFormatValid = { phoneNumber ->
            when (countryCode) {
                // Example: 0412345678 (ten digits) passes AU's 8 to 10, while 04123456789 (eleven)
                // fails AU but passes NZ.
                AU -> AU_PHONE_NUMBER_PATTERN
                NZ -> NZ_PHONE_NUMBER_PATTERN
                DK -> DK_PHONE_NUMBER_PATTERN
                NO -> NO_PHONE_NUMBER_PATTERN
                IT -> IT_PHONE_NUMBER_PATTERN
                ES -> ES_PHONE_NUMBER_PATTERN
                IE -> IE_PHONE_NUMBER_PATTERN
                else -> DEFAULT_PHONE_NUMBER_PATTERN
            }.toRegex().matches(phoneNumber)
        }
    )
}
