/*
 * Dagger factory for the adapter callback. get takes the current Activity from its provider,
 * passes it to the module's providesAutocompleteAdapterCallback, and rejects a null result.
 */
package com.renvalio.location.di;

import android.app.Activity;

import com.renvalio.location.data.autocomplete.ChooseAddressAutocompleteAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAddressActivityModule_ProvidesAutocompleteAdapterCallbackFactory implements Factory<ChooseAddressAutocompleteAdapter.Callback> {
  private final ChooseAddressActivityModule module;

  private final Provider<Activity> activityProvider;

  public ChooseAddressActivityModule_ProvidesAutocompleteAdapterCallbackFactory(
      ChooseAddressActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChooseAddressAutocompleteAdapter.Callback get() {
    // The Activity is resolved and the fragment manager searched on every call. A fragment added
    // after an earlier call can therefore be returned by a later one.
    return providesAutocompleteAdapterCallback(module, activityProvider.get());
  }

  public static ChooseAddressActivityModule_ProvidesAutocompleteAdapterCallbackFactory create(
      ChooseAddressActivityModule module, Provider<Activity> activityProvider) {
    return new ChooseAddressActivityModule_ProvidesAutocompleteAdapterCallbackFactory(module, activityProvider);
  }

  public static ChooseAddressAutocompleteAdapter.Callback providesAutocompleteAdapterCallback(
      ChooseAddressActivityModule instance, Activity activity) {
    // The module falls back to NO_OP, so this check fails only if that constant is itself null.
    return Preconditions.checkNotNull(instance.providesAutocompleteAdapterCallback(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
