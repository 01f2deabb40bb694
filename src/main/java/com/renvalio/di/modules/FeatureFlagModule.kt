package com.renvalio.di.modules

import android.app.Application
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.api.R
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
        // Unscoped, so the bundled features resource is parsed again on every injection of
        // FeatureFlagManager.
        val flags: FlagValues? = FlagsFactory.getFlagValues(
                application.resources, R.raw.features)
        val flagStore = JsonFlagStore(flags)
        return FeatureFlagManager(countryCode, flagStore)
    }
}
