/*
 * Sets the three injected fields of a HelpOptionSelectorFragment from Dagger providers. The
 * injector holds providers, not values. injectMembers fetches one value from each provider and
 * stores it through a public static helper, in the order: call-restaurant feature, feature flag
 * manager, configuration. The helpers can also be called on their own to set a single field.
 */
package com.renvalio.helpcentre.ui.orderdetails.dialog;

import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.CallRestaurantButtonOrderDetailsFeature;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpOptionSelectorFragment_MembersInjector implements MembersInjector<HelpOptionSelectorFragment> {
  /**
   * The stored providers are read on every injectMembers call, so one injector can fill many
   * fragment instances.
   */
  private final Provider<CallRestaurantButtonOrderDetailsFeature> callRestaurantFeatureProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  public HelpOptionSelectorFragment_MembersInjector(
      Provider<CallRestaurantButtonOrderDetailsFeature> callRestaurantFeatureProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider) {
    this.callRestaurantFeatureProvider = callRestaurantFeatureProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
  }

  public static MembersInjector<HelpOptionSelectorFragment> create(
      Provider<CallRestaurantButtonOrderDetailsFeature> callRestaurantFeatureProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider) {
    // Same as calling the constructor; the arguments pass straight through in the same order.
    return new HelpOptionSelectorFragment_MembersInjector(callRestaurantFeatureProvider, featureFlagManagerProvider, helpCentreConfigurationProvider);
  }

  @Override
  public void injectMembers(HelpOptionSelectorFragment instance) {
    // Each provider is asked once per call. An exception from one leaves the fields after it
    // unset.
    injectCallRestaurantFeature(instance, callRestaurantFeatureProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectHelpCentreConfiguration(instance, helpCentreConfigurationProvider.get());
  }

  /**
   * Assigns the value as given, null included, with no check. The annotation names the fragment
   * field being written.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.dialog.HelpOptionSelectorFragment.callRestaurantFeature")
  public static void injectCallRestaurantFeature(HelpOptionSelectorFragment instance,
      CallRestaurantButtonOrderDetailsFeature callRestaurantFeature) {
    instance.callRestaurantFeature = callRestaurantFeature;
  }

  /**
   * Overwrites any value already present, so calling injectMembers twice replaces the flag manager
   * with a fresh provider result.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.dialog.HelpOptionSelectorFragment.featureFlagManager")
  public static void injectFeatureFlagManager(HelpOptionSelectorFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  /**
   * This has the same field name as in OrderDetailsPersonalisedHelpFragment, but it writes this
   * dialog fragment's own field.
   */
  @InjectedFieldSignature("com.renvalio.helpcentre.ui.orderdetails.dialog.HelpOptionSelectorFragment.helpCentreConfiguration")
  public static void injectHelpCentreConfiguration(HelpOptionSelectorFragment instance,
      HelpCentreConfiguration helpCentreConfiguration) {
    instance.helpCentreConfiguration = helpCentreConfiguration;
  }
}
