/*
 * Builds the article API service from an OkHttp client and the help centre configuration. The
 * factory keeps providers for both and resolves them, client first, only when get() runs. It then
 * passes the instances to the module singleton's provider method, which must not return null.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ArticleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HelpCentreModule_ProvidesArticleApiServiceFactory implements Factory<ArticleApiService> {
  /**
   * The HTTP client and configuration are held as providers, so neither is obtained until the
   * service itself is requested.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<HelpCentreConfiguration> configurationProvider;

  public HelpCentreModule_ProvidesArticleApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<HelpCentreConfiguration> configurationProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ArticleApiService get() {
    return providesArticleApiService(okHttpClientProvider.get(), configurationProvider.get());
  }

  public static HelpCentreModule_ProvidesArticleApiServiceFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<HelpCentreConfiguration> configurationProvider) {
    return new HelpCentreModule_ProvidesArticleApiServiceFactory(okHttpClientProvider, configurationProvider);
  }

  /**
   * Entry point for callers that already hold a client and a configuration. get() also ends here,
   * so the null check applies on both paths.
   */
  public static ArticleApiService providesArticleApiService(OkHttpClient okHttpClient,
      HelpCentreConfiguration configuration) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesArticleApiService(okHttpClient, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
