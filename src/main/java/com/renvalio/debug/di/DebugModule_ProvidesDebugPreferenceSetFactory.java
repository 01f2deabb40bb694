/*
 * Produces the debug screen's Set of DebugPreference by asking eighteen providers for their values
 * and passing them, with the module, to DebugModule.providesDebugPreferenceSet. Seventeen of the
 * providers supply preferences; the last supplies a CountryCode. DaggerDebugComponent creates one
 * instance through create() and memoizes it, so get() normally runs once per component. Used
 * directly, it queries every provider again on each call. The constructor, create(), get() and the
 * static method all take the providers or values in one fixed order.
 */
package com.renvalio.debug.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.debug.preference.AnalyticsPreference;
import com.renvalio.debug.preference.AppSettingsPreference;
import com.renvalio.debug.preference.ClearDebugSettingsPreference;
import com.renvalio.debug.preference.CopyPushTokenPreference;
import com.renvalio.debug.preference.CountryPreference;
import com.renvalio.debug.preference.CrashPreference;
import com.renvalio.debug.preference.DebugPreference;
import com.renvalio.debug.preference.DeepLinkTesterPreference;
import com.renvalio.debug.preference.DemoPushNotificationPreference;
import com.renvalio.debug.preference.DeviceMetricsPreference;
import com.renvalio.debug.preference.EnvironmentPreference;
import com.renvalio.debug.preference.ExpiredAuthTokenPreference;
import com.renvalio.debug.preference.FailTokenRefreshPreference;
import com.renvalio.debug.preference.FeatureFlagsPreference;
import com.renvalio.debug.preference.InvalidateAuthTokenPreference;
import com.renvalio.debug.preference.MockModePreference;
import com.renvalio.debug.preference.OptimizelyPreference;
import com.renvalio.debug.preference.VersionPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DebugModule_ProvidesDebugPreferenceSetFactory implements Factory<Set<DebugPreference>> {
  /**
   * Module whose providesDebugPreferenceSet method assembles the actual set; this factory only
   * gathers its arguments.
   */
  private final DebugModule module;

  /**
   * Whether each preference provider below returns a cached or a new instance depends on how the
   * caller built it. In DaggerDebugComponent the first eight are memoized and the next nine are
   * not.
   */
  private final Provider<VersionPreference> versionPreferenceProvider;

  private final Provider<AnalyticsPreference> analyticsPreferenceProvider;

  private final Provider<CountryPreference> countryPreferenceProvider;

  private final Provider<EnvironmentPreference> environmentPreferenceProvider;

  private final Provider<MockModePreference> mockModePreferenceProvider;

  private final Provider<OptimizelyPreference> optimizelyPreferenceProvider;

  private final Provider<FeatureFlagsPreference> featureFlagsPreferenceProvider;

  private final Provider<AppSettingsPreference> appSettingsPreferenceProvider;

  /**
   * From here to deepLinkTesterPreferenceProvider, DaggerDebugComponent passes unmemoized
   * providers, so each get() on this factory would build new instances of these preferences.
   */
  private final Provider<ClearDebugSettingsPreference> clearDebugSettingsPreferenceProvider;

  private final Provider<CrashPreference> crashPreferenceProvider;

  private final Provider<ExpiredAuthTokenPreference> expiredAuthTokenPreferenceProvider;

  private final Provider<FailTokenRefreshPreference> failTokenRefreshPreferenceProvider;

  private final Provider<InvalidateAuthTokenPreference> invalidateAuthTokenPreferenceProvider;

  private final Provider<CopyPushTokenPreference> copyPushTokenPreferenceProvider;

  private final Provider<DemoPushNotificationPreference> demoPushNotificationPreferenceProvider;

  private final Provider<DeviceMetricsPreference> deviceMetricsPreferenceProvider;

  private final Provider<DeepLinkTesterPreference> deepLinkTesterPreferenceProvider;

  /**
   * Passed to the module together with the preferences; DaggerDebugComponent supplies an
   * unmemoized adapter, so get() reads the current CountryCode from AppComponent.
   */
  private final Provider<CountryCode> countryCodeProvider;

  /**
   * Stores references only; no provider is touched until get(), so building the factory is cheap
   * and has no side effects.
   */
  public DebugModule_ProvidesDebugPreferenceSetFactory(DebugModule module,
      Provider<VersionPreference> versionPreferenceProvider,
      Provider<AnalyticsPreference> analyticsPreferenceProvider,
      Provider<CountryPreference> countryPreferenceProvider,
      Provider<EnvironmentPreference> environmentPreferenceProvider,
      Provider<MockModePreference> mockModePreferenceProvider,
      Provider<OptimizelyPreference> optimizelyPreferenceProvider,
      Provider<FeatureFlagsPreference> featureFlagsPreferenceProvider,
      Provider<AppSettingsPreference> appSettingsPreferenceProvider,
      Provider<ClearDebugSettingsPreference> clearDebugSettingsPreferenceProvider,
      Provider<CrashPreference> crashPreferenceProvider,
      Provider<ExpiredAuthTokenPreference> expiredAuthTokenPreferenceProvider,
      Provider<FailTokenRefreshPreference> failTokenRefreshPreferenceProvider,
      Provider<InvalidateAuthTokenPreference> invalidateAuthTokenPreferenceProvider,
      Provider<CopyPushTokenPreference> copyPushTokenPreferenceProvider,
      Provider<DemoPushNotificationPreference> demoPushNotificationPreferenceProvider,
      Provider<DeviceMetricsPreference> deviceMetricsPreferenceProvider,
      Provider<DeepLinkTesterPreference> deepLinkTesterPreferenceProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.module = module;
    this.versionPreferenceProvider = versionPreferenceProvider;
    this.analyticsPreferenceProvider = analyticsPreferenceProvider;
    this.countryPreferenceProvider = countryPreferenceProvider;
    this.environmentPreferenceProvider = environmentPreferenceProvider;
    this.mockModePreferenceProvider = mockModePreferenceProvider;
    this.optimizelyPreferenceProvider = optimizelyPreferenceProvider;
    this.featureFlagsPreferenceProvider = featureFlagsPreferenceProvider;
    this.appSettingsPreferenceProvider = appSettingsPreferenceProvider;
    this.clearDebugSettingsPreferenceProvider = clearDebugSettingsPreferenceProvider;
    this.crashPreferenceProvider = crashPreferenceProvider;
    this.expiredAuthTokenPreferenceProvider = expiredAuthTokenPreferenceProvider;
    this.failTokenRefreshPreferenceProvider = failTokenRefreshPreferenceProvider;
    this.invalidateAuthTokenPreferenceProvider = invalidateAuthTokenPreferenceProvider;
    this.copyPushTokenPreferenceProvider = copyPushTokenPreferenceProvider;
    this.demoPushNotificationPreferenceProvider = demoPushNotificationPreferenceProvider;
    this.deviceMetricsPreferenceProvider = deviceMetricsPreferenceProvider;
    this.deepLinkTesterPreferenceProvider = deepLinkTesterPreferenceProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public Set<DebugPreference> get() {
    // Java evaluates arguments left to right, so the preferences are created in parameter order,
    // VersionPreference first and CountryCode last. An exception from any provider stops the call
    // before the module runs, and the preferences already created are discarded.
    return providesDebugPreferenceSet(module, versionPreferenceProvider.get(), analyticsPreferenceProvider.get(), countryPreferenceProvider.get(), environmentPreferenceProvider.get(), mockModePreferenceProvider.get(), optimizelyPreferenceProvider.get(), featureFlagsPreferenceProvider.get(), appSettingsPreferenceProvider.get(), clearDebugSettingsPreferenceProvider.get(), crashPreferenceProvider.get(), expiredAuthTokenPreferenceProvider.get(), failTokenRefreshPreferenceProvider.get(), invalidateAuthTokenPreferenceProvider.get(), copyPushTokenPreferenceProvider.get(), demoPushNotificationPreferenceProvider.get(), deviceMetricsPreferenceProvider.get(), deepLinkTesterPreferenceProvider.get(), countryCodeProvider.get());
  }

  /**
   * Static entry point used by DaggerDebugComponent; it behaves exactly like the constructor and
   * does no lookups.
   */
  public static DebugModule_ProvidesDebugPreferenceSetFactory create(DebugModule module,
      Provider<VersionPreference> versionPreferenceProvider,
      Provider<AnalyticsPreference> analyticsPreferenceProvider,
      Provider<CountryPreference> countryPreferenceProvider,
      Provider<EnvironmentPreference> environmentPreferenceProvider,
      Provider<MockModePreference> mockModePreferenceProvider,
      Provider<OptimizelyPreference> optimizelyPreferenceProvider,
      Provider<FeatureFlagsPreference> featureFlagsPreferenceProvider,
      Provider<AppSettingsPreference> appSettingsPreferenceProvider,
      Provider<ClearDebugSettingsPreference> clearDebugSettingsPreferenceProvider,
      Provider<CrashPreference> crashPreferenceProvider,
      Provider<ExpiredAuthTokenPreference> expiredAuthTokenPreferenceProvider,
      Provider<FailTokenRefreshPreference> failTokenRefreshPreferenceProvider,
      Provider<InvalidateAuthTokenPreference> invalidateAuthTokenPreferenceProvider,
      Provider<CopyPushTokenPreference> copyPushTokenPreferenceProvider,
      Provider<DemoPushNotificationPreference> demoPushNotificationPreferenceProvider,
      Provider<DeviceMetricsPreference> deviceMetricsPreferenceProvider,
      Provider<DeepLinkTesterPreference> deepLinkTesterPreferenceProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new DebugModule_ProvidesDebugPreferenceSetFactory(module, versionPreferenceProvider, analyticsPreferenceProvider, countryPreferenceProvider, environmentPreferenceProvider, mockModePreferenceProvider, optimizelyPreferenceProvider, featureFlagsPreferenceProvider, appSettingsPreferenceProvider, clearDebugSettingsPreferenceProvider, crashPreferenceProvider, expiredAuthTokenPreferenceProvider, failTokenRefreshPreferenceProvider, invalidateAuthTokenPreferenceProvider, copyPushTokenPreferenceProvider, demoPushNotificationPreferenceProvider, deviceMetricsPreferenceProvider, deepLinkTesterPreferenceProvider, countryCodeProvider);
  }

  /**
   * Lets a caller that already holds every value build the set without providers. The module and
   * all eighteen values are passed straight through in the same order.
   */
  public static Set<DebugPreference> providesDebugPreferenceSet(DebugModule instance,
      VersionPreference versionPreference, AnalyticsPreference analyticsPreference,
      CountryPreference countryPreference, EnvironmentPreference environmentPreference,
      MockModePreference mockModePreference, OptimizelyPreference optimizelyPreference,
      FeatureFlagsPreference featureFlagsPreference, AppSettingsPreference appSettingsPreference,
      ClearDebugSettingsPreference clearDebugSettingsPreference,
      CrashPreference crashPreference, ExpiredAuthTokenPreference expiredAuthTokenPreference,
      FailTokenRefreshPreference failTokenRefreshPreference,
      InvalidateAuthTokenPreference invalidateAuthTokenPreference,
      CopyPushTokenPreference copyPushTokenPreference,
      DemoPushNotificationPreference demoPushNotificationPreference,
      DeviceMetricsPreference deviceMetricsPreference,
      DeepLinkTesterPreference deepLinkTesterPreference, CountryCode countryCode) {
    // The module may not return null: a null set throws NullPointerException with this message, so
    // DebugFragment never receives a null field.
    return Preconditions.checkNotNull(instance.providesDebugPreferenceSet(versionPreference, analyticsPreference, countryPreference, environmentPreference, mockModePreference, optimizelyPreference, featureFlagsPreference, appSettingsPreference, clearDebugSettingsPreference, crashPreference, expiredAuthTokenPreference, failTokenRefreshPreference, invalidateAuthTokenPreference, copyPushTokenPreference, demoPushNotificationPreference, deviceMetricsPreference, deepLinkTesterPreference, countryCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
