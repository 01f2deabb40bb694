/*
 * Supplies the in-memory ArticleSource by calling the module singleton's
 * providesArticleMemorySource and rejecting a null result. create() always returns the same
 * dependency-free factory from a lazily loaded holder.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.repository.article.source.ArticleSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCentreModule_ProvidesArticleMemorySourceFactory implements Factory<ArticleSource> {
  @Override
  public ArticleSource get() {
    // Each get() calls the module method anew, so whether sources are shared depends on that
    // method or on scoping around this factory.
    return providesArticleMemorySource();
  }

  public static HelpCentreModule_ProvidesArticleMemorySourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleSource providesArticleMemorySource() {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesArticleMemorySource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final HelpCentreModule_ProvidesArticleMemorySourceFactory INSTANCE = new HelpCentreModule_ProvidesArticleMemorySourceFactory();
  }
}
