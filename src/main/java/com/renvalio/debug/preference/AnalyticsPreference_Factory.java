/*
 * Builds AnalyticsPreference objects for Dagger from two providers, one for the
 * PreferenceFragmentCompat and one for the EventLogger. get() reads both providers and passes the
 * values to newInstance(), which calls the constructor with the fragment first and the logger
 * second. create() assembles the factory from providers, while newInstance() serves callers that
 * already hold both values.
 */
package com.renvalio.debug.preference;

import androidx.preference.PreferenceFragmentCompat;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsPreference_Factory implements Factory<AnalyticsPreference> {
  private final Provider<PreferenceFragmentCompat> preferenceFragmentProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public AnalyticsPreference_Factory(Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.preferenceFragmentProvider = preferenceFragmentProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Both providers are read on each call, and the constructor runs each time, so every get()
   * returns a fresh AnalyticsPreference.
   */
  @Override
  public AnalyticsPreference get() {
    return newInstance(preferenceFragmentProvider.get(), eventLoggerProvider.get());
  }

  public static AnalyticsPreference_Factory create(
      Provider<PreferenceFragmentCompat> preferenceFragmentProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new AnalyticsPreference_Factory(preferenceFragmentProvider, eventLoggerProvider);
  }

  public static AnalyticsPreference newInstance(PreferenceFragmentCompat preferenceFragment,
      EventLogger eventLogger) {
    return new AnalyticsPreference(preferenceFragment, eventLogger);
  }
}
