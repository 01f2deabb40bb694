/*
 * Builds SelectedLocationStorage objects from a Context. create wraps the context provider once,
 * and each get() asks that provider for a Context and hands it to newInstance, so every call
 * returns a new storage object; newInstance can also be called directly with a Context.
 */
package com.renvalio.location.ui.autocomplete;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedLocationStorage_Factory implements Factory<SelectedLocationStorage> {
  private final Provider<Context> contextProvider;

  public SelectedLocationStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectedLocationStorage get() {
    return newInstance(contextProvider.get());
  }

  public static SelectedLocationStorage_Factory create(Provider<Context> contextProvider) {
    return new SelectedLocationStorage_Factory(contextProvider);
  }

  public static SelectedLocationStorage newInstance(Context context) {
    return new SelectedLocationStorage(context);
  }
}
