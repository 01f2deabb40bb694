/*
 * Fills the @Inject fields of a CreateAccountFragment, which Android creates through its
 * no-argument constructor. Each Provider given to the constructor is kept unresolved.
 * injectMembers resolves the providers one at a time and passes each value to a static setter that
 * assigns the field directly. Because the fragment's view model delegates read viewModelFactory,
 * this has to run before the fragment's view is created, and the fragment ensures that by
 * injecting in onAttach.
 */
package com.renvalio.authorization.ui.fragments.createaccount;

import com.renvalio.authorization.ui.AuthFeatures;
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler;
import com.renvalio.authorization.ui.common.DeepLinkHost;
import com.renvalio.authorization.ui.passwordvalidation.PasswordValidation;
import com.renvalio.experiment.fullstack.GlobalAccountRegistrationFeature;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the six injected fields on a CreateAccountFragment that Android has already constructed.
 */
public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  /**
   * No provider is called at construction, so building the injector creates none of the
   * dependencies.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PasswordValidation> passwordValidationProvider;

  private final Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider;

  private final Provider<AuthFeatures> authFeaturesProvider;

  private final Provider<DeepLinkHost> deepLinkHostProvider;

  private final Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider;

  public CreateAccountFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PasswordValidation> passwordValidationProvider,
      Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider,
      Provider<AuthFeatures> authFeaturesProvider,
      Provider<DeepLinkHost> deepLinkHostProvider,
      Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.passwordValidationProvider = passwordValidationProvider;
    this.autoCompleteEmailHandlerProvider = autoCompleteEmailHandlerProvider;
    this.authFeaturesProvider = authFeaturesProvider;
    this.deepLinkHostProvider = deepLinkHostProvider;
    this.globalAccountRegistrationFeatureProvider = globalAccountRegistrationFeatureProvider;
  }

  /**
   * Fields are written in declaration order. Nothing is read from the fragment first, so injecting
   * the same instance again simply replaces every field with a new value from its provider.
   */
  @Override
  public void injectMembers(CreateAccountFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPasswordValidation(instance, passwordValidationProvider.get());
    injectAutoCompleteEmailHandler(instance, autoCompleteEmailHandlerProvider.get());
    injectAuthFeatures(instance, authFeaturesProvider.get());
    injectDeepLinkHost(instance, deepLinkHostProvider.get());
    injectGlobalAccountRegistrationFeature(instance, globalAccountRegistrationFeatureProvider.get());
  }

  /**
   * Only wraps the providers; it returns a new injector on every call.
   */
  public static MembersInjector<CreateAccountFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PasswordValidation> passwordValidationProvider,
      Provider<AutoCompleteEmailHandler> autoCompleteEmailHandlerProvider,
      Provider<AuthFeatures> authFeaturesProvider,
      Provider<DeepLinkHost> deepLinkHostProvider,
      Provider<GlobalAccountRegistrationFeature> globalAccountRegistrationFeatureProvider) {
    return new CreateAccountFragment_MembersInjector(viewModelFactoryProvider, passwordValidationProvider, autoCompleteEmailHandlerProvider, authFeaturesProvider, deepLinkHostProvider, globalAccountRegistrationFeatureProvider);
  }

  /**
   * The annotation names the field being written. Direct assignment works because a Kotlin
   * lateinit var exposes its backing field with the same visibility as its setter.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateAccountFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment.passwordValidation")
  public static void injectPasswordValidation(CreateAccountFragment instance, PasswordValidation passwordValidation) {
    instance.passwordValidation = passwordValidation;
  }

  /**
   * Each setter touches one field only, so it can replace a single dependency and leave the others
   * as they are.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment.autoCompleteEmailHandler")
  public static void injectAutoCompleteEmailHandler(CreateAccountFragment instance, AutoCompleteEmailHandler autoCompleteEmailHandler) {
    instance.autoCompleteEmailHandler = autoCompleteEmailHandler;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment.authFeatures")
  public static void injectAuthFeatures(CreateAccountFragment instance, AuthFeatures authFeatures) {
    instance.authFeatures = authFeatures;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment.deepLinkHost")
  public static void injectDeepLinkHost(CreateAccountFragment instance, DeepLinkHost deepLinkHost) {
    instance.deepLinkHost = deepLinkHost;
  }

  /**
   * Stores the feature object, not its current value; the fragment reads isFeatureEnabled later,
   * in onViewCreated.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment.globalAccountRegistrationFeature")
  public static void injectGlobalAccountRegistrationFeature(CreateAccountFragment instance, GlobalAccountRegistrationFeature globalAccountRegistrationFeature) {
    instance.globalAccountRegistrationFeature = globalAccountRegistrationFeature;
  }
}
