/*
 * Writes a FlagPreferencesFactory into a FeatureFlagFragment's flagPreferenceFactory field. The
 * instance form pulls a value from its provider on every injectMembers call. The static
 * injectFlagPreferenceFactory does only the assignment and is called directly by a component that
 * already holds the value.
 */
package com.renvalio.configuration.flags.feature;

import com.renvalio.configuration.flags.FlagPreferencesFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FeatureFlagFragment_MembersInjector implements MembersInjector<FeatureFlagFragment> {
  private final Provider<FlagPreferencesFactory> flagPreferenceFactoryProvider;

  public FeatureFlagFragment_MembersInjector(
      Provider<FlagPreferencesFactory> flagPreferenceFactoryProvider) {
    this.flagPreferenceFactoryProvider = flagPreferenceFactoryProvider;
  }

  public static MembersInjector<FeatureFlagFragment> create(
      Provider<FlagPreferencesFactory> flagPreferenceFactoryProvider) {
    return new FeatureFlagFragment_MembersInjector(flagPreferenceFactoryProvider);
  }

  @Override
  public void injectMembers(FeatureFlagFragment instance) {
    // The provider is asked on each call, so injecting the same fragment twice may assign two
    // different factories.
    injectFlagPreferenceFactory(instance, flagPreferenceFactoryProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.configuration.flags.feature.FeatureFlagFragment.flagPreferenceFactory")
  public static void injectFlagPreferenceFactory(FeatureFlagFragment instance,
      FlagPreferencesFactory flagPreferenceFactory) {
    // Plain field write, so the fragment's field must be non-private and reachable from this
    // package.
    instance.flagPreferenceFactory = flagPreferenceFactory;
  }
}
