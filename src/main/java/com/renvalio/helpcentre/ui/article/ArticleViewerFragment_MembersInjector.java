/*
 * Supplies the seven @Inject fields of ArticleViewerFragment from one Provider each. These include
 * the article repository, crash logger, message generator, help API service and Kirk instance.
 * injectMembers reads every provider once per call in a fixed order and stores each result through
 * a static single-field method. Those methods write straight into the fragment's package-visible
 * fields.
 */
package com.renvalio.helpcentre.ui.article;

import com.renvalio.helpcentre.analytics.HelpCentreAnalytics;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;
import com.renvalio.helpcentre.repository.article.ArticleRepository;
import com.renvalio.helpcentre.util.MessageGenerator;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ArticleViewerFragment_MembersInjector implements MembersInjector<ArticleViewerFragment> {
  /**
   * Provider references are held, not resolved objects, so repeated injections each receive the
   * provider's current result.
   */
  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<HelpCentreAnalytics> analyticsProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<MessageGenerator> messageGeneratorProvider;

  private final Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider;

  private final Provider<Kirk> kirkProvider;

  public ArticleViewerFragment_MembersInjector(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<MessageGenerator> messageGeneratorProvider,
      Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider,
      Provider<Kirk> kirkProvider) {
    // Nothing is resolved at construction; the providers are only saved for later calls.
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.messageGeneratorProvider = messageGeneratorProvider;
    this.consumerHelpApiServiceProvider = consumerHelpApiServiceProvider;
    this.kirkProvider = kirkProvider;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and returns a new injector
   * on each call.
   */
  public static MembersInjector<ArticleViewerFragment> create(
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<HelpCentreAnalytics> analyticsProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<MessageGenerator> messageGeneratorProvider,
      Provider<ConsumerHelpApiService> consumerHelpApiServiceProvider,
      Provider<Kirk> kirkProvider) {
    return new ArticleViewerFragment_MembersInjector(helpCentreConfigurationProvider, analyticsProvider, articleRepositoryProvider, crashLoggerProvider, messageGeneratorProvider, consumerHelpApiServiceProvider, kirkProvider);
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleViewerFragment.articleRepository")
  public static void injectArticleRepository(ArticleViewerFragment instance,
      ArticleRepository articleRepository) {
    // The repository is stored as given, including null, with no check.
    instance.articleRepository = articleRepository;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleViewerFragment.consumerHelpApiService")
  public static void injectConsumerHelpApiService(ArticleViewerFragment instance,
      ConsumerHelpApiService consumerHelpApiService) {
    instance.consumerHelpApiService = consumerHelpApiService;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleViewerFragment.crashLogger")
  public static void injectCrashLogger(ArticleViewerFragment instance, CrashLogger crashLogger) {
    instance.crashLogger = crashLogger;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleViewerFragment.helpCentreConfiguration")
  public static void injectHelpCentreConfiguration(ArticleViewerFragment instance,
      HelpCentreConfiguration helpCentreConfiguration) {
    instance.helpCentreConfiguration = helpCentreConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleViewerFragment.kirk")
  public static void injectKirk(ArticleViewerFragment instance, Kirk kirk) {
    instance.kirk = kirk;
  }

  /**
   * The analytics provider fills the field named mAnalytics; every other field shares its name
   * with its provider.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleViewerFragment.mAnalytics")
  public static void injectMAnalytics(ArticleViewerFragment instance, HelpCentreAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleViewerFragment.messageGenerator")
  public static void injectMessageGenerator(ArticleViewerFragment instance,
      MessageGenerator messageGenerator) {
    instance.messageGenerator = messageGenerator;
  }

  @Override
  public void injectMembers(ArticleViewerFragment instance) {
    // The configuration goes first and Kirk last. A throwing provider stops the sequence: for
    // example, a failing message generator provider leaves the configuration, analytics,
    // repository and crash logger set, while the message generator, API service and Kirk fields
    // stay untouched.
    injectHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
    injectMAnalytics(instance, analyticsProvider.get());
    injectArticleRepository(instance, articleRepositoryProvider.get());
    injectCrashLogger(instance, crashLoggerProvider.get());
    injectMessageGenerator(instance, messageGeneratorProvider.get());
    injectConsumerHelpApiService(instance, consumerHelpApiServiceProvider.get());
    injectKirk(instance, kirkProvider.get());
  }
}
