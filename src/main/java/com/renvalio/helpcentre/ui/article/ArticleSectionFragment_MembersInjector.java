/*
 * Supplies the eight @Inject fields of ArticleSectionFragment, from the configuration and
 * analytics through to image loading and event logging, with one Provider per field. The providers
 * are fixed at construction. Each injectMembers call asks every provider once and writes the
 * results directly into the fragment's package-visible fields. It does this only through the
 * static single-field methods, which a caller can also use to set one field without the rest.
 */
package com.renvalio.helpcentre.ui.article;

import com.renvalio.analytics.EventLogger;
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.chapi.DeferredActionHandler;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreBinderRegistrar;
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ArticleSectionFragment_MembersInjector implements MembersInjector<ArticleSectionFragment> {
  /**
   * Providers are kept instead of their values, so each injection gets whatever the provider
   * returns at that moment, whether a shared instance or a new one.
   */
  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<HelpCentreNuggetResolver> helpCentreNuggetResolverProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DeferredActionHandler> deferredActionHandlerProvider;

  private final Provider<HelpCentreBinderRegistrar> helpCentreBinderRegistrarProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ArticleSectionFragment_MembersInjector(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HelpCentreNuggetResolver> helpCentreNuggetResolverProvider,
      Provider<Picasso> picassoProvider,
      Provider<DeferredActionHandler> deferredActionHandlerProvider,
      Provider<HelpCentreBinderRegistrar> helpCentreBinderRegistrarProvider,
      Provider<EventLogger> eventLoggerProvider) {
    // Providers are only stored here and none is called, so no dependency is resolved until
    // injectMembers or a caller uses them.
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.helpCentreNuggetResolverProvider = helpCentreNuggetResolverProvider;
    this.picassoProvider = picassoProvider;
    this.deferredActionHandlerProvider = deferredActionHandlerProvider;
    this.helpCentreBinderRegistrarProvider = helpCentreBinderRegistrarProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Static factory equal to the constructor, taking the same eight providers in the same order.
   */
  public static MembersInjector<ArticleSectionFragment> create(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HelpCentreNuggetResolver> helpCentreNuggetResolverProvider,
      Provider<Picasso> picassoProvider,
      Provider<DeferredActionHandler> deferredActionHandlerProvider,
      Provider<HelpCentreBinderRegistrar> helpCentreBinderRegistrarProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ArticleSectionFragment_MembersInjector(helpCentreConfigurationProvider, analyticsProvider, articleRepositoryProvider, helpCentreNuggetResolverProvider, picassoProvider, deferredActionHandlerProvider, helpCentreBinderRegistrarProvider, eventLoggerProvider);
  }

  /**
   * The annotation names the fragment field written here; like the other single-field methods,
   * this one stores the value exactly as given, including null.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionFragment.analytics")
  public static void injectAnalytics(ArticleSectionFragment instance, HelpCentreAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionFragment.articleRepository")
  public static void injectArticleRepository(ArticleSectionFragment instance,
      ArticleRepository articleRepository) {
    instance.articleRepository = articleRepository;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionFragment.deferredActionHandler")
  public static void injectDeferredActionHandler(ArticleSectionFragment instance,
      DeferredActionHandler deferredActionHandler) {
    instance.deferredActionHandler = deferredActionHandler;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionFragment.eventLogger")
  public static void injectEventLogger(ArticleSectionFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionFragment.helpCentreBinderRegistrar")
  public static void injectHelpCentreBinderRegistrar(ArticleSectionFragment instance,
      HelpCentreBinderRegistrar helpCentreBinderRegistrar) {
    instance.helpCentreBinderRegistrar = helpCentreBinderRegistrar;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionFragment.helpCentreConfiguration")
  public static void injectHelpCentreConfiguration(ArticleSectionFragment instance,
      HelpCentreConfiguration helpCentreConfiguration) {
    instance.helpCentreConfiguration = helpCentreConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionFragment.helpCentreNuggetResolver")
  public static void injectHelpCentreNuggetResolver(ArticleSectionFragment instance,
      HelpCentreNuggetResolver helpCentreNuggetResolver) {
    instance.helpCentreNuggetResolver = helpCentreNuggetResolver;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionFragment.picasso")
  public static void injectPicasso(ArticleSectionFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @Override
  public void injectMembers(ArticleSectionFragment instance) {
    // Fields are written in a fixed order, from the configuration to the event logger, and each
    // provider is asked exactly once per call.
    injectHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectArticleRepository(instance, articleRepositoryProvider.get());
    injectHelpCentreNuggetResolver(instance, helpCentreNuggetResolverProvider.get());
    // If a provider throws, the fields before it in this sequence are already set and the rest
    // keep their old values. For example, a failing Picasso provider leaves the configuration,
    // analytics, repository and nugget resolver set, but the deferred action handler, binder
    // registrar and event logger unchanged.
    injectPicasso(instance, picassoProvider.get());
    injectDeferredActionHandler(instance, deferredActionHandlerProvider.get());
    injectHelpCentreBinderRegistrar(instance, helpCentreBinderRegistrarProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }
}
