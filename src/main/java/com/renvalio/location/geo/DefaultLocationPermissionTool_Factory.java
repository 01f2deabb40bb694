/*
 * Builds a DefaultLocationPermissionTool for Dagger. Each get resolves a PermissionUtil and
 * preferences from their providers and calls the tool's package-private injected constructor,
 * which this factory can reach because it shares the package.
 */
package com.renvalio.location.geo;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.utilities.compatibility.PermissionUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultLocationPermissionTool_Factory implements Factory<DefaultLocationPermissionTool> {
  private final Provider<PermissionUtil> permissionUtilProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  public DefaultLocationPermissionTool_Factory(Provider<PermissionUtil> permissionUtilProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    this.permissionUtilProvider = permissionUtilProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DefaultLocationPermissionTool get() {
    // Each call creates a new tool. Sharing, if any, depends on how the component scopes this
    // binding.
    return newInstance(permissionUtilProvider.get(), preferencesProvider.get());
  }

  public static DefaultLocationPermissionTool_Factory create(
      Provider<PermissionUtil> permissionUtilProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    return new DefaultLocationPermissionTool_Factory(permissionUtilProvider, preferencesProvider);
  }

  /**
   * newInstance lets other code in the package build the tool from ready values without providers.
   */
  public static DefaultLocationPermissionTool newInstance(PermissionUtil permissionUtil,
      RenvaLioPreferences preferences) {
    return new DefaultLocationPermissionTool(permissionUtil, preferences);
  }
}
