/*
 * Produces a LocationResolver on each get(). It reads the Activity, the permission tool and the
 * mock-mode flag from their providers and hands them to the module's instance method. The module
 * is held because that method is not static. The result is null-checked before it is returned.
 */
package com.renvalio.app.di;

import android.app.Activity;

import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.geo.LocationResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JEActivityModule_ProvidesLocationResolverFactory implements Factory<LocationResolver> {
  private final JEActivityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<DefaultLocationPermissionTool> toolProvider;

  /**
   * Boxed because providers hold objects. get() unboxes it with booleanValue(), so a provider
   * returning null would throw NullPointerException there.
   */
  private final Provider<Boolean> mockModeProvider;

  public JEActivityModule_ProvidesLocationResolverFactory(
      JEActivityModule module,
      Provider<Activity> activityProvider,
      Provider<DefaultLocationPermissionTool> toolProvider,
      Provider<Boolean> mockModeProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.toolProvider = toolProvider;
    this.mockModeProvider = mockModeProvider;
  }

  @Override
  public LocationResolver get() {
    // All three providers are queried even in mock mode, where the module then ignores the
    // Activity and the tool.
    return providesLocationResolver(module, activityProvider.get(), toolProvider.get(), mockModeProvider.get().booleanValue());
  }

  public static JEActivityModule_ProvidesLocationResolverFactory create(
      JEActivityModule module,
      Provider<Activity> activityProvider,
      Provider<DefaultLocationPermissionTool> toolProvider,
      Provider<Boolean> mockModeProvider) {
    return new JEActivityModule_ProvidesLocationResolverFactory(module, activityProvider, toolProvider, mockModeProvider);
  }

  public static LocationResolver providesLocationResolver(JEActivityModule instance,
      Activity activity, DefaultLocationPermissionTool defaultLocationPermissionTool, boolean mockMode) {
    return Preconditions.checkNotNull(instance.providesLocationResolver(activity, defaultLocationPermissionTool, mockMode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
