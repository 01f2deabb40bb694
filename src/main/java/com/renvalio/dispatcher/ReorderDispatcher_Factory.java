/*
 * Supplies ReorderDispatcher instances for Dagger. The factory wraps a Provider of
 * GlobalReorderFeature, and get resolves it before passing it to newInstance, which calls the
 * constructor.
 */
package com.renvalio.dispatcher;

import com.renvalio.experiment.fullstack.GlobalReorderFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderDispatcher_Factory implements Factory<ReorderDispatcher> {
  private final Provider<GlobalReorderFeature> globalReorderFeatureProvider;

  public ReorderDispatcher_Factory(Provider<GlobalReorderFeature> globalReorderFeatureProvider) {
    this.globalReorderFeatureProvider = globalReorderFeatureProvider;
  }

  @Override
  public ReorderDispatcher get() {
    // The provider is resolved on every call, so each dispatcher receives whatever feature
    // instance the provider returns then.
    return newInstance(globalReorderFeatureProvider.get());
  }

  public static ReorderDispatcher_Factory create(
      Provider<GlobalReorderFeature> globalReorderFeatureProvider) {
    return new ReorderDispatcher_Factory(globalReorderFeatureProvider);
  }

  /**
   * Builds directly from an already resolved feature, with no provider lookup.
   */
  public static ReorderDispatcher newInstance(GlobalReorderFeature globalReorderFeature) {
    return new ReorderDispatcher(globalReorderFeature);
  }
}
