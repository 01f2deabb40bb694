/*
 * Copies three dependencies into a ChallengeFragment, whose constructor Android calls, so Dagger
 * cannot pass them in as arguments. The constructor keeps one Provider per field. injectMembers
 * asks each provider for a value and hands it to the matching static setter, which writes the
 * field directly. The setters are public and static, so they can also be called without an
 * injector instance.
 */
package com.renvalio.authorization.ui.fragments.challenge;

import com.renvalio.authorization.ui.fragments.challenge.interactor.ChallengeBundleValidator;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the view model factory, the network configuration and the bundle validator on a
 * ChallengeFragment that Android has already constructed.
 */
public final class ChallengeFragment_MembersInjector implements MembersInjector<ChallengeFragment> {
  /**
   * Held unresolved: get() is not called at construction, only each time injectMembers runs.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  private final Provider<ChallengeBundleValidator> challengeBundleValidatorProvider;

  public ChallengeFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<ChallengeBundleValidator> challengeBundleValidatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
    this.challengeBundleValidatorProvider = challengeBundleValidatorProvider;
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    // Fields are set in declaration order: factory, then network configuration, then validator.
    // Whether each get() returns a fresh object or a shared one depends on how that binding is
    // scoped in the component.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkConfiguration(instance, networkConfigurationProvider.get());
    injectChallengeBundleValidator(instance, challengeBundleValidatorProvider.get());
  }

  public static MembersInjector<ChallengeFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider,
      Provider<ChallengeBundleValidator> challengeBundleValidatorProvider) {
    return new ChallengeFragment_MembersInjector(viewModelFactoryProvider, networkConfigurationProvider, challengeBundleValidatorProvider);
  }

  /**
   * The annotation records which ChallengeFragment field this method writes. The direct assignment
   * needs that field to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment.viewModelFactory")
  public static void injectViewModelFactory(ChallengeFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment.networkConfiguration")
  public static void injectNetworkConfiguration(ChallengeFragment instance, NetworkConfiguration networkConfiguration) {
    instance.networkConfiguration = networkConfiguration;
  }

  @InjectedFieldSignature("com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment.challengeBundleValidator")
  public static void injectChallengeBundleValidator(ChallengeFragment instance, ChallengeBundleValidator challengeBundleValidator) {
    instance.challengeBundleValidator = challengeBundleValidator;
  }
}
