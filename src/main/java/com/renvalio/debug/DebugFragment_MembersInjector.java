/*
 * Fills a DebugFragment's debugPreferences field with a Set of DebugPreference. injectMembers asks
 * the provider for the set each time it runs, while the static injectDebugPreferences lets a
 * component assign a set it already holds.
 */
package com.renvalio.debug;

import com.renvalio.debug.preference.DebugPreference;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Set;

import javax.inject.Provider;

public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  private final Provider<Set<DebugPreference>> debugPreferencesProvider;

  public DebugFragment_MembersInjector(Provider<Set<DebugPreference>> debugPreferencesProvider) {
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  public static MembersInjector<DebugFragment> create(
      Provider<Set<DebugPreference>> debugPreferencesProvider) {
    return new DebugFragment_MembersInjector(debugPreferencesProvider);
  }

  @Override
  public void injectMembers(DebugFragment instance) {
    // A memoizing provider gives every injected fragment the same set; an unmemoized one gives
    // each fragment its own.
    injectDebugPreferences(instance, debugPreferencesProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.debug.DebugFragment.debugPreferences")
  public static void injectDebugPreferences(DebugFragment instance,
      Set<DebugPreference> debugPreferences) {
    // Plain field write from this package, so the field has to stay visible to the package; the
    // set is not checked for null here.
    instance.debugPreferences = debugPreferences;
  }
}
