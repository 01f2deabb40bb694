/*
 * Builds the article repository from two ArticleSources, a primary and a secondary. Both have the
 * same type, so only the constructor argument order tells them apart. get() resolves the primary
 * provider first, then the secondary, and passes them in that order to the module singleton, whose
 * result must be non-null.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.repository.article.source.ArticleSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvidesArticleRepositoryFactory implements Factory<ArticleRepository> {
  /**
   * Must be paired with the source intended as primary. Swapping the two providers still compiles
   * but hands the repository its sources reversed.
   */
  private final Provider<ArticleSource> primarySourceProvider;

  private final Provider<ArticleSource> secondarySourceProvider;

  public HelpCentreModule_ProvidesArticleRepositoryFactory(
      Provider<ArticleSource> primarySourceProvider,
      Provider<ArticleSource> secondarySourceProvider) {
    this.primarySourceProvider = primarySourceProvider;
    this.secondarySourceProvider = secondarySourceProvider;
  }

  @Override
  public ArticleRepository get() {
    return providesArticleRepository(primarySourceProvider.get(), secondarySourceProvider.get());
  }

  public static HelpCentreModule_ProvidesArticleRepositoryFactory create(
      Provider<ArticleSource> primarySourceProvider,
      Provider<ArticleSource> secondarySourceProvider) {
    return new HelpCentreModule_ProvidesArticleRepositoryFactory(primarySourceProvider, secondarySourceProvider);
  }

  public static ArticleRepository providesArticleRepository(ArticleSource primarySource,
      ArticleSource secondarySource) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesArticleRepository(primarySource, secondarySource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
