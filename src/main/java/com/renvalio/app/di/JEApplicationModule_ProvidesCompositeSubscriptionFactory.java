/*
 * Returns the CompositeSubscription made by JEApplicationModule.providesCompositeSubscription.
 * get() calls the static helper, which calls the module again each time and checks the result for
 * null.
 */
package com.renvalio.app.di;

import com.renvalio.utilities.api.subscription.CompositeSubscription;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JEApplicationModule_ProvidesCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  private final JEApplicationModule module;

  public JEApplicationModule_ProvidesCompositeSubscriptionFactory(JEApplicationModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    return providesCompositeSubscription(module);
  }

  public static JEApplicationModule_ProvidesCompositeSubscriptionFactory create(JEApplicationModule module) {
    return new JEApplicationModule_ProvidesCompositeSubscriptionFactory(module);
  }

  public static CompositeSubscription providesCompositeSubscription(JEApplicationModule instance) {
    // The factory keeps no copy, so whether callers share one CompositeSubscription depends on the
    // module and on any scope on the binding.
    return Preconditions.checkNotNull(instance.providesCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
