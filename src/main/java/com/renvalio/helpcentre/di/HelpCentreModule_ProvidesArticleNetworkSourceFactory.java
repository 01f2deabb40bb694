/*
 * Builds the network-backed ArticleSource from the article API service and the help centre
 * configuration. Both arrive as providers and are resolved on each get(), service first and then
 * configuration. The module singleton then builds the source, and its result is checked for null.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ArticleApiService;
import com.renvalio.helpcentre.repository.article.source.ArticleSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvidesArticleNetworkSourceFactory implements Factory<ArticleSource> {
  /**
   * Held unresolved, so constructing this factory does not force the API service or the
   * configuration into existence.
   */
  private final Provider<ArticleApiService> articleApiServiceProvider;

  private final Provider<HelpCentreConfiguration> configurationProvider;

  public HelpCentreModule_ProvidesArticleNetworkSourceFactory(
      Provider<ArticleApiService> articleApiServiceProvider,
      Provider<HelpCentreConfiguration> configurationProvider) {
    this.articleApiServiceProvider = articleApiServiceProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ArticleSource get() {
    return providesArticleNetworkSource(articleApiServiceProvider.get(), configurationProvider.get());
  }

  public static HelpCentreModule_ProvidesArticleNetworkSourceFactory create(
      Provider<ArticleApiService> articleApiServiceProvider,
      Provider<HelpCentreConfiguration> configurationProvider) {
    return new HelpCentreModule_ProvidesArticleNetworkSourceFactory(articleApiServiceProvider, configurationProvider);
  }

  /**
   * Static route for callers with ready instances. It shares the module call and the non-null
   * check with get().
   */
  public static ArticleSource providesArticleNetworkSource(ArticleApiService articleApiService,
      HelpCentreConfiguration configuration) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesArticleNetworkSource(articleApiService, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
