/*
 * Supplies FeaturedArticlesBinder to the Dagger graph from HelpCentreModule.INSTANCE with no
 * inputs; create always returns the one stateless factory held by InstanceHolder.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.binder.FeaturedArticlesBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvideFeaturedArticlesBinderFactory implements Factory<FeaturedArticlesBinder> {
  @Override
  public FeaturedArticlesBinder get() {
    return provideFeaturedArticlesBinder();
  }

  public static HelpCentreModule_ProvideFeaturedArticlesBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again and throws NullPointerException with the message below if it
   * gets null.
   */
  public static FeaturedArticlesBinder provideFeaturedArticlesBinder() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideFeaturedArticlesBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvideFeaturedArticlesBinderFactory INSTANCE = new HelpCentreModule_ProvideFeaturedArticlesBinderFactory();
  }
}
