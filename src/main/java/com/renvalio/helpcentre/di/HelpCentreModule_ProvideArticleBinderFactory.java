/*
 * Supplies ArticleBinder to the Dagger graph from HelpCentreModule.INSTANCE with no inputs; create
 * returns one shared stateless factory, and each get calls the module again, throwing if it
 * returns null.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvideArticleBinderFactory implements Factory<ArticleBinder> {
  @Override
  public ArticleBinder get() {
    return provideArticleBinder();
  }

  public static HelpCentreModule_ProvideArticleBinderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleBinder provideArticleBinder() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideArticleBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialised on first access to the holder, which happens on the first create call.
   */
  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvideArticleBinderFactory INSTANCE = new HelpCentreModule_ProvideArticleBinderFactory();
  }
}
