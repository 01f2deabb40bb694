/*
 * Supplies the FeatureFlagManager, backed by flag values read from a bundled raw resource and
 * overridden flag by flag by values kept in the debug preferences store.
 */
package com.renvalio.di.modules

import android.app.Application
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.api.R
import com.renvalio.configuration.flags.DebugPreferencesFlagStore
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.FlagValue
import com.renvalio.configuration.flags.FlagValues
import com.renvalio.configuration.flags.FlagsFactory
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.flags.feature.JsonFlagStore
import dagger.Module
import dagger.Provides

@Module
internal object FeatureFlagModule {
    @Provides
    @JvmName("providesFeatureFlagManager\$di_release")
    internal fun providesFeatureFlagManager(countryCode: CountryCode, application: Application): FeatureFlagManager {
        // The result is nullable, and JsonFlagStore receives it as is, null included.
        val flags: FlagValues? = FlagsFactory.getFlagValues(
                application.resources, R.raw.features)
        val flagStore = JsonFlagStore(flags)
        val debugFlagStore = DebugPreferencesFlagStore(application, R.string.debug_feature_flags_file_name)
        // A flag set On or Off on the debug screen's Feature flags wins; an unset one reads the bundled flags.
        return object : FeatureFlagManager(countryCode, flagStore) {
            // The when covers TRUE, FALSE and DISABLED with no else, so it is exhaustive; a new
            // FlagValue constant stops this compiling until it is handled.
            override fun isFlagEnabled(flag: Flag) = when (debugFlagStore.getValue(flag.key)) {
                FlagValue.TRUE -> true
                FlagValue.FALSE -> false
                FlagValue.DISABLED -> super.isFlagEnabled(flag)
            }
        }
    }
}
