/*
 * Supplies a LocationResolver to Dagger by calling provideLocationResolver on a held
 * LocationOverridableModule instance. Because the binding is an instance method, the factory keeps
 * the module object as well as providers for the Activity, the permission tool and the prompt
 * launcher. Each get resolves all three and invokes the method on that module, so any subclass
 * override of it takes effect. A null result is rejected.
 */
package com.renvalio.location.di;

import android.app.Activity;

import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.utilities.system.SystemPromptLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationOverridableModule_ProvidesLocationResolverFactory implements Factory<LocationResolver> {
  /**
   * The module instance must be kept, since the resolver method is not static. Whichever subclass
   * is passed in here decides the behaviour.
   */
  private final LocationOverridableModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<DefaultLocationPermissionTool> permissionToolProvider;

  private final Provider<SystemPromptLauncher> systemPromptLauncherProvider;

  public LocationOverridableModule_ProvidesLocationResolverFactory(
      LocationOverridableModule module, Provider<Activity> activityProvider,
      Provider<DefaultLocationPermissionTool> permissionToolProvider,
      Provider<SystemPromptLauncher> systemPromptLauncherProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.permissionToolProvider = permissionToolProvider;
    this.systemPromptLauncherProvider = systemPromptLauncherProvider;
  }

  @Override
  public LocationResolver get() {
    // The factory itself applies no FeatureScope caching, so every get calls the module method
    // again.
    return providesLocationResolver(module, activityProvider.get(), permissionToolProvider.get(), systemPromptLauncherProvider.get());
  }

  /**
   * Static creator taking the module instance along with the three providers.
   */
  public static LocationOverridableModule_ProvidesLocationResolverFactory create(
      LocationOverridableModule module, Provider<Activity> activityProvider,
      Provider<DefaultLocationPermissionTool> permissionToolProvider,
      Provider<SystemPromptLauncher> systemPromptLauncherProvider) {
    return new LocationOverridableModule_ProvidesLocationResolverFactory(module, activityProvider, permissionToolProvider, systemPromptLauncherProvider);
  }

  public static LocationResolver providesLocationResolver(LocationOverridableModule instance,
      Activity activity, DefaultLocationPermissionTool permissionTool,
      SystemPromptLauncher systemPromptLauncher) {
    // The call goes through the instance so virtual dispatch reaches an override. A null resolver
    // raises a NullPointerException.
    return Preconditions.checkNotNull(instance.provideLocationResolver(activity, permissionTool, systemPromptLauncher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
