/*
 * Dagger factory that yields an activity LifecycleHandler from a RestaurantDetailsModule. Both
 * get() and the static providesLifecycleHandlerActivity delegate to the module's
 * provideActivityLifecycleHandler. A null result throws instead of being returned.
 */
package com.renvalio.app.ui.module;

import com.renvalio.app.util.LifecycleHandler;
import com.trello.rxlifecycle.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestaurantDetailsModule_ProvidesLifecycleHandlerActivityFactory implements Factory<LifecycleHandler<ActivityEvent>> {
  private final RestaurantDetailsModule module;

  public RestaurantDetailsModule_ProvidesLifecycleHandlerActivityFactory(RestaurantDetailsModule module) {  
    this.module = module;
  }

  @Override
  public LifecycleHandler<ActivityEvent> get() {  
    // Holds no cache, so each get() asks the module again and receives whatever new handler it
    // builds.
    return providesLifecycleHandlerActivity(module);
  }

  public static RestaurantDetailsModule_ProvidesLifecycleHandlerActivityFactory create(RestaurantDetailsModule module) {  
    return new RestaurantDetailsModule_ProvidesLifecycleHandlerActivityFactory(module);
  }

  /**
   * The static form lets generated components call the provider without creating a factory, as
   * DaggerReorderActivityComponent does when injecting ReorderActivity.
   */
  public static LifecycleHandler<ActivityEvent> providesLifecycleHandlerActivity(RestaurantDetailsModule module) {
    return Preconditions.checkNotNull(
        module.provideActivityLifecycleHandler(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
