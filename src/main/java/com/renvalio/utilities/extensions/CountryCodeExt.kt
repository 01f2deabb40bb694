package com.renvalio.utilities.extensions

import com.renvalio.configuration.CountryCode
import java.util.Locale

/**
 * The country code as the APIs and image paths spell it, e.g. "ie".
 */
fun CountryCode.toLowerCaseString(): String = name.lowercase(Locale.US)
