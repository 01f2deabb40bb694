/*
 * Supplies ArticleSectionBinder to the Dagger graph from HelpCentreModule.INSTANCE with no inputs;
 * the factory keeps no state, so create always returns the same one.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleSectionBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvideArticleSectionBinderFactory implements Factory<ArticleSectionBinder> {
  @Override
  public ArticleSectionBinder get() {
    // Each call goes back to the module, so whether callers share a binder is decided by the
    // module or the graph's scoping, not by this factory.
    return provideArticleSectionBinder();
  }

  public static HelpCentreModule_ProvideArticleSectionBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleSectionBinder provideArticleSectionBinder() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideArticleSectionBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvideArticleSectionBinderFactory INSTANCE = new HelpCentreModule_ProvideArticleSectionBinderFactory();
  }
}
