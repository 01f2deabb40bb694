/*
 * Exposes the module's view-model-factory method both as a Provider-backed Factory and as a static
 * method that takes the activity directly. Both forms reject a null result.
 */
package com.renvalio.app.links.component;

import android.app.Activity;

import com.renvalio.links.api.DeepLinkViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalDeepLinkModule_ProvidesDeepLinkViewModelFactoryFactory implements Factory<DeepLinkViewModel.Factory> {
  private final GlobalDeepLinkModule module;

  private final Provider<Activity> activityProvider;

  public GlobalDeepLinkModule_ProvidesDeepLinkViewModelFactoryFactory(
      GlobalDeepLinkModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public DeepLinkViewModel.Factory get() {
    // Each get() asks the activity Provider again and, through the module, builds a new
    // DeepLinkComponent graph.
    return Preconditions.checkNotNull(module.createViewModelFactory(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalDeepLinkModule_ProvidesDeepLinkViewModelFactoryFactory create(
      GlobalDeepLinkModule module, Provider<Activity> activityProvider) {
    return new GlobalDeepLinkModule_ProvidesDeepLinkViewModelFactoryFactory(module, activityProvider);
  }

  public static DeepLinkViewModel.Factory providesDeepLinkViewModelFactory(GlobalDeepLinkModule instance,
      Activity activity) {
    // The component calls this with the activity from its activity component.
    return Preconditions.checkNotNull(instance.createViewModelFactory(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
