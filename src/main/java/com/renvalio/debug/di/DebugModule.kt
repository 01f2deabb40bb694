/*
 * Provides the debug screen's shared objects: an account-keys provider built from the application
 * and country code, and the set of DebugPreference objects. Both bindings carry DebugScope, so
 * within one DebugComponent every request receives the same instance. The preference objects
 * themselves are created by Dagger, which must be able to construct each listed type.
 */
package com.renvalio.debug.di

import android.app.Application

import com.renvalio.authorization.api.store.AccountKeysProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.debug.preference.AnalyticsPreference
import com.renvalio.debug.preference.AppSettingsPreference
import com.renvalio.debug.preference.ClearDebugSettingsPreference
import com.renvalio.debug.preference.CopyPushTokenPreference
import com.renvalio.debug.preference.CountryPreference
import com.renvalio.debug.preference.CrashPreference
import com.renvalio.debug.preference.DebugPreference
import com.renvalio.debug.preference.DeepLinkTesterPreference
import com.renvalio.debug.preference.DemoPushNotificationPreference
import com.renvalio.debug.preference.DeviceMetricsPreference
import com.renvalio.debug.preference.EnvironmentPreference
import com.renvalio.debug.preference.ExpiredAuthTokenPreference
import com.renvalio.debug.preference.FailTokenRefreshPreference
import com.renvalio.debug.preference.FeatureFlagsPreference
import com.renvalio.debug.preference.InvalidateAuthTokenPreference
import com.renvalio.debug.preference.MockModePreference
import com.renvalio.debug.preference.OptimizelyPreference
import com.renvalio.debug.preference.VersionPreference

import dagger.Module
import dagger.Provides

@Module
class DebugModule {

    /**
     * Scoped, so one AccountKeysProvider is shared by everything injected from the same
     * DebugComponent; a new component builds a new one.
     */
    @DebugScope
    @Provides
    fun providesAccountKeyNamesProvider(application: Application, countryCode: CountryCode) = AccountKeysProvider(application, countryCode)

    /**
     * mutableSetOf yields an insertion-ordered set, so iteration follows the argument order below,
     * from version first to deep-link tester last, 17 entries in all. Because the binding is
     * scoped and the set is mutable, an entry added or removed by one consumer is seen by every
     * other consumer of the same component.
     */
    @DebugScope
    @Provides
    fun providesDebugPreferenceSet(
        versionPreference: VersionPreference,
        analyticsPreference: AnalyticsPreference,
        countryPreference: CountryPreference,
        environmentPreference: EnvironmentPreference,
        mockModePreference: MockModePreference,
        optimizelyPreference: OptimizelyPreference,
        featureFlagsPreference: FeatureFlagsPreference,
        appSettingsPreference: AppSettingsPreference,
        clearDebugSettingsPreference: ClearDebugSettingsPreference,
        crashPreference: CrashPreference,
        expiredAuthTokenPreference: ExpiredAuthTokenPreference,
        failTokenRefreshPreference: FailTokenRefreshPreference,
        invalidateAuthTokenPreference: InvalidateAuthTokenPreference,
        copyPushTokenPreference: CopyPushTokenPreference,
        demoPushNotificationPreference: DemoPushNotificationPreference,
        deviceMetricsPreference: DeviceMetricsPreference,
        deepLinkTesterPreference: DeepLinkTesterPreference,
        @Suppress("UNUSED_PARAMETER") countryCode: CountryCode
    ) = mutableSetOf<DebugPreference>(
        versionPreference,
        analyticsPreference,
        countryPreference,
        environmentPreference,
        mockModePreference,
        optimizelyPreference,
        featureFlagsPreference,
        appSettingsPreference,
        clearDebugSettingsPreference,
        crashPreference,
        expiredAuthTokenPreference,
        failTokenRefreshPreference,
        invalidateAuthTokenPreference,
        copyPushTokenPreference,
        demoPushNotificationPreference,
        deviceMetricsPreference,
        deepLinkTesterPreference
    )
}
