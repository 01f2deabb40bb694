/*
 * Builds the help centre's binder registrar from eleven binders, each obtained from its own
 * Provider. The constructor and create() only store the providers, so no binder is requested until
 * get() runs. Each get() call then asks every provider once and passes the results to the module
 * singleton's provider method. Whether those binders are new or shared depends on how each
 * provider is scoped. The static provideHelpCentreBinderRegistrar lets callers that already hold
 * the binders skip the providers, and both paths reject a null registrar.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreBinderRegistrar;
import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleSectionBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactByChapiBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.FeaturedArticlesBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.HeaderBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpButtonsBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpLoginBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpNoOrderBinder;
import com.renvalio.helpcentre.ui.helpcentre.binder.WelcomeBlockBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpCentreModule_ProvideHelpCentreBinderRegistrarFactory implements Factory<HelpCentreBinderRegistrar> {
  /**
   * There is one Provider for each binder the registrar needs. They are held unresolved, so each
   * get() fetches its binders at the moment the registrar is requested rather than when the
   * factory is wired.
   */
  private final Provider<WelcomeBlockBinder> welcomeBlockBinderProvider;

  private final Provider<FeaturedArticlesBinder> featuredArticlesBinderProvider;

  private final Provider<ArticleSectionBinder> articleSectionBinderProvider;

  private final Provider<ArticleBinder> articleBinderProvider;

  private final Provider<ContactBinder> contactBinderProvider;

  private final Provider<ContactByChapiBinder> contactByChapiBinderProvider;

  private final Provider<HeaderBinder> headerBinderProvider;

  private final Provider<PersonalisedHelpBinder> personalisedHelpBinderProvider;

  private final Provider<PersonalisedHelpButtonsBinder> personalisedHelpButtonsBinderProvider;

  private final Provider<PersonalisedHelpNoOrderBinder> personalisedHelpNoOrderBinderProvider;

  private final Provider<PersonalisedHelpLoginBinder> personalisedHelpLoginBinderProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory costs nothing. A
   * null provider is not rejected here and surfaces as a NullPointerException in get().
   */
  public HelpCentreModule_ProvideHelpCentreBinderRegistrarFactory(
      Provider<WelcomeBlockBinder> welcomeBlockBinderProvider,
      Provider<FeaturedArticlesBinder> featuredArticlesBinderProvider,
      Provider<ArticleSectionBinder> articleSectionBinderProvider,
      Provider<ArticleBinder> articleBinderProvider,
      Provider<ContactBinder> contactBinderProvider,
      Provider<ContactByChapiBinder> contactByChapiBinderProvider,
      Provider<HeaderBinder> headerBinderProvider,
      Provider<PersonalisedHelpBinder> personalisedHelpBinderProvider,
      Provider<PersonalisedHelpButtonsBinder> personalisedHelpButtonsBinderProvider,
      Provider<PersonalisedHelpNoOrderBinder> personalisedHelpNoOrderBinderProvider,
      Provider<PersonalisedHelpLoginBinder> personalisedHelpLoginBinderProvider) {
    this.welcomeBlockBinderProvider = welcomeBlockBinderProvider;
    this.featuredArticlesBinderProvider = featuredArticlesBinderProvider;
    this.articleSectionBinderProvider = articleSectionBinderProvider;
    this.articleBinderProvider = articleBinderProvider;
    this.contactBinderProvider = contactBinderProvider;
    this.contactByChapiBinderProvider = contactByChapiBinderProvider;
    this.headerBinderProvider = headerBinderProvider;
    this.personalisedHelpBinderProvider = personalisedHelpBinderProvider;
    this.personalisedHelpButtonsBinderProvider = personalisedHelpButtonsBinderProvider;
    this.personalisedHelpNoOrderBinderProvider = personalisedHelpNoOrderBinderProvider;
    this.personalisedHelpLoginBinderProvider = personalisedHelpLoginBinderProvider;
  }

  @Override
  public HelpCentreBinderRegistrar get() {
    // Resolves the providers left to right before the module method runs, so an exception from any
    // provider stops construction before a registrar exists. The argument order mirrors the static
    // method's parameters, and every binder type differs, so a misplaced argument fails to
    // compile.
    return provideHelpCentreBinderRegistrar(welcomeBlockBinderProvider.get(), featuredArticlesBinderProvider.get(), articleSectionBinderProvider.get(), articleBinderProvider.get(), contactBinderProvider.get(), contactByChapiBinderProvider.get(), headerBinderProvider.get(), personalisedHelpBinderProvider.get(), personalisedHelpButtonsBinderProvider.get(), personalisedHelpNoOrderBinderProvider.get(), personalisedHelpLoginBinderProvider.get());
  }

  /**
   * This is the entry point used when wiring the graph. Unlike the dependency-free factories it
   * returns a fresh instance on every call, because each instance captures its own set of
   * providers.
   */
  public static HelpCentreModule_ProvideHelpCentreBinderRegistrarFactory create(
      Provider<WelcomeBlockBinder> welcomeBlockBinderProvider,
      Provider<FeaturedArticlesBinder> featuredArticlesBinderProvider,
      Provider<ArticleSectionBinder> articleSectionBinderProvider,
      Provider<ArticleBinder> articleBinderProvider,
      Provider<ContactBinder> contactBinderProvider,
      Provider<ContactByChapiBinder> contactByChapiBinderProvider,
      Provider<HeaderBinder> headerBinderProvider,
      Provider<PersonalisedHelpBinder> personalisedHelpBinderProvider,
      Provider<PersonalisedHelpButtonsBinder> personalisedHelpButtonsBinderProvider,
      Provider<PersonalisedHelpNoOrderBinder> personalisedHelpNoOrderBinderProvider,
      Provider<PersonalisedHelpLoginBinder> personalisedHelpLoginBinderProvider) {
    return new HelpCentreModule_ProvideHelpCentreBinderRegistrarFactory(welcomeBlockBinderProvider, featuredArticlesBinderProvider, articleSectionBinderProvider, articleBinderProvider, contactBinderProvider, contactByChapiBinderProvider, headerBinderProvider, personalisedHelpBinderProvider, personalisedHelpButtonsBinderProvider, personalisedHelpNoOrderBinderProvider, personalisedHelpLoginBinderProvider);
  }

  /**
   * Lets a caller holding ready binder instances build the registrar directly, without Providers.
   * Because get() also ends here, both routes share the same module call and null check.
   */
  public static HelpCentreBinderRegistrar provideHelpCentreBinderRegistrar(
      WelcomeBlockBinder welcomeBlockBinder, FeaturedArticlesBinder featuredArticlesBinder,
      ArticleSectionBinder articleSectionBinder, ArticleBinder articleBinder,
      ContactBinder contactBinder, ContactByChapiBinder contactByChapiBinder,
      HeaderBinder headerBinder, PersonalisedHelpBinder personalisedHelpBinder,
      PersonalisedHelpButtonsBinder personalisedHelpButtonsBinder,
      PersonalisedHelpNoOrderBinder personalisedHelpNoOrderBinder,
      PersonalisedHelpLoginBinder personalisedHelpLoginBinder) {
    // Delegates construction to the module singleton and throws a NullPointerException with this
    // message if the result is null, so consumers never receive a null registrar.
    return Preconditions.checkNotNull(HelpCentreModule.INSTANCE.provideHelpCentreBinderRegistrar(welcomeBlockBinder, featuredArticlesBinder, articleSectionBinder, articleBinder, contactBinder, contactByChapiBinder, headerBinder, personalisedHelpBinder, personalisedHelpButtonsBinder, personalisedHelpNoOrderBinder, personalisedHelpLoginBinder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
