/*
 * Reports a flag as enabled for the injected country only when JsonFlagStore returns TRUE; FALSE
 * and DISABLED both count as off.
 */
package com.renvalio.configuration.flags.feature

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.FlagValue

open class FeatureFlagManager(private val countryCode: CountryCode,
                              private val jsonFLagStore: JsonFlagStore) {
  open fun isFlagEnabled(flag: Flag) = jsonFLagStore.getValue(
      countryCode.toString(),
      flag.key
  ) == FlagValue.TRUE
}
