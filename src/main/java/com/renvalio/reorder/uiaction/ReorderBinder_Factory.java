/*
 * Builds a ReorderBinder around a ReorderUiActionView taken from the provider; get reads the view
 * afresh each time, so the provider decides whether views are shared.
 */
package com.renvalio.reorder.uiaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderBinder_Factory implements Factory<ReorderBinder> {
  private final Provider<ReorderUiActionView> viewProvider;

  public ReorderBinder_Factory(Provider<ReorderUiActionView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ReorderBinder get() {
    // Reading the view here instead of in the constructor puts off resolving it until a binder is
    // asked for.
    return newInstance(viewProvider.get());
  }

  public static ReorderBinder_Factory create(Provider<ReorderUiActionView> viewProvider) {
    return new ReorderBinder_Factory(viewProvider);
  }

  public static ReorderBinder newInstance(ReorderUiActionView view) {
    return new ReorderBinder(view);
  }
}
