/*
 * Maps country codes to Locales. Only UK has an entry, so the locale getter throws
 * IllegalStateException for every other code.
 */
@file:JvmName("CountryCodeKt")

package com.renvalio.configuration

import java.util.Locale

private val localeByCountry: Map<CountryCode, Locale> =
        mapOf(
                CountryCode.UK to Locale.UK
        )

val CountryCode.locale: Locale
    get() = localeByCountry[this] ?: throw IllegalStateException("Locale wasn't found")
