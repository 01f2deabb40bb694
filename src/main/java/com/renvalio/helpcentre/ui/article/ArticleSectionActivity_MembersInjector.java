/*
 * Fills the two @Inject fields of ArticleSectionActivity from javax.inject Providers.
 * injectMembers asks each provider once per call, the repository first and then the configuration.
 * It writes the results straight into the activity's package-visible fields through the two static
 * methods, which can also be called alone to set a single field.
 */
package com.renvalio.helpcentre.ui.article;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.repository.article.ArticleRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ArticleSectionActivity_MembersInjector implements MembersInjector<ArticleSectionActivity> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  public ArticleSectionActivity_MembersInjector(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
  }

  /**
   * Equivalent to the constructor; each call returns a new injector that holds the given
   * providers.
   */
  public static MembersInjector<ArticleSectionActivity> create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider) {
    return new ArticleSectionActivity_MembersInjector(articleRepositoryProvider, helpCentreConfigurationProvider);
  }

  /**
   * The annotation records which activity field this method writes; because the field is assigned
   * directly, it must stay visible to this package.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionActivity.mArticleRepository")
  public static void injectMArticleRepository(ArticleSectionActivity instance,
      ArticleRepository mArticleRepository) {
    instance.mArticleRepository = mArticleRepository;
  }

  @InjectedFieldSignature("com.renvalio.helpcentre.ui.article.ArticleSectionActivity.mHelpCentreConfiguration")
  public static void injectMHelpCentreConfiguration(ArticleSectionActivity instance,
      HelpCentreConfiguration mHelpCentreConfiguration) {
    instance.mHelpCentreConfiguration = mHelpCentreConfiguration;
  }

  @Override
  public void injectMembers(ArticleSectionActivity instance) {
    injectMArticleRepository(instance, articleRepositoryProvider.get());
    // A provider that throws stops the call; if that is the configuration provider, the repository
    // field has already been set.
    injectMHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
  }
}
