/*
 * Fills ReorderOperation's two injected fields. injectMembers takes one instance from each
 * provider and assigns it through the static per-field methods, which write the package-private
 * fields directly.
 */
package com.renvalio.app.ops.net;

import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.net.JEServiceClient;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReorderOperation_MembersInjector implements MembersInjector<ReorderOperation> {
  /**
   * Providers are kept rather than instances, so each injectMembers call asks them afresh.
   */
  private final Provider<JEServiceClient> clientProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  public ReorderOperation_MembersInjector(Provider<JEServiceClient> clientProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ReorderOperation> create(
      Provider<JEServiceClient> clientProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    return new ReorderOperation_MembersInjector(clientProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ReorderOperation instance) {
    // get() is called on every injection, so whether operations share a client depends on how the
    // provider's binding is scoped.
    injectMClient(instance, clientProvider.get());
    injectMPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.app.ops.net.ReorderOperation.mClient")
  public static void injectMClient(ReorderOperation instance, JEServiceClient client) {
    // A direct write works because mClient is package-private and this class sits in the same
    // package.
    instance.mClient = client;
  }

  @InjectedFieldSignature("com.renvalio.app.ops.net.ReorderOperation.mPreferences")
  public static void injectMPreferences(ReorderOperation instance, RenvaLioPreferences preferences) {
    instance.mPreferences = preferences;
  }
}
