/*
 * A Dagger members injector for ChallengeWebView that holds a NetworkConfiguration provider. On
 * injectMembers it gets a configuration from the provider and writes it into the view's
 * mNetworkConfiguration field. create and the constructor only store the provider, so nothing is
 * fetched until injection runs.
 */
package com.renvalio.app.widget;

import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChallengeWebView_MembersInjector implements MembersInjector<ChallengeWebView> {
  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public ChallengeWebView_MembersInjector(
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  public static MembersInjector<ChallengeWebView> create(
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new ChallengeWebView_MembersInjector(networkConfigurationProvider);
  }

  @Override
  public void injectMembers(ChallengeWebView instance) {
    // The provider is asked once per injected view; whether each view gets the same configuration
    // depends on how the provider is scoped.
    injectMNetworkConfiguration(instance, networkConfigurationProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.app.widget.ChallengeWebView.mNetworkConfiguration")
  public static void injectMNetworkConfiguration(ChallengeWebView instance,
      NetworkConfiguration mNetworkConfiguration) {
    // The field is written directly, so it has to stay visible to this package and cannot be
    // private.
    instance.mNetworkConfiguration = mNetworkConfiguration;
  }
}
