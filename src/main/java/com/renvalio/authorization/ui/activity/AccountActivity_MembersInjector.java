/*
 * Fills the three injected fields of an AccountActivity that already exists, rather than
 * constructing one. injectMembers reads each provider once and hands the value to a static setter,
 * in the order view-model factory, registration feature, navigation resolver. The static setters
 * can also be called one at a time to set a single field. Because they assign the fields directly
 * from another class, those fields on AccountActivity must stay non-private and non-final.
 */
package com.renvalio.authorization.ui.activity;

import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider;

  private final Provider<IntentNavigationResolver> intentNavigationResolverProvider;

  public AccountActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider,
      Provider<IntentNavigationResolver> intentNavigationResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.globalAccountRegistrationFeatureProvider = globalAccountRegistrationFeatureProvider;
    this.intentNavigationResolverProvider = intentNavigationResolverProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider,
      Provider<IntentNavigationResolver> intentNavigationResolverProvider) {
    return new AccountActivity_MembersInjector(
        viewModelFactoryProvider,
        globalAccountRegistrationFeatureProvider,
        intentNavigationResolverProvider);
  }

  /**
   * Must run before the activity reads any of these three fields, since nothing else in this class
   * sets them.
   */
  @Override
  public void injectMembers(AccountActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGlobalAccountRegistrationFeature(instance, globalAccountRegistrationFeatureProvider.get());
    injectIntentNavigationResolver(instance, intentNavigationResolverProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. Renaming the field on AccountActivity
   * means changing this string and the assignment together.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.activity.AccountActivity.viewModelFactory")
  public static void injectViewModelFactory(AccountActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.activity.AccountActivity.globalAccountRegistrationFeature")
  public static void injectGlobalAccountRegistrationFeature(AccountActivity instance,
      GlobalAccountRegistrationFeature globalAccountRegistrationFeature) {
    instance.globalAccountRegistrationFeature = globalAccountRegistrationFeature;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.activity.AccountActivity.intentNavigationResolver")
  public static void injectIntentNavigationResolver(AccountActivity instance,
      IntentNavigationResolver intentNavigationResolver) {
    instance.intentNavigationResolver = intentNavigationResolver;
  }
}
