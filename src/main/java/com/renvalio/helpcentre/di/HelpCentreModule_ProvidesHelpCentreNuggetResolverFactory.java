/*
 * Builds HelpCentreNuggetResolver objects for Dagger. Each get() takes the configuration,
 * Resources and ArticleRepository from their providers and passes them to
 * HelpCentreModule.INSTANCE. The static create() and providesHelpCentreNuggetResolver() let
 * callers get a factory, or build a resolver straight from the three values, without going through
 * get().
 */
package com.renvalio.helpcentre.di;

import android.content.res.Resources;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvidesHelpCentreNuggetResolverFactory implements Factory<HelpCentreNuggetResolver> {
  private final Provider<HelpCentreConfiguration> configurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ArticleRepository> repositoryProvider;

  public HelpCentreModule_ProvidesHelpCentreNuggetResolverFactory(
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<Resources> resourcesProvider, Provider<ArticleRepository> repositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static HelpCentreModule_ProvidesHelpCentreNuggetResolverFactory create(
      Provider<HelpCentreConfiguration> configurationProvider,
      Provider<Resources> resourcesProvider, Provider<ArticleRepository> repositoryProvider) {
    return new HelpCentreModule_ProvidesHelpCentreNuggetResolverFactory(configurationProvider, resourcesProvider, repositoryProvider);
  }

  /**
   * Checks the result for null before returning it, so a module that returns null fails here with
   * the given message and not later inside the adapter.
   */
  public static HelpCentreNuggetResolver providesHelpCentreNuggetResolver(
      HelpCentreConfiguration configuration, Resources resources, ArticleRepository repository) {
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.providesHelpCentreNuggetResolver(configuration, resources, repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HelpCentreNuggetResolver get() {
    // All three providers are read again on every call and nothing is cached, so whether the
    // resolver is shared depends only on the module and on how the providers are scoped.
    return providesHelpCentreNuggetResolver(configurationProvider.get(), resourcesProvider.get(), repositoryProvider.get());
  }
}
