/*
 * Dagger factory that builds the address chooser's autocomplete adapter through the module's
 * provide method, resolving the activity on each get() and wrapping the filter provider.
 */
package com.renvalio.location.di;

import android.app.Activity;
import android.widget.Filter;

import com.renvalio.location.data.autocomplete.ChooseAddressAutocompleteAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The filter reaches the adapter as a Lazy, so the adapter can be built before the filter that
 * needs it.
 */
public final class ChooseAddressActivityModule_ProvideChooseAddressAutocompleteAdapterFactory implements Factory<ChooseAddressAutocompleteAdapter> {
  private final ChooseAddressActivityModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<Filter> filterProvider;

  public ChooseAddressActivityModule_ProvideChooseAddressAutocompleteAdapterFactory(
      ChooseAddressActivityModule module, Provider<Activity> activityProvider,
      Provider<Filter> filterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.filterProvider = filterProvider;
  }

  @Override
  public ChooseAddressAutocompleteAdapter get() {
    // DoubleCheck.lazy defers building the filter until the adapter first asks for it, then hands
    // back that same filter on later calls. A null from the module fails here with the quoted
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.provideChooseAddressAdapter(activityProvider.get(), DoubleCheck.lazy(filterProvider)), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only stores the module and the providers; nothing is built until get() is called.
   */
  public static ChooseAddressActivityModule_ProvideChooseAddressAutocompleteAdapterFactory create(
      ChooseAddressActivityModule module, Provider<Activity> activityProvider,
      Provider<Filter> filterProvider) {
    return new ChooseAddressActivityModule_ProvideChooseAddressAutocompleteAdapterFactory(module, activityProvider, filterProvider);
  }
}
