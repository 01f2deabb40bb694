/*
 * Resolves a feature's FlagValue from per-country boolean maps. It falls back to the "default"
 * country when the requested country has no entry.
 */
package com.renvalio.configuration.flags.feature

import com.renvalio.configuration.flags.FlagValue
import com.renvalio.configuration.flags.FlagValue.DISABLED
import com.renvalio.configuration.flags.FlagValue.FALSE
import com.renvalio.configuration.flags.FlagValue.TRUE
import com.renvalio.configuration.flags.FlagValues

class JsonFlagStore(private val flagValues: FlagValues?) {
  init {
    requireNotNull(
        flagValues, { "Unable to read features configuration, null FlagValues" })
  }

  fun getValue(countryCode: String, featureName: String): FlagValue {
    val value = findFlagValue(countryCode, featureName)
    // For example, if "DE" lacks the feature and "default" maps it to true, the first lookup gives
    // DISABLED and the second gives TRUE.
    return if (value == DISABLED) findFlagValue(defaultCountryCode, featureName) else value
  }

  private fun findFlagValue(countryCode: String, featureName: String): FlagValue {
    // A missing entry under "default" yields FALSE rather than DISABLED, so the fallback never
    // repeats.
    val defaultFlagValue = if (defaultCountryCode == countryCode) FALSE else DISABLED

    return flagValues?.countryFeatureFlags?.get(countryCode)?.get(featureName).let {
      when (it) {
        true -> TRUE
        false -> FALSE
        else -> defaultFlagValue
      }
    }

  }

  companion object {

    private const val defaultCountryCode = "default"
  }
}
