/*
 * Supplies a SystemPromptLauncher to Dagger through LocationModule.provideSystemPromptLauncher,
 * using the same wiring as the PermissionUtil factory. ComponentFor is resolved eagerly on each
 * get, while the Activity and Fragment arrive as memoized Lazy handles that are fetched only when
 * the module or the launcher reads them. A null result is rejected.
 */
package com.renvalio.location.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.renvalio.utilities.system.SystemPromptLauncher;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesSystemPromptLauncherFactory implements Factory<SystemPromptLauncher> {
  private final Provider<ComponentFor> componentForProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Fragment> fragmentProvider;

  public LocationModule_ProvidesSystemPromptLauncherFactory(
      Provider<ComponentFor> componentForProvider, Provider<Activity> activityProvider,
      Provider<Fragment> fragmentProvider) {
    this.componentForProvider = componentForProvider;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SystemPromptLauncher get() {
    // Every get builds fresh Lazy wrappers, so memoization holds within one launcher and is not
    // shared across get calls.
    return providesSystemPromptLauncher(componentForProvider.get(), DoubleCheck.lazy(activityProvider), DoubleCheck.lazy(fragmentProvider));
  }

  public static LocationModule_ProvidesSystemPromptLauncherFactory create(
      Provider<ComponentFor> componentForProvider, Provider<Activity> activityProvider,
      Provider<Fragment> fragmentProvider) {
    return new LocationModule_ProvidesSystemPromptLauncherFactory(componentForProvider, activityProvider, fragmentProvider);
  }

  public static SystemPromptLauncher providesSystemPromptLauncher(ComponentFor componentFor,
      Lazy<Activity> activity, Lazy<Fragment> fragment) {
    // Rejects a null launcher from the module with a NullPointerException.
    return Preconditions.checkNotNull(LocationModule.provideSystemPromptLauncher(componentFor, activity, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
