/*
 * Dagger factory that yields a fragment LifecycleHandler from a RestaurantDetailsModule. Both
 * get() and the static providesLifecycleHandlerFragment delegate to the module's
 * provideFragmentLifecycleHandler. A null result throws instead of being returned.
 */
package com.renvalio.app.ui.module;

import com.renvalio.app.util.LifecycleHandler;
import com.trello.rxlifecycle.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestaurantDetailsModule_ProvidesLifecycleHandlerFragmentFactory implements Factory<LifecycleHandler<FragmentEvent>> {
  private final RestaurantDetailsModule module;

  public RestaurantDetailsModule_ProvidesLifecycleHandlerFragmentFactory(RestaurantDetailsModule module) {  
    this.module = module;
  }

  @Override
  public LifecycleHandler<FragmentEvent> get() {  
    // Holds no cache. The module must have been built with a fragment, because the provider reads
    // the module's stored fragment.
    return providesLifecycleHandlerFragment(module);
  }

  public static RestaurantDetailsModule_ProvidesLifecycleHandlerFragmentFactory create(RestaurantDetailsModule module) {  
    return new RestaurantDetailsModule_ProvidesLifecycleHandlerFragmentFactory(module);
  }

  /**
   * The static form lets a generated component call the provider directly without creating a
   * factory instance first.
   */
  public static LifecycleHandler<FragmentEvent> providesLifecycleHandlerFragment(RestaurantDetailsModule module) {
    return Preconditions.checkNotNull(
        module.provideFragmentLifecycleHandler(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
