/*
 * Supplies a PermissionUtil to Dagger from LocationModule.providePermissionUtil. On each get it
 * resolves ComponentFor straight away, but wraps the Activity and Fragment providers in
 * DoubleCheck.lazy. The module therefore receives Lazy handles and can choose which host to use,
 * and only that host is fetched. A null result is turned into an exception.
 */
package com.renvalio.location.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.renvalio.utilities.compatibility.PermissionUtil;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesPermissionUtilFactory implements Factory<PermissionUtil> {
  private final Provider<ComponentFor> componentForProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<Fragment> fragmentProvider;

  public LocationModule_ProvidesPermissionUtilFactory(Provider<ComponentFor> componentForProvider,
      Provider<Activity> activityProvider, Provider<Fragment> fragmentProvider) {
    this.componentForProvider = componentForProvider;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PermissionUtil get() {
    // Each DoubleCheck.lazy wrapper calls its provider at most once, on its first Lazy.get, and
    // returns that same value afterwards. If the module only touches the Activity, the Fragment
    // provider is never asked.
    return providesPermissionUtil(componentForProvider.get(), DoubleCheck.lazy(activityProvider), DoubleCheck.lazy(fragmentProvider));
  }

  public static LocationModule_ProvidesPermissionUtilFactory create(
      Provider<ComponentFor> componentForProvider, Provider<Activity> activityProvider,
      Provider<Fragment> fragmentProvider) {
    return new LocationModule_ProvidesPermissionUtilFactory(componentForProvider, activityProvider, fragmentProvider);
  }

  public static PermissionUtil providesPermissionUtil(ComponentFor componentFor,
      Lazy<Activity> activity, Lazy<Fragment> fragment) {
    // Rejects a null PermissionUtil with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(LocationModule.providePermissionUtil(componentFor, activity, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
