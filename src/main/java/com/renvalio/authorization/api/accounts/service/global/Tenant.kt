package com.renvalio.authorization.api.accounts.service.global

import com.renvalio.configuration.CountryCode
import java.util.Locale

/**
 * The country as the consumers API names it in its paths, for example "uk".
 */
internal fun CountryCode.tenant(): String = name.lowercase(Locale.US)
